/*
 * Gson-mapped Serializable model holding nullable title and subtitle text plus a stroke colour,
 * read from the JSON keys title, subtitle and stroke_color; any missing key leaves its property
 * null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionCreditLimitInfoData(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData?
) : Serializable
