/*
 * Renders menu items that have an image carousel. createViewHolder gives each holder a fresh
 * MenuItemHolder view model and the shared carousel callbacks, and bindView passes the full item
 * to bindMenuItem. rebindView applies each payload in turn as one targeted update: quantity, image
 * expansion, bookmark, lifecycle-driven auto-scroll, share state, social animation or maximum
 * quantity.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuItemCarouselRenderer(private val carouselInteraction: MenuItemImageViewHolder2.CarouselItemCallbacks) : ScalableViewRenderer<MenuItemDataWithCarousel, MenuCarouselViewHolder>(MenuItemDataWithCarousel::class.java) {

    override fun bindView(item: MenuItemDataWithCarousel, holder: MenuCarouselViewHolder?) {
        super.bindView(item, holder)
        holder?.bindMenuItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuCarouselViewHolder {
        // Creating a new MenuItemHolder for each holder keeps view-model state from being shared
        // between rows.
        return MenuCarouselViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image_carousel, parent, false),
                MenuItemHolder(),
                carouselInteraction
        )
    }

    /**
     * The lifecycle branch mixes Unit-returning calls with an else arm of null, the mix this
     * suppression covers.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun rebindView(item: MenuItemDataWithCarousel, holder: MenuCarouselViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        val viewHolder = holder
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> viewHolder?.updateQuantity(payload)
                is Boolean -> viewHolder?.run {
                    // The expanded state is stored on the item before the view changes: true
                    // expands the image, false collapses it.
                    viewModel.menuItemData?.imageExpanded = payload
                    when {
                        payload -> expandImage(false)
                        else -> collapseImage(false)
                    }
                }
                is MenuItemFavPayload -> viewHolder?.updateBookmarkState(payload)
                is Lifecycle.State -> {
                    // Checks run from the highest state down. A STARTED payload fails the RESUMED
                    // test and passes the second, so an active carousel stops scrolling. RESUMED
                    // restarts it, and lower states do nothing.
                    when {
                        payload.isAtLeast(Lifecycle.State.RESUMED) -> if (viewHolder?.isAutoScrollActive() == true) viewHolder.startAutoScroll()
                        payload.isAtLeast(Lifecycle.State.STARTED) -> if (viewHolder?.isAutoScrollActive() == true) viewHolder.stopAutoScroll()
                        else -> null
                    }
                }
                is SharePayload -> {
                    viewHolder?.updateShareState(payload.hideProgress, payload.shareEnable)
                }
                is MenuItemSocialAnimationPayload -> viewHolder?.showSocialOnBoardingAnimation()
                is MenuItemMaxQuantityAllowedPayload -> viewHolder?.updateMaxQuantity(payload)
            }
        }
    }
}
