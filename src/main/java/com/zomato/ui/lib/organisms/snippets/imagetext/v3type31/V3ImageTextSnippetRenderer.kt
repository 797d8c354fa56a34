/*
 * Builds the RecyclerView view holders for V3ImageTextSnippetDataType31 items. Each holder wraps a
 * new V3ImageTextSnippetView that shares this renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type31

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewEndSpanCount is passed unchanged to ViewWidthRenderer, together with the data class this
 * renderer matches.
 */
class V3ImageTextSnippetRenderer(
    val interaction: V3ImageTextSnippetView.Interaction? = null,
    viewEndSpanCount: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType31>(
        V3ImageTextSnippetDataType31::class.java,
        viewEndSpanCount
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType31> =
        V3ImageTextSnippetView(
            context = parent.context,
            interaction = interaction
        ).apply {
            // Full width and content height, so the card fills its span and grows with its text
            // and images.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }.run {
            // The view is both the item view and the DataSetter that the holder binds data
            // through.
            BaseDataViewHolder(this, this)
        }
}

/** Name used by the ui-lib renderer factory. */
typealias V3ImageTextSnippetType31Renderer = V3ImageTextSnippetRenderer
