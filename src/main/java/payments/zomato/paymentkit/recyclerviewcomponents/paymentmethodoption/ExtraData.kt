/*
 * Optional extra data for a payment method option, with the flag defaulting to false and both
 * objects to null. It is Serializable, so serializing it fails unless any non-null nested object
 * is serializable too.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import java.io.Serializable
import payments.zomato.paymentkit.models.TokenisationInfoData
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpiData

data class ExtraData(
    val isTokenisationPageFlow: Boolean = false,
    val tokenisationInfoData: TokenisationInfoData? = null,
    val upiData: ZUpiData? = null
) : Serializable
