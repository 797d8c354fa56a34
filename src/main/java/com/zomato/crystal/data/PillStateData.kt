/*
 * Pairs the left and right pill content for one state; either side may be absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillStateData(
    @Expose
    @SerializedName("left_data")
    val leftData: PillData?,
    @Expose
    @SerializedName("right_data")
    val rightData: PillData?
) : Serializable
