package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.slider.ZSliderSnippetType1View

/** Renders ZSliderSnippetType1Data in a ZSliderSnippetType1View; every view reports to the same interaction. */
class SliderSnippetType1ViewRenderer(
    val interaction: ZSliderSnippetType1View.SliderInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<ZSliderSnippetType1Data>(ZSliderSnippetType1Data::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZSliderSnippetType1Data> {
        val view = ZSliderSnippetType1View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
