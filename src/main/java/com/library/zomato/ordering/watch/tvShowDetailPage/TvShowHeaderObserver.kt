/*
 * Applies each LiveData value to a view of TvShowDetailActivity, picking the view by the kind
 * fixed at construction. Each value is cast without a check, so the observed stream must emit
 * non-null values of the type that kind expects, or onChanged throws.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage

// kind 0 loads and animates the header image; any other kind binds and animates the third bottom sheet subtitle
class TvShowHeaderObserver(private val activity: TvShowDetailActivity,
                           private val kind:      Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> activity.apply {
                // Inside this block names resolve first against TvShowDetailActivity's companion
                // object and then against the activity instance.
                TvShowDetailActivity.apply {
                    headerImage.loadZImage((it as ZImageData))
                    // The fade starts right after the load call, without waiting for the image to
                    // arrive.
                    GlowAnimations.fadeIn(headerImage, true)
                }
            }
            else -> activity.apply {
                (it as ZTextData).let {
                    TvShowDetailActivity.apply {
                        bottomSheetSubtitle3.bindTextDataWithDefaults(it)
                        // The animation is loaded again on each emission, so every new subtitle
                        // value replays the fall-down.
                        bottomSheetSubtitle3.startAnimation(
                            AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
                    }
                }
            }
        }
    }
}
