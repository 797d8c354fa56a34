/*
 * Declares the callbacks the payment-options list needs, one getter per row kind, each returning
 * the listener type nested in that row's view holder. An implementer gathers every row kind's
 * event handling behind one object, so whatever builds the rows can ask this provider for the
 * callback it needs.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder

/**
 * The getters take no arguments, so each one gives a single handler for all rows of its kind. One
 * object that implements several of these listener interfaces may return itself from several
 * getters.
 */
interface PaymentOptionsItemProvider {
    fun getPaymentMethodOptionItem(): PaymentOptionViewHolder.PaymentOptionListener
    fun getExpandablePaymentOptionItem(): ExpandablePaymentViewHolder.OptionActionListener
    fun getSectionFooterItem(): SectionFooterViewHolder.SectionFooterListener
    fun getBannerItem(): LazyBannerViewHolder.BannerCallback
    fun getTextHeaderItem(): SectionTextHeaderViewHolder.SectionTextHeaderListener
    fun getImageHeaderItem(): ImageHeaderViewHolder.ClickListener
    fun getSecondaryTextHeaderItem(): TextHeaderV2ViewHolder.TextHeaderListener
}
