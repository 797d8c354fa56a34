/*
 * Optional, Gson-mapped and serializable data for the snippet's top-right area: an image under
 * "image" and a countdown under "timer".
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RightContainer(
    @SerializedName("image")
    @Expose
    val rightImageData: ImageData? = null,

    @SerializedName("timer")
    @Expose
    val timerData: TimerData? = null,
) : Serializable
