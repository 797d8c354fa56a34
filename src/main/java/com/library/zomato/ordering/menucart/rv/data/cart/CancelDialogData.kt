/*
 * Carries what a cancel dialog needs: a display time and text, plus an optional address, payment
 * instrument, payment method name, promo code, source and gold branding text. isGoldApplied is
 * nullable but starts false rather than null. The class is open and every property is a var.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class CancelDialogData(
    var dialogDisplayTime: Int,
    var displayText: String,
    var address: AddressResultModel? = null,
    var paymentMethodModel: PaymentInstrument? = null,
    var paymentMethodName: String? = null,
    var promoCode: PromoCodeData? = null,
    var source : String? = null,
    var isGoldApplied: Boolean? = false,
    var goldBrandingText: String? = null
)
