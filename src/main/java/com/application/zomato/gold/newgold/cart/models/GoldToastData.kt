/*
 * Serializable holder for a toast's title text, read from the JSON key "title".
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData defaults to null, so GoldToastData() builds an instance with no title.
 */
data class GoldToastData(
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null
) : Serializable
