/*
 * Binds a header row in a recycler list: createViewHolder inflates the header layout into a
 * HeaderViewHolder that keeps the back-button listener, and bindView fills the title from the
 * item's text data and sets the back button's click handler to a SnippetClickDispatcher built on
 * that holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.SnippetClickDispatcher
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BackButtonInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HeaderViewHolder

class HeaderViewRenderer(val listener: BackButtonInteraction): ScalableViewRenderer<HeaderRVData, HeaderViewHolder>(HeaderRVData::class.java) {
    override fun bindView(item: HeaderRVData, holder: HeaderViewHolder?) {
        // The base bind runs first, so the title and click handler set below are applied after
        // anything the parent renderer binds.
        super.bindView(item, holder)
        // A null holder skips all binding without error.
        holder?.apply {
            titleHeader.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 25,
                    textData = item.data,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
            backButton.setOnClickListener(SnippetClickDispatcher(this, 28))
        }
    }

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        // attachToRoot is false because the list attaches the row view itself.
        return HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_header, parent, false), listener)
    }
}
