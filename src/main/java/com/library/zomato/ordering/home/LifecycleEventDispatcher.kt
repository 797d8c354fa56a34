/*
 * Forwards lifecycle state changes to the views of the home list. notifyLifecycleEvent hands all
 * its arguments to an action that runs over the visible range of the container. getVisibleFraction
 * sets a visibility threshold for each view. notifyStateListeners sends the state to every
 * LifecycleStateListenerData item as a change payload.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11

class LifecycleEventDispatcher : LifecycleEventNotifier {
    override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter,
        recyclerView: Container,
        container: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float,
    ) {
        recyclerView.invokeOnVisibleRange(
            NotifyLifecycleEventAction(
                type,
                adapter,
                recyclerView,
                container,
                excludeArea,
                minVisibilityRange,
            ),
        )
    }

    /**
     * ZV2ResCardVideoView11 uses a threshold of 0.6, and all other views use 0.8.
     */
    override fun getVisibleFraction(child: View): Float = when (child) {
        is ZV2ResCardVideoView11 -> .6f
        else -> .8f
    }

    fun notifyStateListeners(adapter: UniversalAdapter?, type: Lifecycle.State) {
        // For items [A, L, B, L], where L is a LifecycleStateListenerData, rows 1 and 3 get
        // notifyItemChanged with the state. A null adapter or null items list does nothing.
        adapter?.items?.mapIndexed { index, it ->
            if (it is LifecycleStateListenerData) index else null
        }?.filterNotNull()?.forEach { vIndex ->
            adapter?.notifyItemChanged(vIndex, type)
        }
    }
}
