/*
 * Builds snackbar rows for a RecyclerView. Each view holder wraps a new SnackbarSnippetView made
 * with this renderer's interaction and page source, so every row from one renderer shares the same
 * callbacks and stepper sizing.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SnackbarSnippetRenderer(
    private val interaction: SnackbarSnippetView.SnackbarInteraction? = null,
    spanSize: Int = 1,
    private val pageSource: SnackbarPageSource
) : ViewWidthRenderer<SnackbarSnippetDataType2>(SnackbarSnippetDataType2::class.java, spanSize) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnackbarSnippetDataType2> {
        val snackbarSnippetView = SnackbarSnippetView(
            context = parent.context,
            interaction = interaction,
            pageSource = pageSource
        )
        // Full width and wrap height, so the card spans the list and grows to fit its content.
        snackbarSnippetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is passed as both arguments, because it is the item view and also the
        // DataSetter for the bound data.
        return BaseDataViewHolder(snackbarSnippetView, snackbarSnippetView)
    }
}
