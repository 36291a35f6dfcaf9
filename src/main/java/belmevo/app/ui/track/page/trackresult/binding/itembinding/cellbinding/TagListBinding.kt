/*
 * Shows the carrier details of a cached tracking result as a wrapping flow of tags, and a tap on a
 * tag copies its value to the clipboard. onBind builds the tags, and each tag's click listener
 * goes through onTagClick to copyToClipboard, which then asks the parent view model to show a
 * success toast. Copying only happens when the page state is a TrackResultItemViewModel, since
 * that type supplies the parent view model.
 */
package belmevo.app.ui.track.page.trackresult.binding.itembinding.cellbinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import belmevo.app.commonbusinesslayer.carrier.getDisplayName
import belmevo.app.fundamental.Tools.tuple.Pair2
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.TrackResultWords
import belmevo.app.h.resource.GlobalPunctuationKeys
import belmevo.app.ui.track.TrackIntegers
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.RecyclerTrackBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.preview.ext.TrackPageState
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.binding.recycler.BindingAdapter
import belmevo.app.uikit.binding.recycler.BindingItem
import belmevo.app.uikit.databinding.ext.VariableBinder
import belmevo.app.uikit.widget.recycler.setupRecyclerView

// 标签列表，点击标签复制其内容
class TagListBinding : ViewBinder<TrackPageState, RecyclerTrackBinding>() {
    /**
     * Returns early when there is no parent-bearing model or no text; otherwise it sets the text
     * as a plain-text primary clip and sends the success message to the parent's toast event.
     */
    private fun copyToClipboard(context: Context, model: TrackResultItemViewModel?, text: String?) {
        if (model == null) {
            return
        }
        if (text == null) {
            return
        }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
            ClipData.newPlainText("label", text)
        )
        model.parentViewModel.toastEvent.send(GlobalWords.copyMsgSuccess.text)
    }

    /**
     * The shown title is field label, colon and value, while content is the bare value that is
     * copied; for a carrier name "X" the tag shows the label followed by the colon and "X", and
     * copies just "X".
     */
    private fun tagCell(viewModel: TrackPageState, title: String, content: String): BindingItem {
        return BindingItem(
            TrackResourceIds.tagItem,
            arrayOf(
                Pair2.of(TrackIntegers.title, title),
                Pair2.of(
                    TrackIntegers.onClick,
                    View.OnClickListener {
                        // Here this is the enclosing TagListBinding, so the listener can reach its
                        // private copy helper.
                        onTagClick(this, viewModel, content, it)
                    }
                )
            )
        )
    }

    private fun onTagClick(binding: TagListBinding, viewModel: TrackPageState, tag: String?, v: View) {
        // A state of any other type becomes null, which copyToClipboard treats as nothing to do.
        val viewModelWithParent = viewModel as? TrackResultItemViewModel
        binding.copyToClipboard(v.context, viewModelWithParent, tag)
    }

    override fun onBind(binder: ObservableBinding, viewModel: TrackPageState, vb: RecyclerTrackBinding) {
        // Without a cached result or its extra info, no tags, adapter or loading state are set.
        val trackingResult = viewModel.trackCache.get() ?: return
        val extraInfo = trackingResult.extraInfo ?: return
        val carrierId = extraInfo.carrierId
        val carrierName = extraInfo.carrierName
        val list = mutableListOf<BindingItem>()
        // The name tag needs a non-null, non-empty carrier name.
        if (carrierName?.isNotEmpty() == true) {
            list.add(tagCell(viewModel, "${TrackResultWords.zexTagFieldOrgNumber.text}${GlobalPunctuationKeys.colon.text}$carrierName", carrierName))
        }
        // The channel tag needs a non-zero carrier id, which is looked up in the carrier resource
        // reader to show and copy its localized display name.
        if (carrierId != 0) {
            val carrier = TrackDependencies.getInstance().carrierResReader.findById(carrierId)
            val carrierNameLocalized = carrier.getDisplayName()
            list.add(tagCell(viewModel, "${TrackResultWords.zexTagFieldOrgChannel.text}${GlobalPunctuationKeys.colon.text}$carrierNameLocalized", carrierNameLocalized))
        }
        val adapter = BindingAdapter()
        adapter.addBinding(TrackResourceIds.tagItem, VariableBinder())
        // A new adapter and a Flexbox layout manager are installed on each bind, so tags wrap onto
        // further lines as space runs out.
        vb.recyclerView.setupRecyclerView(adapter, layoutManager = FlexboxLayoutManager(vb.root.context))
        // Loading is on exactly when neither tag was built, for example with an empty name and
        // carrier id 0.
        vb.setLoading(list.isEmpty())
        adapter.setItems(list)
    }
}
