package payments.zomato.paymentkit.cards.recachecard.model

import java.io.Serializable
import payments.zomato.paymentkit.cards.ZCard

/**
 * Serializable, so ZCard must be serializable too, or writing fails.
 */
data class CardRecacheModel @JvmOverloads constructor(
    val amount: String?,
    val zCard: ZCard,
    val isTokenisationFlow: Boolean = false,
    val verifyFlowType: String = "",
    val source: String =  "",
    /** The CTA the CVV screen reports once the recache succeeds; null when the opener gives none. */
    val ctaData: CtaData? = null
) : Serializable {

    /** Holds the call-to-action of the CVV screen. */
    data class CtaData(val cta: Cta?) : Serializable

    /** A call-to-action: its type and its title. */
    data class Cta(val type: String?, val title: String?) : Serializable
}
