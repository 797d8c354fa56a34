/*
 * Gson model carrying one optional title, read from the JSON key "title" and kept Serializable.
 */
package com.zomato.ui.lib.data.listing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextStripData(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
