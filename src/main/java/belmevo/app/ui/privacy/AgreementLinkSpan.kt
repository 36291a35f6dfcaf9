/*
 * Makes one phrase in the privacy summary clickable. A tap opens one of two in-app deep links,
 * chosen by the item's index, and the link text is drawn in the primary color. Index 0 opens the
 * licensing page and index 1 opens the privacy page.
 */
package belmevo.app.ui.privacy

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import belmevo.app.R
import belmevo.app.h.resource.V6AppKeys
import belmevo.app.uikit.utils.ToastUtils
import belmevo.app.uikit.utils.UITools

class AgreementLinkSpan(
    private val fragment: PrivacyAgreementDialogFragment,
    private val item: IndexedValue<String>,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // runCatching turns a failed startActivity, such as no app handling the URI, into the
        // toast below instead of a crash. A null activity, or an index other than 0 or 1, simply
        // does nothing.
        val result: Result<Unit> = kotlin.runCatching {
            when (item.index) {
                0 -> fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("belmevo://about.parcel-portal.example/licensing")
                    )
                )
                1 -> fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("belmevo://about.parcel-portal.example/privacy")
                    )
                )
            }
        }
        result.onFailure {
            ToastUtils.showMessage(V6AppKeys.dlgContentNotSupportBrowser.text)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // linkColor has to be set before super, because ClickableSpan's updateDrawState copies it
        // into the text color and adds the underline.
        ds.linkColor = UITools.getColor(fragment.activity!!, R.color.color_primary)
        super.updateDrawState(ds)
    }
}
