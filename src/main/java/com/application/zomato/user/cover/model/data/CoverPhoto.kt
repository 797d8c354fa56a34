/*
 * Holds one cover photo that Gson maps from the id, url and is_set keys.
 */
package com.application.zomato.user.cover.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoverPhoto(

    @Expose
    @SerializedName("id")
    var id: String? = "",

    @Expose
    @SerializedName("url")
    var url: String? = "",

    @Expose
    @SerializedName("is_set")
    var isSet: Int = 0
) {
    /**
     * Copies all three values into a new instance, so later edits to either object stay apart.
     */
    constructor(coverPhoto: CoverPhoto) : this(coverPhoto.id, coverPhoto.url, coverPhoto.isSet)
}
