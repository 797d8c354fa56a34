/*
 * Supplies rows for ImageTextSnippetDataType20. Each holder wraps one ImageTextSnippetType20View
 * built with the renderer's optional interaction, and that same view is passed as both arguments
 * of BaseDataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetType20View

/**
 * viewType defaults to 1 and is handed to ViewWidthRenderer together with the data class. The
 * typealias below lets factories refer to this class by the shorter name.
 */
class ImageTextSnippetType20ViewRenderer(val interaction: ImageTextSnippetType20View.Interaction? = null, viewType: Int = 1) : ViewWidthRenderer<ImageTextSnippetDataType20>(ImageTextSnippetDataType20::class.java, viewType) {

    /** The ui-lib factory passes its lifecycle owner; the type 20 view needs none. */
    constructor(interaction: ImageTextSnippetType20View.Interaction?, lifecycleOwner: LifecycleOwner?) : this(interaction)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType20> {
        val view = ImageTextSnippetType20View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }

    /**
     * This always returns true, whatever the item. The base renderer decides what the flag
     * changes.
     */
    override fun shouldOverrideStateListProtocol(): Boolean = true
}

/** Name used by the renderer factories. */
typealias ImageTextType20ViewRenderer = ImageTextSnippetType20ViewRenderer
