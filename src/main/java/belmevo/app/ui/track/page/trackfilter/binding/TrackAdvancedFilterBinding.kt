/*
 * Binds the advanced filter page: a toolbar and three picker fields, each showing one of the view
 * model's filters (category, package status, carrier) as a name and a leading icon. Tapping a
 * field posts a navigation target that opens its picker, its clear button sets that filter to
 * null, and each field re-renders through bindSingle when its observable changes. The apply action
 * packs the three values into a TrackMetaInfo and stores it as JSON through the navigator, or
 * stores null when none is set, then posts target 5.
 */
package belmevo.app.ui.track.page.trackfilter.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import belmevo.app.commonbusinesslayer.carrier.getLogoUrl
import belmevo.app.resource.IconFormat
import belmevo.app.h.resource.AdvancedFilterWords
import belmevo.app.h.resource.GlobalPsSummaryKeys
import belmevo.app.h.resource.ProductCategoryWords
import belmevo.app.ui.track.TrackDimens
import belmevo.app.ui.track.TrackResourceIds
import belmevo.app.ui.track.binding.ClickTextPairBinding
import belmevo.app.ui.track.common.utils.TrackUIUtils
import belmevo.app.ui.track.di.TrackDependencies
import belmevo.app.ui.track.dto.TrackMetaInfo
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel
import belmevo.app.uikit.binding.AppBarBinding
import belmevo.app.uikit.binding.OutlinedInputBinding
import belmevo.app.uikit.binding.StubLayoutBinding
import belmevo.app.uikit.databinding.ext.getBinding
import belmevo.app.uikit.binding2.ObservableBinding
import belmevo.app.uikit.binding2.ViewBinder
import belmevo.app.uikit.utils.UITools

