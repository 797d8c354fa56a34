/*
 * Drives the card tokenisation screen. fetchData and fetchFullPageOptIn set a loading Resource,
 * then enqueue requests whose callbacks write their results into the shared TokenisationLiveData.
 * The card result feeds items through TokenisationDataObserver, while mediateLiveData maps the
 * opt-in and alert box results into screen states. showError pushes the error, loading, message
 * and popup values that the screen observes through the read-only exposed properties.
 */
package payments.zomato.paymentkit.tokenisation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.utils.mediateLiveData
import java.lang.ref.WeakReference
import okhttp3.FormBody
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.Response.Popup

class TokenisationViewModel(weakRefContext: WeakReference<Context?>, val tokenisationInitData: TokenisationInitData?) : ViewModel() {
    val tokenisationLiveData: TokenisationLiveData = TokenisationLiveData()
    /**
     * Holds the context only weakly, so the ViewModel does not keep it from being garbage
     * collected.
     */
    val weakContextHolder = WeakContextHolder(weakRefContext)

    val isLoading = MutableLiveData<Boolean>()
    val isLoadingExposed: LiveData<Boolean> = isLoading

    val hasError = MutableLiveData<Boolean>()
    val hasErrorExposed: LiveData<Boolean> = hasError

    val items = MediatorLiveData<List<TokenisationItem>>().apply {
        addSource(tokenisationLiveData.exposedCardResult) {
            // A new TokenisationDataObserver is built for each emitted Resource, including the
            // loading one set by fetchData, and is given this ViewModel.
            TokenisationDataObserver(this@TokenisationViewModel).invoke(it)
        }
    }
    val itemsExposed: LiveData<List<TokenisationItem>> = items

    val headerData = MutableLiveData<HeaderData>()
    val headerDataExposed: LiveData<HeaderData> = headerData

    val errorMessage = MutableLiveData<String>()
    val errorMessageExposed: LiveData<String> = errorMessage

    val popup = MutableLiveData<Popup>()
    val popupExposed: LiveData<Popup> = popup

    // Maps the opt-in network state to the screen state
    val cardTokenisationData = tokenisationLiveData.exposedOptInResult.mediateLiveData {
        // A success with null data becomes an error that keeps the Resource's message. Every
        // status other than SUCCESS and LOADING also becomes an error.
        when (it.status) {
            Resource.Status.SUCCESS -> it.data?.let { data -> FullPageOptInState.FullPageOptInSuccess(data) }
                ?: FullPageOptInState.FullPageOptInError(it.message)
            Resource.Status.LOADING -> FullPageOptInState.FullPageOptInLoading
            else -> FullPageOptInState.FullPageOptInError(it.message)
        }
    }

    // Maps the alert box network state to the screen state
    val alertBoxData = tokenisationLiveData.exposedAlertBoxResult.mediateLiveData {
        // Same mapping as cardTokenisationData, applied to the alert box result.
        when (it.status) {
            Resource.Status.SUCCESS -> it.data?.let { data -> AlertBoxState.AlertBoxSuccess(data) }
                ?: AlertBoxState.AlertBoxError(it.message)
            Resource.Status.LOADING -> AlertBoxState.AlertBoxLoading
            else -> AlertBoxState.AlertBoxError(it.message)
        }
    }


    fun showError(message: String?, popup: Popup?) {
        // postValue lets this be called off the main thread. A null message or popup leaves the
        // previous value in place.
        hasError.postValue(true)
        isLoading.postValue(false)
        message?.let { errorMessage.postValue(it) }
        popup?.let { this.popup.postValue(it) }
    }

    fun fetchFullPageOptIn() {
        val bodyBuilder = FormBody.Builder()
        // order_id is added only when it is known; otherwise the form body is sent empty.
        tokenisationInitData?.orderId?.let { bodyBuilder.add("order_id", it) }
        val body = bodyBuilder.build()
        // Set before enqueueing, so loading is emitted before any callback result.
        tokenisationLiveData.fullPageOptInResult.value = Resource.loading()
        PaymentSdkState.paymentService.optInTokenizationBottomSheet(body).enqueue(FullPageOptInCallback(tokenisationLiveData))
    }

    fun fetchData() {
        val initData = tokenisationInitData
        tokenisationLiveData.cardTokenisationResult.value = Resource.loading()
        PaymentSdkState.paymentService.getTokenizationScreen(FormBody.Builder()
            .add("country_id", initData?.countryID ?: "")
            .add("service_type", initData?.serviceType ?: "")
            .build()).enqueue(CardTokenisationCallback((tokenisationLiveData)))
    }

    sealed class FullPageOptInState {
        class FullPageOptInSuccess(val data: FullPageOptInData) : FullPageOptInState()
        object FullPageOptInLoading : FullPageOptInState() {
            /** The object itself, as Java callers read it. */
            @JvmField
            val instance: FullPageOptInLoading = this
        }
        class FullPageOptInError(val message: String?) : FullPageOptInState()
    }

    sealed class AlertBoxState {
        class AlertBoxSuccess(val response: AlertBoxDataResponse) : AlertBoxState()
        object AlertBoxLoading : AlertBoxState()
        class AlertBoxError(val message: String?) : AlertBoxState()
    }
}
