/*
 * Pairs a regex pattern string with its error text; both are nullable.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidationRegex(@Expose @SerializedName("regex") val regex: String? = null, @Expose @SerializedName("error") val error: String? = null) : Serializable
