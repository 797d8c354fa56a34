/*
 * Base renderer for chat bubbles. On a full bind it passes the item to the holder's setData. On a
 * partial rebind it restyles the bubble already on screen in response to BaseBubbleRebindEvent
 * payloads. Both paths call the superclass first. Rebinds then read state from the holder's
 * contentView rather than from the passed item.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.View
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.GenericViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BaseBubbleLayout
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

abstract class BaseBubbleRenderer2<DATA: ZiaBaseChatBubbleDataInterface> (dataClazz: Class<out DATA>):
    ScalableViewRenderer<DATA, GenericViewHolder<DATA>>(dataClazz) {

    override fun rebindView(item: DATA, bubbleView: GenericViewHolder<DATA>?, payloads: MutableList<Any>) {
        super.rebindView(item, bubbleView, payloads)
        for (payload in payloads) {
            // Payloads of other types are skipped, and nothing happens without a holder, so
            // subclasses can handle their own payloads after calling super.
            if (payload is BaseBubbleRebindEvent && bubbleView != null) {
                when (payload) {
                    BaseBubbleRebindEvent.UPDATE_TAIL_AND_MARGIN -> {
                        val snippetContainer = bubbleView.contentView.snippetContainer
                        val data: BaseBubbleData? = bubbleView.contentView.bubbleData
                        // Without data the bubble is treated as the last one in its collection
                        BaseBubbleLayout.setBubbleBackground(snippetContainer, data, data?.isLastMessageInCollection ?: true)
                        // Layout params come from the view's stored bubbleData and not from item,
                        // so the view must already hold current data.
                        bubbleView.contentView.setBaseLayoutParams(bubbleView.contentView.bubbleData)
                    }
                    BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY -> {
                        // Options show only when the flag is exactly true. A null bubbleData, null
                        // options or null flag all give GONE.
                        val shouldShow = bubbleView.contentView.bubbleData?.interactiveChildOptions?.visibility == true
                        bubbleView.contentView.setOptionsVisibility(if(shouldShow) View.VISIBLE else View.GONE)
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Marked final, so subclasses cannot change the full bind and customise through rebindView and
     * createViewHolder instead.
     */
    final override fun bindView(
        item: DATA,
        viewHolder: GenericViewHolder<DATA>?
    ) {
        super.bindView(item, viewHolder)

        viewHolder?.setData(item)
    }
}
