/*
 * Creates V2ImageTextSnippetType72Actions items that report to a required interaction, sized from
 * a dimension resource together with the base renderer's viewWidth; itemsPerScreen, default 1,
 * goes to that base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetType72Actions

class V2ImageText72ViewRenderer(
    private val interaction: V2ImageTextSnippetType72Actions.V2ImageTextSnippetType72Interaction,
    itemsPerScreen: Int = 1,
) : ViewWidthRenderer<V2ImageTextSnippetDataType72>(
    V2ImageTextSnippetDataType72::class.java,
    itemsPerScreen,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType72> {
        val snippetView = V2ImageTextSnippetType72Actions(
            parent.context,
            interaction = interaction,
        )

        // Sizing is applied once when the holder is created, not on each bind.
        snippetView.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_72,
            viewWidth,
        )

        // Only the view is passed to the holder, unlike the renderers here that pass the snippet
        // twice.
        return BaseDataViewHolder(snippetView)
    }
}
