/*
 * Declares the view operations a presenter uses to drive the sticky view.
 */
package com.zomato.ui.lib.utils.stickyScrollView.ui.presentation

interface StickyScrollPresentation {
    fun show()
    fun hide()
    fun setTopOffset(topOffset : Int)
    fun setHeight(height : Int)
    fun setPosition(top : Int)
    fun scrollTo(y: Int)
}
