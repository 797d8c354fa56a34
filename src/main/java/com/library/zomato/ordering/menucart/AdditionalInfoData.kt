/*
 * Holds an item's nutrition and customization details, parsed from JSON by Gson and passed around
 * as a Serializable.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Only the five constructor values have serialized JSON key names. buttonData, expandedIcon and
 * collapsedIcon have no key mapping, stay mutable and start as null.
 */
class AdditionalInfoData(@Expose @SerializedName("calorific_value") val calorificValues: List<CalorificValue>?, @Expose @SerializedName("customization_tags") val customizationTags: List<String>?, @Expose @SerializedName("calorific_text") val calorificText: TextData?, @Expose @SerializedName("should_show_nutritional_data_on_menu") val shouldShowOnMenu: Boolean?, @Expose @SerializedName("allergens_info") val allergenInfo: TextData?, var buttonData: ButtonData? = null, var expandedIcon: IconData? = null, var collapsedIcon: IconData? = null) : Serializable
