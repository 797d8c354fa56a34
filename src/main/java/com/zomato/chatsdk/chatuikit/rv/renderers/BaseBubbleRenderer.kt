/*
 * Base renderer for chat bubbles. A full bind hands the item to DelegatingViewHolder.setData. A
 * partial rebind forwards every BaseBubbleRebindEvent payload to the holder's
 * bubbleView.handleRebind. Subclasses such as AudioBubbleRenderer handle their own payload types
 * after calling this.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.rv.viewholders.DelegatingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

abstract class BaseBubbleRenderer<DATA : BaseBubbleData>(dataClazz: Class<DATA>) : ScalableViewRenderer<DATA, DelegatingViewHolder<DATA>>(dataClazz) {

    /**
     * Declared final so every bubble subclass keeps the setData call that follows the superclass
     * bind.
     */
    final override fun bindView(item: DATA, viewHolder: DelegatingViewHolder<DATA>?) {
        super.bindView(item, viewHolder)
        viewHolder?.setData(item)
    }

    override fun rebindView(item: DATA, viewHolder: DelegatingViewHolder<DATA>?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        payloads.forEach {
            if (it is BaseBubbleRebindEvent && viewHolder != null) {
                viewHolder.bubbleView.handleRebind(it)
            }
        }
    }
}
