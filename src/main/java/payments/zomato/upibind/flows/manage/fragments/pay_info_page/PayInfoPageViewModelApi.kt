/*
 * Defines the contract between the pay-info page and its view model. The page observes state
 * through the LiveData getters and pushes user input through the action methods. The documented
 * wiring runs from updateEnteredAmount to getConvertedAmountLD. The loader state is a plain Int
 * code whose meaning is fixed by getLoaderStateLD's comment. Most streams are exposed as
 * MutableLiveData, while the overlay is read-only LiveData. Toasts and intent responses use
 * SingleEventLiveData instead of ordinary LiveData.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import payments.npci.data.response.BaseSDKPinResultResponse
import payments.zomato.upibind.flows.manage.data.MakePaymentActionItem
import payments.zomato.upibind.flows.manage.data.UpdateInternationalActionItem
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer

interface PayInfoPageViewModelApi {

    fun onRadioButtonSelected(item: ZRadioButton4Data?)

    /**
     * Emits an action paired with an optional Bundle, and the pair itself may be null. Observers
     * must therefore handle a null pair as well as null parts.
     */
    fun getIntentResponseLD(): SingleEventLiveData<Pair<ActionItemData?, Bundle?>?>

    fun getClickActionLD(): MutableLiveData<ActionItemData?>

    fun getConvertedAmountLD(): MutableLiveData<String>

    /**
     * 0 shows the pay container, 1 the payment loader, 2 the amount-conversion loader.
     */
    fun getLoaderStateLD(): MutableLiveData<Int>

    fun getPlaySoundLD(): MutableLiveData<Boolean>

    fun getPageDataLD(): MutableLiveData<PayInfoPageResponseContainer>

    /**
     * Typed as LiveData, so holders of this interface can observe the overlay but cannot post to
     * it.
     */
    fun getOverlayLD(): LiveData<NitroOverlayData>

    /**
     * The message type is nullable, so observers must allow for a null toast text.
     */
    fun getShowToast(): SingleEventLiveData<String?>

    /**
     * Wraps the PIN SDK outcome in a Resource, so success and error arrive on one stream.
     */
    fun getPinResultLD(): MutableLiveData<Resource<BaseSDKPinResultResponse>>

    /**
     * Converts the entered amount (international flow); the result arrives on getConvertedAmountLD.
     */
    fun updateEnteredAmount(amount: String?)

    fun updateInternationalPayment(item: UpdateInternationalActionItem)

    fun openLink(amount: String?)

    fun retryFetch()

    /**
     * Takes the parsed action item together with the note the user typed.
     */
    fun makePayment(item: MakePaymentActionItem?, note: String?)

    /**
     * amount defaults to null, so fetchData() with no argument requests the page without an
     * entered amount.
     */
    fun fetchData(amount: String? = null)
}
