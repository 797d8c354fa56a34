package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * enteredAmount has no Gson annotations and starts at 0f; the cart fills it with the amount parsed
 * from the value text. The limits ("min_value", "max_value"), the currency prefix ("prefix") and
 * the alternate error text are InputTextData's own fields (minValue, maxValue, prefixTextData,
 * alternateErrorText), so they are not declared again here: Gson refuses a class that declares a
 * JSON key twice.
 */
data class ZWalletCartInputTextData(
    var enteredAmount: Float? = 0f,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : InputTextData()
