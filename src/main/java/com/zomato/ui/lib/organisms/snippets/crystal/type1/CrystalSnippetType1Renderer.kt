/*
 * Creates one CrystalSnippetType1 view per holder of CrystalSnippetDataType1 and hands every view
 * the renderer's optional interaction. viewType defaults to 1 and is passed on to the base
 * renderer.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders CrystalSnippetDataType1 with CrystalSnippetType1; every view shares the interaction passed in here.
 */
class CrystalSnippetType1Renderer(
    val interaction: CrystalSnippetType1Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType1> {
        // No layout params are assigned here, unlike AddInstructionSnippetVR.
        val view = CrystalSnippetType1(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
