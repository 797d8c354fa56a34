/*
 * Body posted to check-token-validity: the unencoded app nonce as app_nonce, and the Play
 * Integrity token.
 */
package payments.zomato.commons.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayIntegrityDeviceValidityRequest(
    @Expose
    @SerializedName("app_nonce")
    val nonce: String?,
    @Expose
    @SerializedName("token")
    val token: String?,
) : Serializable
