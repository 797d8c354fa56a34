package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider

/**
 * Object representing an item to be shown in the list
 */
sealed class NoneEligibleItem {

    /**
     * Stable row identity used by the diff callback. It is taken from the wrapped model's id.
     */
    abstract val itemId: Long

    /**
     * A Divider item
     */
    data class DividerItem(
        val divider: SectionDivider
    ): NoneEligibleItem() {
        /**
         * This is declared in the body rather than the constructor, so it is left out of the
         * generated equals. Contents are compared through the wrapped object only.
         */
        override val itemId: Long = divider.id
    }

    /**
     * Object representing an item type - [ExpandablePaymentOption]
     */
    data class ExpandadedPaymentOptionItem(
        val expandablePaymentOption: ExpandablePaymentOption
    ): NoneEligibleItem() {
        override val itemId: Long = expandablePaymentOption.id
    }

    /**
     * Object representing an item type - [PaymentOption]
     */
    data class PaymentOptionItem(
        val option: PaymentOption
    ): NoneEligibleItem() {
        override val itemId: Long = option.id
    }
}
