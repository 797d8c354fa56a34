/*
 * Holds a CSAT form response with success and shouldShowCsat flags plus Feedback. The Booleans are
 * nullable, so a missing key gives null, not false.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CSATForm(
    @Expose
    @SerializedName("success")
    val success: Boolean?,
    @Expose
    @SerializedName("shouldShowCsat")
    val shouldShowCsat: Boolean?,
    @Expose
    @SerializedName("feedback")
    val feedback: Feedback?
) : Serializable
