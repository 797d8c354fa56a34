/*
 * Renders ActionSnippetType4Data items in a recycler list as ImageTextActionTypeCActions views
 * that share the interaction given to the renderer. Each created view serves as both the holder's
 * item view and its bound target, and the itemsPerScreen argument is forwarded to
 * ViewWidthRenderer. A partial rebind first runs the base rebind, then reacts to InstanceHolder
 * payloads by toggling the view's button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ImageTextActionTypeCActions
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

class ActionSnippetType4Renderer(
    private val interaction: ActionSnippetType4Interaction,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<ActionSnippetType4Data>(ActionSnippetType4Data::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ActionSnippetType4Data> {
        val view = ImageTextActionTypeCActions(
            parent.context,
            interaction = interaction
        )
        return BaseDataViewHolder<ActionSnippetType4Data>(view, view)
    }

    override fun rebindView(
        data: ActionSnippetType4Data,
        holder: BaseDataViewHolder<ActionSnippetType4Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        (holder?.itemView as? ImageTextActionTypeCActions)?.let {
            // Toggle runs once per InstanceHolder payload, so a list holding two of them calls it
            // twice; other payload types, and holders whose item view is not this view type, are
            // ignored.
            for (payload in payloads) {
                when (payload) {
                    is ActionSnippetType4Data.InstanceHolder -> {
                        it.zButton.toggle()
                    }
                }
            }
        }
    }
}
