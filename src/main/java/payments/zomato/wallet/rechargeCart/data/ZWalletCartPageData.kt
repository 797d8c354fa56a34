/*
 * Describes the recharge cart page that Gson builds from JSON: a header, groups of recharge
 * ranges, a list of wallet response entries, input for the payment SDK and an action to run on
 * success. Every field is nullable and defaults to null, so a missing key gives null rather than
 * an error.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.wallet.commons.data.ZWalletResponseData

/**
 * It extends BaseTrackingData, so the page also carries whatever tracking fields that base class
 * declares.
 */
data class ZWalletCartPageData(
    @SerializedName("header")
    @Expose
    val headerData: HeaderData? = null,

    @SerializedName("range_data")
    @Expose
    val zWalletCartRangeData: List<ZWalletCartRangeData>? = null,

    @SerializedName("results")
    @Expose
    val results: List<ZWalletResponseData>? = null,

    @SerializedName("payments_data")
    @Expose
    val paymentSdkData: GenericPaymentSdkData? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null


) : BaseTrackingData()
