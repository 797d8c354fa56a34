package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The timed confirmation shown before an order is placed while a payment is in progress. time is
 * in seconds; callers fall back to 3 seconds when it is missing.
 */
class CartButtonConfirmationData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("time") @Expose val time: Long? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable
