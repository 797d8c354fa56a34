/*
 * A Gson model of a pay-on-delivery payment method that maps each @Expose field to the JSON key in
 * its SerializedName.
 */
package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentMethodType

/**
 * As a PaymentMethodType subclass, it can be passed anywhere that type is expected.
 */
class ZPayOnDelivery(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("display_name") @Expose val displayName: String?,
    @SerializedName("subtitle") @Expose var subtitle: String?,
    @SerializedName("subtitle_color") @Expose var subtitleColor: String?,
    @SerializedName("description") @Expose var description: String?,
    @SerializedName("description_color") @Expose val descriptionColor: String?,
    @SerializedName("status") @Expose var status: Int?,
    @SerializedName("img_url") @Expose var imageUrl: String?
) : PaymentMethodType()
