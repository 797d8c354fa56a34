/*
 * On each click, passes the button, toggle data, handler, source id and optional Lottie view given
 * at construction straight to SnippetToggleHelper.toggleBookmark, without the haptic pulse
 * HapticToggleClickListener adds.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class ToggleButtonClickListener(
    val button: ZButton,
    val toggleButtonData: ToggleButtonData,
    val interactionHandler: ToggleInteraction?,
    val sourceId: String,
    val lottieView: ZLottieAnimationView?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        SnippetToggleHelper.toggleBookmark(button, toggleButtonData, interactionHandler, sourceId, lottieView)
    }
}
