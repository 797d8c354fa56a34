/*
 * Gson request body for the attestation endpoint, with each nullable field serialized under its
 * snake_case JSON name.
 */
package payments.zomato.commons.security.safetynet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafetyNetApiRequest(
    @Expose
    @SerializedName("attestation_statement")
    val attestation: String?,

    @Expose
    @SerializedName("device_id")
    val deviceId: String?,

    @Expose
    @SerializedName("nonce")
    val nonce: String?,

    @Expose
    @SerializedName("retry_count")
    val retryCount: Int?,
)
