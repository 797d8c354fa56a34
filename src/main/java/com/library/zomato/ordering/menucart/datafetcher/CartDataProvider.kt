/*
 * Defines what a cart must expose so that its requests can be built: one top-level interface holds
 * nullable references to small nested providers for payment, promo voucher, gold, user and
 * restaurant details, credits, instructions, contextual params, snippet states and offer
 * impressions. Any provider may be absent, so callers must null-check it before reading. Only
 * setPaymentInstrument and setPromoCancelled write state; every other member only reads.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.InteractiveSnippetStateData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface CartDataProvider {

    /**
     * The values are nullable, so a null lookup can mean either a missing key or a key mapped to
     * null.
     */
    val actionDataMap: Map<String, ActionMappingData?>
    /**
     * The two instruction providers share the InstructionDataProvider type, so only the instance
     * supplied tells them apart.
     */
    val appContextualDataProvider: AppContextualParamsDataProvider?
    val cartVoucherDataProvider: CartVoucherDataProvider?
    val extraUserResDataProvider: ExtraUserResDataProvider?
    val goldDataProvider: GoldDataProvider?
    val instructionDataProvider: InstructionDataProvider?
    val instructionDataV2Provider: InstructionDataProvider?
    val interactiveSnippetStatesDataProvider: InteractiveSnippetsDataProvider?
    val menuCartInitModelProvider: MenuCartInitModel?
    val offerDataProvider: OfferDataProvider?
    val paymentDataProvider: PaymentDataProvider?
    val zomatoCreditDataProvider: ZomatoCreditDataProvider?

    interface PaymentDataProvider {
        val selectedPaymentName : String?
        val selectedPaymentDisplayName  : String?
        val selectedPaymentType : String?
        val selectedPaymentBalance : Double
        val paymentMethodId : String?
        val paymentMethodChangeSource : String?
        val paymentMethodChangeSubSource : String?
        val paymentMethodTypeForPromo : String?
        val paymentMethodDisplayText: String?
        val paymentMethodSubtitle: String?
        val paymentMethodImageUrl: String?
        val isFromRetryPayment: Boolean

        // This is the only way to change the payment through this interface, since every property
        // above is read-only.
        fun setPaymentInstrument(paymentInstrument: PaymentInstrument)
    }

    interface CartVoucherDataProvider {
        fun getEnteredPromoCodeID(): Int?
        fun getPromoCodeEntered(): String?
        fun isPromoTyped(): Boolean
        fun isPromoApplied(): Boolean
        /**
         * Cancellation is kept apart from the applied state and changed through setPromoCancelled,
         * so callers may need to check both.
         */
        fun isPromoCancelled(): Boolean
        fun setPromoCancelled(promoCancelled: Boolean)
        fun getVoucherCode(): String?
        fun getPromoApplicationSource(): String?
        fun getPromoDiscount(): String?
        fun getVoucher(): Voucher?
    }

    interface GoldDataProvider {
        val isGoldApplied: Boolean
    }

    interface ExtraUserResDataProvider {
        val userName: String?
        val userPhone: String?
        val selectedContactId: String?
        val restaurantID: String?
        val vendorID: String?
        val addressID: String?
        val venderAuthkey: String?
    }

    interface ZomatoCreditDataProvider {
        fun canUseZomatoCredits(): Boolean
        /**
         * The result is nullable, so null is distinct from false and callers must handle three
         * outcomes.
         */
        fun shouldUseZomatoCredits(): Boolean?
    }

    interface InstructionDataProvider {
        val instruction: String?
    }

    interface AppContextualParamsDataProvider {
        val appContextualParams: String
    }

    interface InteractiveSnippetsDataProvider {
        /**
         * The type is ArrayList rather than List, so callers get a mutable list, and null is
         * distinct from empty.
         */
        val interactiveSnippetStates: ArrayList<InteractiveSnippetStateData>?
    }

    interface OfferDataProvider {
        val offerPopupImpressionList: List<String>
    }
}
