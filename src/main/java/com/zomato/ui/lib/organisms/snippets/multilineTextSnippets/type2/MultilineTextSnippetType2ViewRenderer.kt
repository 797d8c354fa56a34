/*
 * Plugs the type 2 multiline card into a renderer keyed on MultilineTextSnippetDataType2, creating
 * one card per view holder with the given interaction and span size.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType2ViewRenderer(
    private val interaction: MultilineTextSnippetType2Actions.MultilineTextSnippetType2Interaction,
    spanSize: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType2>(
    MultilineTextSnippetDataType2::class.java,
    spanSize
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType2> {
        val multilineTextSnippetType2Actions = MultilineTextSnippetType2Actions(
            parent.context,
            interaction = interaction
        )
        // The card is created without a parent, so it gets explicit params: the full width of the
        // parent and a height taken from its rebuilt content.
        multilineTextSnippetType2Actions.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same card is passed both as the holder's view and as its DataSetter.
        return BaseDataViewHolder(multilineTextSnippetType2Actions, multilineTextSnippetType2Actions)
    }
}
