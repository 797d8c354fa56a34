/*
 * Holds the views of the gold unlock popup and sets up its starting look. init rounds the popup
 * background, tints the progress bar's progress layer and enters the progress state. It also wires
 * the cancel button to the listener. GoldUnlockAnimationListener later reads these same fields to
 * switch to the success state. Through GoldUnlockPopupListener the popup reports cancel and
 * completion and asks for the saved price.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView

class GoldUnlockPopupViewHolder (
    val itemView: View,
    val listener: GoldUnlockPopupListener?
) {
    /**
     * Milliseconds GoldUnlockAnimationListener waits after success before posting its follow-up
     * runnable.
     */
    val delay: Long =  2500L
    val animDuration: Long = 1500
    var popupData: GoldUnlockPopupData? = null
    /**
     * Set true by GoldUnlockAnimationListener once the progress animation ends.
     */
    var animationFinished: Boolean = false

    val progressBar: ProgressBar = itemView.findViewById(R.id.unlock_progress_view)
    val progressContainer: ProgressBar = itemView.findViewById(R.id.unlock_progress_container)
    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val successAnimation: ZLottieAnimationView = itemView.findViewById(R.id.success_image)
    val footerText: ZTextView = itemView.findViewById(R.id.footer)
    val saveAmountText: ZTextView = itemView.findViewById(R.id.save_amount)

    init {
        val cancelButton: ProgressBar = itemView.findViewById(R.id.unlock_cancel_button)
        ViewUtils.setCornerBackground(
            ResourceHelper.getDimension(R.dimen.corner_radius_small),
            ResourceHelper.getColor(R.color.z_color_background),
            itemView
        )
        val progressColor = ResourceHelper.getColor(R.color.sushi_pink_400)
        (progressBar.progressDrawable as? LayerDrawable)?.run {
            // Only the layer at index 1 is tinted. A progress drawable that is not a LayerDrawable
            // is left untinted.
            getDrawable(1)?.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        }
        showProgressState()

        cancelButton.setOnClickListener {
            listener?.onCancelClicked()
        }
    }

    /**
     * Resets the popup to its progress look. It hides the success views and stops the success
     * animation so it can play again later, while the title stays visible.
     */
    fun showProgressState() {
        progressContainer.visibility = View.VISIBLE
        titleText.visibility = View.VISIBLE
        successAnimation.visibility = View.GONE
        successAnimation.cancelAnimation()
        footerText.visibility = View.GONE
        saveAmountText.visibility = View.GONE
    }

    interface GoldUnlockPopupListener {
        fun onCancelClicked()
        fun onAnimationComplete()
        fun onRetry()
        fun getSavePrice() : String?
    }
}
