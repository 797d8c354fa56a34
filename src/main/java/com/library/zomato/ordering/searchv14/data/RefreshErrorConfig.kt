/*
 * The payload the deserialiser builds from "data" when the type is refresh_error: a message and a
 * retry button, both nullable and mutable.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class RefreshErrorConfig (
    @Expose @SerializedName("message") var message: TextData?,
    @Expose @SerializedName("retry_button") var retryButton: ButtonData?
): Serializable
