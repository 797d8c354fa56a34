package com.library.zomato.ordering.newpromos.repo

import com.library.zomato.commonskit.JsonHelper
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.newpromos.repo.model.PromoCartData
import com.library.zomato.ordering.newpromos.repo.model.PromoCartOrderRequestModel
import com.zomato.library.paymentskit.PaymentSdkClient
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class PromoCheckoutSession {

    var paymentKit: PaymentSdkClient? = null

    var paymentInstrument: PaymentInstrument? = null

    var cartRequestOrder: PromoCartOrderRequestModel?= null
        set(value) {
            field = value
            order = value?.order?.let { JsonHelper.getGson().toJson(it) }
        }

    /** The JSON of the cart request's order, which the promo wall sends as "order"; null without one. */
    @JvmField
    var order: String? = null

    var paymentsData: PaymentsData? = null

    var requestId: String? = null

    var promoCartData: PromoCartData? = null

    companion object {

        private var instance: PromoCheckoutSession? = null

        /**
         * Created on first call and then reused, so every caller shares one object and each field
         * keeps its value until someone overwrites it.
         */
        fun getInstance() = instance ?: PromoCheckoutSession().also { instance = it }
    }

    /** The current session without creating one: null until getInstance has been called. */
    object SessionHolder {
        @JvmStatic
        fun getSession(): PromoCheckoutSession? = instance
    }
}
