/*
 * Holds the display content for a range entry, a right-side button and a first subtitle. Both are
 * optional and stay null when their JSON keys are absent.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZWalletCartRangeItemDataObj(
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
) : Serializable
