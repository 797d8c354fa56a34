/*
 * Hides a Lottie animation view once its playback ends; start, repeat and cancel events are
 * ignored.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class LottieHideListener(
    private val lottieView: LottieAnimationView) : Animator.AnimatorListener {

    // Hides the animation view once it has finished playing.
    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
    }

    /**
     * Does nothing, so this callback leaves the view's visibility unchanged.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
