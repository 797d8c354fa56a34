/*
 * Creates list view holders for the type 27 snippet data class. Each new view gets the shared
 * interaction and is sized from a dimension resource against the renderer's viewWidth. The same
 * view is then passed as both arguments of BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class V3ImageTextSnippetRenderer(
    val interaction: V3ImageTextSnippetInteraction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType27>(
    clazz = V3ImageTextSnippetDataType27::class.java,
    viewWidth = viewWidth
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType27> {
        val context = parent.context
        return V3ImageTextSnippetType27View(context, interaction = interaction).apply {
            // viewWidth defaults to 1 and is forwarded to the parent renderer. Here it is paired
            // with the items-per-screen dimension to set the view's size and margins.
            setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_image_text_type_35,
                viewWidth
            )
        }.run {
            BaseDataViewHolder(this, this)
        }
    }
}
