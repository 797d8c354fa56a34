/*
 * Plugs PrintIntroductionView into the recycler framework. For each new holder it builds the view
 * in code with the renderer's interaction, and the same view serves as the holder's data setter.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * widthRatio goes unchanged to ViewWidthRenderer and defaults to 1.
 */
class PrintIntroductionViewRenderer(
    private val interaction: PrintIntroductionView.PrintIntroductionInteraction,
    widthRatio: Int = 1
) : ViewWidthRenderer<PrintIntroductionData>(PrintIntroductionData::class.java, widthRatio) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<PrintIntroductionData> {
        val ctx = parent.context
        val view = PrintIntroductionView(ctx, interaction = interaction)
        // The view is passed twice, as the item view and as the DataSetter that receives bound
        // data.
        return BaseDataViewHolder(view, view)
    }

}
