/*
 * Bundles a toggle button with an optional container animation, read from JSON by Gson and
 * Serializable.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * Both properties default to null when their keys are absent.
 */
data class ToggleButtonContainer(
    @SerializedName("toggle_button")
    @Expose
    val toggleButton: ToggleButtonData? = null,

    @SerializedName("animation")
    @Expose
    val animation: ContainerAnimationData? = null
) : Serializable
