/*
 * A view-Animation listener that makes the view VISIBLE when the animation starts and GONE when it
 * ends; a null view is ignored.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import android.view.animation.Animation

class ViewVisibilityAnimationListener(
    val view: View?
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view?.let { it.visibility = View.GONE }
    }

    override fun onAnimationStart(animation: Animation?) {
        view?.let { it.visibility = View.VISIBLE }
    }
}
