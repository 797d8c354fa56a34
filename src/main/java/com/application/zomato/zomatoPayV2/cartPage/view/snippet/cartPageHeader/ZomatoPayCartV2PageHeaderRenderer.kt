package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartPageHeader.ZomatoPayCartV2PageHeaderView.PageHeaderInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Builds full-width header rows for ZomatoPayCartV2PageHeaderData items.
 */
class ZomatoPayCartV2PageHeaderRenderer(
    private val interaction: PageHeaderInteraction? = null
) : ViewWidthRenderer<ZomatoPayCartV2PageHeaderData>(
    ZomatoPayCartV2PageHeaderData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZomatoPayCartV2PageHeaderData> {
        val view = ZomatoPayCartV2PageHeaderView(parent.context, interaction = interaction).apply {
            // The view is created with a context and the interaction only, so it has no layout params until they are
            // set here: match the parent's width, wrap the content's height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view is passed twice: it is both the row view and the DataSetter that receives
        // bound items.
        return BaseDataViewHolder(view, view)
    }
}
