/*
 * Builds view holders for InstructionListSnippetData rows by creating an
 * InstructionListSnippetView and handing it the interaction passed to this renderer, so every row
 * this renderer creates reports to the same listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class InstructionListSnippetRenderer(
    private val interaction: InstructionListInteraction
) : ViewWidthRenderer<InstructionListSnippetData>(InstructionListSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InstructionListSnippetData> {
        val view = InstructionListSnippetView(parent.context, null, 0, interaction)
        // The view is built in code with a null attribute set, so full width and wrap-content
        // height are set here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}
