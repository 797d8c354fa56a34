/*
 * Creates view holders for TextButtonSnippetDataType4 rows, each a TextButtonSnippetType4View
 * wired to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

/**
 * Unlike the type 3 renderer, this one requires the interaction, so every view it creates gets a
 * non-null listener.
 */
class TextButtonType4Renderer(
    val interaction: TextButtonType4Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<TextButtonSnippetDataType4>(TextButtonSnippetDataType4::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextButtonSnippetDataType4> {
        val view = TextButtonSnippetType4View(parent.context,interaction = interaction).apply {
            // The view is sized from the items_per_screen_image_text_type_4 dimension resource
            // together with the renderer's viewWidth.
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_4, viewWidth)
        }
        return BaseDataViewHolder(view, view)
    }
}
