/*
 * Holds a suggestion block read by Gson: an optional title and the list of item id strings from
 * "item_ids", kept Serializable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class Suggestions(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("item_ids")
    @Expose
    val itemsIds: ArrayList<String>? = null) : Serializable
