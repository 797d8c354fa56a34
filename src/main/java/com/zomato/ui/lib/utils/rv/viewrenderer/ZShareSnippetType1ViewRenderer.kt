/*
 * Creates ShareSnippetView items wired to an optional interaction, with no layout params set here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetView
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

/**
 * The interaction defaults to null and is handed unchanged to every created view.
 */
class ZShareSnippetType1ViewRenderer(
    private val interaction: ShareSnippetView.Interaction? = null,
) : ViewWidthRenderer<ZShareSnippetDataType1>(
    ZShareSnippetDataType1::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZShareSnippetDataType1> {
        val shareSnippetView = ShareSnippetView(parent.context, interaction = interaction)
        // The share view is passed as both holder arguments.
        return BaseDataViewHolder(shareSnippetView, shareSnippetView)
    }
}
