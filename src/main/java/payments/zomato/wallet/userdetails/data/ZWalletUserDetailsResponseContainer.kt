/*
 * Envelope around the user-details fetch: a status string, a message and the screen body under
 * "response".
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so each may be absent.
 */
data class ZWalletUserDetailsResponseContainer(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("response")
    @Expose
    val response: ZWalletUserDetailsResponse?
) : Serializable
