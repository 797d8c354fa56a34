/*
 * Generic wrapper for a list of items of type T read from "items".
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TickerContainer<T>(
    @SerializedName("items")
    @Expose
    val itemList: List<T>? = null
) : Serializable
