/*
 * Supplies recycler holders for AddInstructionData. Each holder wraps a new AddInstructionSnippet
 * built with the renderer's interaction, which may be null, so every snippet made here reports to
 * the same handler.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddInstructionData

/**
 * One full-width AddInstructionSnippet per instruction item.
 */
class AddInstructionSnippetVR(
    private val interaction: AddInstructionSnippet.Interaction?
) : ViewWidthRenderer<AddInstructionData>(AddInstructionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AddInstructionData> {
        val view = AddInstructionSnippet(parent.context, interaction = interaction).apply {
            // Width matches the parent and height wraps content, so each snippet spans its list
            // row.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The snippet fills both holder arguments, so the view shown and the object data is bound
        // to are one instance.
        return BaseDataViewHolder(view, view)
    }
}
