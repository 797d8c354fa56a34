/*
 * Base contract for aerobar item views: the attach and detach hooks take the View, and bindItem
 * takes a Context, animation and visibility flags and an Animator listener.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.content.Context
import android.view.View

abstract class AeroBarItemRenderer {
    abstract fun onItemAttached(view: View)
    abstract fun onItemDetached(view: View)
    abstract fun bindItem(
        view: Context,
        animate: Boolean,
        callbackType: Animator.AnimatorListener,
        elementVisible: Boolean,
        disableCameraFrame: Boolean,
    )
}
