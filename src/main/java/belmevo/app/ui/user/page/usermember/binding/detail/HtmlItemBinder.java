/*
 * Binds one numbered instruction row. The pair's first value becomes the "N." label. The second is
 * a code whose instruction text is parsed as HTML, has its links styled and goes into the hint.
 */
package belmevo.app.ui.user.page.usermember.binding.detail;

import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;

import belmevo.app.fundamental.Tools.tuple.Pair2;
import belmevo.app.h.resource.AppUserCenterMemberInstructionRes;
import belmevo.app.ui.user.UserMessageUtils;
import belmevo.app.ui.user.binding.TextBindingBase;
import belmevo.app.uikit.binding2.ObservableBinding;
import belmevo.app.uikit.binding2.ViewBinder;

/**
 * Binds a numbered item whose HTML text has clickable links.
 */
public class HtmlItemBinder extends ViewBinder<Pair2<Integer, String>, TextBindingBase> {

    @Override
    protected void onBind(ObservableBinding observableBinding, final Pair2<Integer, String> itemModel, TextBindingBase viewDataBinding) {
        final int index = itemModel.first;
        final String code = itemModel.second;
        Spannable htmlText = (Spannable) Html.fromHtml(AppUserCenterMemberInstructionRes.desc.getTextFor(code));

        viewDataBinding.setText(index + ".");
        viewDataBinding.setHint(UserMessageUtils.styleLinks(viewDataBinding.getRoot().getContext(), htmlText));
        // Without LinkMovementMethod on label, taps would not reach the URL spans and the links
        // would not respond.
        viewDataBinding.label.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
