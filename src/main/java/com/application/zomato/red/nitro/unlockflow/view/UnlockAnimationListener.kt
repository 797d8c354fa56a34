/*
 * Finishes a visit unlock when the progress animation ends, unless a cancel tap has already set
 * activity.buttonEnabled. The start and repeat callbacks do nothing.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.view.animation.Animation
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.zomato.ui.atomiclib.atom.ZButton

class UnlockAnimationListener(
    private val activity: GoldUnlockActivity,
    private val button: ZButton?,
    private val itemPosition: Int
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // With the flag still false, the button is locked and the visit is unlocked.
        if (!activity.buttonEnabled) {
            // Later taps on the button do nothing. If the view model or its repository is null, no
            // unlock is sent.
            button?.setOnClickListener(null)
            (activity.viewModel as UnlockFlowViewModel?)?.repository?.unlockVisit()
        }
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
