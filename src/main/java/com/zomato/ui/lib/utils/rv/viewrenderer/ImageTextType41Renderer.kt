/*
 * Builds rows for ImageTextSnippetDataType41 items as ImageTextType41Snippet views wired to the
 * given interaction. It sets no MATCH_PARENT layout params. Instead, each view is sized once, at
 * creation, through setSizeAndMarginsFromResource, which combines an items-per-screen dimension
 * resource with the renderer's viewWidth. A typealias exposes the class under a second name.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetType41Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Snippet

class ImageTextType41Renderer(
    val interaction: ImageTextSnippetType41Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType41>(ImageTextSnippetDataType41::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType41> {
        val view = with(parent) {
            val v = ImageTextType41Snippet(context, interaction = interaction)
            // The viewWidth read here is the base-class value filled from the viewType constructor
            // argument, which goes into the same slot that other renderers fill with viewWidth.
            v.setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_image_text_type_41,
                viewWidth
            )
            v
        }
        // The snippet serves as both the holder's item view and its second argument.
        return BaseDataViewHolder(view, view)
    }
}

/** Name used by the crystal renderer lists. */
typealias ImageTextType41ViewRenderer = ImageTextType41Renderer
