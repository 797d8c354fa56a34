/*
 * Shows promo card data in a bottom sheet that holds a single vertical RecyclerView. initViews
 * styles the dialog through BottomSheetUtils and passes it a lambda that dismisses the sheet. It
 * then attaches the lazily built adapter and loads the card into it. The other overrides supply
 * the binding inflater, the theme and screen-tracking values, and return no view model.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.utils.util.BottomSheetUtils
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.BottomSheetPromotionDetailsBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Shows at most one promo card; with null data the list stays empty. Card actions go to the
 * optional listener. Both default to null, so the system can recreate the sheet after a restore.
 */
class PromotionsBottomSheet(
    private val promoCardData: PromoCardData? = null,
    private val promoCardListener: PromoCardVH.PromoCardActionListener? = null
) : ViewBindingBottomSheetFragment<BottomSheetPromotionDetailsBinding>() {

    /**
     * Built on first access in initViews, by which time the constructor's listener is set. Its one
     * renderer draws promo cards and passes card actions to that listener.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                PromoCardRenderer(
                    promoCardListener
                )
            )
        )
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> BottomSheetPromotionDetailsBinding = BottomSheetPromotionDetailsBinding::inflate

    override fun getTheme() = R.style.QDCustomBottomSheetDialogTheme

    override fun initViews() {
        dialog?.setCanceledOnTouchOutside(true)

        BottomSheetUtils.styleBottomSheet(
            dialog,
            binding.dataContainer,
            binding.crossButtonContainer,
            binding.crossButton
        ) {
            // Dismiss only while attached to a live activity
            val sheet = this@PromotionsBottomSheet
            // A detached sheet counts as no fragment, so the lambda does nothing unless the sheet
            // is added and its activity is neither finishing nor destroyed.
            val fragment: Fragment? = if (sheet.isAdded) sheet else null
            val activity = fragment?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                sheet.dismiss()
            }
        }

        binding.rv.apply {
            itemAnimator = PromotionsItemAnimator()
            this.adapter = this@PromotionsBottomSheet.adapter
            layoutManager = LinearLayoutManager(this@PromotionsBottomSheet.context, RecyclerView.VERTICAL, false)
        }

        // Wraps the single card in a one-item list for the adapter; when the data is null, nothing
        // is loaded.
        promoCardData?.let { adapter.replaceItems(listOf(it)) }
    }

    override fun getPageName() = ScreenEventName.PromotionsBottomSheet.event

    /**
     * No extra screen attributes are sent; each call returns a new empty map.
     */
    override fun getAttributes(): HashMap<String, Any> = hashMapOf()

    override fun getScreenType(): ScreenType = ScreenType.CouponsScreen

    override fun getViewModel(): BaseViewModel? = null

    override fun getVisitTrackMode() = ScreenVisitTrackMode.AUTO
}
