/*
 * Gson-mapped, Serializable request body reporting an SDK PIN result. It carries device, mobile
 * number, flow, MPIN credential, bank and account fields, plus global_update_action and a start
 * and end date. Every field is nullable with a null default, so callers set only what a given flow
 * needs.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.npci.data.response.CredsResult

/**
 * Dates are plain strings, and no format is enforced here.
 */
data class BaseSDKPinResultRequest(
    @Expose
    @SerializedName("device_id") val deviceId: String? = null,
    @Expose
    @SerializedName("mobile_number") val mobileNo: String? = null,
    @Expose
    @SerializedName("flow_type") val flowType: String? = null,
    @Expose
    @SerializedName("flow_id") val flowId: String? = null,
    @Expose
    @SerializedName("MPIN") val mpin: CredsResult? = null,
    @Expose
    @SerializedName("bank_id") val bankId: Int? = null,
    @Expose
    @SerializedName("account_number") val account_number: String? = null,
    @Expose
    @SerializedName("global_update_action") val globalUpdateAction: String? = null,
    @Expose
    @SerializedName("start_date") val startDate: String? = null,
    @Expose
    @SerializedName("end_date") val endDate: String? = null
) : Serializable
