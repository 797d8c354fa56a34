/*
 * Renders V2ImageTextSnippetDataType23 rows with a V2ImageTextSnippetType23View, which receives
 * the renderer's interaction when it is built. The view is sized from an items-per-screen dimen
 * against viewWidth and serves as both item view and data helper. getClickView directs click
 * handling to the dish_stepper child rather than to the whole row.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View

class V2ImageTextSnippetType23ViewRenderer(
    private val interaction: ImageTextType23Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType23>(V2ImageTextSnippetDataType23::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType23> {
        val v2ImageTextSnippetType23View = V2ImageTextSnippetType23View(parent.context,interaction=interaction)
        v2ImageTextSnippetType23View.setSizeAndMarginsFromResource(R.dimen.items_per_screen_v2_image_text_type_23, viewWidth)
        return BaseDataViewHolder(
            dataHelper = v2ImageTextSnippetType23View,
            itemView = v2ImageTextSnippetType23View
        )
    }
    /**
     * Returns null when view is null or has no dish_stepper child.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.dish_stepper)
    }
}
