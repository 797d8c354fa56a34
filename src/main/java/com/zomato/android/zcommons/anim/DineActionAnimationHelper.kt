/*
 * Drives a timed progress countdown with a cancel button, swapping a bottom button for a
 * place-order container around it. startAnimation binds the title, progress bar and cancel button,
 * builds a progress animator, then fades the container in. Only after that fade does the animator
 * start and an impression get tracked. When the animator ends, AnimatorEndListener runs the finish
 * lambda and fades the bottom button back. A cancel click instead stops the animator without that
 * listener and fades back at once. Views are held weakly, so each step skips its work once a view
 * is gone.
 */
package com.zomato.android.zcommons.anim

import android.animation.ObjectAnimator
import android.view.View
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import java.lang.ref.WeakReference

class DineActionAnimationHelper(
    val title: WeakReference<ZTextView>,
    val progressBar: WeakReference<ZProgressBar>,
    val cancelButton: WeakReference<ZButton>,
    val bottomButton: WeakReference<View>,
    val placeOrderContainer: WeakReference<View>
) {

    companion object {
        /**
         * Restores the bottom button and fades the container out, with no end action.
         */
        fun hideBottomButton(helper: DineActionAnimationHelper){
            helper.animateBottomButtonAndPlaceOrderContainer(show = false) {}
        }
    }

    /**
     * show=true fades bottomButton out to GONE and fades placeOrderContainer in; show=false does the reverse. onEnd
     * runs only after placeOrderContainer's 200 ms fade ends.
     */
    fun animateBottomButtonAndPlaceOrderContainer(show: Boolean, onEnd: () -> Unit) {
        // If either view has been collected, nothing animates and onEnd never runs.
        val bottomButton = bottomButton.get() ?: return
        val placeOrderContainer = placeOrderContainer.get() ?: return
        val animationDuration = 200L
        val animationInitialAlpha = 0f
        val animationFinalAlpha = 1f

        if (show) {
            placeOrderContainer.alpha = 0f
            placeOrderContainer.visibility = View.VISIBLE
        } else {
            bottomButton.alpha = 0f
            bottomButton.visibility = View.VISIBLE
        }

        bottomButton.animate()
            .alpha(if (show) animationInitialAlpha else animationFinalAlpha)
            .setDuration(animationDuration)
            .withEndAction {
                bottomButton.visibility = if (show) View.GONE else View.VISIBLE
            }.start()

        placeOrderContainer.animate()
            .alpha(if (show) animationFinalAlpha else animationInitialAlpha)
            .setDuration(animationDuration)
            .withEndAction {
                placeOrderContainer.visibility = if (show) View.VISIBLE else View.GONE
                onEnd()
            }.start()
    }

    fun startAnimation(data: DineActionProgressData, tracker: TrackingProvider?) {
        title.get()?.bindTextDataWithDefaults(data.title)
        progressBar.get()?.run {
            // max is set before progress because ProgressBar clamps progress to max. With the
            // default max of 100, a startProgress of 150 set first would become 100.
            max = data.maxProgress
        }
        progressBar.get()?.progress = data.startProgress
        progressBar.get()?.setGradientColor(listOf(data.progressStartColor, data.progressEndColor))
        // Without the cancel button the method stops here, so no animator is built and no fade
        // runs.
        val button = cancelButton.get() ?: return
        button.setButtonData(data.cancelButton, R.dimen.dimen_0)
        val buttonHeight = ResourceHelper.getDimensionOffset(R.dimen.size_34)
        val layoutParams = button.layoutParams
        // Assigning layoutParams requests a new layout, so it is done only when the height
        // differs.
        if (layoutParams != null && layoutParams.height != buttonHeight) {
            layoutParams.height = buttonHeight
            button.layoutParams = layoutParams
        }
        val pbar = progressBar.get()
        val container = if (pbar != null) placeOrderContainer.get() else null

        // The animator exists only if both the progress bar and the container are alive. Otherwise
        // showAction only tracks the impression.
        val progressBarAnimator = if (pbar != null && container != null) {
            (ObjectAnimator.ofInt(
                pbar,
                "progress",
                data.startProgress,
                data.maxProgress
            ).apply {
                duration = data.time
                addListener(AnimatorEndListener(data, container, this@DineActionAnimationHelper))
            })
        } else {
            null
        }

        button.setOnClickListener {
            // Listeners are removed first because cancel() also reports onAnimationEnd, which
            // would run the finish lambda and the delayed fade.
            progressBarAnimator?.removeAllListeners()
            progressBarAnimator?.cancel()
            data.animCancelLambda()
            animateBottomButtonAndPlaceOrderContainer(show = false) {}
        }

        val showAction: () -> Unit = {
            progressBarAnimator?.start()
            tracker?.trackEvent(data, "impression")
        }
        animateBottomButtonAndPlaceOrderContainer(show = true, onEnd = showAction)
    }
}
