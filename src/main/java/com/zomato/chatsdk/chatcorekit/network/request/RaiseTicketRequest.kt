/*
 * Request body that sends a list of FormResponse entries under the snake_case key "form_response".
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RaiseTicketRequest(@Expose @SerializedName("form_response") val formResponse: List<FormResponse>) : Serializable
