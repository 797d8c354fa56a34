/*
 * Video view model whose autoplay setting toggles sound instead, and which never reports a view as
 * uncached.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel

class ZtoroVideoViewRenderer : ImageTextType5VideoViewModel() {

    override fun setAutoPlay(autoPlay: Boolean) {
        // A null playerHelper leaves the sound unchanged.
        if (autoPlay) playerHelper?.unmute() else playerHelper?.mute()
    }

    override fun isNotCachedVideoView(): Boolean {
        return false
    }
}
