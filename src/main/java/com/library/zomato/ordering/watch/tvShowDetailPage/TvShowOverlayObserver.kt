/*
 * Applies each LiveData value to TvShowDetailActivity, picking the target by the kind fixed at
 * construction. Both branches cast without a check, so the observed stream must emit non-null
 * values of the type that kind expects, or onChanged throws.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

// kind 0 sets the overlay data; any other kind binds and animates the second bottom sheet subtitle
class TvShowOverlayObserver(private val activity: TvShowDetailActivity,
                            private val kind:      Int): Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> activity.apply {
                TvShowDetailActivity.apply {
                    // Names here resolve first against TvShowDetailActivity's companion object,
                    // then against the activity instance.
                    overlay.setItem(it as NitroOverlayData)
                }
            }
            else -> activity.apply {
                (it as ZTextData).let {
                    TvShowDetailActivity.apply {
                        bottomSheetSubtitle2.bindTextDataWithDefaults(it)
                        // The animation is loaded again on each emission, so every new subtitle
                        // value replays the fall-down.
                        bottomSheetSubtitle2.startAnimation(
                            AnimationUtils
                                .loadAnimation(activity,
                                    R.anim.item_animation_fall_down))

                    }
                }
            }
        }
    }
}
