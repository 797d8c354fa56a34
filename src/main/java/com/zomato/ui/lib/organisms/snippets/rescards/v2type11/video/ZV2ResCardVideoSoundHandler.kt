/*
 * Reuses the inherited auto-play switch as a sound switch: true unmutes the player, false mutes
 * it, and isNotCachedVideoView always answers false.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel

class ZV2ResCardVideoSoundHandler : ImageTextType5VideoViewModel() {

    override fun setAutoPlay(autoPlay: Boolean) {
        if (autoPlay) playerHelper?.unmute() else playerHelper?.mute()
    }

    override fun isNotCachedVideoView(): Boolean {
        return false
    }
}
