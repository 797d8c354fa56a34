/*
 * Gson model for a transaction bottom sheet, whose JSON items array is read into results as
 * ZWalletResponseData.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.wallet.commons.data.ZWalletResponseData
import java.io.Serializable

data class ZWalletTransactionBottomSheetResponse(
    @SerializedName("items")
    @Expose
    val results: List<ZWalletResponseData>? = null) : Serializable
