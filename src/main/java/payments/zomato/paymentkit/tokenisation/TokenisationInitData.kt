/*
 * Serializable values carried in intent extras to start the tokenisation flow.
 */
package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

data class TokenisationInitData(
    val serviceType: String,
    val countryID: String,
    val orderId: String? = null,
    val source: String = ""
) : Serializable
