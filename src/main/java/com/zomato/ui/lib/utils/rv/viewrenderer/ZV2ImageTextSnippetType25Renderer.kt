/*
 * Produces ZV2ImageTextSnippetType25 views for ZV2ImageTextSnippetDataType25 items and uses each
 * view as both item view and bound target. Sizing and binding are left to the ViewWidthRenderer
 * defaults.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25

class ZV2ImageTextSnippetType25Renderer(
    private val interaction: ZV2ImageTextSnippetType25.Interaction? = null
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType25>(ZV2ImageTextSnippetDataType25::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType25> {
        val view = ZV2ImageTextSnippetType25(parent.context)
        // The interaction is set as a property after construction instead of being passed to the
        // constructor, and a null interaction is assigned as is.
        view.interaction = interaction
        return BaseDataViewHolder<ZV2ImageTextSnippetDataType25>(view, view)
    }
}
