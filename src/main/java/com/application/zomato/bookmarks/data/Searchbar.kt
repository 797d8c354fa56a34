package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The search bar of the bookmarks page; only its hint text is read.
 */
class Searchbar(
    @SerializedName("hint") @Expose val hint: TextData? = null
) : Serializable
