/*
 * Creates print preview rows for a list: each view holder wraps a new PrintPreviewSnippet built
 * from the parent's context and the shared interaction, and the snippet fills both holder
 * arguments because it is both the View and the DataSetter.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printPreview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class PrintPreviewRenderer(
    private val interaction: PrintPreviewInteraction, spanSize: Int = 1
) : ViewWidthRenderer<PrintPreviewData>(PrintPreviewData::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PrintPreviewData> {
        parent.context.run {
            val snippet = PrintPreviewSnippet(this, interaction)
            return BaseDataViewHolder(snippet, snippet)
        }
    }
}
