/*
 * Builds one calculations snippet view per holder, each given this renderer's interaction, so
 * every row reports taps to the same listener.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders ZCalculationsSnippetDataType1 with ZCalculationsSnippetActions; every view shares the interaction passed in here.
 */
class CalculationSnippetRenderer(
    val interaction: ZCalculationsSnippetActions.ZCalculationsSnippetInteraction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZCalculationsSnippetDataType1>(ZCalculationsSnippetDataType1::class.java, viewType) {

    /**
     * The one view fills both holder arguments, since it is the displayed view and also implements
     * DataSetter for this data type.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZCalculationsSnippetDataType1> {
        val view = ZCalculationsSnippetActions(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
