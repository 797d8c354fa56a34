/*
 * Contract joining lifecycle observation and action listening, with bindLifecycle for attaching to
 * a Lifecycle.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

interface ZomatoVideoLifecycleHelper : LifecycleObserver, ActionListener {
    fun bindLifecycle(lifecycle: Lifecycle)
}
