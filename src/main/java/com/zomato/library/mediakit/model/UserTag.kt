package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A user that can be tagged in a review, as returned by the user search: id, name and thumbnail.
 */
open class UserTag : Serializable {
    @Expose
    @SerializedName("id")
    var uid: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("thumb_image")
    var thumbUrl: String? = null

    /**
     * One entry of the search result list, wrapping the user under "user".
     */
    class Container : Serializable {
        @Expose
        @SerializedName("user")
        val user: UserTag? = null
    }
}
