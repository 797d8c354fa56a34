/*
 * One Observer class serves three LiveData streams of CrystalFragmentV2, chosen by kind. Kind 0
 * applies ButtonData to the fragment's rightButton, and kind 1 shows or hides dimOverlay from an
 * expanded flag. Any other kind refreshes the timeline delay visibility and ignores the value.
 * Each branch casts the value to the type its stream should emit, so pairing a kind with the wrong
 * stream throws at the cast.
 */
package com.zomato.crystal.view

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.activities.ClickDispatchListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.resolveColorData

class CrystalObserver(
    val fragment: CrystalFragmentV2,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                val btnData = value as ButtonData?
                with(fragment) {
                    // rightButton may be a ZButton, a SushiButton or neither; each type check
                    // applies only its own setup, while the text size and click listener below
                    // apply to any non-null button.
                    if (rightButton is ZButton) {
                        (rightButton as? ZButton)?.setButtonData(btnData, R.dimen.sushi_spacing_micro)
                    }
                    if (rightButton is SushiButton) {
                        // Icon tint: prefix icon colour, then suffix icon colour, then button colour
                        val color = context?.let {
                            // Each null result falls through to the next source; for example, with
                            // no prefix icon colour but a suffix icon colour the tint uses the
                            // suffix one, and if none resolve or context is null the tint is
                            // white.
                            resolveColorData(it, btnData?.prefixIcon?.color)
                                ?: resolveColorData(it, btnData?.suffixIcon?.color)
                                ?: resolveColorData(it, btnData?.color)
                        }
                            ?: ResourceHelper.getColor(R.color.sushi_white)
                        (rightButton as? SushiButton)?.setCompoundDrawableTintList(
                            ColorStateList.valueOf(color)
                        )
                    }
                    rightButton?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spacingMedium)
                    // A null btnData or a null clickAction passes null as the listener.
                    rightButton?.setOnClickListener(btnData?.let { data ->
                        data.clickAction?.let {
                            ClickDispatchListener(data, 10, this, it)
                        }
                    })
                }
            }
            1 -> {
                val fragment = this.fragment
                val isExpanded = value as Boolean
                with(fragment) {
                    val overlay = dimOverlay
                    if (overlay != null) {
                        if (isExpanded) {
                            overlay.visibility = View.VISIBLE
                            // Each expand makes the overlay visible and animates alpha from 0 to
                            // 0.75 over overlayAnimDuration, restarting from 0 even if it was
                            // already shown.
                            createAlphaAnimator(
                                overlay,
                                0f,
                                0.75f,
                                overlayAnimDuration,
                                AccelerateInterpolator()
                            ).start()
                        } else {
                            // Hiding depends on the fragment's prebuilt overlayHideAnimator; when
                            // it is null, nothing hides the overlay.
                            overlayHideAnimator?.start()
                        }
                    }
                }
            }
            else -> {
                val fragment = this.fragment
                with(fragment) {
                    // The emitted value is unused here; the emission only triggers the refresh.
                    updateTimelineDelayVisibility()
                }
            }
        }
    }
}
