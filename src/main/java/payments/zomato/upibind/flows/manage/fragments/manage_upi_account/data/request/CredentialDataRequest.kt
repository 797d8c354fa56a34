/*
 * Serializable request body whose properties Gson maps to snake_case JSON keys. The bank id,
 * account number and flow type must be given, while the device id, mobile number and global update
 * action default to null.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CredentialDataRequest(
        @SerializedName("device_id") @Expose val deviceId: String? = null,
        @SerializedName("mobile_number") @Expose val mobileNo: String? = null,
        @SerializedName("bank_id") @Expose val bankId : Int,
        @SerializedName("account_number") @Expose val accountNumber : String,
        @SerializedName("flow_type") @Expose val flowType : String,
        @SerializedName("global_update_action") @Expose val globalUpdateAction: String? = null
) : Serializable
