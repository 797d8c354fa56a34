/*
 * Supplies list holders for ImageTextSnippetDataType10, each wrapping a new
 * ZImageTextSnippetType10 that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction

/**
 * Renders ImageTextSnippetDataType10 in a ZImageTextSnippetType10; the interaction also gets the
 * bottom button taps when it is an ImageTextType10Interaction.
 */
class ZImageTextSnippetType10ViewRenderer(
    val interaction: RestaurantInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType10>(ImageTextSnippetDataType10::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType10> {
        // This view takes its interaction through setInteraction rather than its constructor.
        val view = ZImageTextSnippetType10(parent.context)
        // Set before the holder is returned, so the interaction is in place before the list binds
        // any data.
        view.setInteraction(interaction)
        return BaseDataViewHolder(view, view)
    }
}
