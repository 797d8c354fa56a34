/*
 * Completes the intro fade-out: re-enables touch, optionally advances to the next target, clears
 * the intro flag and removes the intro layout.
 */
package com.zomato.ui.android.tour

internal class FadeOutIntroAction(private var mView: SpotlightView, private var mInvokeEndListener: Boolean) :kotlin.Function0<Unit> {
    override fun invoke(): Unit {
        this.mView.disableTouch = false
        if (this.mInvokeEndListener) {
            this.mView.showNextTarget()
        }
        this.mView.introShowing = false
        this.mView.removeView(this.mView.introLayout)
    }
}
