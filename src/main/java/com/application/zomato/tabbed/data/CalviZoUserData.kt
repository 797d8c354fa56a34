/*
 * Holds user fields that Gson maps from the JSON keys channel_user_id, phone and id.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin without arguments, channelUserID is 0, while the other two fields are null.
 */
data class CalviZoUserData(
    @Expose
    @SerializedName("channel_user_id")
    val channelUserID: Int? = 0,
    
    @Expose
    @SerializedName("phone")
    val phoneNumber: Long? = null,

    @Expose
    @SerializedName("id")
    val userId: Int? = null
): Serializable {
    /**
     * Prints all three fields under their property names.
     */
    override fun toString(): String =
        "CalviZoUserData(channelUserID=" + channelUserID + ", phoneNumber=" + phoneNumber + ", userId=" + userId + ")"
}
