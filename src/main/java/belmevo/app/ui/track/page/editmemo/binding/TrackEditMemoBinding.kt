/*
 * Binds the memo editing screen from a stub layout. The right stub gets an app bar with back and
 * save actions, and the left stub gets a memo input and a category selector; an order section is
 * inflated only when the record store reports a special role. Each selector posts a navigation
 * code or opens a date picker, each clear button sets its view model field to null, and binder
 * callbacks redraw labels whenever the observed field changes. The order form is filled only after
 * detail becomes non-null, following a tap that calls loadDetail.
 */
package belmevo.app.ui.track.page.editmemo.binding

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.DatePicker
import androidx.databinding.ViewStubProxy
import java.util.Calendar
import java.util.TimeZone
import belmevo.app.core.buyer.network.model.OrderInfo
import belmevo.app.fundamental.Tools.TextTools
import belmevo.app.h.resource.AppTrackEditMemoRes
import belmevo.app.h.resource.AppTrackTrackInputRes
import belmevo.app.h.resource.BuyerStrings
import belmevo.app.h.resource.GlobalBisPlatformRes
import belmevo.app.h.resource.GlobalDialogRes
import belmevo.app.h.resource.GlobalErrorOtherRes
import belmevo.app.h.resource.GlobalOrderWords
import belmevo.app.h.resource.GlobalWords
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.ui.track.TrackDrawables
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.DualInputBinding
import belmevo.app.ui.track.binding.TrackToolbarBinding
import belmevo.app.ui.track.common.utils.TrackUIUtils
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackInfoLoader
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.OutlinedInputBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.setItems

internal class TrackEditMemoBinding : ViewBinder<TrackEditMemoViewModel, StubLayoutBinding>() {

    override fun onBind(binder: ObservableBinding, viewModel: TrackEditMemoViewModel, vb: StubLayoutBinding) {
        // Both stubs are nullable; the !! calls below throw if the layout lacks either one.
        val rightHost = vb.rightStub
        val leftHost = vb.leftStub

        setUpToolbar(viewModel, rightHost!!.getBinding(TrackResourceIds.appBarLayout))

        // The left stub's content is typed as TrackToolbarBinding; its emptyView holds the memo
        // text and its toolbar holds the category selector.
        with(leftHost!!.getBinding<TrackToolbarBinding>(TrackResourceIds.editMemoContentLayout)) {
            emptyView.apply {
                setHelperText(AppTrackTrackInputRes.contentMemoTitle.text)
                setHint(AppTrackTrackInputRes.contentMemoPlaceholder.text)
                setObservableError(viewModel.alias)
                setBoxStyle(200)
            }
            toolbar.apply {
                setTitle(AppTrackTrackInputRes.contentCategoryTitle.text)
                setInputHint(AppTrackTrackInputRes.contentCategoryPlaceholder.text)
                setOnClearClick(View.OnClickListener {
                    clearMemoFilter(viewModel, it)
                })
                setOnOutlinedBoxClick(View.OnClickListener {
                    openMemoSelector(viewModel, it)
                })
            }
            // Reruns bindMemoLabel with each new tagType value, so clearing or picking a category
            // updates both the text and the icon.
            binder.bindSingle(viewModel.tagType) { type ->
                bindMemoLabel(toolbar, type)
            }
            // Without the special role the order stub is never inflated and none of the order
            // bindings are registered.
            if (TrackDependencies.getInstance().recordStore.hasSpecialRole()) {
                inflateOrderTemplate(binder, viewModel, stub)
            }
        }
    }

    /**
     * The order section first shows the network-error title and refresh subtitle, and tapping it
     * calls loadDetail.
     */
    private fun inflateOrderTemplate(binder: ObservableBinding, viewModel: TrackEditMemoViewModel, orderStub: ViewStubProxy) {

        with(orderStub.getBinding<DualInputBinding>(TrackResourceIds.editMemoOrderLayout)) {
            setTitle(GlobalErrorOtherRes.errorMsgNetworkOther.text)
            setSubtitle(GlobalDialogRes.buttonRefresh.text)
            setClickListener(View.OnClickListener {
                onOrderFilterClick(viewModel, it)
            })
            // Re-evaluated whenever either loadTask or detail changes.
            binder.bindPair(viewModel.loadTask, viewModel.detail) { load, detail ->
                bindOrderVisibility(this, load, detail)
            }
            binder.bindSingle(viewModel.detail) { orderInfo ->
                bindOrderList(this, viewModel, binder, orderInfo)
            }
        }

    }

    private fun bindOrderVisibility(
        vb: DualInputBinding,
        loader: TrackInfoLoader?,
        orderInfo: OrderInfo?
    ): Array<ObservableBinding> {
        // With a loader present, loading is true and visible is false. With no loader and no
        // detail, visible is true, so the refresh prompt shows. With a detail and no loader, both
        // are false.
        vb.loading = loader != null
        vb.visible = loader == null && orderInfo == null
        return emptyArray()
    }

