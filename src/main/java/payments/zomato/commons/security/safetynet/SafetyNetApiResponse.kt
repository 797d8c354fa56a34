/*
 * Gson-parsed reply from the attestation endpoint: a status, a device validity flag, and the
 * current and maximum retry counts. Any field the JSON omits is null.
 */
package payments.zomato.commons.security.safetynet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SafetyNetApiResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("is_valid_device")
    val isValid: Boolean?,

    @Expose
    @SerializedName("retry_count")
    val retryCount: Int?,

    @Expose
    @SerializedName("max_retry_count")
    val maxRetryCount: Int?,
)
