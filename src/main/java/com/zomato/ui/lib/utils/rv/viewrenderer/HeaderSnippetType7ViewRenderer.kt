/*
 * Supplies view holders for HeaderSnippetDataType7 items by building a ZHeaderSnippetType7 that
 * receives the optional, possibly null interaction. spanCount is only passed on to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7

class HeaderSnippetType7ViewRenderer(
    spanCount: Int = 1,
    val interaction: ZHeaderSnippetType7.ZHeaderSnippetType7Interaction? = null
) : ViewWidthRenderer<HeaderSnippetDataType7>(HeaderSnippetDataType7::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<HeaderSnippetDataType7> {
        val view = ZHeaderSnippetType7(parent.context, interaction = interaction)
        // The header takes the full parent width and its own content height. These LinearLayout
        // params are set on the freshly built view, and the same view then serves as both holder
        // arguments.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
