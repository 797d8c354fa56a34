/*
 * Wraps the list under the calorific_value key; it is null when built without that list.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionalData (@SerializedName("calorific_value") @Expose val calorificValue:ArrayList<NutritionalItemPropertiesData>? =null):Serializable
