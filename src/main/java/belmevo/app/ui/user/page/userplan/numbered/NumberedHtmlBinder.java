/*
 * Binds a pair of a sequence number and a string key to a text view: the number is shown as "n."
 * and the localized text found for the key is parsed as HTML, its links styled, and placed as the
 * hint.
 */
package belmevo.app.ui.user.page.userplan.numbered;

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
 * 显示带有序号的数字文本
 */

public class NumberedHtmlBinder extends ViewBinder<Pair2<Integer, String>, TextBindingBase> {
    @Override
    protected void onBind(ObservableBinding observableBinding, Pair2<Integer, String> item, TextBindingBase view) {
        int number = item.first;
        String htmlString = item.second;
        // 取国际化文本
        Spannable desc = (Spannable) Html.fromHtml(AppUserCenterMemberInstructionRes.desc.getTextFor(htmlString));
        view.setText(number+".");
        view.setHint(UserMessageUtils.styleLinks(view.getRoot().getContext(),desc));
        // Without LinkMovementMethod, links in the label would not respond to taps.
        view.label.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
