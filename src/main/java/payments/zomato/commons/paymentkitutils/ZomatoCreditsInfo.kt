package payments.zomato.commons.paymentkitutils

import java.io.Serializable

/** The user's credits balance as the cart shows it. */
data class ZomatoCreditsInfo(
    val balanceAmount: String? = null,
    val balanceCurrency: String? = null,
    val balanceDisplay: String? = null,
    val balanceText: String? = null
) : Serializable
