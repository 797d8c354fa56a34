/*
 * Holds the state of a tip cart, including the chosen amount, the save-for-later flag, rider
 * details and payment data. It is filled in two stages: the secondary constructor copies an init
 * model onto the defaults, then setResponseValues lays a network response over that. Both stages
 * overwrite a field only when the source value is non-null, so absent values keep whatever was set
 * earlier.
 */
package com.library.zomato.ordering.crystal.tips

import com.library.zomato.ordering.crystal.network.data.TipsCartResponse
import com.library.zomato.ordering.data.RiderDetails
import com.library.zomato.ordering.data.tips.RunnrTip
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

data class TipsCartModel(
    var tabID: String? = null,
    var tipAmount: Double = 0.0,
    var amountDisplayString: String? = null,
    var runnrTip: RunnrTip? = null,
    var riderDetails: RiderDetails? = null,
    var resId: Int? = null,
    var orderStatus: String? = null,
    var isSaveTipForLaterChecked: Boolean? = false,
    var queryParamsMap: HashMap<String, String>? = null,
    var paymentSdkData: GenericPaymentSdkData? = null,
    var isCustomTipSelected: Boolean = false,
    var mostTippedAmount: Double? = 0.0,
    var isMostTippedAmount: Boolean? = false,
    var source: String? = null,
    var isBottomSheetContainerAbsent: Boolean? = false
) : Serializable {

    /**
     * A null model leaves every default in place, for example tipAmount stays 0.0.
     */
    constructor(model: TipsCartInitModel?) : this() {
        model?.tabId?.let { tabID = it }
        model?.resId?.let { resId = it }
        model?.tipAmount?.let { tipAmount = it }
        model?.orderStatus?.let { orderStatus = it }
        // defaultTipFlag from the init model becomes isSaveTipForLaterChecked.
        model?.defaultTipFlag?.let { isSaveTipForLaterChecked = it }
        model?.queryParamsMap?.let { queryParamsMap = it }
        model?.isCustomTipSelected?.let { isCustomTipSelected = it }
        model?.mostTippedAmount?.let { mostTippedAmount = it }
        model?.isMostTippedAmount?.let { isMostTippedAmount = it }
        model?.source?.let { source = it }
        model?.isBottomSheetContainerAbsent?.let { isBottomSheetContainerAbsent = it }
    }

    fun setResponseValues(tipsCartResponse: TipsCartResponse) {
        // When the response gives a default amount, it replaces the init amount: a response value
        // of 20 becomes 20.0.
        tipsCartResponse.runnrTip?.defaultTipAmount?.let { tipAmount = it.toDouble() }
        // When present, the checkbox state here overrides the flag taken from the init model.
        tipsCartResponse.runnrTip?.saveTipCheckBox?.isChecked?.let { isSaveTipForLaterChecked = it }
        tipsCartResponse.runnrTip?.let { runnrTip = it }
        tipsCartResponse.riderDetails?.let { riderDetails = it }
        tipsCartResponse.paymentsData?.let { paymentSdkData = it }
        // amountDisplayString is set only here, from the payment data's priceText.
        tipsCartResponse.paymentsData?.priceText?.let { amountDisplayString = it }
    }

}
