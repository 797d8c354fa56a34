package payments.zomato.paymentkit.cards.recachecard.model

import java.io.Serializable
import payments.zomato.paymentkit.cards.ZCard

/**
 * Serializable, so ZCard must be serializable too, or writing fails.
 */
data class CardRecacheModel(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow: Boolean = false,
    val verifyFlowType: String = "",
    val source: String =  ""
) : Serializable
