/*
 * Wraps the three row kinds of the retry list (header, divider, payment option) in one sealed
 * type, each reporting its wrapped model's id.
 */
package payments.zomato.paymentkit.retry.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData

sealed class RetryItem {
    /**
     * Copied from the wrapped model when the item is built; RetryItemDiffCallback treats two items
     * with equal ids as the same row.
     */
    abstract val itemId: Long

    data class TextHeaderItem(val textHeader: TextHeaderData) : RetryItem() {
        override val itemId: Long = textHeader.id
    }

    data class DividerItem(val divider: SectionDivider) : RetryItem() {
        override val itemId: Long = divider.id
    }

    data class PaymentOptionItem(val option: PaymentOption) : RetryItem() {
        override val itemId: Long = option.id
    }
}
