/*
 * Wraps a VPA validation reply as a status string and a nested ResponseActionResponse, both
 * nullable and mapped by Gson.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidateVPAResponse(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("response") val response: ResponseActionResponse?
) : Serializable
