/*
 * Binds V3ImageTextSnippetDataType29 items to a ViewWidthRenderer. Each view holder it creates
 * gets a V3ImageTextSnippetType29View built in code and sharing one optional interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * layoutId defaults to 1 and is only handed to the superclass. createViewHolder builds its view
 * directly.
 */
class V3ImageTextSnippetRenderer(
        layoutId: Int = 1,
        @JvmField val interactionListener: V3ImageTextSnippetType29View.Interaction? = null) :
        ViewWidthRenderer<V3ImageTextSnippetDataType29>(V3ImageTextSnippetDataType29::class.java, layoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType29> {

        val v3ImageV3TextSnippetType29View = V3ImageTextSnippetType29View(parent.context, interaction = interactionListener)
        // The same view instance is passed as both constructor arguments.
        return BaseDataViewHolder(v3ImageV3TextSnippetType29View,v3ImageV3TextSnippetType29View)
    }
}

/** Name used by the ui-lib renderer factory. */
typealias V3ImageTextSnippetType29Renderer = V3ImageTextSnippetRenderer
