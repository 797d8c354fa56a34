/*
 * Holds the content for an order-success screen: an animation, titles and subtitles, blocker data,
 * a haptic flag and an address visibility duration.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Because every parameter defaults to null, Gson can use the no-argument constructor, so keys
 * missing from the JSON stay null instead of failing.
 */
data class OrderSuccessData(
    @Expose
    @SerializedName("animation")
    val animation: AnimationData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("secondary_title")
    val secondaryTitle: TextData? = null,
    @Expose
    @SerializedName("secondary_subtitle")
    val secondarySubtitle: TextData? = null,
    @Expose
    @SerializedName("blocker_data")
    val blockerData: String? = null,
    @Expose
    @SerializedName("haptic_feedback")
    val hapticFeedback: Boolean? = null,
    @Expose
    @SerializedName("address_visibility_duration")
    val addressVisibilityDuration: Long? = null
): Serializable
