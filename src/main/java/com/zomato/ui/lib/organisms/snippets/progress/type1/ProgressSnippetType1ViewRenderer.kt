/*
 * Registers ProgressSnippetType1Data with the RecyclerView rendering framework and builds
 * ProgressSnippetType1View instances for it, handing each one the shared interaction.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ProgressSnippetType1ViewRenderer(
    lineCount: Int = 1,
    private val interaction: ProgressSnippetType1View.ProgressSnippetType1Interaction? = null,
) : ViewWidthRenderer<ProgressSnippetType1Data>(
    ProgressSnippetType1Data::class.java,
    lineCount,
) {
    /**
     * Each holder gets a new view that fills the parent's width and wraps its content height; the
     * same view is passed as both holder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ProgressSnippetType1Data> {
        val context = parent.context
        val view =
            ProgressSnippetType1View(context = context, interaction = interaction).apply {
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
            }
        return BaseDataViewHolder(view, view)
    }
}
