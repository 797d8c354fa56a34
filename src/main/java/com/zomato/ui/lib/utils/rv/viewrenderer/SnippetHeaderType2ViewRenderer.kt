/*
 * Builds view holders for SnippetHeaderType2Data items. Each holder wraps a SnippetHeaderType2View
 * created with the optional interaction and given full-width, content-height layout params.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2Interaction
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType2View
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * viewWidth is passed to ViewWidthRenderer, but createViewHolder does not use it for sizing.
 */
class SnippetHeaderType2ViewRenderer(
    viewWidth: Int = 1,
    val interaction: SnippetHeaderType2Interaction? = null
) : ViewWidthRenderer<SnippetHeaderType2Data>(SnippetHeaderType2Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnippetHeaderType2Data> {
        val view = SnippetHeaderType2View(parent.context, interaction = interaction)
        // The header spans the parent's width and wraps its content's height, in place of a size
        // taken from an items-per-screen resource as the other renderers do.
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder<SnippetHeaderType2Data>(view, view)
    }

}
