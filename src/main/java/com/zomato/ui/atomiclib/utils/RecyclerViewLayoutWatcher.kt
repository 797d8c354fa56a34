package com.zomato.ui.atomiclib.utils

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells [listener] once, when the next layout pass of [recyclerView] has completed; it stops
 * watching after that.
 */
class RecyclerViewLayoutWatcher(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Listener {
        fun onComplete()
    }

    var listener: Listener? = null

    fun start() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener?.onComplete()
    }
}
