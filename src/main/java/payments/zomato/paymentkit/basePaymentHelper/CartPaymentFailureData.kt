package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Failure details the server sends with a failed order or payment status. title and subtitle1
 * are shown on the failure screen; message is the plain text used for tracking and logs.
 */
class CartPaymentFailureData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
