/*
 * Supplies the list renderer for AccordionSnippetDataType8 items: for every holder it builds a new
 * AccordionSnippetType8View from the parent's context and hands it the optional interaction
 * listener.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AccordionSnippetType8ViewRenderer(
    val interactionListener: AccordionSnippetType8View.AccordionActionListener? = null,
    // Accepted but not used; the base renderer keeps its own default
    spanCount: Int = 1
) : ViewWidthRenderer<AccordionSnippetDataType8>(clazz = AccordionSnippetDataType8::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AccordionSnippetDataType8> {
        val view = AccordionSnippetType8View(context = parent.context, interactionListener = interactionListener)
        // The one view instance fills both holder arguments, so it must fit both parameter types
        // the constructor takes.
        return BaseDataViewHolder(view, view)
    }
}
