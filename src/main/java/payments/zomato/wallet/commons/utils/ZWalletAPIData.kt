/*
 * Gson reads bottomSheetData from "body" and pageSource from either "page_source" or "flow_type".
 * The other four fields carry no Gson annotations.
 */
package payments.zomato.wallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.wallet.dashboard.data.ZWalletTransactionBottomSheetResponse

/**
 * pageSource is the only var, so it can be reassigned after construction. When it is written out,
 * Gson always uses the "page_source" key.
 */
data class ZWalletAPIData(
    @Expose
    @SerializedName("body")
    val bottomSheetData: ZWalletTransactionBottomSheetResponse? = null,
    val actionItemData: ActionItemData? = null,
    val grandTotalAmount: Double? = null,
    @Expose
    @SerializedName(value = "page_source", alternate = ["flow_type"])
    var pageSource: String? = null,
    val shouldReloadPage: Boolean? = true,
    val initialAmount: Int? = null
):Serializable
