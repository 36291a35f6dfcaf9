/*
 * Binds the OAuth page's two stubs: a toolbar in the right stub and an action panel in the left
 * stub. onViewBound sets the fixed texts, the divider spacing, the coloured agreement link and the
 * error view labels. onBind connects the panel to the view model: status drives the loading and
 * error states, and each new userInfo rebuilds one checkbox per requested scope. The authorize
 * button gathers the checked scope keys and passes them to openOAuthPage, and the error view's
 * button retries loadOAuthInfo. Both methods get the toolbar and panel bindings through
 * ViewStubInflater.inflateStub on the same stubs.
 */
package belmevo.app.ui.user.page.oauth.binding;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import belmevo.app.e.request.UserModel;
import belmevo.app.network.request.appinfo.AppInfo;
import belmevo.app.network.request.appinfo.ScopeItem;
import belmevo.app.fundamental.Tools.CollectionUtils2;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.result.Result2;
import belmevo.app.resource.ResourceManager;
import belmevo.app.h.resource.GlobalDialogRes;
import belmevo.app.h.resource.GlobalErrorOtherRes;
import belmevo.app.h.resource.UserOAuthWords;
import belmevo.app.h.resource.UserOauthScopeTypeRes;
import belmevo.app.ui.user.ColorIds;
import belmevo.app.ui.user.ColorRes;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserDimens;
import belmevo.app.ui.user.UserStringResourceIds;
import belmevo.app.ui.user.binding.ActionPanelBinding;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.ui.user.page.oauth.viewmodel.UserOAuthViewModel;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;
import belmevo.app.uikit.binding.ButtonBinding;
import belmevo.app.uikit.binding.StubLayoutBinding;
import belmevo.app.uikit.binding.ToolbarBinding2;
import belmevo.app.uikit.databinding.ext.ViewStubInflater;
import belmevo.app.uikit.utils.UITools;

/**
 * {@link belmevo.app.ui.user.page.oauth.UserOAuthActivity}
 */
public class UserOAuthBinder extends ViewBinder<UserOAuthViewModel, StubLayoutBinding> {

