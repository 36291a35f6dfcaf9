/*
 * Payment-method dialog that returns a SKU and a method through finishWithResultAndExtra with
 * result 0. populateOptions returns a result right away for the HOME channel or when the user's
 * primary message level is not zero. Otherwise it lists a header, the options and a footer whose
 * checkbox picks between the subscription and in-app SKUs. The arguments come from
 * createArguments, and populateOptions reads the same keys back.
 */
package belmevo.app.ui.user.page.userplan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.fundamental.contextutil.AppContext2;
import belmevo.app.fundamental.contextutil.CHANNEL;
import belmevo.app.h.resource.AppUserCenterDialogPayMethodRes;
import belmevo.app.ui.user.ColorRes;
import belmevo.app.ui.user.LayoutIds;
import belmevo.app.ui.user.UserCodes;
import belmevo.app.ui.user.component.AppContainer;
import belmevo.app.uikit.activityandfragment.dialog.ResultDialogFragment;
import belmevo.app.uikit.binding.recycler.BindingAdapter;
import belmevo.app.uikit.binding.recycler.BindingItem;
import belmevo.app.uikit.databinding.ext.VariableBinder;
import belmevo.app.uikit.widget.recycler.DividerDecoration;
import belmevo.app.uikit.widget.recycler.RecyclerViewExtKt;

public class UserPlanDialog extends ResultDialogFragment {

    /**
     * Both values are read back in populateOptions under these keys.
     */
    public static Bundle createArguments(String inAppSku, String subsSku) {

        Bundle bundle = new Bundle();
        bundle.putString("IN_APP_SKU", inAppSku);
        bundle.putString("SUBS_SKU", subsSku);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            // Without an activity the base dialog is returned and no list is built.
            return super.onCreateDialog(savedInstanceState);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final BindingAdapter adapter = new BindingAdapter();
        // Each BindingItem built in populateOptions must use one of these three layout ids.
        adapter.addBinding(LayoutIds.headerLayout, new VariableBinder());
        adapter.addBinding(LayoutIds.optionLayout, new VariableBinder());
        adapter.addBinding(LayoutIds.footerLayout, new VariableBinder());
        RecyclerView listView = new RecyclerView(getActivity());

        RecyclerViewExtKt.setupRecyclerView(listView, adapter);
        listView.addItemDecoration(new DividerDecoration(getActivity(), 1));

        builder.setView(listView);

        // Runs before the dialog is created and may dismiss the fragment at once in the shortcut
        // cases.
        populateOptions(adapter);


        Dialog dialog = builder.create();

        // requestWindowFeature is called before the dialog is shown, which the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private void populateOptions(BindingAdapter adapter) {
        // One option: method 5. The third argument, stored as sku, is the display text shown under
        // CODE_TEXT.
        final PlanOption[] options = {
                new PlanOption(5, ColorRes.subscriptionTitle, AppUserCenterDialogPayMethodRes.listPayMethodGooglePay.getText()),
        };

        final String inAppSku = getArguments().getString("IN_APP_SKU");
        final String subsSku = getArguments().getString("SUBS_SKU");
        // Starts true and is bound to the footer's CODE_CHECKED, so the checkbox changes it
        // directly.
        final ObservableBoolean useSubs = new ObservableBoolean(true);

        // The HOME channel skips the list and returns the in-app SKU with method 3.
        if (AppContext2.getChannel() == CHANNEL.HOME) {
            Bundle bundle = new Bundle();
            bundle.putString("SKU", inAppSku);
            bundle.putInt("METHOD", 3);
            finishWithResultAndExtra(0, bundle);
            dismiss();
            return;
        }

        // A non-zero primary message level also skips the list, returning the in-app SKU with
        // method 5.
        if (AppContainer.getInstance().getNotifier().getCurrentUser().getPrimaryMessage().getLevel() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("SKU", inAppSku);
            bundle.putInt("METHOD", 5);
            finishWithResultAndExtra(0, bundle);
            dismiss();
            return;
        }

        List<BindingItem> datas = new ArrayList<>();
        //header
        datas.add(new BindingItem(LayoutIds.headerLayout, new Pair2[]{Pair2.of(UserCodes.CODE_TITLE, AppUserCenterDialogPayMethodRes.title.getText())}));
        //item;
        for (int i = 0; i < options.length; i++) {
            // A final copy is needed because the click listener captures the option.
            final PlanOption option = options[i];
            datas.add(new BindingItem(LayoutIds.optionLayout, new Pair2[]{
                    Pair2.of(UserCodes.CODE_ICON, option.titleRes),
                    Pair2.of(UserCodes.CODE_TEXT, option.sku),
                    Pair2.of(UserCodes.CODE_CLICK_LISTENER, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关闭dialog
                            Bundle bundle = new Bundle();
                            // The SKU is chosen at click time: footer checked gives subsSku,
                            // unchecked gives inAppSku.
                            bundle.putString("SKU", (useSubs.get() ? subsSku : inAppSku));
                            bundle.putInt("METHOD", option.method);
                            finishWithResultAndExtra(0, bundle);
                            dismiss();
                        }
                    })})
            );

        }

        //footer
        datas.add(new BindingItem(LayoutIds.footerLayout, new Pair2[]{Pair2.of(UserCodes.CODE_CHECKED, useSubs), Pair2.of(UserCodes.CODE_CONTENT, AppUserCenterDialogPayMethodRes.agreement.getText())}));

        // Items are shown in the order added: header, then options, then footer.
        adapter.setItems(datas);
    }

    /**
     * Holds the result method code, the icon resource and the row text.
     */
    private static class PlanOption {
        PlanOption(int method, int titleRes, String sku) {
            this.method = method;
            this.titleRes = titleRes;
            this.sku = sku;
        }

        int method;
        int titleRes;
        String sku;
    }
}
