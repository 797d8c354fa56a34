/*
 * Builds holders that wrap AccordionSnippetType5View for AccordionSnippetDataType5 items. It
 * passes the data class to ViewWidthRenderer along with itemsPerScreen, which defaults to 1. Every
 * created view receives this renderer's single interaction.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class AccordionSnippetType5ViewRenderer(
        private val interaction: AccordionSnippetType5View.AccordionInteraction? = null,
        itemsPerScreen: Int = 1
) :
        ViewWidthRenderer<AccordionSnippetDataType5>(
                AccordionSnippetDataType5::class.java,
                itemsPerScreen
        ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AccordionSnippetDataType5> {
        return BaseDataViewHolder(
            AccordionSnippetType5View(
                parent.context,
                interaction = interaction
            ).apply {
                // Sizing and margins are set once when the view is created, not on each bind. They
                // come from a multiplier dimension and the viewWidth that ViewWidthRenderer
                // provides.
                setSizeAndMarginsFromResource(
                    multiplierId = R.dimen.items_per_screen_accordion_type_5,
                    viewType = viewWidth
                )
            }
        )
    }
}
