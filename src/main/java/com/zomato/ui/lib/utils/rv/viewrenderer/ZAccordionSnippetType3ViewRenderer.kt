/*
 * Supplies list holders for ZAccordionSnippetDataType3, each wrapping a new
 * AccordionSnippetType3View that serves as both item view and DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetType3View

/**
 * Renders ZAccordionSnippetDataType3 with AccordionSnippetType3View; every view shares the interaction passed in here.
 */
class ZAccordionSnippetType3ViewRenderer(
    val interaction: AccordionSnippetType3View.AccordionSnippetType3Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZAccordionSnippetDataType3>(ZAccordionSnippetDataType3::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZAccordionSnippetDataType3> {
        // Called once per new holder; the interaction is set at construction, so it is in place
        // before the first bind.
        val view = AccordionSnippetType3View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
