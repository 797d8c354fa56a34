/*
 * Switches the unlock popup from its progress state to its success state when the progress
 * animation ends. It writes straight into GoldUnlockPopupViewHolder's fields and marks the
 * animation finished. It notifies the listener, fills the title, footer and saved-amount text,
 * hides the progress view and plays the success animation. Finally it posts a SwitchActionRunnable
 * after the holder's delay. The start and repeat callbacks do nothing.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import android.view.animation.Animation
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import java.util.Random

class GoldUnlockAnimationListener(val context: GoldUnlockPopupViewHolder) :
    Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        context.apply {
            animationFinished = true
            listener?.onAnimationComplete()
            val random = Random()
            val praiseText = context?.run {
                val strings = arrayOf(
                    ResourceHelper.getString(R.string.bogo_sweet),
                    ResourceHelper.getString(R.string.bogo_super),
                    ResourceHelper.getString(R.string.bogo_woohoo),
                    ResourceHelper.getString(R.string.bogo_awesome),
                    ResourceHelper.getString(R.string.bogo_congrats)
                )
                // nextInt(strings.size) yields 0 to 4 for these five strings, so one praise string
                // is picked at random and the index is always in range.
                strings.getOrNull(random.nextInt(strings.size)).orEmpty()
            }
            // The title becomes the chosen praise, a space, then the popup's name.
            titleText.text = "$praiseText ${popupData?.name}"
            footerText.text = popupData?.orderGoldUnlockMessage
            // The saved amount comes from the listener's getSavePrice and is formatted into the
            // order_gold_saved string.
            saveAmountText.text =
                ResourceHelper.getFormattedString(
                    R.string.order_gold_saved,
                    listener?.getSavePrice().orEmpty()
                )
            progressContainer.visibility = View.GONE
            titleText.visibility = View.VISIBLE
            successAnimation.visibility = View.VISIBLE
            successAnimation.setAnimation("gold_unlock_pro.json")
            successAnimation.playAnimation()
            footerText.visibility = View.VISIBLE
            saveAmountText.visibility = View.VISIBLE

            // The follow-up runnable fires after the holder's delay of 2500 ms.
            itemView.postDelayed(SwitchActionRunnable(context, 3), delay)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
        //no implementation
    }
    override fun onAnimationStart(animation: Animation) {
        //no implementation
    }
}
