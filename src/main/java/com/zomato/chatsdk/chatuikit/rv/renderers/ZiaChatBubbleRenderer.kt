/*
 * Creates Zia bubble holders. Each wraps a new ZiaBaseChatBubbleView that gets this renderer's
 * listener for child clicks.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.GenericViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubbleView

/**
 * Renders Zia bot messages in a ZiaBaseChatBubbleView; option taps go to listener.
 */
class ZiaChatBubbleRenderer(
    private val listener: ZiaBaseChatBubbleView.OnInteractiveChildClickListener
) : BaseBubbleRenderer2<ZiaBaseChatBubbleData>(ZiaBaseChatBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): GenericViewHolder<ZiaBaseChatBubbleData> {
        val view = ZiaBaseChatBubbleView(parent.context, listener = listener)
        // The same view fills both holder arguments, so the holder displays and binds one view.
        return GenericViewHolder<ZiaBaseChatBubbleData>(view, view)
    }
}
