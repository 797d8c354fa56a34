/*
 * Connects the timer snippet to the recycler rendering framework: for TimerSnippetDataType1 items
 * it creates a TimerSnippetView and wraps it in a BaseDataViewHolder, passing the same view as
 * both the item view and the data setter.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimerSnippetViewRenderer(
    margin: Int = 1
) : ViewWidthRenderer<TimerSnippetDataType1>(TimerSnippetDataType1::class.java, margin) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TimerSnippetDataType1> {
        val context = parent.context
        val view =
            TimerSnippetView(
                context
            )
        return BaseDataViewHolder(view, view)
    }
}
