/*
 * Links ZV3ImageTextSnippetDataType13 items to their views. For each new holder, createViewHolder
 * builds a ZV3ImageTextSnippetType13 from the parent's context and hands it the shared interaction
 * and the optional lifecycle observer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZV3ImageTextSnippetType13Renderer(
    val interaction: ZV3ImageTextSnippetType13Interaction,
    val lifecycleObserver: ZLifecycleObserver? = null
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType13>(ZV3ImageTextSnippetDataType13::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType13> {
        val context = parent.context
        val rowView = ZV3ImageTextSnippetType13(
            context = context,
            interaction = interaction,
            lifecycleObserver = lifecycleObserver
        )
        // The single snippet view fills both constructor arguments of BaseDataViewHolder.
        return BaseDataViewHolder(rowView, rowView)
    }
}
