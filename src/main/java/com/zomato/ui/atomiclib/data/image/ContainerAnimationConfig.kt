/*
 * Gson-mapped, Serializable settings for a container animation: lifetime show count, repeat count
 * and interval, delay, duration and an overlay-animation flag.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Gson can use the generated no-arg constructor; a payload
 * without should_show_overlay_animation leaves it false while the other fields stay null.
 */
data class ContainerAnimationConfig(
    @field:Expose
    @field:SerializedName("lifetime_show_count")
    val lifetimeShowCount: Int? = null,

    @field:Expose
    @field:SerializedName("repeat_count")
    val repeatCount: Int? = null,

    @field:Expose
    @field:SerializedName("repeat_interval")
    val repeatInterval: Float? = null,

    @field:Expose
    @field:SerializedName("delay")
    val delay: Float? = null,

    @field:Expose
    @field:SerializedName("should_show_overlay_animation")
    val shouldShowOverlayAnimation: Boolean? = false,

    @field:Expose
    @field:SerializedName("duration")
    val duration: Float? = null
) : Serializable
