/*
 * Renders ImageTextSnippetDataType9 items at a width derived from viewWidth and a per-screen count
 * read from a dimension resource. createViewHolder fixes each view's width once through
 * getItemWidth. Before delegating to the base binding, bindView stores computed image dimensions
 * on the item's image data. Both steps read items_per_screen_image_text_type_9, so a change to one
 * should be matched in the other.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextType9View
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextType9ViewRenderer(val interaction: ImageTextSnippetType9Interaction, viewWidth: Int = 1) :
    ViewWidthRenderer<ImageTextSnippetDataType9>(ImageTextSnippetDataType9::class.java, viewWidth) {

    override fun bindView(
        item: ImageTextSnippetDataType9,
        holder: BaseDataViewHolder<ImageTextSnippetDataType9>?
    ) {
        // A null imageData skips the dimension setup, but binding still goes ahead.
        val imageDimensionInterface = item.imageData
        if (imageDimensionInterface != null) {
            val context = holder?.itemView?.context

            // Without a context, any earlier dimensions on the image data are cleared to null
            // rather than kept.
            imageDimensionInterface.imageDimensionInterface = if (context != null) {
                val maxRatio = getFloatResource(R.dimen.items_per_screen_image_text_type_9, context)
                ViewStyleUtils.computeImageDimension(context, viewWidth, maxRatio, ImageTextType9View.IMAGE_RATIO)
            } else {
                null
            }
        }

        // Runs after the dimensions are stored, so the base binding sees the updated image data.
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType9> {
        val imageTextView = ImageTextType9View(parent.context, interaction = interaction)
        val width = getItemWidth(imageTextView.context, viewWidth, getFloatResource(R.dimen.items_per_screen_image_text_type_9, parent.context))
        // Only the width is fixed here; the height wraps content, and margins stay adjustable
        // through MarginLayoutParams.
        imageTextView.layoutParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder<ImageTextSnippetDataType9>(imageTextView, imageTextView)
    }
}
