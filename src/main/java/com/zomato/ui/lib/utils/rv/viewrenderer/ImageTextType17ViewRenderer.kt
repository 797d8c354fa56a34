/*
 * Creates ImageTextSnippetView items bound to the given interaction, sized from a dimension
 * resource together with the base renderer's viewWidth; itemsPerScreen, default 1, is handed to
 * that base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetView

class ImageTextType17ViewRenderer(
    private val interaction: ImageTextSnippetInteraction,
    itemsPerScreen: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataType17>(
    ImageTextSnippetDataType17::class.java,
    itemsPerScreen,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType17> {
        val snippetView = ImageTextSnippetView(parent.context, interaction = interaction)
        // This runs once per created holder, so the size is fixed at creation rather than
        // recomputed on each bind.
        snippetView.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_type_17,
            viewWidth,
        )
        return BaseDataViewHolder(snippetView, snippetView)
    }
}
