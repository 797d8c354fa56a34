/*
 * Creates ZImageTextSnippetType3 views for ImageTextSnippetDataType3 items, each bound to the
 * interaction passed in and sized from a dimension resource. The itemsPerScreen argument goes to
 * ViewWidthRenderer. Because no rebind or click override exists here, both come from the base
 * class.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3

class ImageTextSnippetType3Renderer(
    private val interaction: ImageTextType3Interaction,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType3>(ImageTextSnippetDataType3::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType3> {
        val view = ZImageTextSnippetType3(parent.context, interaction = interaction)
        // Size and margins come from the items_per_screen_image_text_type_3 dimension together
        // with the inherited viewWidth value.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_3, viewWidth)
        return DataViewHolder(view, view)
    }
}
