/*
 * Function object that returns the holder's current player order, read again on each call.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

internal class CreateViewHolderLambda(private val viewHolder: VideoShowcaseVH) : () -> Int {

    override fun invoke(): Int {
        return viewHolder.getPlayerOrder()
    }
}
