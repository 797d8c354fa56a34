/*
 * Holds the body that completes a payment, tying the MPIN credentials to a track_id.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.npci.data.response.CredsResult

/**
 * Every property is a nullable var with a default, so the JVM class also gets a no-argument
 * constructor.
 */
data class CompletePaymentRequest(@Expose @SerializedName("device_id")var device_id: String? = null,
                                  @Expose @SerializedName("track_id") var trackId: String? = null,
                                  @Expose @SerializedName("MPIN") var credsResult: CredsResult?= null,
                                  @Expose @SerializedName("flow_type") var flowType: String? = null) :Serializable
