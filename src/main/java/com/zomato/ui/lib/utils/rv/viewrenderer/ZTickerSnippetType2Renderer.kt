/*
 * Creates CallbackDataViewHolder holders for ZTickerSnippetType2Data around a ZTickerSnippetType2
 * that shares the renderer's click handler and interaction. It also tells the base renderer which
 * child view takes clicks and which data drives tracking.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.HandlerHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Interaction
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data

/**
 * clickHandler may be null and interaction defaults to null; no viewType is passed, so the base
 * default applies.
 */
class ZTickerSnippetType2Renderer(
    val clickHandler: HandlerHolder?, val interaction: TickerSnippetType2Interaction? = null
) : ViewWidthHolderRenderer<ZTickerSnippetType2Data>(
    ZTickerSnippetType2Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<ZTickerSnippetType2Data> {
        val view = ZTickerSnippetType2(parent.context, clickHandler = clickHandler, interaction = interaction)
        // The same view fills all three holder arguments.
        return CallbackDataViewHolder(view, view,view)
    }

    /**
     * Looks up the child with id button; returns null when the view is null or has no such child.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(R.id.button)

    /**
     * Tracking is driven by the item's bottom button; this returns null when the item has none.
     */
    override fun getTrackingDataProvider(item: ZTickerSnippetType2Data): AtomicTrackingInteraction? {
        return item.bottomButton
    }
}
