package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

/** Renders TitleRvData in a TitleVH; every title reports to the same interaction. */
class TitleViewRenderer(
    private val interaction: TitleInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<TitleRvData>(TitleRvData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TitleRvData> {
        val view = TitleVH(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // TitleVH binds into views it looks up after inflation, so the layout is inflated first.
        view.inflate()
        return BaseDataViewHolder(view, view)
    }
}
