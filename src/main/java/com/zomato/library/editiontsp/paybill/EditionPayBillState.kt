package com.zomato.library.editiontsp.paybill

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

/**
 * What the payment needs: the chosen instrument, the requests before and after the order is
 * placed, and the merchant details the page response gives. The repository owns it
 * (repository.paymentData); the view model's state reads the same object as paymentParams.
 */
class EditionPayBillPaymentParams {
    var paymentInstrument: PaymentInstrument? = null
    var preOrderRequest: PreOrderPaymentRequest? = null
    var postOrderRequest: PostOrderPaymentRequest? = null
    var companyId: Int? = null
    var paymentSource: String? = null
    var paymentSubType: String? = null
    var merchantId: String? = null
}

/**
 * The cart button's payment side: the instrument last reported by the payments kit, how the
 * button shows it, and the amount of each fixed option by option id.
 */
class EditionPayBillPaymentData {
    var selectedInstrument: PaymentInstrument? = null
    var instrumentDescription: GenericCartButton.PaymentData? = null
    var discountMap: Map<String?, Float>? = null
}

/**
 * The pay bill screen's state: the amount being paid (as a number and as shown), the page's
 * payment details and the payment objects above.
 */
class EditionPayBillState(val paymentParams: EditionPayBillPaymentParams) {
    var amount: Float? = null
    var amountText: String? = null
    var currencyPrefix: String? = null
    var checkoutSubtitle: String? = null
    var serviceType: String? = null
    var countryId: Int? = null
    var sessionId: String? = null
    var cityId: Int? = null
    val paymentData = EditionPayBillPaymentData()
}

/** The text typed into an editable option so far; nothing typed reads as "". */
fun ZRadioButton2Data.getCurrentText(): String = currentText ?: ""
