/*
 * Holds the JSON body of a 401 reply as read by Gson. The invalid-token flag may sit at the top
 * level or inside the nested response object.
 */
package com.application.zomato.app.tokenrenew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetTokenResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("access_token_invalid")
    val accessTokenInvalid: Boolean? = null,
    @Expose
    @SerializedName("response")
    val response: ResponseDetails? = null,
) : Serializable {
    data class ResponseDetails(
        @Expose
        @SerializedName("status")
        val status: String? = null,
        @Expose
        @SerializedName("message")
        val message: String? = null,
        @Expose
        @SerializedName("access_token_invalid")
        val accessTokenInvalid: Boolean? = null,
    ) {
        override fun toString(): String =
            "Response(status=$status, message=$message, accessTokenInvalid=$accessTokenInvalid)"
    }

    /**
     * Null counts as false, and either flag being true is enough, so
     * {"response":{"access_token_invalid":true}} gives true.
     */
    fun isAccessTokenInvalid(): Boolean =
        accessTokenInvalid == true ||
            response?.accessTokenInvalid == true
}
