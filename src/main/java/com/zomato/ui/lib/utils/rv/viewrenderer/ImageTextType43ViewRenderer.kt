/*
 * Builds view holders for ImageTextSnippetDataType43 items. Each holder wraps an
 * ImageTextType43View created with the click listener and an optional text alignment, then sized
 * from the type-43 items-per-screen dimen and viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43View

class ImageTextType43ViewRenderer(
    val interaction: ImageTextType43ClickListener,
    viewWidth: Int = 1,
    private val alignment: TextData.ALIGNMENT? = null
) : ViewWidthRenderer<ImageTextSnippetDataType43>(ImageTextSnippetDataType43::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType43> {
        // Every holder from one renderer instance shares the same listener and alignment, since
        // both are captured when the renderer is constructed.
        val view = ImageTextType43View(context = parent.context, interaction = interaction, alignment = alignment)
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_43, viewType = viewWidth)
        return BaseDataViewHolder<ImageTextSnippetDataType43>(view, view)
    }
}
