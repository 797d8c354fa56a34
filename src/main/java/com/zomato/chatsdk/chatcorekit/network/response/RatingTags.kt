/*
 * Rating tag read from the JSON keys answerId and answer.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingTags(

    @Expose
    @SerializedName("answerId")
    val id: Int?,

    @Expose
    @SerializedName("answer")
    val tag: String?

) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts as
     * false.
     */
    var selected: Boolean = false
}
