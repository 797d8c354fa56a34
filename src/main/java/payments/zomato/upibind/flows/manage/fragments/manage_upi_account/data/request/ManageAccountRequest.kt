/*
 * Serializable request body describing one bank account for a manage flow. Gson maps each property
 * to its snake_case key, covering the bank, account masking, primary status, flow type, global
 * activity and activation dates.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so callers pass all twelve. Only the device id and mobile number are
 * non-null types, so only they reject null at compile time.
 */
data class ManageAccountRequest(
        @SerializedName("device_id") @Expose val deviceId: String,
        @SerializedName("mobile_number") @Expose val mobileNo: String,
        @SerializedName("bank_id") @Expose val bankId : Int?,
        @SerializedName("account_number") @Expose val accountNumber : String?,
        @SerializedName("bank_name") @Expose val bankName: String?,
        @SerializedName("bank_image") @Expose val bankImage: String?,
        @SerializedName("masked_account_number") @Expose val maskedAccountNumber : String? ,
        @SerializedName("is_primary") @Expose val isPrimary: Boolean?,
        @SerializedName("flow_type") @Expose val flowType: String?,
        @SerializedName("is_global_active") @Expose val isGlobalActive: Boolean?,
        @SerializedName("activate_valid_date") @Expose val activateValidDate: String?,
        @SerializedName("activate_start_date") @Expose val activateStartDate: String?
) : Serializable
