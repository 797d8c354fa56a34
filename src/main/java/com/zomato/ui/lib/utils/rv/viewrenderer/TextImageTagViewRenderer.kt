package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25

/**
 * Renders a TextImageTagData as a list item in a CalorieInfoCardView (the project's title-over-subtitle
 * tag card). A tap reports the bound tag through the same onTagClick the v2 type 25 snippet uses.
 */
class TextImageTagViewRenderer(
    val interaction: ZV2ImageTextSnippetType25.Interaction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<TextImageTagData>(TextImageTagData::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextImageTagData> {
        val view = CalorieInfoCardView(parent.context)
        var bound: TextImageTagData? = null
        view.setOnClickListener { interaction?.onTagClick(bound) }
        return BaseDataViewHolder(view, object : DataSetter<TextImageTagData> {
            override fun setData(item: TextImageTagData?) {
                bound = item
                view.setData(item)
            }
        })
    }
}