    private fun bindOrderList(
        orderVb: DualInputBinding,
        model: TrackEditMemoViewModel,
        binder: ObservableBinding,
        orderInfo: OrderInfo?,
    ): Array<ObservableBinding> {
        // Until the detail arrives there is nothing to fill, so the inputs keep their initial
        // state.
        if (orderInfo == null) {
            return emptyArray()
        }
        orderVb.apply {
            // The product name and order number inputs link to remark and extra; the two selector
            // fields below link to category and date.
            secondaryInput.apply {
                setHelperText(GlobalOrderWords.productName.text)
                setObservableError(model.remark)
                setHint(AppTrackEditMemoRes.listProductNamePlaceholder.text)
                setBoxStyle(500)
            }

            primaryInput.apply {
                setHelperText(GlobalOrderWords.orderNum.text)
                setObservableError(model.extra)
                setHint(AppTrackEditMemoRes.listOrderNumberPlaceholder.text)
                setBoxStyle(100)
            }
            secondaryField.apply {
                setTitle(GlobalOrderWords.platformType.text)
                setInputHint(AppTrackEditMemoRes.listPlatformTypePlaceholder.text)

                setOnClearClick(View.OnClickListener {
                    clearTypeFilter(model, it)
                })
                setOnOutlinedBoxClick(View.OnClickListener {
                    openTypeSelector(model, it)
                })

                // Rebinds the platform label whenever category changes.
                binder.bindSingle(model.category) { type ->
                    bindTypeLabel(this, type)
                }
            }
            primaryField.apply {
                setTitle(GlobalOrderWords.orderCreateTime.text)
                setInputHint(AppTrackEditMemoRes.listOrderTimePlaceholder.text)

                setOnClearClick(View.OnClickListener {
                    clearDateFilter(model, it)
                })

                setOnOutlinedBoxClick(View.OnClickListener {
                    pickDate(model, it)
                })

                // The date text shown is the raw string stored in date, or empty when it is null.
                binder.bindSingle(model.date) { date ->
                    bindDateLabel(this, date)
                }
            }
            // Source 1 adds a label describing the order information above the form; other sources
            // leave it as it was.
            if (orderInfo.source == 1) {
                setHint(BuyerStrings.otherOrderInfoDesc.text)
            }

        }

        return emptyArray()
    }

    /**
     * The app bar click and the back key both end in onBackClick, while the single toolbar item
     * triggers onSaveClick.
     */
    private fun setUpToolbar(model: TrackEditMemoViewModel, binding: AppBarBinding) {
        binding.apply {
            setTitle(GlobalWords.otherEditRemark.text)
            setClickListener(View.OnClickListener { onNavigateBackClick(model, it) })
        }
        binding.surfaceToolbar.toolbar.apply {
            setNavigationIcon(TrackDrawables.navigationIcon)
            setItems(
                createItem(
                    GlobalWords.otherSave.text,
                ) {
                    model.onSaveClick()
                }
            )
        }
    }

    private fun onNavigateBackClick(viewModel: TrackEditMemoViewModel, view: View) {
        viewModel.onBackClick()
    }

    private fun clearTypeFilter(viewModel: TrackEditMemoViewModel, view: View) {
        // Null clears the label through bindTypeLabel's null branch.
        viewModel.category.set(null)
    }

    private fun openTypeSelector(viewModel: TrackEditMemoViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20001)
    }

    private fun bindTypeLabel(s: OutlinedInputBinding, integer: Int?): Array<ObservableBinding> {
        // Null shows empty text and 0 shows the generic other word. Any other id is looked up as a
        // string, so 3 reads the entry for "3".
        s.setEditableText(when (integer) {
            null -> ""
            0 -> GlobalWords.otherOther.text
            else -> GlobalBisPlatformRes.name.getTextFor(integer.toString())
        })

        return emptyArray()
    }

    private fun clearDateFilter(viewModel: TrackEditMemoViewModel, view: View) {
        viewModel.date.set(null)
    }

    private fun pickDate(viewModel: TrackEditMemoViewModel, view: View) {
        // The current date string seeds the picker, and the picked value replaces it.
        showDatePicker(view.context, viewModel.date.get()) { picked ->
            viewModel.date.set(picked)
        }
    }

    private fun bindDateLabel(s: OutlinedInputBinding, str: String?): Array<ObservableBinding> {
        s.setEditableText(str ?: "")
        return emptyArray()
    }

    private fun clearMemoFilter(viewModel: TrackEditMemoViewModel, view: View) {
        viewModel.tagType.set(null)
    }

    private fun openMemoSelector(viewModel: TrackEditMemoViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(10004)
    }

    private fun bindMemoLabel(s: OutlinedInputBinding, integer: Int?): Array<ObservableBinding> {
        // A null tag passes null text and clears the icon. The leading size is 24 dp only when an
        // icon was loaded, otherwise 0.
        s.setEditableText(integer?.let { ProductCategoryWords.name.getTextFor(it.toString()) })
        s.leadingImg = integer?.let { TrackUIUtils.loadCategoryIcon(it.toString()) }
        s.setLeadingSize(if (s.leadingImg != null) {
            UITools.dpToPx(24)
        } else {
            0
        })
        return emptyArray()
    }


    /**
     * A null or empty date leaves the calendar at the current time; otherwise it is parsed with
     * the yyyy-MM-dd pattern in the default time zone.
     */
    private fun showDatePicker(context: Context, s: String?, callback: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val date = s.takeIf { !it.isNullOrEmpty() }
        //刚进入页面时默认以日期已填写的值作为初始显示值
        if (date != null) {
            //日期文本转Date
            calendar.time = TextTools.parseDate(
                date, "yyyy-MM-dd",
                TimeZone.getDefault()
            )
        }
        // Calendar.MONTH is zero-based, which matches the month argument DatePickerDialog expects.
        DatePickerDialog(context,
            DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
                onDatePicked(callback, picker, year, month, dayOfMonth)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun onDatePicked(
        callback: (String) -> Unit,
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The picker's month is zero-based, hence month + 1. Fields are not zero-padded, so month
        // index 2 and day 5 end the string with "-3-5".
        val formatDate = "$year-${month + 1}-$dayOfMonth"
        callback(formatDate)
    }


    private fun onOrderFilterClick(viewModel: TrackEditMemoViewModel, view: View) {
        // Starts the detail load; the visibility binding above reacts through loadTask and detail.
        viewModel.loadDetail()
    }
}
