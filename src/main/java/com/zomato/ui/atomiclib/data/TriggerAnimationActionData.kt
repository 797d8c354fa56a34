/*
 * Describes an action that plays an animation, parsed by Gson from "animation", "max_duration" and
 * "should_perform_haptic_feedback"; every field is optional and defaults to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TriggerAnimationActionData(
    @SerializedName("animation")
    @Expose
    val lottie: AnimationData? = null,
    @SerializedName("max_duration")
    @Expose
    val maxDuration: Long? = null,
    @SerializedName("should_perform_haptic_feedback")
    @Expose
    val shouldPerformHapticFeedback: Boolean? = null,
    var x: Int? = null,
    var y: Int? = null
): BaseTrackingData(), ActionData
