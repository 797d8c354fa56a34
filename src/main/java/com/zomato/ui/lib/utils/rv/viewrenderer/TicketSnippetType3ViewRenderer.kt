/*
 * Builds holders for TicketSnippetType3Data items, each a TicketSnippetType3 view bound to a
 * required interaction. A secondary constructor reads the WeakReference once and casts its target,
 * so the renderer then keeps a strong reference to it. If get() returns null or an object of
 * another type, the cast throws when the renderer is constructed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import java.lang.ref.WeakReference

class TicketSnippetType3ViewRenderer(
    val interaction: TicketSnippetType3.TicketSnippetType3Interaction,
    viewWidth: Int = 1,
    val isSnapEnabled: Boolean? = null
): ViewWidthRenderer<TicketSnippetType3Data>(TicketSnippetType3Data::class.java, viewWidth) {

    // The provider comes wrapped in a WeakReference<BaseInteraction>; it must implement the
    // ticket interaction.
    constructor(interactionRef: WeakReference<BaseInteraction>, isSnapEnabled: Boolean?) :
        this(interactionRef.get() as TicketSnippetType3.TicketSnippetType3Interaction, isSnapEnabled = isSnapEnabled)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TicketSnippetType3Data> {
        val ticketSnippetType3 = TicketSnippetType3(parent.context, interaction = interaction)
        // The view is passed as both holder constructor arguments.
        return BaseDataViewHolder<TicketSnippetType3Data>(ticketSnippetType3, ticketSnippetType3)
    }
}
