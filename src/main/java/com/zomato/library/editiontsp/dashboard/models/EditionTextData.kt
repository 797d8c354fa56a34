/*
 * Gson-parsed text element: identifier, string, colour and font size.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

/**
 * id is fixed once parsed, while text, color and font are var so they can be changed in place.
 */
data class EditionTextData(
    @SerializedName("identifier")
    @Expose
    val id: String?,
    @SerializedName("text")
    @Expose
    var text: String?,
    @SerializedName("color")
    @Expose
    var color: ColorData?,
    @SerializedName("font")
    @Expose
    var font: TextSizeData?
): Serializable
