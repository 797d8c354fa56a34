/*
 * Declares a call that passes a lifecycle state along with an adapter and container. The optional
 * recycler view, a dimension provider returning 0 and a fraction provider defaulting to
 * getVisibleFraction shape how visibility is measured.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface LifecycleEventNotifier {
    fun notifyLifecycleEvent(event: Lifecycle.State,
                             adapter: UniversalAdapter,
                             container: Container,
                             recyclerView: View? = null,
                             dimensionProvider: (View) -> Int = { _ -> 0 },
                             fractionProvider: (View) -> Float = this::getVisibleFraction
    )

    /**
     * Supplies the default fraction provider for notifyLifecycleEvent and the
     * completely-visible-item call.
     */
    fun getVisibleFraction(playerView: View): Float
}
