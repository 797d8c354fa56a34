/*
 * Builds list rows for ImageTextSnippetDataType16 items. createViewHolder makes one
 * ImageTextSnippetView per holder, wires it to the interaction given at construction, and lets it
 * fill the parent's width while wrapping its content height. The viewWidth argument goes unchanged
 * to ViewWidthRenderer along with the data class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetView

class ImageTextType16Renderer(
    val interaction: ImageTextSnippetView.ImageTextType16Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType16>(ImageTextSnippetDataType16::class.java, viewWidth) {

    /**
     * Returns false for every item of this type, so rows of this renderer report that no scale
     * animation should be added.
     */
    override fun shouldAddScaleAnimation() = false

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType16> {
        val context = parent.context
        val view = ImageTextSnippetView(context, interaction = interaction).apply {
            // MATCH_PARENT width with WRAP_CONTENT height makes the row span the list and grow
            // with its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed twice, as the holder's item view and as its second constructor
        // argument.
        return BaseDataViewHolder(view, view)
    }
}
