/*
 * Loads the booking page and manages its state. fetchTrBookingPage gets the page from the
 * repository, has the curator turn its item lists into rows, and publishes the rows, header,
 * bottom container and page config through LiveData for the UI to observe. Each fetch runs on the
 * IO dispatcher and cancels any earlier fetch that is still active. A failure shows a retry
 * overlay that repeats the same request with the shimmer on. updateFormData collects form values
 * in formData, either as top-level pairs or as nested maps grouped under a root key.
 */
package com.application.zomato.trBookingFlowV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.trBookingFlowV2.network.TrBookingRepo
import com.application.zomato.trBookingFlowV2.view.TrBookingCurator
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrBookingViewModel(
    private val repository: TrBookingRepo,
    private val curator: TrBookingCurator
) : ViewModel(), CoroutineScope {

    val items: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val itemsLiveData: LiveData<List<UniversalRvData>> = items

    val header: MutableLiveData<TrHeaderData> = MutableLiveData()
    val headerLiveData: LiveData<TrHeaderData> = header

    val bottomContainer: MutableLiveData<BottomContainerData> = MutableLiveData()
    val bottomContainerLiveData: LiveData<BottomContainerData> = bottomContainer

    val pageConfig: MutableLiveData<PageUIConfig> = MutableLiveData()
    val pageConfigLiveData: LiveData<PageUIConfig> = pageConfig

    /**
     * Set to true when a fetch starts with showShimmer set, and set to false once a response is
     * handled.
     */
    val shimmerVisible = SingleEventLiveData<Boolean>()


    val overlayEvent: SingleEventLiveData<NitroOverlayData> = SingleEventLiveData()

    /**
     * Holds either key to value pairs or rootKey to MutableMap<String, String>, as written by
     * updateFormData.
     */
    var formData: MutableMap<String, Any> = mutableMapOf()

    /**
     * Stays -1 until a successful response gets a results-snippet index from the curator.
     */
    var selectedIndex: Int = -1

    /**
     * Filled on success from the curated additional snippets but never posted, so callers read it
     * directly.
     */
    var additionalItems: List<UniversalRvData>? = null

    var bottomButtonList: List<BottomContainerData?>? = null
    var bottomContainerData: BottomContainerData? = null

    /**
     * Adds Dispatchers.Default to the context of the scope from ChatSdkBridge, so launch uses
     * Default unless a call overrides it.
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext.plus(Dispatchers.Default)

    private var fetchJob: Job? = null

    private val exceptionHandler = ExceptionHandler()

    /**
     * Sends uncaught coroutine failures to CrashReporter but skips cancellations, so cancelling a
     * superseded fetch is not reported.
     */
    class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                CrashReporter.logException(exception)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchTrBookingPage(jsonBodyMap: Map<String, Any>, showShimmer: Boolean = false) {
        // Cancels a fetch that is still running, so that once cancellation takes effect only the
        // newest request posts its results.
        fetchJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // Runs on IO, which is why every update below uses postValue rather than setValue.
        fetchJob = launch(exceptionHandler + Dispatchers.IO) {
            if (showShimmer) shimmerVisible.postValue(true)
            val response = repository.fetchTrBookingPage(jsonBodyMap)

            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val data = response.data
                    if (data != null) { // Success
                        overlayEvent.postValue(DineUtils.createEmptyOverlayData())

                        // The curator returns a key/index pair together with the rows; only the
                        // index from the results curation is used.
                        val (indexKey, resultSnippets) = curator.curateSnippets(
                            SnippetTypes.TYPE_RESULTS_SNIPPETS.toString(),
                            data.items
                        )
                        items.postValue(resultSnippets)
                        indexKey.let {
                            // For example, ("TYPE_RESULTS_SNIPPETS", 3) sets selectedIndex to 3,
                            // while an index of -1 keeps the previous value.
                            if (it.first == SnippetTypes.TYPE_RESULTS_SNIPPETS.toString() && it.second != -1) {
                                selectedIndex = it.second
                            }
                        }


                        header.postValue(data.headerData)
                        bottomContainer.postValue(data.bottomContainerData)
                        // Also kept in a field so it can be read without observing the LiveData.
                        bottomContainerData = data.bottomContainerData
                        pageConfig.postValue(data.pageConfig)

                        val (_, additionalSnippets) = curator.curateSnippets(
                            SnippetTypes.TYPE_ADDITIONAL_SNIPPETS.toString(),
                            data.additionalSnippets
                        )
                        additionalItems = additionalSnippets

                        // Overwritten only when the response carries a list, so a response without
                        // one keeps the previous buttons.
                        data.bottomButtonDataList?.let {
                            bottomButtonList = it
                        }

                        shimmerVisible.postValue(false)
                        shimmerVisible.postValue(false)
                        UIKitDataTrackerProviderImpl.track(data, "page_success")
                    } else { // Failure
                        // A success with null data is handled like ERROR: the retry overlay runs
                        // this fetch again with the same body and the shimmer shown.
                        overlayEvent.postValue(DineUtils.createRetryOverlayData {
                            fetchTrBookingPage(jsonBodyMap, true)
                        })
                        shimmerVisible.postValue(false)
                    }
                }

                Resource.Status.LOADING -> {
                    // LOADING only turns the shimmer back on when it was asked for; it posts no
                    // data.
                    if (showShimmer) shimmerVisible.postValue(true)
                }

                Resource.Status.ERROR -> {
                    overlayEvent.postValue(DineUtils.createRetryOverlayData {
                        fetchTrBookingPage(jsonBodyMap, true)
                    })
                    shimmerVisible.postValue(false)
                }

                else -> {
                }
            }
        }
    }

    /**
     * For example, rootKey "f", formKey "a", formValue "1" stores f={a=1}, and a later call with
     * formKey "b" adds b=2 to the same inner map.
     */
    fun updateFormData(
        refreshTrBookingPageActionData: RefreshTrBookingPageActionData?
    ) {
        var sucess = false
        refreshTrBookingPageActionData?.let { data ->
            data.rootKey?.let { rootKey ->
                val map = HashMap<String, String>()
                val initialKey = data.formKey
                val initialValue = data.formValue
                if (initialKey != null && initialValue != null) {
                    map[initialKey] = initialValue
                }
                // A new root key always counts as stored, even when formKey or formValue is null,
                // in which case an empty map is saved.
                if (!formData.containsKey(rootKey)) {
                    formData[rootKey] = map
                    sucess = true
                } else {
                    // If the value stored under rootKey is not a map, the cast gives null, and the
                    // pair drops to the top-level write below.
                    val map = formData.getValue(rootKey) as? MutableMap<String, String>
                    val key = data.formKey
                    val value = data.formValue
                    if (key != null && value != null && map != null) {
                        map.set(key, value)
                        sucess = true
                    }
                }
            }
        }

        // Without a root key (or when nothing was stored under it) the pair goes to the top level
        if (!sucess) {
            val key = refreshTrBookingPageActionData?.formKey
            val value = refreshTrBookingPageActionData?.formValue
            if (key != null && value != null) {
                formData[key] = value
            }
        }


    }

    /**
     * Builds a TrBookingViewModel from the given repository and curator, whatever modelClass is
     * requested.
     */
    class TrBookingViewModelFactory(
        private val repository: TrBookingRepo,
        private  val curator: TrBookingCurator
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TrBookingViewModel(repository, curator) as T
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * toString() gives the constant's name, which is passed to the curator and compared against
     * the key it returns.
     */
    enum class SnippetTypes {
        TYPE_RESULTS_SNIPPETS,
        TYPE_ADDITIONAL_SNIPPETS
    }
}
