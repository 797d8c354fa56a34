/*
 * Builds RecyclerView view holders for ImageTextSnippetDataType18 items. Each holder wraps a new
 * ImageTextSnippetViewType18 that is wired to the given interaction and sized from an
 * items-per-screen dimen resource together with viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetViewType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Interaction

/**
 * viewWidth defaults to 1 and is handed to ViewWidthRenderer, and createViewHolder reads it back
 * from there for sizing.
 */
class ImageTextType18ViewRenderer(
    val interaction: ImageTextType18Interaction,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType18>(ImageTextSnippetDataType18::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType18> {
        val view = ImageTextSnippetViewType18(ctx = parent.context, interaction = interaction)
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_18, viewWidth)
        // The same view is passed as both constructor arguments, and this renderer returns a
        // DataViewHolder where the other renderers here construct a BaseDataViewHolder.
        return DataViewHolder<ImageTextSnippetDataType18>(view, view)
    }

}
