/*
 * Bundles a mobile number, a device id and a pagination object into a transaction request, each
 * field mapped by Gson to a snake_case JSON key.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.upibind.flows.manage.data.UpiTransactionPagination

/**
 * All three fields are nullable vars, so pagination can be replaced after construction without
 * building a new request.
 */
data class TransactionRequest(
        @SerializedName("mobile_number")
        @Expose
        var mobileNumber: String?,
        @SerializedName("device_id")
        @Expose
        var deviceId: String?,
        @SerializedName("pagination")
        @Expose
        var pagination: UpiTransactionPagination?
) : Serializable
