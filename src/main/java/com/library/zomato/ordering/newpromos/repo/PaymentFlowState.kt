/*
 * One shared holder, built on the first getInstance call, for a payment helper, instrument and SDK
 * data; each stays null until set.
 */
package com.library.zomato.ordering.newpromos.repo

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

class PaymentFlowState private constructor() {
    var paymentHelper: PaymentsFunctions? = null

    var paymentInstrument: PaymentInstrument? = null

    var sdkData: GenericPaymentSdkData? = null


    companion object {
        /**
         * Settable within the module; once it is set to null, getInstance builds a fresh, empty
         * holder.
         */
        internal var instance: PaymentFlowState? = null
        fun getInstance(): PaymentFlowState {
            return instance ?: PaymentFlowState().also { instance = it }
        }
    }
}
