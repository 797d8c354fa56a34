/*
 * Holds one category entry read from JSON by Gson; each key maps to a nullable property, so an
 * absent key leaves it null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Category(
    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,
    @Expose
    @SerializedName("id")
    val id: Int?,
    @Expose
    @SerializedName("image")
    val image: String?,
    @Expose
    @SerializedName("name")
    val name: String?
)
