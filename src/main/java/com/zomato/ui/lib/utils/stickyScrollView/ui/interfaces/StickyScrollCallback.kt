/*
 * Declares the callbacks a listener implements to follow sticky scrolling.
 */
package com.zomato.ui.lib.utils.stickyScrollView.ui.interfaces

interface StickyScrollCallback {
    fun onStickyStart()
    fun onStickyEnd()
    fun onStickyUpdate()
    fun onScrollChanged()
}
