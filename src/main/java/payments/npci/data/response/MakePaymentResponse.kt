/*
 * Holds the result of a payment request as Gson reads it from JSON, with each property bound to
 * the key named in its SerializedName annotation.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because it is Serializable, an instance can be written with Java serialization, which also needs
 * any non-null credential_data to be Serializable.
 */
data class MakePaymentResponse(

    @Expose
    @SerializedName("device_id")
    var device_id: String? = null,
    @Expose
    @SerializedName("mobile_number")
    var mobile_number: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("track_id")
    val track_id: String? = null,
    @Expose
    @SerializedName("flow_type")
    val flow_type: String? = null,
    @Expose
    @SerializedName("credential_data")
    val credential_data: GetCredentialDataResponse? = null
) : Serializable {
}
