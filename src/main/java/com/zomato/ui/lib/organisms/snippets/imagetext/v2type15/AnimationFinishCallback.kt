/*
 * Single hook that animation code calls once an animation ends.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

interface AnimationFinishCallback {
    fun onAnimationFinished()
}
