/*
 * Receives the adapter position that became sticky, or -1 when none is.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.interfaces

interface StickyChangeListener {
    fun onStickyStateChanged(state: Int)
}
