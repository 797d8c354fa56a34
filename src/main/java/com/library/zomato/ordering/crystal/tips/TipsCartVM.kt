/*
 * Contract between the tips bottom sheet and its view model. The screen calls the load, checkout,
 * payment-change, retry and dismiss actions, and forwards activity results through
 * handleActivityResult. It observes the LiveData fields for list items, the cart button, overlays,
 * progress, animations and toasts. The interface also extends the payment-kit LiveData provider
 * and the cart tip listener, so one object serves the sheet, the payment helper and the tip view
 * holder.
 */
package com.library.zomato.ordering.crystal.tips

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface TipsCartVM : PaymentLiveDataProvider, CartTipViewHolder.CartTipListener {
    fun loadCart()
    fun onCheckoutClicked()
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val paymentInProgressLD: MediatorLiveData<ZTextData?>
    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val duplicateAnimatorLD: MutableLiveData<DuplicateViewAnimatorData?>
    fun isPaymentInProgress(): Boolean
    val nitroOverlayLD: MutableLiveData<NitroOverlayData?>
    val cartModel: TipsCartModel
    fun onChangePaymentClicked()
    fun retryPayment()
    /**
     * Emits an intent and a request code for the screen to launch; the request code comes back
     * with the result in handleActivityResult.
     */
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun dismissSheet()
    val showToastLD: SingleEventLiveData<String>
}
