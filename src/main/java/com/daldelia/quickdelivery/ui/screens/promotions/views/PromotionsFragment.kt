/*
 * Shows the coupons screen as a RecyclerView of promo snippets and closes the host activity with
 * result 1010 when a promo code is applied. The snippetInteraction object handles taps: typed
 * codes and card codes are written to preferences under "promo_code", and "view more" opens a
 * bottom sheet of further cards. The view model is built lazily through
 * PromotionsViewModelFactory, which hands this same snippetInteraction to the view model. The
 * recycler initializer is built lazily on the first onFragmentVisible call, after the view exists.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.AdapterInitializer
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.factory.ViewModelFactory
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.PromoCardInteractionEnum
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.QdFragmentPromotionsBinding
import com.daldelia.quickdelivery.ui.screens.promotions.PromotionsViewModel
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionsResponse
import java.util.HashMap

class PromotionsFragment :
    ViewBindingFragment<QdFragmentPromotionsBinding>() {

    companion object {
        private const val TAG_PROMOTIONS_BOTTOM_SHEET = "PromotionsBottomSheet"
    }

    /**
     * Public so PromotionsViewModelFactory can pass it to the view model; its callbacks read
     * activity and childFragmentManager only when a tap arrives.
     */
    val snippetInteraction =
        object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PROMOTIONS) {

            // Always stores the typed query and finishes, even when it equals the code already
            // stored.
            override fun onPromoTextInputApplyClick(data: PromoInputData?, query: String?) {
                CommitPreferencesHelper.commitString("promo_code", query)
                // Reports the changed promo code to the calling activity
                activity?.setResult(1010)
                activity?.finish()
            }

            override fun onPromoApplyClicked(data: PromoCardData?) {
                super.onPromoApplyClicked(data)
                // Read before overwriting so a change can be detected; with "" as the default, a
                // first apply of "SAVE10" differs and closes the screen.
                val existingPromoCode =
                    CommitPreferencesHelper.getString("promo_code", "")
                val newPromoCode = data?.voucher?.voucherCode?.text
                CommitPreferencesHelper.commitString("promo_code", newPromoCode)
                WidgetTrackingHelper.sendTrackingEventWithDefaults(
                    data,
                    PromoCardInteractionEnum.COUPON_APPLY_CLICKED.name
                )
                // Applying "SAVE10" while "SAVE10" is already stored keeps the screen open; the
                // tracking event above is still sent.
                if (existingPromoCode != newPromoCode) {
                    activity?.setResult(1010)
                    activity?.finish()
                }
            }

            override fun onViewMoreClick(data: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?) {
                // Cards without bottom sheet data do nothing here; the card's listener is passed
                // through to the sheet.
                val promoItemList = data?.bottomSheetData ?: return
                PromotionsBottomSheet(promoItemList, listener).show(childFragmentManager, TAG_PROMOTIONS_BOTTOM_SHEET)
            }
        }

    /**
     * Must first be read after the view is created, because promo_rv2 is looked up on the
     * fragment's view and asserted non-null; onFragmentVisible is the only reader here.
     */
    private val baseRvView: AdapterInitializer by lazy {
        BaseRecyclerViewInitializerImpl<PromotionsResponse>(
            view?.findViewById<RecyclerView>(R.id.promo_rv2)!!,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(viewModel),
            requireActivity(),
            ::getSpacingConfigProvider,
            binding.loadingErrorOverlay
        )
    }

    /**
     * ViewModelProvider returns the same instance for this fragment on later lookups, so the
     * factory runs only when none is stored yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(PromotionsViewModel::class.java, PromotionsViewModelFactory(this))
        )[PromotionsViewModel::class.java]
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPromotionsBinding =
         QdFragmentPromotionsBinding::inflate

    override fun getPageName(): String {
        return ScreenEventName.CouponsScreen.event
    }

    override fun getVisitTrackMode(): ScreenVisitTrackMode {
        return ScreenVisitTrackMode.MANUAL
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onFragmentVisible() {
        // The first call creates baseRvView; later visibility calls run init again on that same
        // initializer.
        baseRvView.init()
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.CouponsScreen
    }

    override fun getAttributes(): HashMap<String, Any>? {
        return null
    }
}
