package com.zomato.ui.atomiclib.data.interfaces

/**
 * A screen with a collapsing app bar that restyles its toolbar when the app bar's state changes.
 * Screens without such a bar keep the empty default.
 */
interface ActionItemListener {
    fun onAppBarStateChanged() {}
}
