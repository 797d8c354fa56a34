/*
 * Declares the actions the cart screen can invoke, such as loading, checkout, changing or retrying
 * payment and forwarding activity results. It also makes the implementer a checkbox and
 * keyboard-visibility listener and a source of the screen's LiveData.
 */
package com.application.zomato.feedingindia.cartPage.domain

import android.content.Intent

import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface FeedingIndiaCartView : PaymentLiveDataProvider, FeedingIndiaCartViewData,
    CheckBoxChangeListener<Any>,
    KeyboardVisibilityListener {

    fun loadCart()
    fun onDisabledStateClicked()
    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun retryPayment()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
