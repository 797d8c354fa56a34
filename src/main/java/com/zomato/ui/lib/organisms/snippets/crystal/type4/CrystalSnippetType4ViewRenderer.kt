/*
 * Recycler renderer that builds one CrystalSnippetType4View per view holder, sharing a single
 * interaction across them. Each view fills the parent's width and wraps its height. The same view
 * is passed as both DataViewHolder arguments, since it is the item view and also implements
 * DataSetter. The width, default 1, goes to ViewWidthRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetType4ViewRenderer(
        val interaction: CrystalSnippetType4Interaction,
        width: Int = 1
) : ViewWidthRenderer<CrystalSnippetDataType4>(CrystalSnippetDataType4::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType4> {
        val view = CrystalSnippetType4View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DataViewHolder(view, view)
    }
}
