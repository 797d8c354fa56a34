/*
 * Adds a suspending call that reports fully visible list items. By default the dimension is 0, the
 * visible fraction comes from getVisibleFraction, and the callback does nothing.
 */
package com.zomato.ui.lib.data.interfaces

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

interface BaseAnimController : LifecycleEventNotifier {
    suspend fun notifyCompletelyVisibleItemEvent(
        container: Container?,
        adapter: UniversalAdapter?,
        recyclerView: View?,
        dimensionProvider: (View) -> Int = { 0 },
        fractionProvider: (View) -> Float = this::getVisibleFraction,
        onCompletelyVisibleItem: (Int) -> Unit = {}
    )
}
