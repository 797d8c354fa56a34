/*
 * Pairs an id with a Float amount; amount is var so it can be changed after parsing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NutritionalItemPropertiesData(@SerializedName("id")@Expose val id:String? =null,
                                    @SerializedName("amount")@Expose var amount:Float? = null):Serializable
