/*
 * Runs VPA availability checks on IO threads and publishes each outcome to resultLiveData as
 * loading, success or error. Each new call cancels the previous job. A successful check records
 * lastVerifiedVpa, and unexpected failures go to VpaCheckExceptionHandler.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.application.zomato.location.LocationHelpers
import kotlinx.coroutines.isActive
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.ResourceHelper

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionInputData
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionRequest
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.network.VpaAvailabilityApi

import unnamed.ComposeUtils

class SuggestionsViewModelImpl(
    private val service: VpaAvailabilityApi,
    private val handle: String) : ViewModel(), SuggestionsViewModel, CoroutineScope {

    /**
     * Takes the context of the scope from ChatSdkBridge.getViewModelScope and swaps its dispatcher
     * for Dispatchers.Default, so coroutines run off the main thread; results therefore use
     * postValue.
     */
    private val scopeContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override val resultLiveData = MutableLiveData<Resource<VPASuggestionResponseContainer>>()

    /**
     * The most recent check, kept so a new call or cancelVpaCheck can cancel it.
     */
    private var vpaJob:  Job? = null

    /**
     * Stores the vpa argument, not the handleVpa sent to the server.
     */
    override var lastVerifiedVpa: String? = null
        private set

    override var inputData: VPASuggestionInputData? = null


    override fun checkVpaAvailability(vpa: String, deviceId: String?) {
        // Loading is posted before the old job is cancelled, so observers see it even when a check
        // is replaced.
        resultLiveData.postValue(Resource.loading())
        val handleVpa = ComposeUtils.concat(vpa, handle)
        val exceptionHandler = VpaCheckExceptionHandler(CoroutineExceptionHandler, this)
        vpaJob?.cancel()
        vpaJob = launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val request = VPASuggestionRequest(deviceId = deviceId, vpa = handleVpa)
                val response = service.checkAvailability(request)
                // Results are only published while this scope is still running
                response.takeIf { isActive }?.let {
                    // The event is logged as "success" for every reply received in time, including
                    // unavailable ones.
                    ResourceHelper.logger?.getTrackingProvider()?.trackEvent(it, "success")
                    when(response.isAvailable) {
                        true -> {
                            resultLiveData.postValue(Resource.success(it))
                            lastVerifiedVpa = vpa
                        }
                        else -> {
                            resultLiveData.postValue(Resource.error(response.message, response))
                        }
                    }
                }
            }
        }
    }

    override fun cancelVpaCheck() {
        // Posts nothing, so resultLiveData keeps its last value, possibly loading.
        vpaJob?.cancel()
    }

    // Reports unexpected failures and publishes an error result
    class VpaCheckExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val viewModel: SuggestionsViewModelImpl
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is not reported, but every exception reaching here posts an empty
            // error.
            if (exception !is CancellationException) {
                LocationHelpers.reportException(exception, null)
            }
            viewModel.apply {
                resultLiveData.postValue(Resource.error())
            }
        }
    }
}
