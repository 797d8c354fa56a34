/*
 * Gives each kind of row on a payment options page one sealed type that wraps a single model.
 * Every subclass also exposes a Long id copied from that model. Because the hierarchy is sealed, a
 * `when` over `PaymentListItem` can cover all nine row kinds. Each subclass is a data class whose
 * constructor takes only the wrapped model, so equality and hashCode compare that model and ignore
 * the copied id.
 */
package payments.zomato.paymentkit.paymentmethodsv2.recyclerview

import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerDataV2
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2

sealed class PaymentListItem {

    /**
     * Each subclass returns the id its wrapped model had when the item was built.
     */
    abstract fun getId(): Long

    data class ExpandedPaymentOptionItem(
        val expandablePaymentOption: ExpandablePaymentOption
    ) : PaymentListItem() {

        /**
         * Read once at construction, so a later change to the model's id is not reflected here.
         */
        private val id = expandablePaymentOption.id

        override fun getId() = id
    }

    data class TextHeaderItem(
        val textHeader: TextHeaderData
    ) : PaymentListItem() {
        private val id = textHeader.id
        override fun getId() = id
    }

    data class TextHeaderItemV2(
        val textHeader: TextHeaderV2
    ) : PaymentListItem() {
        private val id = textHeader.id
        override fun getId() = id
    }

    data class BannerItem(
        val bannerData: BannerData
    ) : PaymentListItem() {
        private val id = bannerData.id
        override fun getId() = id
    }

    data class BannerItemV2(
        val bannerData: BannerDataV2
    ) : PaymentListItem() {
        private val id = bannerData.id
        override fun getId() = id
    }

    data class ImageHeaderItem(
        val imageHeader: ImageHeader
    ) : PaymentListItem() {
        private val id = imageHeader.id
        override fun getId() = id
    }

    data class SectionDividerItem(
        val secionDivider: SectionDivider
    ) : PaymentListItem() {
        private val id = secionDivider.id
        override fun getId() = id
    }

    data class SectionFooterItem(
        val sectionFooter: SectionFooterData2
    ) : PaymentListItem() {
        private val id = sectionFooter.id
        override fun getId() = id
    }

    data class PaymentOptionItem(
        val paymentOption: PaymentOption
    ) : PaymentListItem() {

        /**
         * Same copy-at-construction rule as the other row kinds.
         */
        private val id = paymentOption.id

        override fun getId() = id
    }
}
