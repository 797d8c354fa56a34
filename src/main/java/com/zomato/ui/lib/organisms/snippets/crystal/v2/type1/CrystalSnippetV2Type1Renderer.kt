/*
 * Creates CrystalSnippetV2Type1 views for the list, one per view holder, and builds each with the
 * single interaction given to this renderer. Each view is laid out full width with wrap-content
 * height before it is wrapped in a holder.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class CrystalSnippetV2Type1Renderer(private val interaction: CrystalSnippetV2Type1Interaction) :
    ViewWidthRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType1> {
        val crystalSnippetType1 = CrystalSnippetV2Type1(parent.context, interaction = interaction)
        crystalSnippetType1.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The same view fills both constructor arguments, since it is both the item view and the
        // DataSetter for this data type.
        return BaseDataViewHolder(crystalSnippetType1, crystalSnippetType1)
    }
}
