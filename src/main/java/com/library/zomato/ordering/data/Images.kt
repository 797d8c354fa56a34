/*
 * Groups a url, read into the field named image, with two Image entries under the keys active and
 * inactive.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Images {

    @SerializedName("url")
    @Expose
    var image: String? = null

    @SerializedName("active")
    @Expose
    var active: Image? = null

    @SerializedName("inactive")
    @Expose
    var inactive: Image? = null
}
