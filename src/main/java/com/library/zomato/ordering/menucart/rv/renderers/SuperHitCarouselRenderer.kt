/*
 * Renders a SuperHitMenuItemCarouselData as a SuperHitCarouselVH and applies partial updates to
 * its pager pages without rebinding the whole carousel. rebindView reads each CustomPayload, finds
 * the carousel item whose id matches the payload's id, ignoring case, and turns that item index
 * into a page view with getPageView. It then calls the matching update on that card's
 * menuItemWithHolder. Payloads of any other kind, and items whose page is not instantiated, are
 * skipped.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCardView
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The interaction is passed into each SuperHitCarouselVH this renderer creates, and 1 is passed as
 * the base renderer's width value.
 */
class SuperHitCarouselRenderer(private val interaction: SuperHitCarouselVH.SuperHitInteraction) :
    ViewWidthRenderer<SuperHitMenuItemCarouselData>(
        SuperHitMenuItemCarouselData::class.java,
        1
    ) {

    override fun rebindView(
        item: SuperHitMenuItemCarouselData,
        holder: BaseDataViewHolder<SuperHitMenuItemCarouselData>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, and the pager-level updates follow it.
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? SuperHitCarouselVH)?.let { itemViewHolder ->
            payloads.forEach { payload ->
                when (payload) {
                    is AdapterChange.Payload.CustomPayload -> {
                        when (val changePayload = payload.payload) {

                            is MenuItemPayload -> {
                                // For example, with item ids ["a1", "B2"] and payload id "b2" the
                                // index is 1. It is null when carouselData or its items are null,
                                // and -1 when no id matches; both cases skip the update.
                                val index = itemViewHolder.carouselData?.items?.indexOfFirst {
                                    it.id.equals(
                                        other = changePayload.id,
                                        ignoreCase = true
                                    )
                                }
                                // The quantity payload goes only to the card whose item matches.
                                // The other pages keep their state.
                                if (index != null && index != -1) {
                                    (itemViewHolder.viewPager?.getPageView(index) as? SuperHitCardView)?.menuItemWithHolder?.updateQuantity(
                                        menuItemPayload = changePayload
                                    )
                                }
                            }

                            is MenuItemFavPayload -> {
                                // Favourite payloads carry the id as itemId, not id, so the lookup
                                // reads that field instead.
                                val index = itemViewHolder.carouselData?.items?.indexOfFirst {
                                    it.id.equals(
                                        other = changePayload.itemId,
                                        ignoreCase = true
                                    )
                                }
                                if (index != null && index != -1) {
                                    (itemViewHolder.viewPager?.getPageView(index) as? SuperHitCardView)?.menuItemWithHolder?.updateBookmarkState(
                                        menuItemFavPayload = changePayload
                                    )
                                }
                            }

                            is MenuItemMaxQuantityAllowedPayload -> {
                                // Uses the same lookup as the quantity case, but it applies the
                                // max-quantity limit to the card.
                                val index = itemViewHolder.carouselData?.items?.indexOfFirst {
                                    it.id.equals(
                                        other = changePayload.id,
                                        ignoreCase = true
                                    )
                                }
                                if (index != null && index != -1) {
                                    (itemViewHolder.viewPager?.getPageView(index) as? SuperHitCardView)?.menuItemWithHolder?.updateMaxQuantity(
                                        payload = changePayload
                                    )
                                }
                            }

                            is SharePayload -> {
                                // Share state applies to every page of the carousel
                                for (i in 0 until (itemViewHolder.viewPager?.childCount ?: 0)) {
                                    (itemViewHolder.viewPager?.getChildAt(i) as? SuperHitCardView)?.menuItemWithHolder?.updateShareState(
                                        changePayload.hideProgress,
                                        changePayload.shareEnable
                                    )
                                }
                            }

                            is StepperPayload -> {
                                // The stepper payload is used only to find the card. setupStepper
                                // is called with no arguments and rebuilds the stepper from the
                                // card's own state.
                                val index = itemViewHolder.carouselData?.items?.indexOfFirst {
                                    it.id.equals(
                                        other = changePayload.id,
                                        ignoreCase = true
                                    )
                                }
                                if (index != null && index != -1) {
                                    (itemViewHolder.viewPager?.getPageView(index) as? SuperHitCardView)?.menuItemWithHolder?.setupStepper()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The carousel view is both the item view and the binder of the BaseDataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SuperHitMenuItemCarouselData> {
        val vh = SuperHitCarouselVH(parent.context, interaction = interaction)
        return BaseDataViewHolder(vh, vh)
    }

}

/**
 * The card the carousel's pager shows for the item at position, or null when that page is not
 * instantiated. Pager children are not kept in position order, so the card is found by its item.
 */
private fun ViewPager.getPageView(position: Int): View? {
    // A position outside the adapter's items, or an adapter of another type, returns null before
    // any child is searched.
    val item = (adapter as? SuperHitCarouselVH.CarouselPagerAdapter)?.items?.getOrNull(position) ?: return null
    // Cards are matched on their currentData being equal to the adapter item, and the first child
    // that matches is returned.
    return (0 until childCount).map { getChildAt(it) }.firstOrNull { (it as? SuperHitCardView)?.currentData == item }
}
