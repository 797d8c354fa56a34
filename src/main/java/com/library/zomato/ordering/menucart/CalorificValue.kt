/*
 * One named nutrition value with colours, parsed by Gson and listed in
 * AdditionalInfoData.calorificValues.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

/**
 * Every field is nullable, so a missing JSON key leaves that field null.
 */
class CalorificValue(@Expose @SerializedName("name") val name: String?, @Expose @SerializedName("value") val value: String?, @Expose @SerializedName("color") val colorData: ColorData?, @Expose @SerializedName("border_color") val borderColorData: ColorData?) : Serializable
