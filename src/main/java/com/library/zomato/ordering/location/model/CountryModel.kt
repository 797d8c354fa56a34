/*
 * Groups location suggestions under a title and an image URL, which Gson fills from the title,
 * data and image_url keys.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CountryModel : Serializable {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("data")
    @Expose
    var locationSuggestions: ArrayList<ZomatoLocation>? = null

    /**
     * Starts empty rather than null, so it keeps that value when image_url is absent.
     */
    @SerializedName("image_url")
    @Expose
    var imageUrl = ""

}
