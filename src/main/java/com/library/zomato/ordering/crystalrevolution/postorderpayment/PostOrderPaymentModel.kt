/*
 * Serializable values for a post-order payment. Every field has a default, so an instance can be
 * built empty and filled in later.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

data class PostOrderPaymentModel(
        var resId: Int = 0,
        var amount: Double = 0.0,
        var tabId: String? = null,
        var displayAmount: String? = null,
        var source: String? = null,
        var paymentsData: GenericPaymentSdkData? = null) : Serializable
