/*
 * Declares the contract between the dine checkout cart screen and its view model. The fragment
 * calls loadPage once after registering observers on the LiveData exposed here. It forwards
 * clicks, alert choices and activity results to the action methods, and renders whatever the
 * LiveData emit. It also extends the cart tip listener, so the same object is handed to the tip
 * renderer in the adapter.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlin.Pair

interface DineCheckoutCartViewModel : CartTipViewHolder.CartTipListener {
    val pageModel: LiveData<DineCheckoutCartPageModel?>
    val paymentFailureLD: SingleEventLiveData<DineCartPaymentFailureUIData>
    val paymentSuccessfulLD: SingleEventLiveData<String?>

    /**
     * Read by the fragment's animation observer: the duplicate-view animation runs only while this
     * returns true.
     */
    fun isProcessing(): Boolean
    fun loadPage()
    fun onBillItemClicked(item: ZDineCheckoutBillItemType1Data?)
    fun onCheckoutClicked()
    fun onPayOptHeaderClicked(item: ActionItemData?, data: ZDineCheckoutPayOptHeaderData?)
    fun onPrimaryAction(item: ActionItemData?)
    fun onSecondaryAction(item: ActionItemData?)
    fun onItemAction(actionItemData: ActionItemData?)
    fun onBackAction()
    /**
     * Unlike most streams here, getErrorLD and getAnimationLD return plain MutableLiveData, which
     * hands its latest value to each new observer, such as after the fragment's view is recreated.
     */
    fun getErrorLD(): MutableLiveData<*>
    fun getCartActionLD(): SingleEventLiveData<ActionItemData?>
    fun getPopupLD(): SingleEventLiveData<ZDinePopupData?>
    fun getAlertLD(): SingleEventLiveData<AlertActionData?>
    fun getBottomSheetLD(): SingleEventLiveData<ZDineBottomSheetData?>
    fun getMessageLD(): SingleEventLiveData<String?>
    fun getActionProgressLD(): SingleEventLiveData<DineActionProgressData?>
    /**
     * Carries no payload; only the emission matters, and the fragment answers it by redrawing the
     * whole list.
     */
    fun getRefreshLD(): SingleEventLiveData<Void?>
    fun getPaymentResultLD(): SingleEventLiveData<Pair<Intent?, Int>?>
    fun getAnimationLD(): MutableLiveData<DuplicateViewAnimatorData?>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData?>

    fun onAlertAction(type: String?, data: AlertActionData?)

    /**
     * The fragment forwards every onActivityResult here unchanged, so this method must tell its
     * own requests apart by requestCode.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun updateSubOrderHeader(header: ZDineMenuSubOrderHeaderData?, position: Int, toRemove: Boolean)
    fun setLoading(loading: Boolean)
}
