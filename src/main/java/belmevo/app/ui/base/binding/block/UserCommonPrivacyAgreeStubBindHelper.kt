/*
 * Builds the label of the privacy-agreement check box held in a view stub. bind gives the stub's
 * binding the shared agreed flag as its checked state. It then builds a label from the prompt and
 * two clickable titles in the link colour, each posting a navigation id on the view model when
 * tapped. link appends at the builder's current end, so the order of the calls sets the order of
 * the links in the label.
 */
package belmevo.app.ui.base.binding.block

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.h.resource.GlobalNavigationKeys
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.user.ColorIds
import belmevo.app.ui.user.LayoutIds
import belmevo.app.ui.user.binding.CheckBoxBindingBase
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.databinding.observable.YQObservableBoolean
import belmevo.app.uikit.framework.toolbox.MVVMViewModel
import belmevo.app.uikit.utils.UITools

/**
 * The privacy-terms check box of an account form: checked means agreed to (the form's sign-in and
 * submit ask for it otherwise); its label links to the licensing agreement (10007) and the privacy
 * policy (10008).
 */
object UserCommonPrivacyAgreeStubBindHelper {

    /** The text in the link colour. */
    @JvmStatic
    fun setThemeColorSpan(text: SpannableString, vb: ViewDataBinding): SpannableString {
        // Colours the whole text, from index 0 to its length, in the resolved link colour. The
        // exclusive-exclusive flags keep text appended next to it later from taking the colour.
        text.setSpan(ForegroundColorSpan(UITools.getColor(vb.root.context, ColorIds.linkColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    @JvmStatic
    fun bind(vb: ViewStubProxy, vm: MVVMViewModel, agreedState: YQObservableBoolean) {
        val binding = vb.getBinding<CheckBoxBindingBase>(LayoutIds.privacyAgreement)
        binding.setCheckedObservable(agreedState)
        val label = SpannableStringBuilder(GlobalWords.privacyAgree.text).append(" ")
        link(label, binding, GlobalNavigationKeys.menuLicensingAgreement.text) { vm.navigationEvent.postNavigation(10007) }
        label.append(", ")
        link(label, binding, GlobalNavigationKeys.menuPrivacyPolicy.text) { vm.navigationEvent.postNavigation(10008) }
        binding.setLabel(label)
        // Without LinkMovementMethod the clickable spans are drawn but taps on them are not
        // delivered, so neither link would navigate.
        binding.checkBox.movementMethod = LinkMovementMethod.getInstance()
        binding.executePendingBindings()
    }

    private fun link(label: SpannableStringBuilder, vb: ViewDataBinding, text: String?, onClick: () -> Unit) {
        // The start is taken before appending, so the clickable span covers exactly the appended
        // title. A null title becomes empty and gives a zero-length span at that position.
        val start = label.length
        label.append(setThemeColorSpan(SpannableString(text.orEmpty()), vb))
        label.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