    @Override
    protected void onBind(ObservableBinding observableBinding, final UserOAuthViewModel model, StubLayoutBinding stubLayoutBinding) {

        ToolbarBinding2 toolbarBinding = (ToolbarBinding2) ViewStubInflater.inflateStub(stubLayoutBinding.rightStub, belmevo.app.uikit.LayoutIds.toolbar_common_surface);
        // The navigation icon posts target 1, which UserOAuthEventHandler passes on to
        // SignUpNavigationHandler.
        toolbarBinding.setNavClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.navigationEvent.postNavigation(1);
            }
        });

        final ActionPanelBinding actionPanel = (ActionPanelBinding) ViewStubInflater.inflateStub(stubLayoutBinding.leftStub, LayoutIds.actionPanelLayout);
        // The panel's action click posts 20002, which UserOAuthEventHandler turns into opening
        // ChoiceDialogFragment.
        actionPanel.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.navigationEvent.postNavigation(20002);
            }
        });

        //绑定页面状态
        observableBinding.bindSingle(model.status, new ObservableBinding.SingleSourceResolver<Result2>() {
            @Override
            public ObservableBinding[] resolve(Result2 result2) {
                // Loading shows only for code 0 and the error state only for code 2. A null status
                // or any other code clears both.
                actionPanel.setLoading(result2 != null && result2.getCode() == 0);
                actionPanel.setErrorState(result2 != null && result2.getCode() == 2);
                // An empty array means no further bindings depend on this value.
                return new ObservableBinding[0];
            }
        });

        //绑定信息
        observableBinding.bindSingle(model.userInfo, new ObservableBinding.SingleSourceResolver<AppInfo>() {

            @Override
            public ObservableBinding[] resolve(final AppInfo userInfo) {

                // userInfo stays null until a load succeeds, so nothing is built before then.
                if (userInfo == null) return new ObservableBinding[0];

                // The app name replaces "{0}" in the localized text, e.g. "Authorize {0}" with
                // name "Notes" gives "Authorize Notes".
                actionPanel.setSubtitle(UserOAuthWords.mbOAuthFieldAuthorizationInfo.getText().replace("{0}", userInfo.name));

                UserModel oldUser = AppContainer.getInstance().getNotifier().getCurrentUser();

                // The title is set only when a user is signed in; otherwise the panel keeps its
                // previous title.
                if (oldUser != null) {
                    actionPanel.setTitle(oldUser.getEmail());
                }

                final ResourceManager settings = AppContainer.getInstance().getSettings();
                // The container is cleared first, so a new AppInfo replaces the checkboxes instead
                // of appending to them. This keeps child i matched to userInfo.scopes.get(i),
                // which the button listener relies on.
                actionPanel.errorContainer.removeAllViews();
                for (ScopeItem scopeItem : userInfo.scopes) {
                    CheckBox checkBox = new CheckBox(actionPanel.getRoot().getContext());
                    checkBox.setTextAppearance(actionPanel.getRoot().getContext(), UserStringResourceIds.checkBoxStyle);
                    // The label comes from the keys found in settings for the scope type and this
                    // scope's key. Each key is mapped to its display name and the names are
                    // joined, e.g. two names "Profile" and "Email" give "Profile, Email".
                    checkBox.setText(TextUtils.join(", ", CollectionUtils2.map(settings.findKeys(UserOauthScopeTypeRes.type, scopeItem.key), new CollectionUtils2.Converter<String, String>() {
                        @Override
                        public String convert(String oldItem) {
                            return UserOauthScopeTypeRes.name.getTextFor(oldItem);
                        }
                    })));
                    checkBox.setChecked(scopeItem.checked);
                    // A scope that arrives checked is disabled, so the user cannot untick it;
                    // unchecked scopes stay optional.
                    checkBox.setEnabled(!scopeItem.checked);
                    actionPanel.errorContainer.addView(checkBox);
                }
                // The listener is replaced on each userInfo change and captures that AppInfo, so
                // its scopes match the checkboxes just built.
                actionPanel.setButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < actionPanel.errorContainer.getChildCount(); i++) {
                            if (actionPanel.errorContainer.getChildAt(i) instanceof CheckBox) {
                                if (((CheckBox)actionPanel.errorContainer.getChildAt(i)).isChecked()) {
                                    // The child index is used as the scope index; this holds
                                    // because the container holds only the checkboxes added in
                                    // scope order.
                                    stringBuilder.append(userInfo.scopes.get(i).key);
                                    stringBuilder.append(",");
                                }
                            }
                        }
                        // Removes the trailing comma, e.g. "profile,email," becomes
                        // "profile,email". With nothing checked the string stays empty.
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }

                        // An empty string is passed on when no scope is checked.
                        model.openOAuthPage(stringBuilder.toString());
                    }
                });

                return new ObservableBinding[0];
            }
        });

        // Set once rather than inside the userInfo resolver; it reloads the app info after a
        // failure.
        actionPanel.errorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重试
                model.loadOAuthInfo();
            }
        });


    }

    @Override
    protected void onViewBound(StubLayoutBinding boundView) {
        super.onViewBound(boundView);
        ToolbarBinding2 toolbarBinding = (ToolbarBinding2) ViewStubInflater.inflateStub(boundView.rightStub, belmevo.app.uikit.LayoutIds.toolbar_common_surface);
        toolbarBinding.setMenuTitle(UserOAuthWords.pMainPTitle.getText());
        toolbarBinding.toolbar.setNavigationIcon(ColorRes.navigationIcon);
        toolbarBinding.getRoot().setBackgroundResource(ColorIds.pageBackground);


        ActionPanelBinding actionPanel = (ActionPanelBinding) ViewStubInflater.inflateStub(boundView.leftStub, LayoutIds.actionPanelLayout);
        // The action panel's visibility follows AppContext2.isTablet().
        actionPanel.setVisible(AppContext2.isTablet());
        // Dividers are drawn only between checkboxes. The divider is a GradientDrawable with no
        // colour set, sized dividerSize on both sides, so it acts as a gap.
        actionPanel.errorContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(UITools.getDimen(UserDimens.dividerSize), UITools.getDimen(UserDimens.dividerSize));
        actionPanel.errorContainer.setDividerDrawable(dividerDrawable);
        String oriMessage = UserOAuthWords.mbOAuthServiceAgreementDesc.getText();
        String colorMessage = UserOAuthWords.mbOAuthFieldServiceAgreement.getText();

        SpannableString spannableString = new SpannableString(oriMessage.replace("{0}", colorMessage));
        int index = spannableString.toString().indexOf(colorMessage);
        spannableString.setSpan(new ForegroundColorSpan(UITools.getColor(actionPanel.getRoot().getContext(), ColorIds.linkColor)), index, index + colorMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionPanel.setSpannableText(spannableString);
        actionPanel.setButtonText(UserOAuthWords.mbOAuthBtnOauth.getText());

        final ButtonBinding errorViewBinding = actionPanel.errorView;
        // These are the caption and refresh label of the view whose click calls loadOAuthInfo.
        errorViewBinding.setButtonText(GlobalDialogRes.buttonRefresh.getText());
        errorViewBinding.setCaption(GlobalErrorOtherRes.errorMsgNetworkOther.getText());
    }
}
