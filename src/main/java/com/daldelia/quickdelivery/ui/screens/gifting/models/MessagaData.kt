/*
 * Gift note text and sender name, read from the JSON keys "message" and "sender_name"; either may
 * be null.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessagaData(

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("sender_name")
    @Expose
    val senderName: String? = null

) : Serializable
