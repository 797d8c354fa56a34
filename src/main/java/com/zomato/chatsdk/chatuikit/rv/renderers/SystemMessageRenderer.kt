/*
 * Inflates chat_system_message into a ChatCollectionViewHolder. On each bind it sets the title's
 * markdown text and links, the row background and the read state. The read report goes through the
 * holder's interaction, which is the one this renderer was built with.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.helpers.linkifyText
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatCollectionViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

/**
 * Renders a system message: the markdown text on the message's background colour, with links in
 * linkColor. Like the bubbles, an unread message is reported once through the interaction.
 */
class SystemMessageRenderer(private val interaction: ChatCollectionViewHolder.ChatCollectionInteraction? = null) :
    ScalableViewRenderer<SystemMessageType1Data, ChatCollectionViewHolder>(SystemMessageType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ChatCollectionViewHolder {
        return ChatCollectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_system_message, parent, false),
            interaction
        )
    }

    override fun bindView(item: SystemMessageType1Data, holder: ChatCollectionViewHolder?) {
        super.bindView(item, holder)
        holder ?: return
        // Without a title view, the text and links are skipped, but the background and read
        // handling still run. markDownVersion defaults to 2 when the message has none.
        holder.titleView?.let { title ->
            title.setMarkdownTextDataWithDefaults(
                ZTextData.create(type = 13, textData = item.message),
                isMarkdown = true,
                markDownVersion = item.message.markDownVersion ?: 2
            )
            title.linkifyText(ChatUiKit.resolveColor(item.linkColor))
        }
        // A recycled row must not keep the previous message's colour.
        holder.itemView.setBackgroundColor(ChatUiKit.resolveColor(item.backgroundColor) ?: Color.TRANSPARENT)
        // Only an explicit false starts the report; null and true are left alone. The flag is set
        // to true even when internalMessageId is null, so later binds of the same item skip it.
        // For example, false with id m1 reports m1 once.
        if (item.hasPrimaryUserRead == false) {
            item.internalMessageId?.let { holder.interaction?.markMessageAsRead(it) }
            item.hasPrimaryUserRead = true
        }
    }
}
