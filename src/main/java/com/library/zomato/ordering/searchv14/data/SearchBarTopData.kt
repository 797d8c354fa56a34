/*
 * Serializable holder for a single optional ImageData, read from the image key inside
 * searchbar_top_data.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class SearchBarTopData(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable
