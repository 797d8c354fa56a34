/*
 * Declares what a promo screen's view model exposes and accepts. It exposes observable streams for
 * edit-text updates, selected vouchers, alerts, loaders, intents to launch and error text. It
 * accepts typed codes, tapped vouchers, promo wall responses, action resolution, activity results
 * and the auto payment-method flow. SingleEventLiveData fields carry one-off signals, and the
 * Mutable ones can be posted to from outside the view model.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase
import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherData
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.offerwall.data.PromoDataInterface
import com.zomato.android.zcommons.baseClasses.ActivityResult2
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

interface PromoViewModelContract {

    val updateInputEditTextLD: LiveData<Pair<String?, ButtonData?>>

    /**
     * AutoPaymentCallback posts to a field of this name, and the value may be null when the
     * voucher is not a PromoVoucherBase.
     */
    val onPromoCodeSelected: MutableLiveData<PromoVoucherBase>

    val updatePromoAdditionalInfo: SingleEventLiveData<List<Voucher>>

    val showAlertLiveEvent: LiveData<ActionItemData?>

    val showLoaderLD: SingleEventLiveData<Boolean>

    val showLoaderOnPromoLD: SingleEventLiveData<PromoDataInterface?>

    /**
     * Holds an intent with an int; AutoPaymentCallback posts start-activity intents to this name
     * paired with 980.
     */
    val triggerIntentFlow: SingleEventLiveData<Pair<Intent, Int>>

    val showPromoErrorMessageLD: MutableLiveData<String>

    var totalOfferCount: Int

    val triggerAutoPaymentFlowLD: MutableLiveData<PromoVoucherData>

    fun onActivityResult(activityResult: ActivityResult2)

    fun onPromoWallInfoLoaded(infoResponse: PromoResponse)

    fun onPromoCodeEntered(promoCode: String)

    fun isPromoApplyAllowed(): Boolean

    fun crossCheckPromoWallResponse(promoResponse: PromoResponse): PromoResponse?

    fun onVoucherCodeSelected(promoData: PromoDataInterface)

    fun resolveAction(promo: PromoDataInterface?, actionItemData: ActionItemData?, promoCode: String?)

    fun triggerAutoPaymentMethodSelectionFlow(context: Context, promoVoucher: PromoVoucherData)
}
