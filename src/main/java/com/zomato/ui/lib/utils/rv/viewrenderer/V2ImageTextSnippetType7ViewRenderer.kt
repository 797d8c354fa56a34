/*
 * Creates holders for ZV2ImageTextSnippetDataType7 items through ViewWidthHolderRenderer. Each
 * ImageTextSnippetType7View is built with the required click listener and sized. It is then
 * wrapped in a V2ImageTextSnippetType7Renderer, which is returned as the
 * WindowAwareDataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.OnImageTextType7V2ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

class V2ImageTextSnippetType7ViewRenderer(
    val interaction: OnImageTextType7V2ClickListener,
    spanCount: Int = 1
) :
    ViewWidthHolderRenderer<ZV2ImageTextSnippetDataType7>(
        ZV2ImageTextSnippetDataType7::class.java,
        spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<ZV2ImageTextSnippetDataType7> {
        val view = ImageTextSnippetType7View(
            context = parent.context,
            interaction = interaction
        )
        // Sizing reads the items_per_screen_image_text_v2_type_7 dimension and viewWidth before
        // the view is wrapped, so the holder starts from an already sized view.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_7, viewWidth)
        return V2ImageTextSnippetType7Renderer(view)
    }
}
