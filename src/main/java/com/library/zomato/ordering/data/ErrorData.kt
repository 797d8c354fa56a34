/*
 * Carries the text for an error prompt: a title, a message, and the labels of its continue and
 * close choices, each read from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string rather than null.
 */
data class ErrorData(
        @Expose
        @SerializedName("title")
        val title: String = "",
        @Expose
        @SerializedName("message")
        val message: String = "",
        @Expose
        @SerializedName("continue_title")
        val continueTitle: String = "",
        @Expose
        @SerializedName("close_title")
        val closeTitle: String = ""): Serializable
