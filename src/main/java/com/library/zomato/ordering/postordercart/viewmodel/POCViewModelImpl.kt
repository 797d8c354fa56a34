/*
 * Loads the post-order cart page and turns user actions into LiveData events for the UI. loadPage
 * shows a shimmer overlay and builds request parameters from the init model. It then fetches on
 * the IO dispatcher through the repository and posts the header, curated list items, footer and
 * animation. A null response or an exception shows a retry overlay instead. refresh and
 * changeAddress both go through loadPage, and starting a new load cancels one still active.
 * handleAction sends each action to the progress, alert, API-call or generic action stream
 * according to its type and payload.
 */
package com.library.zomato.ordering.postordercart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.postordercart.curator.PostOrderCartCurator
import com.library.zomato.ordering.postordercart.data.POCFooterData
import com.library.zomato.ordering.postordercart.data.POCHeaderData
import com.library.zomato.ordering.postordercart.data.POCInitModel
import com.library.zomato.ordering.postordercart.repository.POCRepository
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class POCViewModelImpl(
    private val initModel: POCInitModel,
    private val repository: POCRepository,
    private val curator: PostOrderCartCurator
) : ViewModel(), POCViewModel, CoroutineScope {
    private val footerLD = MutableLiveData<POCFooterData?>()
    private val nitroOverlayLD = MutableLiveData<NitroOverlayData?>()
    private val actionItemDataLD = SingleEventLiveData<Pair<ActionItemData?, ApiCallActionListener?>?>()
    private val progressLD = MutableLiveData<Event<Boolean>>()
    private val showToastLD = SingleEventLiveData<String?>()
    private val headerLD = MutableLiveData<POCHeaderData?>()
    private val rvItemsLD = MutableLiveData<List<UniversalRvData?>?>()
    /**
     * Holds the latest page fetch so a new load can cancel it.
     */
    private var job: Job? = null
    private val fullPageAnimationLD = MutableLiveData<AnimationData?>()
    /**
     * Takes the context of the scope that ChatSdkBridge returns for this view model and replaces
     * its dispatcher with Dispatchers.Default; launches here run in that context unless they pass
     * their own dispatcher.
     */
    private val coroutineScopeContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default

    private val alertLD: MutableLiveData<AlertData?> = MutableLiveData()
    private val apiCallActionLD: MutableLiveData<ApiCallActionData?> = MutableLiveData()
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    override fun getAlertLD(): MutableLiveData<AlertData?> {
        return alertLD
    }

    override fun refresh() {
        loadPage(null)
    }

    override fun getFullPageAnimationLD(): MutableLiveData<AnimationData?> {
        return fullPageAnimationLD
    }

    override fun getApiCallActionLD(): MutableLiveData<ApiCallActionData?> {
        return apiCallActionLD
    }

    /**
     * Starts a full page load; a non-null overRideNewAddressId takes the place of the init model's
     * new address id for this request only.
     */
    fun loadPage(overRideNewAddressId: String?) {
        // Cancels a fetch still in progress before starting another, so job only ever tracks the
        // newest load.
        if (job?.isActive == true) {
            job?.cancel()
        }
        // Shows the shimmer loader with the loading message before the request starts; a later
        // empty or retry overlay replaces it.
        val overlayData = NitroOverlayData()
        overlayData.overlayType = 3
        overlayData.sizeType = 1
        overlayData.shimmerLayoutID = R.layout.shimmer_home_order
        overlayData.shimmerPhrasesArray = listOf(
            ResourceHelper.getString(R.string.post_order_cart_loader_message)
        )
        nitroOverlayLD.postValue(overlayData)

        // Missing optional values are sent as empty strings rather than left out, so every request
        // carries these four keys before the locale parameters are merged.
        val dataParams = HashMap<String, String>()
        dataParams["tab_id"] = initModel.tabId ?: ""
        // For example, changeAddress("42") sends 42 even when the init model has its own new
        // address id, while refresh() sends the init model's id, or an empty string if it has
        // none.
        dataParams["new_address_id"] = overRideNewAddressId ?: initModel.newAddressId ?: ""
        dataParams["current_address_id"] = initModel.currentAddressId.toString()
        dataParams["postback_params"] = initModel.postBackParams ?: ""
        // Locale parameters are added last, so any key they share with the four above replaces
        // that entry.
        dataParams.putAll(NetworkUtils.getLocaleParams())

        // Dispatchers.IO overrides the scope's Default dispatcher, and ExceptionHandler receives
        // any exception thrown inside the block.
        job = launch(Dispatchers.IO + ExceptionHandler(this)) {
            val pocResponse = repository.fetchPOCData(dataParams)
            // A null response shows a retry overlay that reloads with no override address, so
            // retrying after a failed changeAddress falls back to the init model's address.
            if (pocResponse == null) {
                nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { loadPage(null) })
            } else {
                // The empty overlay replaces the loader. The page streams are then posted, with
                // the items passed through the curator first.
                nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
                headerLD.postValue(pocResponse.header)
                val curatedData = curator.curate(pocResponse.items)
                rvItemsLD.postValue(curatedData)
                footerLD.postValue(pocResponse.footer)
                fullPageAnimationLD.postValue(pocResponse.fullPageAnimationData)
            }
        }
    }

    override fun getFooterLD(): MutableLiveData<POCFooterData?> {
        return footerLD
    }

    override fun getProgressLD(): MutableLiveData<Event<Boolean>> {
        return progressLD
    }

    override fun getActionItemDataLD(): LiveData<Pair<ActionItemData?, ApiCallActionListener?>?> {
        return actionItemDataLD
    }

    override fun getHeaderLD(): LiveData<POCHeaderData?> {
        return headerLD
    }

    override fun getNitroOverlayLD(): LiveData<NitroOverlayData?> {
        return nitroOverlayLD
    }

    override fun getRvItemsLD(): LiveData<List<UniversalRvData?>?> {
        return rvItemsLD
    }

    override fun getShowToastLD(): SingleEventLiveData<String?> {
        return showToastLD
    }

    override fun changeAddress(address: String?) {
        loadPage(address)
    }

    /**
     * Null data does nothing. A change_app_location action only raises a progress event. Otherwise
     * an AlertData or ApiCallActionData payload goes to its own stream, and any other action is
     * posted together with a listener for the UI to use.
     */
    override fun handleAction(data: ActionItemData?, listener: ApiCallActionListener?) {
        if (data == null) return
        when (data.actionType) {
            "change_app_location" -> {
                progressLD.postValue(Event(true))
            }
            else -> {
                when (val actionData = data.actionData) {
                    is AlertData -> {
                        alertLD.postValue(actionData)
                    }
                    is ApiCallActionData -> {
                        apiCallActionLD.postValue(actionData)
                    }
                    else -> {
                        // When the caller gives no listener, a fallback is attached that ignores
                        // start and success and, on failure, shows the response message as a
                        // toast.
                        actionItemDataLD.postValue(Pair(data, listener ?: object : ApiCallActionListener {

                                override fun onStarted() {
                                }

                                override fun onSuccess(data: ApiCallActionResponse?) {
                                }

                                override fun onFailure(
                                    data: ApiCallActionResponse?,
                                    e: okhttp3.Request?
                                ) {
                                    // A null response or message posts a null toast value.
                                    showToastLD.postValue(data?.message)
                                }
                            }))
                    }
                }
            }
        }
    }

    /**
     * Only records a tap event for the button; nothing else is triggered here.
     */
    override fun onButtonClick(data: ButtonData?) {
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }

    /**
     * Current location, add-address, recent and saved lists are all hidden.
     */
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig {
        // Opens location search with the order menu source, no search type and the
        // select-another-address title.
        return LocationSearchActivityStarterConfig(
            searchType = SearchType.INVALID,
            showDetectCurrentLocation = false,
            showAddAddress = false,
            source = LocationSearchSource.ORDER_MENU,
            searchTitle = ResourceHelper.getString(R.string.select_another_address),
            showRecentLocations = false,
            showUserSavedLocations = false
        )
    }

    /**
     * Logs any exception thrown in the load coroutine and replaces the loader with a retry overlay
     * that calls loadPage with no override address, so the page does not stay on the shimmer.
     */
    class ExceptionHandler (private val viewModel: POCViewModelImpl) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            viewModel.nitroOverlayLD.postValue(DineUtils.createRetryOverlayData { viewModel.loadPage(null) })
        }
    }
}
