/*
 * Function object that reports whether the holder's player implementation is attached at the
 * moment of the call.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

internal class SendTrackingDataVmLambda(private val videoShowcaseVH: VideoShowcaseVH) : () -> Boolean {

    override fun invoke(): Boolean {
        return videoShowcaseVH.playerImplementation.isAttached()
    }
}
