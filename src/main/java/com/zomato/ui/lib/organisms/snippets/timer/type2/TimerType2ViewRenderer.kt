package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Renders TimerSnippetDataType2 items, giving every created TimerSnippetType2View the same
 * interaction and the optional lifecycle observer.
 */
class TimerType2ViewRenderer(
    private val interaction: TimerType2Interaction,
    private val observer: ZLifecycleObserver? = null,
) : ViewWidthRenderer<TimerSnippetDataType2>(TimerSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TimerSnippetDataType2> {
        // The same view is passed twice: once as the item view and once as its binder.
        val timerView = TimerSnippetType2View(parent.context, interaction = interaction, lifecycleObserver = observer)
        // The view also binds its own data
        return BaseDataViewHolder<TimerSnippetDataType2>(timerView, timerView)
    }
}
