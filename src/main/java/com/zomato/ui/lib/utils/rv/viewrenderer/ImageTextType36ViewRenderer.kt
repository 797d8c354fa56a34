package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View

/**
 * Renders ImageTextSnippetDataType36, sized by items_per_screen_image_text_type_36 and viewType.
 * The lifecycle owner form is what the ui-lib factory passes; the view needs no lifecycle.
 */
class ImageTextType36ViewRenderer(
    val interaction: ImageTextSnippetType36View.ImageTextSnippetType36Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType36>(ImageTextSnippetDataType36::class.java, viewType) {

    constructor(
        interaction: ImageTextSnippetType36View.ImageTextSnippetType36Interaction?,
        lifecycleOwner: LifecycleOwner?
    ) : this(interaction)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType36> {
        val view = ImageTextSnippetType36View(parent.context, interaction = interaction)
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_36, viewWidth)
        return BaseDataViewHolder(view, view)
    }
}
