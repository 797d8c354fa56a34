/*
 * Gson model of the server reply carrying the nonce used for a Play Integrity token.
 */
package payments.zomato.commons.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IntegrityConfigResponse(
    @Expose
    @SerializedName("nonce")
    val nonce: String? = null,
) : Serializable
