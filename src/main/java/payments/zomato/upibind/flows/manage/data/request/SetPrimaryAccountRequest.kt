/*
 * Carries the fields of a set-primary-account request, each mapped by Gson to a snake_case JSON
 * key and each allowed to be null.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * mobileNumber, deviceId and flowType are var and can be reassigned after construction; bank_id
 * and accountNumber are fixed once built.
 */
data class SetPrimaryAccountRequest(
        @SerializedName("mobile_number")
        @Expose
        var mobileNumber: String?,
        @SerializedName("device_id")
        @Expose
        var deviceId: String?,
        @SerializedName("bank_id")
        @Expose
        val bank_id: Int?,
        @SerializedName("account_number")
        @Expose
        val accountNumber: String?,
        @SerializedName("flow_type")
        @Expose
        var flowType: String?
) : Serializable
