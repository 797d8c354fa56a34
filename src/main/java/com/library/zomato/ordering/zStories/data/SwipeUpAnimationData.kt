/*
 * Pairs a swipe-up animation with its play percentage and the swipe-up container, read from JSON
 * by Gson.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import java.io.Serializable

/**
 * Kotlin names differ from the JSON keys: play_percentage fills playPercentageDuration, and
 * animation fills animationData.
 */
data class SwipeUpAnimationData(
    @SerializedName("animation")
    @Expose
    val animationData : ContainerAnimationData? = null,

    @SerializedName("play_percentage")
    @Expose
    val playPercentageDuration : Int? = null,

    @SerializedName("swipe_up_container")
    @Expose
    val swipeUpContainer: SwipeUpContainerData? = null
): Serializable
