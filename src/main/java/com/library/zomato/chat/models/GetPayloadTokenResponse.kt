/*
 * Gson-mapped result of TokenApi.getPayloadToken; the JSON "token" key is read into payloadToken.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetPayloadTokenResponse (
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("token") val payloadToken: String?
) : Serializable
