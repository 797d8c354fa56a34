/*
 * Creates the RecyclerView holder for ImageTextSnippetDataType25 items. Each holder wraps a new
 * ImageTextSnippetType25View that gets the renderer's click listener and is sized from a
 * per-screen dimen resource and viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetType25View.Type25ClickListener

/**
 * The listener is non-null and goes to every view this renderer creates; viewType defaults to 1.
 */
class ImageTextType25Renderer(
    private val interaction: Type25ClickListener, viewType: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataType25>(
    ImageTextSnippetDataType25::class.java, viewType
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType25> {
        val view =
            ImageTextSnippetType25View(parent.context, interaction = interaction).apply {
                // Size and margins are read from items_per_screen_image_text_type_25 and viewWidth
                // only here, at creation, because this renderer does not override bindView.
                setSizeAndMarginsFromResource(
                    R.dimen.items_per_screen_image_text_type_25,
                    viewWidth
                )
            }
        return BaseDataViewHolder(view, view)
    }

}
