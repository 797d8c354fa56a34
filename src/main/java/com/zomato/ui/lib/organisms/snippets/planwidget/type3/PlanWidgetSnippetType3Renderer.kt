/*
 * Plugs plan widget type 3 into the recycler renderer: each new holder gets a fresh
 * PlanWidgetSnippetType3Actions built with the renderer's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders PlanWidgetSnippetDataType3 with PlanWidgetSnippetType3Actions; every view shares the interaction passed in here.
 */
class PlanWidgetSnippetType3Renderer(
    val interaction: PlanWidgetSnippetType3Actions.PlanWidgetSnippetType3Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<PlanWidgetSnippetDataType3>(PlanWidgetSnippetDataType3::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PlanWidgetSnippetDataType3> {
        val view = PlanWidgetSnippetType3Actions(parent.context, interaction = interaction)
        // The view is passed as both the item view and the DataSetter, so binding reaches its
        // setData.
        return BaseDataViewHolder(view, view)
    }
}
