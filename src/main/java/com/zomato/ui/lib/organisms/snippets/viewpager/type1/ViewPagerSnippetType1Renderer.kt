/*
 * Plugs the view-pager snippet into the recycler renderer framework by creating a fresh
 * ViewPagerSnippetType1View for each holder and passing the optional interaction on to it.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ViewPagerSnippetType1Renderer(
    private val interaction: ViewPagerSnippetType1View.ViewPagerSnippetType1Interaction? = null
) : ViewWidthRenderer<ViewPagerSnippetType1Data>(ViewPagerSnippetType1Data::class.java, 1) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ViewPagerSnippetType1Data> {
        val context = parent.context
        val view = ViewPagerSnippetType1View(context, interaction = interaction)
        // The same view is given twice, once as the holder's item view and once as the DataSetter
        // that receives bound data.
        return BaseDataViewHolder(view, view)
    }
}
