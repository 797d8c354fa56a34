/*
 * Holds main-thread handlers that the lobby listeners share, and builds the staggered
 * slide-and-fade entrance used for the winner texts and button.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import java.lang.ref.WeakReference
import java.util.ArrayList

class LobbyAnimationHelper(
    val activityRef: WeakReference<FragmentActivity>
) {
    /**
     * Shared by the overlay listeners, which clear every pending callback and message on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Filled by WinnerAnimationUpdateListener with one handler per scheduled amount value.
     */
    val handlers = ArrayList<Handler>()
    var delayHandler: Handler? = null

    companion object {
        @JvmStatic
        fun buildEntranceAnimator(delay: Int, view: TextView, helper: LobbyAnimationHelper): AnimatorSet {
            return AnimatorSet().apply {
                // The view slides up from the size_100 dimension; if the activity is gone, the
                // offset is 0 and only the fade shows.
                val startTranslation = (helper.activityRef.get()?.resources?.getDimensionPixelSize(R.dimen.size_100) ?: 0).toFloat()
                val translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startTranslation, 0f).apply {
                    interpolator = OvershootInterpolator()
                }
                val fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
                playTogether(translationAnimator, fadeAnimator)
                duration = 700L
                // delay is a stagger index, so indices 0, 1 and 2 wait 0, 150 and 300 ms.
                startDelay = delay * 150L
                this.addListener(DelayedStartListener(delay, view, helper))
            }
        }
    }
}
