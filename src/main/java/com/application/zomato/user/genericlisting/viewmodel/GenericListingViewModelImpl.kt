/*
 * Drives a generic listing page from a repository. fetchData asks the repository for the listing,
 * and the result flows through infoLiveData into onListingResult, which fans it out into the
 * overlay, header, button, pull-to-refresh, polling, blocker and list LiveData. resetData starts
 * repository polling; each poll result reaches statusLiveData as a freshly curated list, and
 * onCleared stops the polling. handleAction turns each recognised action into an event on its own
 * LiveData or into a repository delete call, and the nested factory builds the view model around a
 * given repository.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.user.genericlisting.data.DeleteIdProofActionData
import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.application.zomato.user.genericlisting.repo.GenericListingRepository
import com.application.zomato.user.genericlisting.utils.GenericListingCurator
import com.application.zomato.user.genericlisting.utils.GenericListingPollingModel
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshData

class GenericListingViewModelImpl(repo: GenericListingRepository) : ViewModel(),
    GenericListingViewModel {
    /**
     * Declared before the LiveData initialisers because infoLiveData, statusLiveData and
     * actionItemLiveData read it during construction; moved lower, it would still be null when
     * they run.
     */
    private var repository: GenericListingRepository = repo

    /**
     * Written only on a successful listing result; poll results are emitted on statusLiveData
     * instead and do not touch this list.
     */
    override val rvLiveData: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()
    /**
     * The mapper receives this view model while construction is still running. Properties
     * declared after this line are not yet initialised at that point; it runs only once the
     * LiveData is observed.
     */
    override val infoLiveData: MediatorLiveData<Any> =
        AppCommunicator.mediateLiveData(
            repository.getListingLiveData(),
            androidx.arch.core.util.Function<Resource<GenericListingResponse>, Any> { onListingResult(it) }
        )

    override val headerLiveData: MutableLiveData<HeaderData?> = MutableLiveData()
    override val buttonLiveData: MutableLiveData<ButtonData?> = MutableLiveData()
    override val overlayLiveData: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    /**
     * Emits a curated list on a successful poll and null for every other status, including
     * loading, so observers must skip nulls.
     */
    override val statusLiveData: MediatorLiveData<Any?> = AppCommunicator.mediateLiveData(
        repository.getPollingLiveData(),
        androidx.arch.core.util.Function<Resource<GenericListingResponse>, Any?> {
            // A poll result carries the new snippet list; a failed poll changes nothing.
            if (it?.status == Resource.Status.SUCCESS) it.data?.let { data -> curateItems(data) } else null
        }
    )
    override val pullToRefreshLiveData: MutableLiveData<PullToRefreshData?> = MutableLiveData()
    override val pollingModelLiveData: MutableLiveData<GenericListingPollingModel?> =
        MutableLiveData()
    override val apiCallHeaderLiveData: SingleEventLiveData<Pair<ApiCallActionData, HeaderData?>> =
        SingleEventLiveData()
    override val actionPairLiveData: MutableLiveData<Pair<String?, ActionItemData?>> =
        MutableLiveData()
    private val alertActionEventLiveData: MutableLiveData<Event<AlertActionData>> =
        MutableLiveData()
    /**
     * Read-only view of the private alert LiveData, so only handleAction can emit native alert
     * dialogs.
     */
    override val nativeAlertDialogEventLiveData: LiveData<Event<AlertActionData>> =
        alertActionEventLiveData
    override val dismissLiveData: SingleEventLiveData<Event<Boolean?>> = SingleEventLiveData()
    override val alertLiveData: MutableLiveData<Event<AlertData?>> = MutableLiveData()
    override val toastLiveData: SingleEventLiveData<Event<String?>> =
        SingleEventLiveData()
    /**
     * Passed through unchanged from the repository; this class never writes to it.
     */
    override val actionItemLiveData: LiveData<ActionItemData> = repository.getActionLiveData()
    override val blockerItemsLiveData: MutableLiveData<List<BlockerItemData?>?> = MutableLiveData()

    class GenericListingViewModelFactory(genericListingRepo: GenericListingRepository) :
        ViewModelProvider.NewInstanceFactory() {

        private val repository: GenericListingRepository

        init {
            repository = genericListingRepo
        }

        // Because the check is isAssignableFrom, asking for GenericListingViewModelImpl,
        // GenericListingViewModel or ViewModel itself all yield a new GenericListingViewModelImpl;
        // any other class throws.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(GenericListingViewModelImpl::class.java)) {
                GenericListingViewModelImpl(repository) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }

    /**
     * Spreads a listing result over the page's LiveData: a shimmer while loading, the snippets,
     * header, bottom button, pull-to-refresh, polling and blocker items on success, and the
     * no-content overlay on failure.
     */
    private fun onListingResult(resource: Resource<GenericListingResponse>?): Any {
        // A null resource has no status and so lands in the else branch, showing the error overlay
        // just as an ERROR status would.
        when (resource?.status) {
            Resource.Status.LOADING -> overlayLiveData.value = NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            Resource.Status.SUCCESS -> {
                val data = resource.data
                overlayLiveData.value = NitroOverlayData().apply { overlayType = 0 }
                // A success with null data still replaces the overlay but leaves the list, header
                // and other LiveData at their previous values.
                if (data != null) {
                    // A top-level header title wins; the nested one is used only when the
                    // top-level title is null.
                    headerLiveData.value = data.headerTitle ?: data.genericListingResponseData?.headerTitle
                    buttonLiveData.value = data.bottomButton
                    pullToRefreshLiveData.value = data.genericListingResponseData?.pullToRefreshModel
                    pollingModelLiveData.value = data.genericListingResponseData?.pollingData
                    blockerItemsLiveData.value = data.blockerItems
                    rvLiveData.value = curateItems(data)
                }
            }
            else -> overlayLiveData.value = NitroOverlayData().apply {
                overlayType = 1
                sizeType = 1
                // Depends on connectivity at the moment the error is shown.
                ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
            }
        }
        // infoLiveData holds non-null values, so a null resource is returned as Unit.
        return resource ?: Unit
    }

    /**
     * Builds a new curator on each call and drops any curated entry that is not a UniversalRvData.
     */
    private fun curateItems(data: GenericListingResponse): List<UniversalRvData> =
        GenericListingCurator().curate(data, null).filterIsInstance<UniversalRvData>()

    override fun onViewAppeared() {}

    /**
     * Only starts polling; it does not clear the current list or re-fetch the listing.
     */
    override fun resetData() {
        repository.startPolling()
    }

    override fun fetchData() {
        repository.fetchListing()
    }

    override fun postActionItem(data: ActionItemData?, key: String?) {
        // postValue lets this be called off the main thread, but several posts before the main
        // thread runs deliver only the last pair.
        actionPairLiveData.postValue(Pair(key, data))
    }

    override fun handleAction(data: ActionItemData?): Boolean {
        data?.apply {
            // The actionType check comes first, so a dismiss_page action is only dismissed even if
            // its actionData matches one of the types below.
            if ("dismiss_page" == actionType) {
                dismissLiveData.postValue(Event(true))
                return true
            } else if (actionData is OpenGenericListingPageAction) {
                apiCallHeaderLiveData.postValue(
                    Pair(
                        (actionData as OpenGenericListingPageAction).apiCallActionData ?: return false,
                        (actionData as OpenGenericListingPageAction).headerData
                    )
                )
                return true
            } else if (actionData is AlertActionData) {
                alertActionEventLiveData.postValue(Event(actionData as AlertActionData))
                return true
            } else if (actionData is DeleteIdProofActionData) {
                repository.deleteDocument((actionData as DeleteIdProofActionData).postBackParams.orEmpty())
                return true
            } else if (actionData is AlertData) {
                // This branch and the toast branch assign value directly, so handleAction must run
                // on the main thread when it gets such actions.
                alertLiveData.value = Event((actionData as? AlertData))
                return true
            } else if (actionData is ToastActionData) {
                toastLiveData.value =
                    Event((actionData as? ToastActionData)?.title?.text)
                return true
            }
        }
        // Reached for null data and for action data of any type not matched above.
        return false
    }

    public override fun onCleared() {
        super.onCleared()
        // Pairs with resetData: polling started there keeps running until the view model is
        // cleared.
        repository.stopPolling()
    }
}
