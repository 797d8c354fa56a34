/*
 * Gson model with two nullable URL strings and a non-null Boolean; this class is not Serializable,
 * and the Boolean is false when its key is absent.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckoutRedirectData(
    @field:Expose
    @field:SerializedName("checkout_url")
    val checkoutUrl: String?,
    @field:Expose
    @field:SerializedName("response_url")
    val responseUrl: String?,
    @field:Expose
    @field:SerializedName("activate_zoomed_out_view")
    val isActivateZoomedOutView: Boolean
)
