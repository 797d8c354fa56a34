/*
 * Binds a tab icon only while the "home_grocery_tab" shared-preference flag is unset. Animation
 * data takes priority: it plays the lottie and sets the flag, so later binds skip both branches.
 * Without animation data, a non-empty url is loaded into the image view on each bind, and the flag
 * is left unset. Null optionData binds nothing.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.ZTabsLayoutWithLottei

internal class TabIconBinder : ZTabsLayoutWithLottei.TabViewBinder {
    override fun bindTabViews(
        optionData: ImageData?,
        lottie: ZLottieAnimationView,
        image: ZRoundedImageView
    ) {
        optionData?.let {
            if (it.animationData != null && !SharedPrefs.getBoolean(
                    "home_grocery_tab",
                    false
                )
            ) {
                // The flag is written before playback starts, so a single bind is enough to stop
                // every later tab from animating or loading its image.
                SharedPrefs.putBoolean("home_grocery_tab", true)
                lottie.setAnimationFromUrl(it.animationData?.url)
                lottie.playAnimation()
                lottie.visibility = View.VISIBLE
            } else if (!it.url.isNullOrEmpty() && !SharedPrefs.getBoolean("home_grocery_tab", false))
                image.loadImageWithDefaults(it).apply {
                    image.visibility = View.VISIBLE
                }
        }
    }
}
