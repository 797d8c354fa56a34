/*
 * Renders recommended-item cards with MenuRecommendedItemView, which serves as both the item view
 * and the binder of a plain BaseDataViewHolder. bindView plays a one-time slide-in for the first
 * two adapter positions and binds the data. It then reports a one-time visibility event read back
 * from the view, and sets the card's minimum height depending on whether the data says any item in
 * the group has an image. rebindView applies quantity and max-quantity payloads straight to the
 * stepper instead of binding again.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.utils.ViewStyleUtils

class MenuRecommendedItemRenderer2(
    val listener: MenuRecommendedItemView.MenuRecommendedItemListener,
    spanCount: Int = 1,
    val itemsPerScreenResId: Int = R.dimen.items_per_screen_recommendation_rail
) : ViewWidthRenderer<MenuRecommendedItemData>(
    MenuRecommendedItemData::class.java, spanCount) {

    override fun bindView(
        data: MenuRecommendedItemData, holder: BaseDataViewHolder<MenuRecommendedItemData>?
    ) {
        super.bindView(data, holder)
        // isAnimated is stored on the data, so each of the first two positions animates at most
        // once, even when it is recycled and bound again.
        if(!data.isAnimated && holder != null && holder.adapterPosition < 2) {
            holder.itemView.apply {
                val screenWidth = ViewUtils.getScreenWidth()
                // The card starts one full screen width to the right and decelerates back to its
                // place over 700 ms.
                translationX = screenWidth.toFloat()
                animate()
                    .translationX(0f)
                    .setInterpolator(DecelerateInterpolator(3f))
                    .setDuration(700)
                    .start()
            }
            data.isAnimated = true
        }
        holder?.setData(data)
        if(!data.isTracked) {
            (holder?.itemView as? MenuRecommendedItemView)?.let {
                it.listener?.onDishVisible(
                    it.recommendedItemData?.id ?: "",
                    (it.recommendedItemData?.positionInRecommendationList ?: 0).toString(),
                    it.recommendedItemData?.price.toString(),
                    it.recommendedItemData?.menuItemForWhichItIsRecommended,
                    it.recommendedItemData
                )
            }
            data.isTracked = true
        }
        // A null hasImageInItems is treated like false.
        if (data.hasImageInItems == true) {
            val customMinHeight =
                ResourceHelper.getDimensionPixelOffset(R.dimen.menu_new_grid_recommended_item_image_min_height)
            // Example: a name 40 px tall, 9 px spacing and a 300 px image minimum give a minimum
            // height of 349 px, so cards with and without images line up.
            val height = ViewStyleUtils.measureTextBounds(
                data.name,
                ResourceHelper.getDimension(R.dimen.sushi_textsize_400),
                null
            ).height() + ResourceHelper.getDimensionPixelOffset(R.dimen.spacing_between_3dp) + customMinHeight
            holder?.itemView?.findViewById<LinearLayout>(R.id.root_container)?.minimumHeight = height
        } else {
            holder?.itemView?.findViewById<LinearLayout>(R.id.root_container)?.minimumHeight =
                ResourceHelper.getDimensionPixelOffset(R.dimen.recommended_menu_item_min_height)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MenuRecommendedItemData> {
        return MenuRecommendedItemView(parent.context, listener = listener).apply {
            // Width comes from the items-per-screen resource combined with viewWidth; margins on
            // all four sides are added only when viewWidth is 1.
            setSizeAndMarginsFromResource(itemsPerScreenResId, viewWidth)
            if (viewWidth == 1) {
                setMarginsFromDimens(
                    top = R.dimen.sushi_spacing_base,
                    left = R.dimen.sushi_spacing_base,
                    bottom = R.dimen.sushi_spacing_base,
                    right = R.dimen.sushi_spacing_base
                )
            }
        }.run {
            // The same view is passed twice, as the holder's item view and as the target that
            // receives data.
            BaseDataViewHolder<MenuRecommendedItemData>(this, this)
        }
    }

    override fun rebindView(
        data: MenuRecommendedItemData,
        holder: BaseDataViewHolder<MenuRecommendedItemData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Holders whose view is not a MenuRecommendedItemView ignore all payloads.
        val rv = holder?.itemView as?  MenuRecommendedItemView
        rv?.let {
            payloads.forEach {
                when(it) {
                    is MenuItemPayload -> {
                        // The count is updated on the data first and then shown on the stepper,
                        // with a null count shown as 0.
                        rv.recommendedItemData?.count = it.qty
                        rv.stepper?.updateCount(rv.recommendedItemData?.count ?: 0, true)
                    }
                    is MenuItemMaxQuantityAllowedPayload -> {
                        // A null maxQuantity leaves the stepper's current max count unchanged.
                        it.maxQuantity?.let { rv.stepper?.maxCount = it  }
                    }
                }
            }
        }

    }
}
