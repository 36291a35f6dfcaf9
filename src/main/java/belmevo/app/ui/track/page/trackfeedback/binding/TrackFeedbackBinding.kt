/*
 * Wires the track feedback screen to TrackFeedbackViewModel: a toolbar, a problem-type field and a
 * detail box bound to the problem and remark observables, plus a submit action. Picking a problem
 * posts navigation target 20001, and the chosen code reaches viewModel.problem, which redraws the
 * field through bindProblem. On submit, trackFeedback reports an event before the page navigates,
 * and the page later goes back with target 1.
 */
package belmevo.app.ui.track.page.trackfeedback.binding

import android.view.View
import belmevo.app.fundamental.Tools.ThreadUtil
import belmevo.app.fundamental.analytics.UiTracker
import belmevo.app.h.resource.AppTrackFeedbackRes
import belmevo.app.h.resource.FeedbackChildTypeWords
import belmevo.app.h.resource.FeedbackParentTypeWords
import belmevo.app.h.resource.GlobalWords
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.ClickTextBinding
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.trackfeedback.viewmodel.TrackFeedbackViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.OutlinedInputBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder

class TrackFeedbackBinding : ViewBinder<TrackFeedbackViewModel, StubLayoutBinding>() {
    override fun onBind(binder: ObservableBinding, viewModel: TrackFeedbackViewModel, vb: StubLayoutBinding) {

        // The !! throws if the layout has no right stub; the back click posts target 1, the same
        // target goBack posts.
        vb.rightStub!!.getBinding<AppBarBinding>(TrackResourceIds.toolbar).run {
            setTitle(AppTrackFeedbackRes.listTitle.text)
            setClickListener { view -> onToolbarBack(viewModel, view) }
        }


        vb.leftStub!!.getBinding<ClickTextBinding>(TrackResourceIds.feedbackContent).run {
            setTitle(AppTrackFeedbackRes.listSubTitle.text)

            editTextBox.run {
                setTitle(AppTrackFeedbackRes.listProblemTypeTitle.text)
                setInputHint(AppTrackFeedbackRes.listProblemTypePlaceholder.text)

                inputLayout.editTextView.setSingleLine()

                setOnOutlinedBoxClick { view -> openProblemSelector(viewModel, view) }
                setOnClearClick { view -> clearProblem(viewModel, view) }

                // Re-runs bindProblem whenever problem changes, including when clearProblem sets
                // it to null.
                binder.bindSingle(viewModel.problem) { bindProblem(it) }

            }

            clickTextBox.run {
                setHelperText(AppTrackFeedbackRes.listProblemDetailTitle.text)
                setHint(AppTrackFeedbackRes.listProblemDetailPlaceholder.text)
                setObservableError(viewModel.remark)
                inputLayout.setMaxLength(200)
            }

            setSubtitle(GlobalWords.otherSubmit.text)
            setClickListener { view -> onSubmitClick(viewModel, view) }

            // Submit is enabled when a problem is set or the remark has non-blank text, and the
            // detail box holds at most 200 characters; e.g. no problem with remark "  " stays
            // disabled, while any problem with an empty remark is enabled.
            binder.bindPair(viewModel.problem, viewModel.remark) { problem, remark ->
                setEnabled((!problem.isNullOrEmpty() || !remark.isNullOrBlank()) && (clickTextBox.inputLayout.editableText?.length ?: 0) <= 200)
                emptyArray()
            }
        }
    }

    private fun onToolbarBack(viewModel: TrackFeedbackViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }

    private fun openProblemSelector(viewModel: TrackFeedbackViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20001)
    }

    private fun clearProblem(viewModel: TrackFeedbackViewModel, view: View) {
        viewModel.problem.set(null)
    }

    private fun OutlinedInputBinding.bindProblem(problemCode: String?): Array<ObservableBinding> {
        setEditableText(problemCode?.let { FeedbackChildTypeWords.child.getTextFor(it) })
        return emptyArray()
    }

    /**
     * The event is tracked first, from the current problem and remark; then target 10007 is
     * posted, and goBack is scheduled through ThreadUtil with a delay of 1000.
     */
    private fun onSubmitClick(viewModel: TrackFeedbackViewModel, view: View?) {
        trackFeedback(viewModel)

        viewModel.navigationEvent.postNavigation(10007)
        ThreadUtil.postDelayed({ goBack(viewModel) }, 1000)
    }

    private fun goBack(viewModel: TrackFeedbackViewModel) {
        viewModel.navigationEvent.postNavigation(1)
    }

    /**
     * Writes parentIndex|childIndex|remark, with each index given as its position plus one, so no
     * selection or a key that is not found (indexOf gives -1) becomes 0. The parent key comes from
     * the child code; its position is taken among the session's FeedbackParentTypeWords keys, and
     * the child's position among the keys under that parent. E.g. a third parent, a first child
     * and remark "late" give 3|1|late.
     */
    private fun trackFeedback(model: TrackFeedbackViewModel) {
        val userSession = TrackDependencies.getInstance().userSession

        var problem: String? = model.problem.get()

        val parentIndex: Int
        var childIndex: Int
        val remark: String = model.remark.get() ?: ""
        if (problem.isNullOrEmpty()) {
            parentIndex = -1
            childIndex = -1
        } else {
            val child = FeedbackChildTypeWords.parent.getTextFor(problem)
            parentIndex =
                userSession.getItems(FeedbackParentTypeWords::class.java).keys.indexOf(child)
            childIndex =
                userSession.findKeys(FeedbackChildTypeWords.parent, child).indexOf(problem)
        }

        val issue = "${parentIndex + 1}|${childIndex + 1}|${remark}"

        // The third argument joins trackNo and the user's email with |, the email being empty when
        // currentUser is null; a null trackNo appears as the text null.
        UiTracker.trackEvent(
            "feedback",
            issue,
            model.trackNo + "|" + (TrackDependencies.getInstance().recordStore.currentUser?.email ?: ""),
            sampled = false
        )
    }

    companion object

}
