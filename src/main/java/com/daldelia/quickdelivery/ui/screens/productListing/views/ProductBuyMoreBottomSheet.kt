/*
 * Shows a bottom sheet that lists buy-more products in a recycler view, with the data coming from
 * a fragment-scoped view model. newInstance stores the response model in the arguments, and a lazy
 * property reads it back. initViews then sets up the recycler, sizes the dialog and root to a
 * fraction of the screen height, makes both buttons dismiss the sheet and starts the fetch. When a
 * compound button is selected, the add button's label changes and the selection is kept in
 * selectedButtonData.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.SwitchedCallback
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.databinding.QdProductBuyMoreBottomSheetBinding
import com.daldelia.quickdelivery.ui.screens.productListing.helpers.AdapterSpacingDecoration
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductBuyMoreViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable

class ProductBuyMoreBottomSheet :
    ViewBindingBottomSheetFragment<QdProductBuyMoreBottomSheetBinding>(), PageDataProvider {

    /**
     * Read under the same "model" key that newInstance writes; it is null if there are no
     * arguments or the value has another type, and then initViews skips the fetch.
     */
    private val widgetizedBottomSheetData: ProductBuyMoreBottomSheetModel? by lazy {
        arguments?.getSerializable("model") as? ProductBuyMoreBottomSheetModel
    }

    /**
     * Holds the last data type reported by the interaction provider; it stays null until a
     * compound button is selected, and neither button click reads it here.
     */
    var selectedButtonData: CompoundButtonDataType? = null

    /**
     * Lazy, so binding and viewModel are first touched when initViews calls init, after the view
     * binding exists.
     */
    private val baseRvView by lazy<BaseRecyclerViewInitializerImpl<ProductBuyMoreResponseModel>> {
        BaseRecyclerViewInitializerImpl(
            binding.rvWidgetized,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(object :
                CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PLP) {
                // For example, a ctaText of "Add 3" shows "Add 3", while an empty or null ctaText,
                // or a data type that is not CompoundButtonDataTypeProductBuyMore, falls back to
                // the cta_add_text string.
                override fun onTypeCompoundButtonSelected(dataType: CompoundButtonDataType?) {
                    super.onTypeCompoundButtonSelected(dataType)
                    binding.addItemsButton.text =
                        (dataType as? CompoundButtonDataTypeProductBuyMore)?.ctaText?.takeIf {
                            it.isNotEmpty()
                        } ?: ResourceHelper.getString(R.string.cta_add_text)
                    selectedButtonData = dataType
                }
            }.apply { initActivity(requireActivity()) }),
            requireActivity(),
            { adapter -> getSpacingConfigProvider(adapter) },
            binding.nitroOverlay
        )
    }
    /**
     * Used for both the peek height and the root height; on a display 2000 px tall both become
     * 1500 px.
     */
    private val heightRatio = 0.75

    /**
     * Scoped to this fragment, so one instance is shared by getViewModel and the recycler
     * initializer.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProviderFactory(ProductBuyMoreViewModel::class.java, SwitchedCallback(0) as androidx.core.util.Supplier<ProductBuyMoreViewModel>)
        ).get(ProductBuyMoreViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.MANUAL
    }

    override fun getBindingInflater(): (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> QdProductBuyMoreBottomSheetBinding {
        return QdProductBuyMoreBottomSheetBinding::inflate
    }

    override fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return AdapterSpacingDecoration(adapter)
    }

    override fun initViews() {
        // Runs first, which also forces creation of the lazy view model.
        baseRvView.init()
        dialog.apply {
            (this as? BottomSheetDialog)?.let {
                it.behavior?.let { s ->
                    s.isHideable = true
                    // System display metrics describe the whole display, not this window, so the
                    // height is a fraction of the full screen.
                    s.setPeekHeight((Resources.getSystem().displayMetrics.heightPixels * heightRatio).toInt())
                    s.setState(4)
                    // This is the fragment's isCancelable, so back presses and outside touches can
                    // dismiss the sheet.
                    isCancelable = true
                    // Dragging down hides the sheet instead of stopping at a collapsed height.
                    s.skipCollapsed = true
                }
            }
        }
        binding.rvWidgetized.itemAnimator = AlwaysReuseItemAnimator()
        // Only bottom padding is set; the left, top and right padding become zero.
        binding.rvWidgetized.setPadding(
            0,
            0,
            0,
            ResourceHelper.getDimensionPixelSize(R.dimen.qd_padding_16)
        )
        binding.crossButton.setOnClickListener {
            dismiss()
        }
        // Like the cross button, this only dismisses the sheet; the selection is not sent anywhere
        // here.
        binding.addItemsButton.setOnClickListener {
            dismiss()
        }
        // Replaces the root's params with full width and a fixed height matching the peek height,
        // so the content fills the same area.
        binding.root.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                height = (Resources.getSystem().displayMetrics.heightPixels * heightRatio).toInt()
            }
        // The fetch happens only when a non-null response model was passed in.
        widgetizedBottomSheetData?.layoutData?.let {
            viewModel.fetchWidgetizedData(it)
        }
    }

    override fun getPageName(): String {
        return ScreenEventName.ProductBuyMoreBottomSheet.event
    }

    /**
     * Supplies empty maps for both ApiParams arguments.
     */
    override fun getPageData(): ApiParams {
        return ApiParams(emptyMap(), emptyMap())
    }

    override fun getScreenType(): ScreenType? {
        return ScreenType.ProductBuyMoreBottomSheet
    }

    /**
     * Null means no extra attributes are supplied.
     */
    override fun getAttributes(): HashMap<String, Any> ?{
        return null
    }

    /**
     * Wraps the response model so it can go into a Bundle; layoutData must also be serializable at
     * runtime, or writing the arguments will fail.
     */
    data class ProductBuyMoreBottomSheetModel(
        val layoutData: ProductBuyMoreResponseModel? = null
    ) : Serializable

    companion object {
        /**
         * Null data is accepted; the sheet then opens without fetching.
         */
        fun newInstance(data: ProductBuyMoreResponseModel?) =
            ProductBuyMoreBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("model", ProductBuyMoreBottomSheetModel(layoutData = data))
                }
            }
    }

    override fun getTheme(): Int {
        return R.style.QDCustomBottomSheetDialogTheme
    }
}
