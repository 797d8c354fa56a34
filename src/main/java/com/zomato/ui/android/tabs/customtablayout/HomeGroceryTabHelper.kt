/*
 * Switches a grocery tab between a lottie animation and a static image by selection state. The
 * animation plays at most once, because a SharedPrefs flag is written the first time it starts and
 * is checked before every later start.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.text.TextUtils
import android.view.View
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData

object HomeGroceryTabHelper {

    @JvmStatic
    fun applyGroceryTabState(
        data: ImageData,
        lottieView: ZLottieAnimationView,
        imageView: ZImageView,
        isSelected: Boolean
    ) {
        // When selected, both views are hidden; the lottie view is touched only when
        // lottieView.isAnimating is true.
        if (isSelected) {
            if (lottieView.isAnimating) {
                lottieView.pauseAnimation()
                lottieView.visibility = View.GONE
            }
            imageView.visibility = View.GONE
        } else {
            // The animation starts only when animation data exists and the home_grocery_tab flag
            // is still false, and the flag is set before playing so later deselections skip it.
            if (!(data.animationData == null || SharedPrefs.getBoolean(
                    "home_grocery_tab",
                    false
                ))) {
                SharedPrefs.putBoolean("home_grocery_tab", true)
                lottieView.visibility = View.VISIBLE
                lottieView.playAnimation()
            }
            imageView.visibility = if (TextUtils.isEmpty(data.url))
                View.VISIBLE
                else
                View.GONE
        }
    }
}
