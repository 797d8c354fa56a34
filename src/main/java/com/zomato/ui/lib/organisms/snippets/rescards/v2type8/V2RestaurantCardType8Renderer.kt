/*
 * Creates type 8 restaurant card views for a RecyclerView and applies partial updates to them. A
 * new cell fills the parent's width and wraps its height, and the same cell fills all three holder
 * roles. On rebind, the base class runs first and then each payload is applied. A toggle payload
 * updates the top-right toggle. A visibility payload sets auto-scroll to match whether the card is
 * completely visible. It does this only while scrolling is still enabled and the value actually
 * changes.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

class V2RestaurantCardType8Renderer(private val interaction: V2RestaurantCardType8View.Interaction): ViewWidthHolderRenderer<V2RestaurantCardDataType8>(
    V2RestaurantCardDataType8::class.java
) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<V2RestaurantCardDataType8> {
        val ctx = parent.context
        val cell = V2RestaurantCardType8View(ctx, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The cell's layout is inflated here, after its layout params have been set.
        cell.inflate()
        return CallbackDataViewHolder(cell, cell, cell)
    }

    override fun rebindView(
        item: V2RestaurantCardDataType8,
        holder: WindowAwareDataViewHolder<V2RestaurantCardDataType8>?,
        payloads: MutableList<Any>
    ) {
        // Null when there is no holder or it holds another view type, so neither payload branch
        // changes anything.
        val cell = holder?.itemView as? V2RestaurantCardType8View

        // Base rebind happens before the payloads, so payload changes are applied on top of it.
        super.rebindView(item, holder, payloads)

        payloads.forEach {
            when (it) {
                is ToggleButtonPayload -> cell?.let { view -> SnippetToggleHelper.updateToggleState(view.topRightAction, it.selected, item.topRightToggleButton?.toggleType ?: "") }
                is CompletelyVisiblePayload -> {
                    // Auto-scroll follows whether the card is completely visible
                    if (cell?.currentData?.enableScrolling == true && cell.currentData?.carouselData?.shouldAutoScroll != it.visible) {
                        // Example: shouldAutoScroll true and a payload with visible false sets it
                        // to false, then the gallery is stopped and started again; a payload with
                        // the same value, or a card already touched or clicked, skips this block.
                        cell.currentData?.carouselData?.shouldAutoScroll = it.visible
                        cell.carouselGallery?.stopAutoScroll()
                        cell.carouselGallery?.startAutoScroll()
                    }
                }
            }
        }
    }
}
