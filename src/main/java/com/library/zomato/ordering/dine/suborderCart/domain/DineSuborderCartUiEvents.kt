/*
 * Declares the contract between the suborder cart screen and its logic. The screen calls the on...
 * methods for user taps, lifecycle moments and activity results, and observes the LiveData fields
 * to learn what to render or do next. pageModel is a plain LiveData that holds the current page
 * state. Every other field is a SingleEventLiveData for one-off actions such as alerts, bottom
 * sheets, navigation, toasts and payment outcomes.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.action.AlertActionData

interface DineSuborderCartUiEvents {

    fun onBackPressed()

    fun onRetry()

    fun onPlaceOrderClicked()

    fun onAlertAction(
        tag: String?,
        data: AlertActionData?,
    )

    fun onActionItem(data: ActionItemData?)

    fun onItemIncremented(item: OrderItem)

    fun onItemDecremented(item: OrderItem)

    fun onCheckboxChanged(checkbox: ZCheckboxData?)

    /**
     * sectionPosition and snippetPosition give the section index and snippet index of the tapped
     * option, passed along with its action and option data.
     */
    fun onOptionSelected(
        sectionPosition: Int,
        snippetPosition: Int,
        actionItemData: ActionItemData?,
        data: DineButtonOptionsSingleSelectData?,
    )

    fun onDeeplinkAction(deeplink: String?)

    fun onCancelPayment()

    fun onResumeScreen()

    /**
     * Receives activity results forwarded by the screen, including results of intents emitted
     * through paymentResultLD.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    val pageModel: LiveData<DineSuborderCartPageModel>

    /**
     * Has a Void payload, so the event itself is the whole signal; refreshLD works the same way.
     */
    val clearCartLD: SingleEventLiveData<Void>

    val alertLD: SingleEventLiveData<AlertActionData>

    val bottomSheetLD: SingleEventLiveData<ZDineBottomSheetData>

    val paymentStatusLD: SingleEventLiveData<String>

    val tableReviewLD: SingleEventLiveData<DineTableReviewInitModel>

    val refreshLD: SingleEventLiveData<Void>

    val actionLD: SingleEventLiveData<ActionItemData>

    /**
     * Carries an intent with the request code it should be started with.
     */
    val paymentResultLD: SingleEventLiveData<Pair<Intent, Int>>

    val paymentSuccessfulLD: SingleEventLiveData<String>

    val paymentFailureLD: SingleEventLiveData<DineCartPaymentFailureUIData>

    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>

    val errorDialogLD: SingleEventLiveData<DineSuborderCartErrorDialogData>

    val paymentUserLD: SingleEventLiveData<DinePaymentUserModel>

    val showToast: SingleEventLiveData<String>

    val bundleLD: SingleEventLiveData<Bundle>
}
