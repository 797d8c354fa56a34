/*
 * A Serializable popup progress entry built from the JSON keys title and display_duration, with
 * both nullable fields null when a key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OrderPlacePopupProgressData (
    @SerializedName("title")
    @Expose
    val title : TextData? = null,

    @SerializedName("display_duration")
    @Expose
    val displayDuration : Int? = null
) : Serializable
