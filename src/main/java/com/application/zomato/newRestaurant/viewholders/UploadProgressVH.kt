/*
 * Drives one upload row's progress bar, title, icon and retry/cancel actions from an upload state.
 * updateState stores the state's payload in stateValue, then picks the look: Loading runs the bar
 * slowly toward 80, Failure drops it to 0 and shows retry and cancel, and Success fills it to 100
 * before showing the finished look. All bar motion goes through animateProgress, which keeps one
 * animator per holder. The three text buttons report taps to the listener with the payload that is
 * current at tap time.
 */
package com.application.zomato.newRestaurant.viewholders

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.SnippetTextUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView

class ReviewPhotoUploadProgressViewHolder(
    itemView: View,
    val listener: UploadActionListener?
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val progressBar: ZProgressBar = itemView.findViewById(R.id.reviewPhotoUploadProgressBar)
    val statusView: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressView)
    val retryView: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressRetry)
    val cancelView: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressCancel)
    val titleView: ZTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressTitle)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.reviewPhotoUploadProgressIcon)
    val actionContainer: LinearLayout =
        itemView.findViewById(R.id.reviewPhotoUploadProgressActionContainer)
    val topSeparator: ZSeparator = itemView.findViewById(R.id.reviewPhotoUploadProgressTopSeparator)
    val bottomSeparator: ZSeparator = itemView.findViewById(R.id.reviewPhotoUploadProgressBottomSeparator)
    var uploadProgressData: UploadProgressData? = null
    var progressAnimator: ObjectAnimator? = null
    /**
     * The payload of the last state given to updateState. Tap callbacks send it, and the success
     * end step compares against it to tell whether the holder still shows that upload.
     */
    var stateValue: Any? = null

    interface UploadActionListener {
        fun onStatusClicked(value: Any?, message: String?)
        fun onRetryClicked(value: Any?, message: String?)
        fun onCancelClicked(value: Any?, message: String?)
    }

    init {
        val progressLayout = itemView.findViewById<LinearLayout>(R.id.reviewPhotoUploadProgressLayout)

        // Each lambda reads stateValue when tapped, so a tap reports the latest state's payload;
        // the message argument from these three calls is always null.
        statusView.setOnClickListener { listener?.onStatusClicked(stateValue, null) }
        retryView.setOnClickListener { listener?.onRetryClicked(stateValue, null) }
        cancelView.setOnClickListener { listener?.onCancelClicked(stateValue, null) }
        SnippetTextUtils.applyTouchHandler(statusView)
        SnippetTextUtils.applyTouchHandler(retryView)
        SnippetTextUtils.applyTouchHandler(cancelView)
    }

    fun animateProgress(progress: Int, duration: Long, endAction: (() -> Unit)?) {
        // Cancelling first stops two animators from writing to the bar at once. An Android
        // animator that is cancelled while running still calls onAnimationEnd, so the previous
        // endAction runs here.
        progressAnimator?.cancel()
        // The "progress" property makes the animator call the bar's setProgress on each frame,
        // starting from the bar's current value; for example, 80 to 100 over 500 ms moves 20
        // points linearly.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    endAction?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    fun updateState(state: UploadState) {
        // Set before the branch so tap callbacks and the success check already see the new
        // payload.
        stateValue = state.payload
        when (state) {
            is UploadState.Failure -> {
                // Runs the bar back to 0 over 100 ms, replacing any fill still running.
                animateProgress(0, 100, null)
                actionContainer.visibility = View.VISIBLE
                statusView.visibility = View.GONE
                retryView.visibility = View.VISIBLE
                cancelView.visibility = View.VISIBLE
                titleView.text = state.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                iconView.run {
                    text = ResourceHelper.getString(R.string.icon_font_exclamation_circle)
                    setTextColor(ResourceHelper.getColor(R.color.sushi_red_400))
                }
            }
            is UploadState.Loading -> {
                actionContainer.visibility = View.GONE
                iconView.run {
                    text = ResourceHelper.getString(R.string.icon_font_check_circle_fill)
                    setTextColor(ResourceHelper.getColor(R.color.sushi_grey_300))
                }
                titleView.text = state.message ?: ResourceHelper.getString(R.string.uploading)
                // Cancel and reset to 0 so each upload starts from an empty bar. The bar then
                // rises linearly to 80 over 5000 ms, 16 points a second, and stays there until a
                // later state moves it.
                progressAnimator?.cancel()
                progressBar.setProgress(0)
                animateProgress(80, 5000, null)
            }
            is UploadState.Success -> {
                handleSuccess(state)
            }
        }
    }

    private fun handleSuccess(state: UploadState.Success) {
        // Completes the bar, then applies the finished look if the holder still shows this upload
        animateProgress(100, 500) {
            // Equality decides this: if a newer state with another payload came in before the 500
            // ms ended, the row keeps the look that newer state set.
            if (stateValue == state.payload) {
                actionContainer.visibility = View.GONE
                titleView.text = state.message ?: ResourceHelper.getString(R.string.uploaded_successfully)
                iconView.run {
                    text = ResourceHelper.getString(R.string.icon_font_check_circle_fill)
                    setTextColor(ResourceHelper.getColor(R.color.sushi_green_300))
                }
            }
        }
    }

}
