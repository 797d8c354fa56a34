/*
 * Creates TextSnippetType15View items that fill the parent's width and wrap their height, passing
 * along an optional interaction; itemsPerScreen, default 1, goes to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View

/**
 * A null interaction, the default, is handed unchanged to each created view.
 */
class TextSnippetType15ViewRenderer(
    private val interaction: TextSnippetType15View.TextSnippetType15Interaction? = null,
    itemsPerScreen: Int = 1,
) : ViewWidthRenderer<TextSnippetType15Data>(
    TextSnippetType15Data::class.java,
    itemsPerScreen,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextSnippetType15Data> {
        val snippetView = TextSnippetType15View(
            parent.context,
            interaction = interaction,
        )
        // The params are ConstraintLayout.LayoutParams rather than plain ViewGroup ones, with the
        // same match-parent width and wrap-content height.
        snippetView.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
