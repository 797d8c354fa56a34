package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data

/**
 * Renders TicketSnippetType3Data. The interaction is required and is handed to every view it
 * creates, and viewWidth defaults to 1 for the base renderer.
 */
class TicketSnippetType3ViewRenderer(
    val interaction: TicketSnippetType3.TicketSnippetType3Interaction,
    viewWidth: Int = 1
): ViewWidthRenderer<TicketSnippetType3Data>(TicketSnippetType3Data::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TicketSnippetType3Data> {
        val ticketSnippetType3 = TicketSnippetType3(parent.context, interaction = interaction)
        return BaseDataViewHolder<TicketSnippetType3Data>(ticketSnippetType3, ticketSnippetType3)
    }
}
