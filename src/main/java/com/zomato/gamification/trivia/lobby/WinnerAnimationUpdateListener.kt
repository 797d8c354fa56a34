package com.zomato.gamification.trivia.lobby

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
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
        // Frames whose value is not a Float are ignored.
        val animatedFraction = valueAnimator.animatedValue as? Float
        if (animatedFraction == null) {
            return
        }
        val value = animatedFraction.toFloat()
        // Both bounds are exclusive, and frames between 0.8 and 0.85 do nothing.
        if (value > 0.65f && value < 0.8f) {
            // Schedule the amount values once, spread evenly over one second
            if (!this.finished.element) {
                val textSwitcherAmountValues = this.data.amountConfig?.textSwitcherAmountValues
                val size = textSwitcherAmountValues?.size ?: 0
                // Integer step: 3 values give 333 ms (posts at 0, 333, 666). Over 1000 values the
                // step is 0 and all post at once.
                val i = if (size > 0) 1000 / size else 0
                // Only drops the old references; callbacks already posted on them still run.
                this.helper.handlers.clear()
                val textSwitcherAmountValues2 = this.data.amountConfig?.textSwitcherAmountValues
                if (textSwitcherAmountValues2 != null) {
                    var index = 0
                    for (textData in textSwitcherAmountValues2) {
                        val delayIndex = index + 1
                        val textData2 = textData
                        Handler(Looper.getMainLooper()).apply {
                            this@WinnerAnimationUpdateListener.helper.handlers.add(this)
                            postDelayed(DelayedTextSetter(this@WinnerAnimationUpdateListener.activity, this@WinnerAnimationUpdateListener.switcher, textData2), (index * i).toLong())
                        }
                        index = delayIndex
                    }
                }
                this.finished.element = true
            }
        } else if (value > 0.85f) {
            val entry = LobbyAnimationHelper.buildEntranceAnimator(0, this.titleView, this.helper)
            val entry2 = LobbyAnimationHelper.buildEntranceAnimator(1, this.subtitleView, this.helper)
            val entry3 = LobbyAnimationHelper.buildEntranceAnimator(2, this.button, this.helper)
            if (!entry.isRunning && !entry2.isRunning && !entry3.isRunning) {
                // Title, subtitle and button get indexes 0–2, so they enter 150 ms apart.
                entry.start()
                entry2.start()
                entry3.start()
                // 0 is View.VISIBLE.
                this.image.visibility = 0
            }
        }
    }

    class DelayedTextSetter(
        private val activity: FragmentActivity?,
        private val switcher: TextSwitcher,
        private val data: TextData
    ) : Runnable {

        override fun run() {
            val activity = this.activity
            // Skips the update once the activity is finishing or destroyed, since these posts can
            // outlive it.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                this.switcher.setText(this.data.text)
            }
        }
    }
}