class TrackAdvancedFilterBinding :
    ViewBinder<TrackAdvancedFilterViewModel, StubLayoutBinding>() {

    private fun bindToolbar(vb: StubLayoutBinding, model: TrackAdvancedFilterViewModel) {
        vb.rightStub!!.getBinding<AppBarBinding>(TrackResourceIds.toolbar).run {
            setTitle(AdvancedFilterWords.title.text)
            setClickListener { view -> onToolbarBackClick(model, view) }
        }
    }

    /**
     * Back only posts target 1 and saves nothing, so picks made on this page are not stored.
     */
    private fun onToolbarBackClick(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(1)
    }


    override fun onBind(
        binder: ObservableBinding,
        viewModel: TrackAdvancedFilterViewModel,
        vb: StubLayoutBinding
    ) {
        bindToolbar(vb, viewModel)

        vb.leftStub!!.getBinding<ClickTextPairBinding>(TrackResourceIds.filterContent).run {
            // The second item edits tagFilter, which holds a category index; its click posts
            // 20001, which TrackAdvancedFilterNavigationUtils opens as TrackSelectCategoryDialog.
            secondItem.run {
                setTitle(AdvancedFilterWords.filterTypeFieldCategories.text)
                setInputHint(AdvancedFilterWords.filterTypeFieldCategories.text)
                setOnClearClick { view -> clearKeyword(viewModel, view) }

                setOnOutlinedBoxClick { view -> navigateToCarrierSearch(viewModel, view) }

                binder.bindSingle(viewModel.tagFilter) {
                    bindKeywordIcon(it)
                }

            }

            // The third item edits statusFilter, a package status code; its click posts 20002,
            // which opens TrackFilterDialog for a result.
            thirdItem.run {
                setTitle(AdvancedFilterWords.filterTypeFieldPackageStatus.text)
                setInputHint(AdvancedFilterWords.filterTypeFieldPackageStatus.text)

                setOnClearClick { view -> clearCarrierName(viewModel, view) }
                setOnOutlinedBoxClick { view -> navigateToFilterPage(viewModel, view) }

                binder.bindSingle(viewModel.statusFilter) {
                    bindCarrierName(it)
                }

            }

            // The first item edits carrierFilter, a carrier id; its click posts 10002 with
            // EXTRA_KEY_AUTO_VISIBLE set to false, which the navigation utilities pass on to their
            // base class.
            firstItem.run {
                setTitle(AdvancedFilterWords.filterTypeFieldCarrier.text)
                setInputHint(AdvancedFilterWords.filterTypeFieldCarrier.text)

                setOnClearClick { view -> clearRangeFilter(viewModel, view) }
                setOnOutlinedBoxClick { view -> navigateToTimeFilter(viewModel, view) }

                binder.bindSingle(viewModel.carrierFilter) {
                    bindCarrierLogo(it)
                }

            }

            setText(AdvancedFilterWords.actionsActionApply.text)
            setOnClick { view -> applyFilter(viewModel, view) }

        }

    }

    private fun applyFilter(viewModel: TrackAdvancedFilterViewModel, view: View) {
        val navigator = TrackDependencies.getInstance().navigator
        // When every filter is null, the saved filter is cleared by passing null rather than an
        // empty JSON object.
        if (viewModel.tagFilter.get() == null && viewModel.statusFilter.get() == null && viewModel.carrierFilter.get() == null) {
            navigator.saveAdvancedFilter(null)
        } else {
            // Type 4 is set on every saved filter; with Gson's default settings null fields are
            // left out, so picking only category 3 stores just type and category.
            val metaInfo = TrackMetaInfo()
            metaInfo.type = 4
            metaInfo.category = viewModel.tagFilter.get()
            metaInfo.packageStatus = viewModel.statusFilter.get()
            metaInfo.carrier = viewModel.carrierFilter.get()

            val metaString = Gson().toJson(metaInfo)

            navigator.saveAdvancedFilter(metaString)
        }

        // Target 5 is posted whether or not a filter was saved.
        viewModel.navigationEvent.postNavigation(5)
    }


    private fun clearKeyword(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.tagFilter.set(null)
    }


    private fun navigateToCarrierSearch(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20001)
    }

    /**
     * The category index is turned into its decimal string to look up both the name and the icon,
     * e.g. 7 becomes "7"; the leading slot is 24 dp wide only when an icon was found and 0
     * otherwise, so a null index or a missing icon collapses it.
     */
    private fun OutlinedInputBinding.bindKeywordIcon(iconIndex: Int?): Array<ObservableBinding> {
        setEditableText(iconIndex?.let {
            ProductCategoryWords.name.getTextFor(
                iconIndex.toString()
            )
        })
        leadingImg = iconIndex?.let {
            TrackUIUtils.loadCategoryIcon(
                iconIndex.toString()
            )
        }
        setLeadingSize(if (leadingImg == null) 0 else UITools.dpToPx(24))
        return emptyArray()
    }

    private fun clearCarrierName(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.statusFilter.set(null)
    }

    private fun navigateToFilterPage(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.navigationEvent.postNavigation(20002)
    }

    /**
     * The status code is formatted by IconFormat.formatTwoDigitsCode to find its name; the icon is
     * not loaded but drawn as a bitmap filled with the status color and showing the character
     * IconFormat gives for the code, with size, font size and corner radius taken from
     * TrackDimens.
     */
    private fun OutlinedInputBinding.bindCarrierName(statusCode: Int?): Array<ObservableBinding> {
        setEditableText(statusCode?.let {
            GlobalPsSummaryKeys.name.getTextFor(
                IconFormat.formatTwoDigitsCode(
                    statusCode
                )
            )
        })

        leadingImg = statusCode?.let {
            val iconSize = UITools.getDimen(TrackDimens.iconSize)
            val iconFontSize = UITools.getDimen(TrackDimens.iconFontSize)
            with(UITools) {
                UITools.createIconBitmap(
                    size = iconSize,
                    backgroundColor = IconFormat.getStatusColorByIndex(statusCode),
                    textSize = iconFontSize,
                    text = IconFormat.toCharFromB(statusCode),
                    cornerRadius = UITools.getDimen(TrackDimens.cornerRadius)
                ).toDrawable()
            }
        }
        // The slot width matches the drawn icon's size, or is 0 when no status is set.
        setLeadingSize(if (leadingImg == null) 0 else UITools.getDimen(TrackDimens.iconSize))
        return emptyArray()
    }

    private fun clearRangeFilter(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.carrierFilter.set(null)
    }

    private fun navigateToTimeFilter(viewModel: TrackAdvancedFilterViewModel, view: View) {
        viewModel.navigationEvent.postNavigationWithObject(
            10002,
            bundleOf("EXTRA_KEY_AUTO_VISIBLE" to false)
        )
    }

    /**
     * The carrier is looked up by id; findById may give null, in which case both the name and the
     * icon are cleared.
     */
    private fun OutlinedInputBinding.bindCarrierLogo(carrierCode: Int?): Array<ObservableBinding> {

        val carrierRes = TrackDependencies.getInstance().carrierResReader.findById(carrierCode)

        setEditableText(carrierRes?.name)

        // Glide loads the logo asynchronously: submit() returns its request handle at once, so
        // carrierLogoBitmap is non-null whenever a carrier was found, and the icon is set only
        // later in onResourceReady.
        val carrierLogoBitmap = carrierRes?.let { res ->
            Glide.with(inputLayout)
                .load(res.getLogoUrl())
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(UITools.getDimen(TrackDimens.cornerRadius))
                    )
                )
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the leading image is
                        // not changed here.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        leadingImg = resource
                        setLeadingSize(if (resource == null) 0 else UITools.getDimen(TrackDimens.iconSize))
                        // Returning true tells Glide the listener has consumed the resource, so it
                        // is not also delivered to the submit target.
                        return true
                    }
                }).submit()
        }

        // This is null only when no carrier matched, so the icon and its slot are cleared right
        // away.
        if (carrierLogoBitmap == null) {
            leadingImg = null
            setLeadingSize(0)
        }
        return emptyArray()
    }

}
