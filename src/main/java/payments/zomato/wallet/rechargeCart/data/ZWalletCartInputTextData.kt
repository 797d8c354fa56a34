package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * fieldValue has no Gson annotations and starts at 0f. The limits, prefix and texts come from JSON
 * and may each be null.
 */
data class ZWalletCartInputTextData(
    var fieldValue: Float? = 0f,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("prefix")
    @Expose
    val prefixSymbol: TextData? = null,

    @SerializedName("max_value")
    @Expose
    val maxValue: Float? = null,

    @SerializedName("min_value")
    @Expose
    val minValue: Float? = null,

    @SerializedName("alternate_error_text")
    @Expose
    val alternateErrorText: TextData? = null
) : InputTextData()
