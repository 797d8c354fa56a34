/*
 * Builds the none-eligible list from one SectionDataItem and produces at most one item. When the
 * section has a payment method object, its action decides the row type. Linking a wallet or adding
 * a VPA gives an expandable option built by AttrsPaymentHelper, and any other action gives a plain
 * PaymentOption row. With no payment method, the list is empty. The three default fields are read
 * only inside buildItems, so they must be assigned before that call to have any effect.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.content.res.Resources
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttrsPaymentHelper
import com.zomato.commons.helpers.ResourceHelper
import java.util.ArrayList
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

class NoneEligibleItemMapper(
    val sectionData: SectionDataItem,
    val resources: Resources
) {
    /**
     * These stay null unless the caller sets them and are passed unchanged into the expandable
     * option.
     */
    var defaultWalletId: String? = null
    var defaultUpiId: String? = null
    var defaultVpa: String? = null
    /**
     * Both values are read from dimension resources once, at construction. macro is kept as a
     * Float for the corner radius, and pico stays an Int for the stroke width.
     */
    val macroSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
    val picoSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    
    /**
     * Returns a new list on each call. It is empty when sectionData.paymentMethodObject is null.
     */
    fun buildItems(): ArrayList<NoneEligibleItem> {
        val items = ArrayList<NoneEligibleItem>()
        
        val paymentMethod: Subtype? = sectionData.paymentMethodObject
        if (paymentMethod != null) {
            val action: String? = sectionData.action
            // Only the exact actions "link_wallet" and "add_vpa" produce the expandable form, and
            // because both are non-null, action!! cannot throw. Any other action, including null,
            // builds a PaymentOption that carries that action.
            val item = if (action == "link_wallet" || action == "add_vpa") {
                // The helper's parameter names follow other option fields: the dialing code fills
                // the country code, the flag the country flag, the phone the input text, pico the
                // stroke width and macro the corner radius.
                val expandablePaymentOption = AttrsPaymentHelper.createExpandablePaymentOption(
                    paymentMethod,
                    action!!,
                    reasonParam = defaultWalletId,
                    titleForPayment = defaultUpiId,
                    spaceRemainingParam = defaultVpa,
                    verticalMarginParam = picoSpacing,
                    subtitleCustomSizeParam = macroSpacing
                )
                NoneEligibleItem.ExpandadedPaymentOptionItem(expandablePaymentOption)
            } else {
                // For example, a method of type "card" gets the right-chevron icon, while every
                // other type gets the down-chevron. status is true only when the method's status
                // equals 1.
                val paymentOption = PaymentOption(
                    id = paymentMethod.id.toLong(),
                    imageUrl = paymentMethod.imageUrl,
                    title = paymentMethod.displayText,
                    subtitle = paymentMethod.subtitle,
                    subtitleColour = paymentMethod.subtitleColor,
                    description = paymentMethod.description,
                    descriptionColour = paymentMethod.descriptionColor,
                    rightIcon = if (paymentMethod.type == "card") resources.getString(R.string.icon_font_chevron_right_large) else resources.getString(
                        R.string.icon_font_chevron_down_large),
                    status = paymentMethod.status == 1,
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    refreshingLoader = false,
                    action = action,
                    optionObject = paymentMethod,
                    cornerRadius = macroSpacing,
                    strokeWidth = picoSpacing
                )
                NoneEligibleItem.PaymentOptionItem(paymentOption)
            }
            // Exactly one item is added when a payment method is present.
            items.add(item)
        }
        
        return items
    }
}
