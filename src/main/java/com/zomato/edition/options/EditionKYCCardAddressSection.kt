/*
 * Holds an address section of a KYC card as read from JSON: line and background colors, a title
 * and a left icon, each nullable.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of this class needs ColorData, TextData and IconData to be Serializable too.
 */
data class EditionKYCCardAddressSection(
    @Expose @SerializedName("line_color") val lineColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?
) : HasRightButton, Serializable
