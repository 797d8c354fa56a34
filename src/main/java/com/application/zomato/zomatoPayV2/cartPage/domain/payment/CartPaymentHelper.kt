/*
 * Declares the cart-page payment contract: it joins the payment kit's action and LiveData
 * interfaces and adds observable refresh params, cart button data and a one-shot payment action,
 * plus setters for extra request params and the coroutine scope the helper works in.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain.payment

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface CartPaymentHelper : PaymentHelperActions, PaymentLiveDataProvider {
    fun getRefreshParamsLD(): SingleEventLiveData<Map<String, String>>

    fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData>

    fun setExtraParams(params: HashMap<String, String>?)

    fun setScope(scope: CoroutineScope)

    fun getPaymentActionLD(): SingleEventLiveData<ActionItemData>

    fun getPaymentInstrument(): PaymentInstrument?
}
