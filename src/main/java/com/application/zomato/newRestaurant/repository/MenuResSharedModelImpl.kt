/*
 * Shares one master-data fetch across a restaurant screen's review, menu and info tabs.
 * isCartValid maps the caller's callback to a tab id and cancels that tab's previous job. It then
 * fetches master data on IO, switches to Main, saves the returned postback params, and publishes
 * success or error to masterDataLiveData and to the callback of the server's selected tab.
 * jobsByTab holds the latest job and callback per tab. setLoading reads it to refetch, and
 * ErrorLoggingExceptionHandler reads it to find the callback of a failed job.
 */
package com.application.zomato.newRestaurant.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.review.display.repository.ReviewDisplayRepository
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.MenuApiService
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MenuResSharedModelImpl(
    private val menuInitModel: ResMenuInitModel?,
    private val menuNetworkApi: MenuApiService?,
    private val scope: CoroutineScope?
) : RestaurantRepository {

    /**
     * Sent with each master fetch and overwritten by the response's value, which becomes null when
     * the response carries no data.
     */
    var masterPostbackParams: String? = null
    /**
     * Keyed by "review", "menu" or "info". Each isCartValid call replaces its tab's entry.
     */
    private val jobsByTab: HashMap<String, Pair<Job?, RetryableCallback?>> = HashMap()

    /**
     * The same per-tab jobs and retry callbacks, under the name the retry-all task reads them by.
     */
    val tabsMap: HashMap<String, Pair<Job?, RetryableCallback?>>
        get() = jobsByTab
    val masterDataLiveData = MutableLiveData<Resource<MasterApiResponseData>>()
    val storiesLiveData = MutableLiveData<Resource<ZStoriesResponseData>>()
    /**
     * A null init model or any other flow starts on "info". setLoading refetches using this tab's
     * stored callback.
     */
    var selectedTab = when (menuInitModel?.flow) {
        ResMenuInitModel.Flow.REVIEW -> "review"
        ResMenuInitModel.Flow.MENU -> "menu"
        else -> "info"
    }

    private val exceptionHandler: CoroutineExceptionHandler =
        ErrorLoggingExceptionHandler(this)

    override val restaurantLiveData: LiveData<Resource<MasterApiResponseData>>
        get() = masterDataLiveData


    /**
     * Example: resId 5, position 7 stores 7 and schedules a refetch. With a null model,
     * canShowSection is false, so nothing is stored but the refetch is still scheduled.
     */
    override fun onTabSelected(position: Int) {
        if (!canShowSection(position)) {
            menuInitModel?.resId = position
            setLoading(false)
        }
    }

    fun fetchStoriesData(
        storyId: String,
        postBody: String?,
        apiCallActionData: ApiCallActionData?
    ) {
        // Runs on IO with exceptions swallowed, so a failed fetch leaves storiesLiveData
        // unchanged.
        launchRequestWithContext(SilentExceptionHandler()) {
            val resource = menuNetworkApi?.performAction(postBody.orEmpty(), apiCallActionData)
            storiesLiveData.postValue(resource as Resource<ZStoriesResponseData>?)
        }
    }

    override fun launchRequest(block: (suspend () -> Unit)?): Job? {
        return scope?.launch(Dispatchers.Main) { block?.invoke() }
    }

    override fun launchRequestWithContext(
        element: CoroutineContext.Element,
        block: (suspend () -> Unit)?
    ): Job? {
        // Adding the element to the IO context lets it catch the coroutine's uncaught exceptions.
        return scope?.launch(Dispatchers.IO + element) { block?.invoke() }
    }

    override fun isCartValid(
        queryParams: HashMap<*, *>?,
        retryableCallback: RetryableCallback?
    ): Boolean {

        // A null or unrecognised callback falls back to "info".
        val tabId = when (retryableCallback) {
            is ReviewDisplayRepository -> "review"
            is MenuRepoImpl -> "menu"
            else -> "info"
        }

        // Cancelling first means only the newest request for a tab reaches its callback.
        jobsByTab[tabId]?.first?.cancel()

        val job =
            launchRequestWithContext(exceptionHandler) {
                // postValue is used because this runs on an IO thread.
                masterDataLiveData.postValue(Resource.loading())

                // A null query map becomes empty, and a missing resId is sent as 0.
                val resource = menuNetworkApi?.fetchMasterData(
                    (queryParams ?: HashMap<String, String>()) as Map<String, String>, tabId,
                    masterPostbackParams, menuInitModel?.resId ?: 0
                ) as NetworkResource<MasterApiResponseData>?

                launchRequest {
                    // Runs on Main so setValue and the callbacks run on the main thread.
                    val masterApiResponseData = resource?.data
                    // The callback notified belongs to the server's selectedTabId, not necessarily
                    // the requesting tab. With no entry for that id, no callback runs.
                    val selectedTabRC = jobsByTab[masterApiResponseData?.selectedTabId]?.second
                    // The tab's own payload (a NewRestaurant, ZMenuInfo or review model) is what its callback reads.
                    val selectedTabData = masterApiResponseData?.tabsMetadata?.tabs
                        ?.firstOrNull { it.id == masterApiResponseData.selectedTabId }?.tabData
                    masterPostbackParams = masterApiResponseData?.masterPostbackParams
                    if (resource?.status == NetworkResource.Status.SUCCESS && masterApiResponseData != null) {
                        // Observers see the success value immediately, and the tab callback
                        // follows 100 ms later. It receives the whole resource if the tab has no
                        // payload.
                        Handler(Looper.getMainLooper())
                            .postDelayed({
                                selectedTabRC?.onSuccess(selectedTabData ?: resource)
                            }, SUCCESS_DELAY_MS)
                        masterDataLiveData.setValue(Resource.success(masterApiResponseData))
                    } else {
                        // Reached for any non-SUCCESS status or missing data.
                        selectedTabRC?.onFailure(null)
                        masterDataLiveData.setValue(Resource.error())
                    }
                }
            }

        // The error handler finds this entry by comparing the failed coroutine's Job with the one
        // stored here.
        jobsByTab[tabId] = Pair(job, retryableCallback)
        jobsByTab[tabId]?.first?.start()
        // Results arrive through the LiveData and the callback, not this return value.
        return true
    }

    /**
     * After 1000 ms, false refetches with empty query params, but only if the selected tab has
     * already registered a callback. True does nothing.
     */
    override fun setLoading(shouldLoadNewSection: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (shouldLoadNewSection) {
                return@postDelayed
            }
            // Refetch the master data for the currently selected tab
            jobsByTab[selectedTab]?.second?.let { isCartValid(HashMap<String, String>(), it) }
        }, REFRESH_DELAY_MS)
    }

    /**
     * True when the position equals the model's resId. A null model gives false.
     */
    override fun canShowSection(position: Int): Boolean {
        return menuInitModel?.resId == position
    }

    class SilentExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    class ErrorLoggingExceptionHandler(
        private val context: MenuResSharedModelImpl
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Inside this method, context is the coroutine context, and this.context is the
         * repository.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ScreenFailureLogger.logScreenFailure(
                SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                exception.localizedMessage.orEmpty(),
                "{restaurant_orp/${(this.context.menuInitModel?.resId ?: 0)}}",
                "Called in MenuResSharedModelImpl",
                throwable = exception
            )
            exception.printStackTrace()
            // This is the IO coroutine's Job, the same object stored in jobsByTab.
            val failedJob = context[Job]
            // Posted to the main looper because this can run on an IO thread and setValue requires
            // the main thread.
            Handler(Looper.getMainLooper()).post {
                this.context.jobsByTab.values.firstOrNull { it.first == failedJob }?.second?.onFailure(null)
                this.context.masterDataLiveData.setValue(Resource.error())
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * Delay between publishing success and calling the tab's callback.
         */
        const val SUCCESS_DELAY_MS = 100L
        /**
         * Wait before setLoading refetches.
         */
        const val REFRESH_DELAY_MS: Long = 1000
    }
}
