/*
 * Sealed set of rows the bank list can show. Each row wraps its display data and exposes that
 * data's id for diffing. Because id is declared in the body, data-class equality compares only the
 * wrapped object.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData

sealed class BankViewItem {
    /**
     * Ids come from a separate source for each subtype, so a header and a bank row can carry the
     * same number.
     */
    abstract val id: Long

    data class BankOptionItem(val option: PaymentOption) : BankViewItem() {
        override val id: Long = option.id
    }

    data class HeaderItem(val textHeader: TextHeaderData) : BankViewItem() {
        override val id: Long = textHeader.id
    }

    data class DividerItem(val divider: SectionDivider) : BankViewItem() {
        override val id: Long = divider.id
    }

    data class BankImageOptionItem(val option: ImageWithDescription) : BankViewItem() {
        override val id: Long = option.id
    }
}
