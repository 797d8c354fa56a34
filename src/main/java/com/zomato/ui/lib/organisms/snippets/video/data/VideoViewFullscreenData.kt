/*
 * Serializable flag telling whether a video view shows in fullscreen.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface VideoViewFullscreenData : Serializable {

    /**
     * Variable for fullscreen
     *
     */
    var isFullscreen : Boolean
}
