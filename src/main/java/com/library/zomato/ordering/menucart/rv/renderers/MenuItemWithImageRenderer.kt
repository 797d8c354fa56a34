package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * Renders MenuItemDataWithImage rows with the image layout. The listener is set as the holder's
 * interaction listener, and is also its carousel callback when it implements that interface.
 */
class MenuItemWithImageRenderer(
    val menuItemInteraction: MenuItemViewHolder.MenuItemInteractionListener
) : ScalableViewRenderer<MenuItemDataWithImage, MenuItemImageViewHolder2>(MenuItemDataWithImage::class.java) {

    override fun bindView(item: MenuItemDataWithImage, holder: MenuItemImageViewHolder2?) {
        super.bindView(item, holder)
        holder?.bindMenuItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): MenuItemImageViewHolder2 {
        return MenuItemImageViewHolder2(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_item_with_image, parent, false),
            MenuItemHolder(),
            menuItemInteraction as? MenuItemImageViewHolder2.CarouselItemCallbacks
        ).apply { interactionListener = menuItemInteraction }
    }

    override fun rebindView(item: MenuItemDataWithImage, holder: MenuItemImageViewHolder2?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order. Types not listed here are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is MenuItemPayload -> holder?.updateQuantity(payload)
                is Boolean -> holder?.run {
                    // The state is recorded on the item data as well as applied to the view.
                    viewModel.menuItemData?.imageExpanded = payload
                    if (payload) expandImage(false) else collapseImage(false)
                }
                is MenuItemFavPayload -> holder?.updateBookmarkState(payload)
                is SharePayload -> holder?.updateShareState(payload.hideProgress, payload.shareEnable)
                is MenuItemAnimationPayload -> holder?.showStepperShine()
                is MenuItemSocialAnimationPayload -> holder?.showSocialOnBoardingAnimation()
                is MenuItemMaxQuantityAllowedPayload -> holder?.updateMaxQuantity(payload)
                is StepperPayload -> holder?.setupStepper()
            }
        }
    }
}
