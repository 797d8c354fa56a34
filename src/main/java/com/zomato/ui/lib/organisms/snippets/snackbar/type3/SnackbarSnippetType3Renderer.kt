/*
 * Builds list rows for SnackbarSnippetDataType3 items by creating a SnackbarSnippetType3 view for
 * each new holder and passing it the renderer's listener, so the view can report clicks.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SnackbarSnippetType3Renderer(val listener: SnackbarSnippetType3.Interaction? = null, clickType: Int = 1) :
    ViewWidthRenderer<SnackbarSnippetDataType3>
        (SnackbarSnippetDataType3::class.java, clickType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnackbarSnippetDataType3> {
        val snackbarType = SnackbarSnippetType3(parent.context, interaction = listener)
        // The view fills the list's width and sizes its height to its content. Without these
        // layout params, the parent would choose the size.
        snackbarType.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view is given as both holder arguments, so the holder that displays the data is
        // also the view.
        return BaseDataViewHolder(snackbarType, snackbarType)
    }
}
