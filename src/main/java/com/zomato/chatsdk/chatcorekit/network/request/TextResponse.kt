package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Response of a text field of the raise-ticket form: the entered text as is.
 */
data class TextResponse(
    @SerializedName("text")
    @Expose
    val text: String,
) : Serializable
