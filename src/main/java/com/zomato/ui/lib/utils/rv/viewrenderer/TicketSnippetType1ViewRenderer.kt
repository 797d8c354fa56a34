/*
 * Builds holders for TicketSnippetType1Data items, each a TicketSnippetType1Actions view. Each
 * view is wired to the optional interaction and sized from a per-screen dimension resource scaled
 * by viewWidth. A secondary constructor lets callers pass the snap flag without giving a width.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Actions
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data

class TicketSnippetType1ViewRenderer(
    val interaction: TicketSnippetType1Actions.TicketSnippetType1Interaction? = null,
    viewWidth: Int = 1,
    val isSnapEnabled: Boolean? = null
): ViewWidthRenderer<TicketSnippetType1Data>(TicketSnippetType1Data::class.java, viewWidth) {

    /**
     * Delegates with viewWidth fixed at 1, so callers that pass only the interaction and snap flag
     * get the default width.
     */
    constructor(interaction: TicketSnippetType1Actions.TicketSnippetType1Interaction?, isSnapEnabled: Boolean?) :
        this(interaction, 1, isSnapEnabled)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TicketSnippetType1Data> {
        val ticketSnippetType1 = TicketSnippetType1Actions(parent.context, interaction = interaction)
        // Size and margins are applied once, at holder creation, not on each bind.
        ticketSnippetType1.setSizeAndMarginsFromResource(R.dimen.items_per_screen_ticket_snippet_type_1, viewWidth)
        return BaseDataViewHolder<TicketSnippetType1Data>(ticketSnippetType1, ticketSnippetType1)
    }
}
