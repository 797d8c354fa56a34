/*
 * Builds list rows for ActionSnippetType3Data items: the renderer is registered under a view type
 * that defaults to 1, and each view holder it creates gets a new ActionSnippetType3 wired to the
 * one shared interaction.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3Interaction
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data

class ActionSnippetType3ViewRenderer(
    private val interaction: ActionSnippetType3Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<ActionSnippetType3Data>(ActionSnippetType3Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup) : BaseDataViewHolder<ActionSnippetType3Data> {
        val actionSnippet = ActionSnippetType3(context = parent.context, interaction = interaction)
        // The holder is given the same snippet as both itemView and dataHelper, so the view that
        // is shown is also the object that receives bound data.
        return BaseDataViewHolder(itemView = actionSnippet, dataHelper = actionSnippet)
    }
}
