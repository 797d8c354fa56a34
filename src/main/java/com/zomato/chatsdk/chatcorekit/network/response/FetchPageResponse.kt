/*
 * Gson-mapped page of options with an optional title and a submit button.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so a response missing any key still parses, leaving null there.
 */
data class FetchPageResponse(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("options")
    @Expose
    val options: List<ZiaOptionData>?,

    @SerializedName("button")
    @Expose
    val submitButton: ChatSdkButton?
) : Serializable
