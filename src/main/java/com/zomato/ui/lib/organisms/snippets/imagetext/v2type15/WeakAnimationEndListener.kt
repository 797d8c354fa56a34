/*
 * Relays an animation's end to the holder's weakly held callback and ignores start and repeat
 * events.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.view.animation.Animation
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class WeakAnimationEndListener(val holder: WeakCallbackHolder, view: ZRoundedImageView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Does nothing when the reference is null or its target has been collected.
        holder.callback?.get()?.onAnimationFinished()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
