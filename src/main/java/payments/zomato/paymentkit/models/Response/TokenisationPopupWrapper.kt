/*
 * Pairs the popup for tokenisation success with the popup for failure, and Gson leaves either one
 * null when its key is absent.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TokenisationPopupWrapper(@Expose @SerializedName("success") val successState: Popup? = null,
                                    @Expose @SerializedName("failure") val failureState: Popup? = null) : Serializable
