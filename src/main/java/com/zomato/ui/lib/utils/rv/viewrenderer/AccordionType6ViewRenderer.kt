/*
 * Renders accordion type 6 snippets: createViewHolder builds an AccordionSnippetType6View wired to
 * the interaction, and rebindView applies payload updates without a full rebind. Each payload
 * first writes its new value into the data item, so a later full bind shows the same state, and
 * then changes only the affected part of the view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionInteraction
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6View
import com.zomato.ui.lib.snippets.ZImageTagView

class AccordionType6ViewRenderer(
    private val interaction: AccordionInteraction
) : ViewWidthRenderer<AccordionSnippetType6Data>(AccordionSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AccordionSnippetType6Data> {
        val v = AccordionSnippetType6View(parent.context, interaction = interaction)
        return BaseDataViewHolder(v, v)
    }

    override fun rebindView(
        item: AccordionSnippetType6Data,
        holder: BaseDataViewHolder<AccordionSnippetType6Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads run in list order, so when two toggle updates arrive the last one decides
        // isExpanded.
        payloads.forEach { payload ->
            when(payload) {
                is ToggleOrTagUpdate.ToggleUpdate -> {
                    // The item is changed only when this cast succeeds, so with a null holder or a
                    // different view type the toggle is dropped entirely.
                    val view = holder?.itemView as? AccordionSnippetType6View
                    if (view != null) {
                        item.isExpanded = payload.selected
                        view.updateExpandedState(item)
                    }
                }
                is ToggleOrTagUpdate.TagUpdate -> {
                    // The item keeps the new tag even when holder is null or no tag_view is found;
                    // in that case only the data changes.
                    item.tagData = payload.tagData
                    holder?.itemView?.findViewById<ZImageTagView>(R.id.tag_view)?.setTagData(payload.tagData)
                }
            }
        }
    }
}
