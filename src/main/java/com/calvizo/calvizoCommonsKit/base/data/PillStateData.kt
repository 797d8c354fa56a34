/*
 * Groups a left and a right PillData read from left_data and right_data; either side may be
 * absent.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillStateData(
    @Expose @SerializedName("left_data") val leftData: PillData? = null,
    @Expose @SerializedName("right_data") val rightData: PillData? = null
) : Serializable
