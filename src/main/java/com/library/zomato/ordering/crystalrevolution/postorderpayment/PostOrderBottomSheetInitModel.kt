/*
 * The argument for the payment bottom sheet: a state plus the failure or success data that goes
 * with it. Any field may be null.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

import java.io.Serializable

data class PostOrderBottomSheetInitModel(val bottomSheetState: BottomSheetState? = null,
                                         val paymentFailureData: PaymentFailureData? = null,
                                         val postPaymentSuccessData: PostPaymentSuccessData? = null): Serializable
