/*
 * Renders one selectable option button as a list row by building a
 * DineButtonOptionsSingleSelectItemView and handing it the click listener given to the renderer.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class DineButtonOptionsSingleSelectItemRenderer(
    private val listener: DineButtonOptionsSingleSelectItemView.ItemClickListener? = null
) : ViewWidthRenderer<DineButtonOptionsSingleSelectItemData>(DineButtonOptionsSingleSelectItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<DineButtonOptionsSingleSelectItemData> =
        BaseDataViewHolder(DineButtonOptionsSingleSelectItemView(parent.context, interaction = listener))
}
