/*
 * Renders menu items without images and can reuse holders built in advance. createViewHolder first
 * tries the next unused holder in MenuItemNoImageCache, advancing its shared viewCount cursor on
 * each hit. Otherwise it inflates a new holder. Either way the holder gets a fresh MenuItemHolder
 * and this renderer's listener. bindView passes the whole item to bindMenuItem, and rebindView
 * applies each payload as one targeted update.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.menucart.cache.MenuItemNoImageCache
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class MenuItemNoImageRenderer(
    val menuItemInteraction: MenuItemViewHolder.MenuItemInteractionListener,
    val useViewPool: Boolean? = false
) : ScalableViewRenderer<MenuItemData, MenuItemViewHolder>(MenuItemData::class.java) {

    override fun bindView(item: MenuItemData, holder: MenuItemViewHolder?) {
        super.bindView(item, holder)
        holder?.bindMenuItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuItemViewHolder {
        // Reuse a pre-built view holder from the cache when pooling is enabled
        val pooledViewHolder = if (useViewPool == true) {
            try {
                // viewCount indexes into cachedViewHolders and is never reset by this method. With
                // three cached holders, the first three calls take entries 0, 1 and 2, and the
                // fourth inflates.
                if (MenuItemNoImageCache.viewCount < MenuItemNoImageCache.cachedViewHolders.size) {
                    // The cursor advances only when a holder comes back, so a null entry leaves
                    // viewCount where it was.
                    getItemAt(MenuItemNoImageCache.viewCount, MenuItemNoImageCache.cachedViewHolders)
                        ?.apply { MenuItemNoImageCache.viewCount++ }
                } else null
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-bounds lookup is logged and treated as a miss, so a holder is still
                // inflated.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                null
            }
        } else null
        val viewHolder = MenuItemHolder()
        // A pooled holder has its view model and listener replaced so it matches a freshly
        // inflated one.
        return pooledViewHolder?.apply {
            viewModel = viewHolder
            interactionListener = menuItemInteraction
        } ?: MenuItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_menu_item_no_image, parent, false),
            viewHolder,
            menuItemInteraction
        )
    }

    override fun rebindView(item: MenuItemData, holder: MenuItemViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        val viewHolder = holder
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> viewHolder?.updateQuantity(payload)
                is MenuItemFavPayload -> viewHolder?.updateBookmarkState(payload)
                is SharePayload -> {
                    viewHolder?.updateShareState(payload.hideProgress, payload.shareEnable)
                }
                is MenuItemAnimationPayload -> viewHolder?.showStepperShine()
                is MenuItemSocialAnimationPayload -> viewHolder?.showSocialOnBoardingAnimation()
                is MenuItemMaxQuantityAllowedPayload -> viewHolder?.updateMaxQuantity(payload)
                is StepperPayload -> viewHolder?.setupStepper()
            }
        }
    }
}
