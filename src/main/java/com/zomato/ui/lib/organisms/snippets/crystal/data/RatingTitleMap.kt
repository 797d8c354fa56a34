/*
 * Holds one TextData title per rating value, which Gson reads from the JSON keys "unrated" and "1"
 * to "5". The class is Serializable so the whole map can be stored or passed as one object.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each property's suffix matches its rating, with 0 standing for the "unrated" key, and any key
 * absent from the JSON yields null.
 */
data class RatingTitleMap(
    @Expose @SerializedName("unrated") val ratingTitle0: TextData?,
    @Expose @SerializedName("1") val ratingTitle1: TextData?,
    @Expose @SerializedName("2") val ratingTitle2: TextData?,
    @Expose @SerializedName("3") val ratingTitle3: TextData?,
    @Expose @SerializedName("4") val ratingTitle4: TextData?,
    @Expose @SerializedName("5") val ratingTitle5: TextData?
): Serializable
