/*
 * Holds a header pill's state string, background and separator colours, and left and right parts,
 * which Gson fills from the keys in each SerializedName.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every property is a nullable var defaulting to null, so callers must null-check each field.
 */
data class HeaderPillData(
    @SerializedName("state") @Expose var pillNewState: String? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("separator_color") @Expose var separatorColor: ColorData? = null,
    @SerializedName("left_data") @Expose var leftData: PillData? = null,
    @SerializedName("right_data") @Expose var rightData: PillData? = null
) : BaseTrackingData()
