/*
 * Creates text bubble holders. Each holder gets a new TextBubbleView built with this renderer's
 * interaction, which may be null.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DelegatingViewHolder
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView

/**
 * Renders text messages in a TextBubbleView; rebind events are handled by the base renderer.
 */
class TextBubbleRenderer(val interaction: TextBubbleView.TextBubbleInteraction? = null) : BaseBubbleRenderer<TextBubbleData>(TextBubbleData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TextBubbleData> {
        val textBubbleView = TextBubbleView(parent.context, interaction = interaction)
        // The bubble view is passed twice, as the holder's view and as its second argument, so the
        // holder binds through the view it shows.
        return DelegatingViewHolder<TextBubbleData>(textBubbleView, textBubbleView)
    }
}
