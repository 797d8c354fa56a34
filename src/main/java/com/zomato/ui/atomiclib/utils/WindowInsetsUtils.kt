package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Runs [action] once the view has window insets: at once when it already has them, else after it
 * is attached to a window (posted, so the first insets pass has run).
 */
fun View.doOnWindowInsetsSet(action: () -> Unit) {
    if (ViewCompat.getRootWindowInsets(this) != null) {
        action()
        return
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            v.post { action() }
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    })
}

/** [doOnWindowInsetsSet] under the name the header helpers call it by. */
fun View.setWindowInsetsListener(action: () -> Unit) = doOnWindowInsetsSet(action)
