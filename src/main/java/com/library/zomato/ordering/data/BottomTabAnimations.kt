/*
 * Holds the animations for a bottom tab in its initial, active and inactive states, read by Gson;
 * a missing key leaves its field null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class BottomTabAnimations(
    @SerializedName("initial") @Expose var initial: AnimationData? = null,
    @SerializedName("active") @Expose var active: AnimationData? = null,
    @SerializedName("inactive") @Expose var inactive: AnimationData? = null
) : Serializable
