/*
 * Groups a list of recharge ranges under one id, as the cart page's "range_data" lists them.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills id from either the "id" key or the "identifier" key.
 */
data class ZWalletCartRangeData(
    @SerializedName(alternate = ["identifier"], value = "id")
    @Expose
    val id: String? = null,

    @SerializedName("ranges")
    @Expose
    val rangesList: List<ZWalletCartRangeItemData>? = null,
) : Serializable
