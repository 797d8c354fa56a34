/*
 * Builds SnippetHeaderType3View holders for SnippetHeaderType3Data. Each view gets the optional
 * header interaction and layout params that match the parent's width and wrap the content height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderInteraction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class SnippetHeaderType3ViewRenderer(
    viewType: Int = 1,
    private val interaction: SnippetHeaderInteraction? = null
) : ViewWidthRenderer<SnippetHeaderType3Data>
    (SnippetHeaderType3Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnippetHeaderType3Data> {
        val view = SnippetHeaderType3View(context = parent.context, interaction = interaction)
        // Width matches the parent and height wraps the header content.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
