/*
 * Builds list rows for AccordionSnippetDataType7 items. Each new holder gets a fresh
 * AccordionSnippetType7View that shares this renderer's interaction, fills the parent's width and
 * wraps its content height.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AccordionSnippetType7ViewRenderer(
    val interaction: AccordionSnippetType7View.AccordionType7Interaction? = null
) : ViewWidthRenderer<AccordionSnippetDataType7>(
        AccordionSnippetDataType7::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AccordionSnippetDataType7> {
        val context = parent.context
        val accordionSnippetType7View = AccordionSnippetType7View(context, interaction = interaction)
        accordionSnippetType7View.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // The same view is passed twice, as the row's view and as the DataSetter that receives
        // each bound item.
        return BaseDataViewHolder(accordionSnippetType7View, accordionSnippetType7View)
    }
}
