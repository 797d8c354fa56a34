/*
 * Maps the JSON keys title, left_icon and right_icon onto a header title and two optional icons,
 * each null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData overrides the title property required by HasRightButton, so code typed against that
 * interface reads this value.
 */
data class BenefitsHeaderData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("left_icon") val prefixIcon: IconData? = null,
    @Expose @SerializedName("right_icon") val suffixIcon: IconData? = null
) : HasRightButton, Serializable
