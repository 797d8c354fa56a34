/*
 * Recycler renderer that creates one CrystalSnippetType5View per holder, giving it the shared
 * interaction and full-width, wrap-content layout params. No width is passed, so
 * ViewWidthRenderer's own default applies. The view is given to BaseDataViewHolder as both its
 * arguments.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CrystalSnippetType5ViewRenderer(
    val interaction: CrystalSnippetType5Interaction
) : ViewWidthRenderer<CrystalSnippetDataType5>(CrystalSnippetDataType5::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType5> {
        val view = CrystalSnippetType5View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}
