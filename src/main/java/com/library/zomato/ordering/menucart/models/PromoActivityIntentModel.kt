/*
 * Carries the starting inputs for PromoActivity (resId, payment details, cart subtotal and
 * business type) and defines the string keys and request code that go with them.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.newpromos.view.PromoActivity
import java.io.Serializable

data class PromoActivityIntentModel(
    val resId: Int? = 0,
    val paymentId: String? = null,
    val paymentMode: String? = null,
    val postbackParams: String? = null,
    val paymentMethodType: String? = null,
    val cartSubtotal: String? = null,
    val paymentMethodTypeForPromo: String? = null,
    val businessType: PromoActivity.BusinessType? = null
): Serializable  {
    companion object {
        @JvmField
        val PROMO_INIT_MODEL_INTENT_KEY = "PROMO_INIT_MODEL_INTENT_KEY"
        @JvmField
        val PROMO_PAYMENT_METHOD_TYPE = "PROMO_PAYMENT_METHOD_TYPE"
        @JvmField
        val PROMO_CART_BUSINESS_TYPE = "PROMO_CART_BUSINESS_TYPE"

        @JvmField
        val PROMO_INIT_RES_ID = "PROMO_INIT_RES_ID"
        @JvmField
        val PROMO_INIT_PAYMENT_ID = "PROMO_INIT_PAYMENT_ID"
        @JvmField
        val PROMO_INIT_PAYMENT_MODE = "PROMO_INIT_PAYMENT_MODE"
        /**
         * Unlike the other keys, this value is the lowercase "source", not a copy of its own name.
         */
        @JvmField
        val PROMO_SOURCE = "source"
        @JvmField
        val PROMO_INIT_POSTBACK_PARAMS = "PROMO_INIT_POSTBACK_PARAMS"
        @JvmField
        val PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO = "PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO"
        @JvmField
        val PROMO_CART_SUBTOTAL_AMOUNT ="PROMO_CART_SUBTOTAL_AMOUNT"
        /**
         * An Int request code, 103, not a string key like the rest.
         */
        @JvmField
        val REQUEST_APPLY_PROMO = 103
    }
}
