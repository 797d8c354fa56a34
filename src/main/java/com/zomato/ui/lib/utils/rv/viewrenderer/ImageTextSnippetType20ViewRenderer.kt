package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View

/**
 * Builds the holder for ImageTextSnippetDataType20; the view itself is the interaction protocol.
 */
class ImageTextSnippetType20ViewRenderer(val interaction: ImageTextSnippetType20View.Interaction? = null, viewType: Int = 1) : ViewWidthRenderer<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType20> {
        val view = ImageTextSnippetType20View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }

    /**
     * Returning true makes this renderer override the state list protocol instead of keeping the
     * default.
     */
    override fun shouldOverrideStateListProtocol(): Boolean = true
}
