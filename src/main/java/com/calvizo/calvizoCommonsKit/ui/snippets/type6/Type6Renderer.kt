/*
 * Builds view holders for CrystalSnippetDataType6 rows. Each holder wraps a new
 * CrystalSnippetType6View, and every view gets the interaction given to the constructor.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class Type6Renderer : ViewWidthRenderer<CrystalSnippetDataType6> {
    val interaction: Type6Interaction
    public override fun createViewHolder(parent : ViewGroup) : BaseDataViewHolder<CrystalSnippetDataType6> {
        val view: CrystalSnippetType6View = CrystalSnippetType6View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(-1, -2)
        // The same view is passed in both places of the holder's constructor.
        return BaseDataViewHolder(view, view)
    }

    /**
     * spanCount defaults to 1 and goes to the parent renderer with the data class.
     */
    constructor(interaction: Type6Interaction, spanCount: Int = 1)  : super(CrystalSnippetDataType6::class.java, spanCount) {
        this.interaction = interaction
    }
}
