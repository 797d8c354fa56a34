/*
 * Carries the device, flow, account number and bank for a credentials request, serialized through
 * the Gson SerializedName keys.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Here accountNumber is non-null while bankId may be null.
 */
data class CredentialsRequestData(@Expose @SerializedName("device_id") val deviceId: String?,
                                  @Expose @SerializedName("flow_type") val flowType: String,
                                  @Expose @SerializedName("account_number") val accountNumber: String ,
                                  @Expose @SerializedName("bank_id") val bankId: Int?): Serializable
