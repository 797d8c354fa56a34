/*
 * A sealed row model in which each subclass wraps one payload and copies that payload's id, which
 * the diff callback uses for identity.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData

sealed class MultipleEligibleItem {
    /**
     * Ids should be unique across all rows of a list, because diffing matches rows only by id,
     * even across different subclasses.
     */
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : MultipleEligibleItem() {
        /**
         * This id is set once at construction and lies outside the constructor, so data-class
         * equals ignores it and compares only option.
         */
        override val id: Long = option.id
    }

    data class DividerItem(val divider: SectionDivider) : MultipleEligibleItem() {
        override val id: Long = divider.id
    }

    data class TextHeaderItem(val textHeader: TextHeaderData) : MultipleEligibleItem() {
        override val id: Long = textHeader.id
    }

    data class ExpandedPaymentOptionItem(
        val expandablePaymentOption: ExpandablePaymentOption,
    ) : MultipleEligibleItem() {
        override val id: Long = expandablePaymentOption.id
    }
}
