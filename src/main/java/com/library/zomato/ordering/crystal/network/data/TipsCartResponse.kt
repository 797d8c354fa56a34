/*
 * Models the tips cart reply parsed by Gson. Each property is filled from the JSON key named in
 * its @SerializedName. Every constructor parameter defaults to null, so a key missing from the
 * payload leaves its property null. Callers receive it inside TipsCartResponseWrapper under the
 * "response" key.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.RiderDetails
import com.library.zomato.ordering.data.tips.RunnrTip
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.basePaymentHelper.CartButtonNetworkData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import java.io.Serializable

data class TipsCartResponse(
        @SerializedName("status")
        @Expose
        var status: String?=null,

        @SerializedName("message")
        @Expose
        var message: String?=null,

        @SerializedName("runnr_tip")
        @Expose
        val runnrTip:RunnrTip?=null,

        @SerializedName("rider_details")
        @Expose
        val riderDetails:RiderDetails?=null,

        @SerializedName("payments_data")
        @Expose
        val paymentsData: GenericPaymentSdkData?=null,

        @SerializedName("cart_button_data")
        @Expose
        val cartButtonsData: CartButtonNetworkData?=null,

        @SerializedName("cart_snippets")
        @Expose
        val snippets:List<SnippetResponseData>?=null
):Serializable {
        /**
         * Lists every property in declaration order; a null snippets list prints as
         * "snippets=null".
         */
        override fun toString(): String {
                return "TipsCartResponse(status=$status, message=$message, runnrTip=$runnrTip, " +
                        "riderDetails=$riderDetails, paymentsData=$paymentsData, cartButtonsData=$cartButtonsData, " +
                        "snippets=${snippets.toString()})"
        }
}
