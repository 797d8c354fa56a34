package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders CrystalSnippetDataType3; every view shares the interaction passed in here.
 */
class CrystalSnippetV2Type3Renderer(private val interaction: CrystalSnippetV2Type3Listener.Interaction? = null) :
    ViewWidthRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetType3View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}
