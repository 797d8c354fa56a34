/*
 * Request body for the availability check, serialized by Gson with snake_case keys; both fields
 * default to null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VPASuggestionRequest(@Expose @SerializedName("device_id") var deviceId: String? = null,
                                @Expose @SerializedName("vpa") var vpa: String? = null) : Serializable
