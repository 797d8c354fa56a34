/*
 * Maps a payment range entry from JSON: optional float minimum and maximum bounds plus the display
 * data shown for that range.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZWalletCartRangeItemData(
    @SerializedName("min") @Expose val minValue: Float? = null,
    @SerializedName("max") @Expose val maxValue: Float? = null,
    @SerializedName("data") @Expose val data: ZWalletCartRangeItemDataObj? = null,
) : Serializable
