/*
 * Holds the title, placeholder text and button for a share-location activity, using the UI
 * library's TextData and ButtonData types parsed from JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ShareLocationActivityData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("placeholderText")
    val placeholderText: TextData?,
    @Expose
    @SerializedName("button")
    val button: ButtonData?
): Serializable {
    /**
     * The safe call yields null for an absent part, which the string template prints as null, so
     * building this string does not throw.
     */
    override fun toString(): String {
        return "ShareLocationActivityData(title=${title?.toString()}, placeholderText=${placeholderText?.toString()}, button=${button?.toString()})"
    }
}
