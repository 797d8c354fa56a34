/*
 * Pairs a message and a link, both as styled TextData read from same-named JSON keys. Either is
 * null when its key is absent.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CallbackResolvedCta(
    @Expose
    @SerializedName("message")
    val message: TextData?,
    @Expose
    @SerializedName("link")
    val link: TextData?
) : Serializable
