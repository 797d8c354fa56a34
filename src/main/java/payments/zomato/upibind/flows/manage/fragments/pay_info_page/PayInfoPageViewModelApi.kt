package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem

/**
 * Contract between the pay info page and its view model. The screen observes these LiveData fields
 * and calls the functions for user actions.
 */
interface PayInfoPageViewModelApi {

    fun selectRadioOption(data: ZRadioButton4Data)

    /**
     * Each action carries an optional Bundle of extra arguments alongside the action item.
     */
    val actionEvents: SingleEventLiveData<Pair<ActionItemData, Bundle?>?>

    val bottomSheetLD : MutableLiveData<*>

    val contentLD: MutableLiveData<*>

    val loadingLD: MutableLiveData<*>

    val errorLD: MutableLiveData<*>

    val screenLD: MutableLiveData<*>

    val overlayLD: LiveData<NitroOverlayData>

    val showToast: SingleEventLiveData<String?>

    val paymentStatusLD : MutableLiveData<*>

    fun showError(msg: String)

    fun updateInternational(clickData: UpdateInternationalActionItem)

    fun openLink(url: String)

    fun retryFetch()

    /**
     * Takes the parsed action item together with its rawData. Callers pass both.
     */
    fun makePayment(data: MakePaymentActionItem, rawData: String)

    fun fetchData(vpa: String? = null)
}
