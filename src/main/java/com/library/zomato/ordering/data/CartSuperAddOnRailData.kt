/*
 * Carries a list of super add-on entries with a title, a subtitle and a background colour, filled
 * by Gson from JSON and Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * No parameter has a default, so Kotlin callers must pass all four, even as null. The subttitle
 * property is bound to the subtitle JSON key.
 */
data class CartSuperAddOnRailData(@field:Expose
                                  @SerializedName("items")
                                  val items: List<CartSuperAddOnData>?,
                                  @field:Expose
                                  @SerializedName("title")
                                  val title: TextData?,
                                  @field:Expose
                                  @SerializedName("subtitle")
                                  val subttitle: TextData?,
                                  @field:Expose
                                  @SerializedName("background")
                                  val background: ColorData?) : Serializable {
}
