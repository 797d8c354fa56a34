/*
 * Top-level Gson model of a wallet dashboard reply. It holds status and message strings, an
 * optional header, a list of ZWalletResponseData results, and paging data read from
 * paging_view_data.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.wallet.commons.data.ZWalletResponseData

/**
 * Subclasses BaseTrackingData, so its tracking members come from that base class.
 */
data class ZWalletDashboardResponseContainer(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null,
    @SerializedName("results")
    @Expose
    val results: List<ZWalletResponseData>? = null,
    @SerializedName("paging_view_data")
    @Expose
    val zWalletPagingData: ZWalletPagingData? = null) : BaseTrackingData()
