/*
 * Declares fade, pulse and control animations for a video overlay; animateDefault runs the
 * controls with duration 200 and start delay 2000.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

interface OverlayAnimation {
    fun fadeTo(alpha: Float)
    fun pulseFadeIn()
    fun pulseFadeOut()
    fun animateControls(duration: Long, startDelay: Long)

    object OverlayAnimationDefaults {
        fun animateDefault(animation: OverlayAnimation) {
           animation.animateControls(200L, 2000L)
        }
    }
}
