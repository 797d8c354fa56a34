/*
 * Drives a success page around its start animation: it binds the UI config when the animation
 * starts, and when it ends it hides the start animation view and plays the end animation.
 */
package com.application.zomato.genericcart

import android.animation.Animator
import android.view.View
import com.zomato.ui.lib.data.action.GenericSuccessPageUIConfig

class SuccessPageAnimatorListener(
    private val page: GenericSuccessPage,
    private val uiConfig: GenericSuccessPageUIConfig
) : Animator.AnimatorListener {
    /**
     * Repeat and cancel callbacks do nothing.
     */
    override fun onAnimationRepeat(p0: Animator) {}
    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationStart(p0: Animator) {
        page.bindUiConfig(uiConfig)
    }
    override fun onAnimationEnd(p0: Animator) {
        page.startAnimationView?.visibility = View.GONE
        page.playEndAnimation()
    }
}
