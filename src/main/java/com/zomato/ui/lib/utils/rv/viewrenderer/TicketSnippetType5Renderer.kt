/*
 * Creates the list cell for ZTicketSnippetType5Data items by building a TicketSnippetType5View and
 * sizing it from a resource and the renderer's viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data

class TicketSnippetType5Renderer(
    val interaction: TicketSnippetType5View.TicketSnippetType5Listener,
    viewType: Int = 1
) : ViewWidthRenderer<ZTicketSnippetType5Data>(ZTicketSnippetType5Data::class.java,viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTicketSnippetType5Data> {
        val view = TicketSnippetType5View(parent.context,listener = interaction)
        // The width comes from the items_per_screen_ticket_snippet_type_5 dimen combined with
        // viewWidth, which the base renderer supplies, so each cell gets the same computed size.
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_ticket_snippet_type_5, viewWidth)
        return BaseDataViewHolder(view, view)
    }
}
