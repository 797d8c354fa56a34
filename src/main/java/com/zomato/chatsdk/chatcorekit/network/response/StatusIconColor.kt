/*
 * Maps each message delivery state (read, sent, delivered, failed, sending) to its own ColorData
 * for a status icon, each read from the same-named JSON key.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Any state absent from the payload stays null, so callers need their own fallback color for it.
 */
data class StatusIconColor(
        @SerializedName("read")
        @Expose
        val read: ColorData?,
        @SerializedName("sent")
        @Expose
        val sent: ColorData?,
        @SerializedName("delivered")
        @Expose
        val delivered: ColorData?,
        @SerializedName("failed")
        @Expose
        val failed: ColorData?,
        @SerializedName("sending")
        @Expose
        val sending: ColorData?): Serializable {
    override fun toString(): String {
        return "StatusIconColor(read=$read, sent=$sent, delivered=$delivered, failed=$failed, sending=$sending)"
    }
}
