/*
 * Gson model for the auto-pay page payload. It holds the header from "header", the result sections
 * from "results", and tracking fields inherited from BaseTrackingData.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.wallet.commons.data.ZWalletResponseData

class ZWalletAutoPayResponse : BaseTrackingData() {

    @Expose
    @SerializedName("header")
    val headerData: HeaderData? = null

    @Expose
    @SerializedName("results")
    val results: List<ZWalletResponseData>? = null

}
