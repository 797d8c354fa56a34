/*
 * Identifies a message sender by a numeric client id, a string sender id and a display name, all
 * nullable because Gson leaves absent keys as null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SenderInfo(
                      @SerializedName("senderClientId")
                      @Expose
                      val senderClientId: Int?,
                      @SerializedName("senderId")
                      @Expose
                      val senderId: String?,
                      @SerializedName("senderName")
                      @Expose
                      val senderName: String?): Serializable {
    /**
     * Prints every field in order, with any missing value shown as null.
     */
    override fun toString(): String {
        return "SenderInfo(senderClientId=$senderClientId, senderId=$senderId, senderName=$senderName)"
    }
}
