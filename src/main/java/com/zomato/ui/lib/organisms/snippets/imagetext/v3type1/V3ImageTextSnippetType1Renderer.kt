/*
 * Builds list view holders for V3ImageTextSnippetType1Data, giving each created view the
 * renderer's single interaction so every card reports taps to the same handler.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetType1Renderer(
    private val interaction: V3ImageTextSnippetType1Interaction? = null,
    layoutType: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetType1Data>(V3ImageTextSnippetType1Data::class.java, layoutType) {


    /**
     * The view is passed for both arguments: it is the item View and also implements DataSetter
     * for this data type.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetType1Data> {
        val view = V3ImageTextSnippetType1View(parent.context, interaction = interaction)
        return BaseDataViewHolder(
            view,
            view
        )
    }
}
