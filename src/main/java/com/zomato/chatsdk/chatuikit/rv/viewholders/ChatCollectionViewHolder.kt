/*
 * Holds a collection row's view and looks up an optional title text view. The interaction contract
 * adds nothing beyond the message-id listener from ChatCollectionData.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.ui.atomiclib.atom.ZTextView

class ChatCollectionViewHolder(
    itemView: View,
    val interaction: ChatCollectionInteraction? = null
) : RecyclerView.ViewHolder(itemView) {
    var titleView: ZTextView? = itemView.findViewById(R.id.title)

    interface ChatCollectionInteraction : ChatCollectionData.InternalMessageIdListener
}
