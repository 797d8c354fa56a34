/*
 * Turns AutoSuggestActionButtonCard items into list rows. Each view holder wraps a new
 * AutoSuggestActionButtonView, which sends its clicks to the listener passed into this renderer.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AutoSuggestActionButtonCardRenderer(private val listener: AutoSuggestActionButtonListener) :
    ViewWidthRenderer<AutoSuggestActionButtonCard>(
        AutoSuggestActionButtonCard::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AutoSuggestActionButtonCard> {
        val view = AutoSuggestActionButtonView(
            context = parent.context,
            interaction = listener
        )
        // The one view is passed as both constructor arguments of BaseDataViewHolder.
        return BaseDataViewHolder(view, view)
    }
}
