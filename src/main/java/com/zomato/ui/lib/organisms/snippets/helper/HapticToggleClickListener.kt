/*
 * On each click, plays a virtual-key haptic pulse on the clicked view, then toggles the bookmark
 * through SnippetToggleHelper.toggleBookmark with the button, toggle data, handler, source id and
 * optional Lottie view fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

/**
 * Click listener with haptic feedback for toggle buttons.
 */
class HapticToggleClickListener(
    val button: ZButton,
    val toggleButtonData: ToggleButtonData,
    val interactionHandler: ToggleInteraction?,
    val sourceId: String,
    val lottieView: ZLottieAnimationView?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // FLAG_IGNORE_GLOBAL_SETTING asks for the pulse even when the system-wide haptic setting
        // is off, and the pulse comes before the toggle work.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        SnippetToggleHelper.toggleBookmark(button, toggleButtonData, interactionHandler, sourceId, lottieView)
    }
}
