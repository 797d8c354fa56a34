/*
 * Handles order status responses after checkout. For a created order it starts printing when the
 * cart title matches the pass-cart string; otherwise it completes the order through the response
 * deeplink and posts SUCCESS. A failed payment shows a toast and also posts SUCCESS, and other
 * statuses are ignored.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartRepositoryUtils
import com.zomato.commons.helpers.ResourceHelper

class OrderStatusObserver<T : Any?>(val fragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as OrderStatusResponse
        if (response.status == "ORDER_CREATED") {
            val cartTitle = CartRepositoryUtils.getCartTitle()
            // The print path posts no cart status here.
            if(cartTitle == ResourceHelper.getString(R.string.qd_pass_cart)){
                fragment.viewModel.startPrint()
            }else{
                val deeplink = response.deeplink
                fragment.onOrderCompleted(deeplink)
                fragment.viewModel.postCartStatusLD(CartStatus.SUCCESS)
            }
        } else if (response.status == "PAYMENT_FAILED") {
            Toast.makeText(fragment.context, "Payment Failed!", Toast.LENGTH_SHORT).show()
            fragment.viewModel.postCartStatusLD(CartStatus.SUCCESS)
        }
    }
}
