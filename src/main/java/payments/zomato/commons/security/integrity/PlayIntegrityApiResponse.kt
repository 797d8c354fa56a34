/*
 * Gson model of the server's verdict on a Play Integrity token; PlayIntegrityHelper reads only
 * status and is_valid_device, and every field may be null.
 */
package payments.zomato.commons.security.integrity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayIntegrityApiResponse(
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
) : Serializable
