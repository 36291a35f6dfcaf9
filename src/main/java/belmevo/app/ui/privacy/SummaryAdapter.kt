/*
 * Shows each summary CharSequence in Android's built-in one-line list row. Spans in the text are
 * kept and can be tapped.
 */
package belmevo.app.ui.privacy

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

class SummaryAdapter(
    activity: FragmentActivity,
    items: Array<CharSequence>,
) : ArrayAdapter<CharSequence>(
    activity,
    android.R.layout.simple_list_item_1,
    android.R.id.text1,
    items
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.movementMethod = LinkMovementMethod.getInstance()
        return view
    }
}
