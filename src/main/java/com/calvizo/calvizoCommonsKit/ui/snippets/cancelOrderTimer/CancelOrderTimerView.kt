/*
 * Shows a cancel-order snippet with a title, a subtitle, an optional button and a lottie
 * countdown, and reports the countdown's end and any taps through CancelOrderTimerInteraction.
 * Construction inflates the layout and throws at once if a required child view is absent. setData
 * binds each part and hides the parts the data leaves null. It sets the lottie's starting progress
 * from the timer's end time, duration and remaining time, using a clock offset that is computed on
 * the first timed bind and reused on every later bind of the same view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.databinding.LottieButtonBinding
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

class CancelOrderTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CancelOrderTimerInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<CancelOrderTimerData> {

    /**
     * -1 means the offset is not yet computed; once set, it is kept for the life of the view.
     */
    var offset: Long = -1
    val binding: LottieButtonBinding

    init {
        // Inflate the layout and bind its children; every child view is required.
        val root = LayoutInflater.from(getContext()).inflate(R.layout.cancel_order_timer, this, false)
        addView(root)
        // missingId is moved forward before each lookup, so when a child is absent the exception
        // names the first one missing.
        var missingId = R.id.button
        var boundViews: LottieButtonBinding? = null
        val actionButton = ViewFinder.findChildViewById(R.id.button, root) as ZButton?
        if (actionButton != null) {
            missingId = R.id.lottie_view
            val animationView = ViewFinder.findChildViewById(R.id.lottie_view, root) as ZLottieAnimationView?
            if (animationView != null) {
                missingId = R.id.subtitle
                val subtitleText = ViewFinder.findChildViewById(R.id.subtitle, root) as ZTextView?
                if (subtitleText != null) {
                    missingId = com.appsflyer.R.id.title
                    val titleText = ViewFinder.findChildViewById(com.appsflyer.R.id.title, root) as ZTextView?
                    if (titleText != null) {
                        boundViews = LottieButtonBinding(root as ConstraintLayout, actionButton, animationView, subtitleText, titleText)
                    }
                }
            }
        }
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.animationView.clearAnimation()
    }

    override fun setData(data: CancelOrderTimerData?) {
        // endTime is read before data is null-checked, so a null bind skips the offset and only
        // refreshes layout, leaving the previous content on screen.
        val endTime = data?.lottie?.endTime
        endTime?.let {
            val rT = data?.lottie?.remainingTime
            // Computed once: difference between the local clock and the timer's reference time.
            if(offset == -1L && rT != null) {
                // E.g. now 10000, endTime 5000, remainingTime 1000: offset = 10000 - 4000 = 6000,
                // so local time minus offset lands on the timer's clock, where this moment is
                // 4000.
                offset = System.currentTimeMillis() - (it - rT)
            }
        }
        binding.rootView.invalidate()
        binding.rootView.requestLayout()
        data ?: return
        // The whole snippet forwards data.clickAction on tap, and that action may be null.
        setOnClickListener { interaction?.onCancelOrderTimerSnippetClicked(data.clickAction) }
        val title = data.title
        if (title != null) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.setTextData(ZTextData.create(23, title, colorRes = R.color.sushi_green_400))
        } else {
            binding.titleText.visibility = View.GONE
        }

        val subtitle = data.subtitle
        if(subtitle != null) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.setTextData(ZTextData.create(23, subtitle, colorRes = R.color.sushi_green_400))
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        data.button?.apply {
            // The type is written onto the data's own ButtonData object before it is bound.
            type = "text"
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setButtonData(this)
            binding.actionButton.setOnClickListener { interaction?.onCancelOrderTimerButtonClicked(data) }
        } ?: run {
            binding.actionButton.visibility = View.GONE
        }


        data.lottie?.apply {
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.setAnimationFromUrl(url)
            val duration = duration
            // Without both an end time and a duration, the lottie still loads from its URL, but no
            // progress is set and no end is ever reported.
            if (endTime != null && duration != null) {
                // Pausing first and dropping old listeners keeps an end listener from an earlier
                // bind from firing for this data.
                binding.animationView.pauseAnimation()
                binding.animationView.removeAllAnimatorListeners()
                var currentTime = System.currentTimeMillis()
                if(offset != -1L) {
                    currentTime = currentTime - offset
                }

                // Continuing the example with duration 3000, a bind at local time 10500 gives
                // currentTime 4500 and progress (3000 - 500) / 3000 ≈ 0.83. Once currentTime
                // reaches endTime, progress is exactly 1.
                val progressInPerc = if (currentTime>endTime) {
                    1F
                } else {
                    (duration - (endTime - currentTime)).toFloat() / duration
                }
                // A finished timer reports its end straight away instead of waiting for the
                // animation.
                if (progressInPerc == 1F) {
                    binding.animationView.progress = progressInPerc
                    binding.animationView.resumeAnimation()
                    interaction?.onCancelOrderTimerEnd(data)
                } else {
                    binding.animationView.progress = progressInPerc
                    binding.animationView.resumeAnimation()
                    // Otherwise the end is reported by the lottie's own end callback, after it
                    // plays on from the computed progress.
                    binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            interaction?.onCancelOrderTimerEnd(data)
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
        } ?: run {
            binding.animationView.visibility = View.GONE
        }
    }

}
