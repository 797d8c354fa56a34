/*
 * Drives the winner overlay from a running animator's fraction. Between 0.65 and 0.8 it schedules
 * the amount values onto the text switcher. Above 0.85 it builds and starts the staggered
 * entrances of title, subtitle and button and shows the image. The shared BooleanRef stops the
 * scheduling from repeating on later frames once it has run, and the handlers it creates are
 * recorded on LobbyAnimationHelper.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.fragment.app.FragmentActivity
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.jvm.internal.Ref

class WinnerAnimationUpdateListener(
    private val finished: Ref.BooleanRef,
    private val data: TriviaWinnerOverlayData,
    private val helper: LobbyAnimationHelper,
    private val titleView: ZTextView,
    private val subtitleView: ZTextView,
    private val button: ZButton,
    private val image: ImageView,
    private val activity: FragmentActivity,
    private val switcher: TextSwitcher
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val animatedFraction = valueAnimator.animatedValue as? Float
        // Animated values that are not a Float are ignored.
        if (animatedFraction == null) {
            return
        }
        val value = animatedFraction.toFloat()
        if (value > 0.65f && value < 0.8f) {
            // Schedule the amount values once, spread evenly over one second
            if (!this.finished.element) {
                val textSwitcherAmountValues = this.data.amountConfig?.textSwitcherAmountValues
                val size = textSwitcherAmountValues?.size ?: 0
                // Integer division spreads the posts over about one second: 4 values give 250 ms
                // steps at 0, 250, 500 and 750 ms, and 3 values give 333 ms steps; an empty or
                // missing list gives 0.
                val stepMillis = if (size > 0) 1000 / size else 0
                // Drops earlier handler references before recording the handlers of this pass.
                this.helper.handlers.clear()
                val amountValues = this.data.amountConfig?.textSwitcherAmountValues
                if (amountValues != null) {
                    var index = 0
                    for (textData in amountValues) {
                        val delayIndex = index + 1
                        val textData2 = textData
                        // Each value gets its own handler, so helper.handlers has one entry per
                        // posted text.
                        Handler(Looper.getMainLooper()).apply {
                            this@WinnerAnimationUpdateListener.helper.handlers.add(this)
                            postDelayed(DelayedTextSetter(this@WinnerAnimationUpdateListener.activity, this@WinnerAnimationUpdateListener.switcher, textData2), (index * stepMillis).toLong())
                        }
                        index = delayIndex
                    }
                }
                this.finished.element = true
            }
        } else if (value > 0.85f) {
            val titleEntry = LobbyAnimationHelper.buildEntranceAnimator(0, this.titleView, this.helper)
            val subtitleEntry = LobbyAnimationHelper.buildEntranceAnimator(1, this.subtitleView, this.helper)
            val buttonEntry = LobbyAnimationHelper.buildEntranceAnimator(2, this.button, this.helper)
            if (!titleEntry.isRunning && !subtitleEntry.isRunning && !buttonEntry.isRunning) {
                titleEntry.start()
                subtitleEntry.start()
                buttonEntry.start()
                this.image.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Posted once per amount value, it sets the text only while the activity exists and is neither
     * finishing nor destroyed, so posts that land after the screen closes change nothing.
     */
    class DelayedTextSetter(
        private val activity: FragmentActivity?,
        private val switcher: TextSwitcher,
        private val data: TextData
    ) : Runnable {

        override fun run() {
            val activity = this.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                this.switcher.setText(this.data.text)
            }
        }
    }
}
