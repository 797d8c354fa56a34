package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

/**
 * Serializable, like the other video view data interfaces.
 */
interface VideoViewStrokeData : Serializable {

    /**
     * Variable for video stroke
     *
     */
    var showStroke : Boolean

    /**
     * Variable for rounding the corners of video
     *
     */
    var makeCornersRounded: Boolean
}
