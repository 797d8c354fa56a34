/*
 * Holds the size, the count and a default image string for a category's small images, as Gson
 * reads them from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * width, height and count are nullable Ints, so a missing key gives null rather than 0. imageCount
 * comes from the count key and defaultImageUrl from the default_image key.
 */
data class CategorySmallImageConfig(@field:Expose
                                    @SerializedName("width")
                                    val width: Int? = null,
                                    @field:Expose
                                    @SerializedName("height")
                                    val height: Int? = null,
                                    @field:Expose
                                    @SerializedName("count")
                                    val imageCount: Int? = null,
                                    @field:Expose
                                    @SerializedName("default_image")
                                    val defaultImageUrl: String? = null) : Serializable {
}
