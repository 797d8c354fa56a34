/*
 * Wraps the three kinds of row data in one sealed type with a common id.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData

sealed class TokenisationItem {
    /**
     * Taken from the wrapped data, so two items of different kinds with equal ids count as the
     * same row to DiffUtil.
     */
    abstract val id: Long

    data class TextHeaderItem(val textHeader: TextHeaderData) : TokenisationItem() {
        override val id: Long = textHeader.id
    }

    data class PaymentOptionItem(val option: PaymentOption) : TokenisationItem() {
        override val id: Long = option.id
    }

    data class InfoSnippetItem(val infoSnippetData: InfoSnippetData) : TokenisationItem() {
        override val id: Long = infoSnippetData.id
    }
}
