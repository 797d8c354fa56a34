/*
 * Supplies the fragment's list adapter with one listener per row type through
 * PaymentOptionsItemProvider. Each listener is created once with this object, and every getter
 * call returns that same instance. Only the payment-option listener acts, forwarding taps to the
 * fragment's view model. The banner, expandable, footer, text header, secondary header and image
 * header callbacks have empty bodies, so those rows do nothing on interaction.
 */
package payments.zomato.paymentkit.autopay

import android.view.View

import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsItemProvider
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder

class AutoPayListeners(fragment: AutoPayBottomSheetFragment): PaymentOptionsItemProvider {

    private val optionListener = OptionListener(fragment)
    override fun getPaymentMethodOptionItem() = optionListener

    private val expandableListener = ExpandableListener()
    override fun getExpandablePaymentOptionItem() = expandableListener

    private val footerListener = SectionFooterListener()
    override fun getSectionFooterItem() = footerListener

    private val bannerListener = BannerListener()
    override fun getBannerItem() = bannerListener

    private val textHeaderListener = TextHeaderListener()
    override fun getTextHeaderItem() = textHeaderListener

    private val imageHeaderListener = ImageHeaderListener()
    override fun getImageHeaderItem() = imageHeaderListener

    private val textHeaderV2Listener = TextHeaderV2Listener()
    override fun getSecondaryTextHeaderItem() = textHeaderV2Listener

    class BannerListener: LazyBannerViewHolder.BannerCallback {
        override fun onBannerClicked(bannerData: BannerData) {}
    }

    /**
     * Reads the fragment's viewModel on each callback, so a null view model turns the call into a
     * no-op.
     */
    class OptionListener(val fragment: AutoPayBottomSheetFragment): PaymentOptionViewHolder.PaymentOptionListener {
        /**
         * Forwards every option action. The view model's own check on action == "select" decides
         * whether a selection is published.
         */
        override fun onOptionAction(option: PaymentOption) {
            fragment.viewModel?.selectOption(option)
        }

        /**
         * A plain click does nothing here; selection comes only from the option action or a long
         * press.
         */
        override fun onItemClick(view: View, option: PaymentOption) {}

        override fun onItemLongClick(view: View, option: PaymentOption) {
            // Checked here as well as inside selectOption, so a long press on a non-select option
            // is not tracked. onOptionAction, by contrast, tracks every option.
            if (option.action == "select") {
                fragment.viewModel?.selectOption(option)
            }
        }
    }

    /**
     * The remaining listeners satisfy the provider interface with empty bodies.
     */
    class ExpandableListener : ExpandablePaymentViewHolder.OptionActionListener {
        override fun onAction(option: ExpandablePaymentOption) {}
    }

    class SectionFooterListener : SectionFooterViewHolder.SectionFooterListener {
        override fun onFooterClick(footerData: SectionFooterData2) {}
    }

    class TextHeaderListener : SectionTextHeaderViewHolder.SectionTextHeaderListener {
        override fun onItemClick(data: TextHeaderData) {}
    }

    class TextHeaderV2Listener: TextHeaderV2ViewHolder.TextHeaderListener {
        override fun onHeaderClick(data: TextHeaderV2) {}
    }

    class ImageHeaderListener : ImageHeaderViewHolder.ClickListener {
        override fun onClick(data: ImageHeader) {}
    }
}
