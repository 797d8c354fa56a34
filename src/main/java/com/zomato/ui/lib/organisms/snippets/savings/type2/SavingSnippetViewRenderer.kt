/*
 * Connects SavingSnippetDataType2 items in a recycler adapter to ZSavingSnippetType2 views,
 * handing each new view the one Interaction given to the renderer.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class SavingSnippetViewRenderer(
    val interaction: ZSavingSnippetType2.Interaction,
    prioritizedPositionInAdapter: Int = 1
):
    ViewWidthRenderer<SavingSnippetDataType2>(SavingSnippetDataType2::class.java, prioritizedPositionInAdapter)
{
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SavingSnippetDataType2> {
        // The same view is passed as both arguments, being both the item view and the DataSetter
        // that receives the bound SavingSnippetDataType2.
        val view = ZSavingSnippetType2(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
