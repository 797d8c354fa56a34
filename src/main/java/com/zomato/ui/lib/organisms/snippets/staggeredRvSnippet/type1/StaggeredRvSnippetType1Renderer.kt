/*
 * Plugs the staggered rv snippet into the universal recycler setup. It creates a
 * StaggeredRvSnippetType1View for each StaggeredRvDataType1 row, passing on the interaction and
 * the span count.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/** Renders StaggeredRvDataType1 in a StaggeredRvSnippetType1View; item taps go to interaction. */
class StaggeredRvSnippetType1Renderer(
    val interaction: StaggeredRvSnippetType1Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<StaggeredRvDataType1>(StaggeredRvDataType1::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<StaggeredRvDataType1> {
        val view = StaggeredRvSnippetType1View(parent.context, interaction)
        // The view is passed twice: once as the holder's item view, once as the setter that
        // receives bound data.
        return BaseDataViewHolder(view, view)
    }
}
