/*
 * Fades a floating gold button in or out after a short delay and forwards its taps to a listener.
 * animateVisibility cancels any pending or running fade and returns early if the view already
 * matches the target. Otherwise it posts a delayed runnable that starts an alpha animation.
 * GoldFabAnimatorListener sets visibility when that animation starts and ends, and clears
 * pendingRunnable. The controller and its listener therefore share both the view and
 * pendingRunnable.
 */
package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import com.zomato.ui.atomiclib.atom.ZTextView

class GoldFabController(val view: View, val listener: GoldPlanActionListener?) {
    var fabData: GoldFabData? = null
    val button: ZTextView? = view.findViewById(R.id.gold_fab_button)
    val animDuration: Long = 200
    var text: String? = null
    val delay: Long = 300
    var pendingRunnable: Runnable? = null

    init {
        button?.setOnClickListener {
            // A tap does nothing unless fabData and its clickAction are both set; the action is
            // sent together with the fab's source.
            fabData?.let { fab -> fab.clickAction?.let { it1 -> listener?.onGoldActionButtonClicked(GoldActionData(it1, fab.source)) } }
        }
    }

    fun animateVisibility(show: Boolean) {
        view.clearAnimation()
        // Dropping the earlier posted runnable keeps rapid calls from stacking, so only the latest
        // request ever starts a fade.
        view.removeCallbacks(pendingRunnable)
        view.animate().cancel()
        // Nothing to animate when the view is already in the target state
        val isAlreadyVisible = view.visibility == (if (show) View.VISIBLE else View.INVISIBLE) &&
            (!show || view.alpha == 1f)
        // For example, show=false on an INVISIBLE view returns at once, while show=true on a
        // VISIBLE view at alpha 0.5 still fades up to 1.
        if (isAlreadyVisible) {
            return
        }
        val runnable = Runnable {
            view.animate()
                ?.alpha(if (show) 1f else 0f)
                ?.setDuration(animDuration)
                ?.setStartDelay(0)
                ?.setListener(GoldFabAnimatorListener(this, show))
                ?.start()
        }
        pendingRunnable = runnable
        // The fade begins 300 ms after this call and then runs for 200 ms.
        view.postDelayed(runnable, delay)
    }

    class GoldFabAnimatorListener(
        val controller: GoldFabController,
        val show: Boolean
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            // A cancelled fade ends the same way as a completed one, so a hidden view still ends
            // INVISIBLE and pendingRunnable is still cleared.
            onAnimationEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!show) {
                controller.view.visibility = View.INVISIBLE
            }
            controller.pendingRunnable = null
        }

        override fun onAnimationStart(animation: Animator) {
            controller.view.visibility = View.VISIBLE
            // Forcing alpha to 0 when showing or 1 when hiding makes every fade cover the full
            // range, whatever the alpha was before.
            controller.view.alpha = if (show) 0f else 1f
        }
    }

}
