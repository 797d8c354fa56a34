/*
 * Serializable playback options: a tint colour for the controls and autoplay, both nullable.
 */
package com.zomato.android.zmediakit.video.model

import java.io.Serializable

class ZVideoConfig(val controlsColor : Int?, val autoPlay : Boolean?)  : Serializable
