/*
 * Gson model for the user-details screen body: a header text, footer data and a list of item
 * entries.
 */
package payments.zomato.wallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.wallet.commons.data.ZWalletResponseData

/**
 * Tracking data is inherited from BaseTrackingData; the JSON key "items" fills results.
 */
data class ZWalletUserDetailsResponse(
    @SerializedName("header_text")
    @Expose
    val headerData: TextData?,

    @SerializedName("footer_data")
    @Expose
    val footerData: FooterData?,

    @SerializedName("items")
    @Expose
    val results: List<ZWalletResponseData>?
) : BaseTrackingData()
