/*
 * Wraps an optional inflated view and looks up its two animation views and one rounded image view
 * once, when constructed. Callers set data and then call the visibility handler whenever the
 * view's shown state may have changed, so animations run only while the view is on screen.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import com.application.zomato.R
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class CrystalMediaHolder(val itemView: View?) {
    /**
     * Each lookup yields null when itemView is null, so every use below goes through a safe call.
     */
    val animatedImageView = itemView?.findViewById<ZLottieAnimationView>(R.id.animatedImage)
    val roundedImageView = itemView?.findViewById<ZRoundedImageView>(R.id.imageView)
    val backgroundAnimationView = itemView?.findViewById<ZLottieAnimationView>(R.id.bgImageView)
    var data : DeliveryBgData2? = null

    /**
     * Plays the background animations that have a URL while the view is shown, and pauses them
     * while it is hidden.
     */
    fun onDeliveryBgAnimationsVisibilityEvent() {
        // A null itemView counts as not shown, so any animation with a URL is paused.
        val shown = itemView?.isShown == true
        if (data?.image?.animationData?.url.isNullOrEmpty().not()) {
            if (shown) animatedImageView?.resumeAnimation() else animatedImageView?.pauseAnimation()
        }
        if (data?.bgImage?.animationData?.url.isNullOrEmpty().not()) {
            if (shown) backgroundAnimationView?.resumeAnimation() else backgroundAnimationView?.pauseAnimation()
        }
    }
}
