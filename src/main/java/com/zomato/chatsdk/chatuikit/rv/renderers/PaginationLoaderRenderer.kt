/*
 * Creates the loader row shown for chat pagination: each holder gets a new PaginationLoaderView
 * wired to the optional interaction, and binding is left entirely to the ViewWidthRenderer base.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.snippets.PaginationLoaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PaginationLoaderRenderer(
    val interaction: PaginationLoaderView.PaginationLoaderInteraction?
) : ViewWidthRenderer<ChatWindowPaginationLoaderData>(ChatWindowPaginationLoaderData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ChatWindowPaginationLoaderData> {
        val loader = PaginationLoaderView(parent.context, interaction = interaction)
        // The loader is passed as both holder arguments.
        return BaseDataViewHolder(loader, loader)
    }
}
