/*
 * Exposes the edition dashboard state to the UI as LiveData derived from four repository sources
 * (dashboard, RBL dashboard, session and root) and from the view model's own root-detection
 * result. Loading runs through checkRootDetection, which waits for the network router's rooted
 * flag and asks the repository for the dashboard only when that flag is false. refreshDashboard
 * clears both error fields, posts a loading overlay and starts that check again. The map
 * transformations write shared flags that other mediators read. getVisibleItems filters the stored
 * rows by the selected transaction ids.
 */
package com.zomato.library.editiontsp.dashboard

import androidx.camera.core.ResourceMapper2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.dashboard.models.EditionFieldHolder
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionDashboardErrorModel
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.network.EditionTSPNetworkRouter
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionDashboardViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun mapResponse(
            model: EditionDashboardViewModel,
            response: EditionDashboardResponse?
        ): EditionFieldHolder? {
            // A null response yields null, which payloadLD then posts as its value.
            response ?: return null
            // Copies response fields one-to-one onto a fresh holder; the model argument is not
            // read.
            return EditionFieldHolder().apply {
                isDisabled = response.isMoreAvailable
                count = response.startSequence
                id = response.startDate
                text = response.startFile
                title = response.transactionType
                subtitle = response.dateID
            }
        }
    }

    val dashboardRepository: EditionDashboardRepository
    var dashboardItems: ArrayList<UniversalRvData>? = null
    var dashboardTitle : String ? = null
    var genericListResponse : EditionGenericListResponse ? = null
    var dashboardError: EditionDashboardErrorModel? = null
    var paymentError: EditionDashboardErrorModel? = null
    var isRootDetectionPending : Boolean = false
    var isDetailsResponded: Boolean = false
    var isRblDetailsResponded: Boolean = false
    /**
     * Feeds both shimmer mediators, so a root check in progress also shows the shimmer.
     */
    val rootDetectionLD = MutableLiveData<Resource<Boolean>>()
    var retryCount: Int? = 0
    var payload: EditionFieldHolder = EditionFieldHolder()

    /**
     * Adapter position of the month switcher last used; the items from there down are replaced on
     * refresh.
     */
    var selectedIndex: Int? = null
    /**
     * When empty, getVisibleItems shows every transaction and every separator of type "line".
     */
    var selectedIds: ArrayList<String> = ArrayList()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * above the properties that read dashboardRepository.
     */
    init {
        dashboardRepository = EditionDashboardRepository()
    }

    /** The dashboard's rows, mapped from each page answer (null while loading or on an error). */
    val dashboardItemsLD: LiveData<Any?> = LiveDataUtils.map(dashboardRepository.dashboardSource, ResourceMapper2(this, 10))

    /**
     * The flag is written only when this map runs, which happens only while the LiveData has an
     * active observer. Otherwise dashboardAPIRespondedAPILD keeps reading a stale value.
     */
    val dashboardDataLD = dashboardRepository.dashboardSource.map {
        isDetailsResponded = it.status != Resource.Status.LOADING
        it
    }

    val dashboardRBLDataLD = dashboardRepository.rblDashboardSource.map {
        isRblDetailsResponded = it.status != Resource.Status.LOADING
        it
    }

    /**
     * Only SUCCESS emissions are mapped, so loading or error states leave the previous holder in
     * place. Whichever of the three sources succeeded last decides the value.
     */
    val payloadLD = MediatorLiveData<EditionFieldHolder>().apply {
        addSource(dashboardRepository.dashboardSource) {
            if (it.status == Resource.Status.SUCCESS) {
                postValue(mapResponse(this@EditionDashboardViewModel, it.data))
            }
        }
        addSource(dashboardRepository.sessionSource) {
            if (it.status == Resource.Status.SUCCESS) {
                postValue(mapResponse(this@EditionDashboardViewModel, it.data))
            }
        }
        addSource(dashboardRepository.rootSource) {
            if (it.status == Resource.Status.SUCCESS) {
                postValue(mapResponse(this@EditionDashboardViewModel, it.data))
            }
        }
    }

    /**
     * The value follows whichever source emitted last. For example, a root-check success posts
     * false even while the dashboard source is still LOADING.
     */
    val shimmerDashboardDetailsLD = MediatorLiveData<Boolean>().apply {
        addSource(dashboardRepository.dashboardSource) { postValue(it.status == Resource.Status.LOADING) }
        addSource(rootDetectionLD) { postValue(it.status == Resource.Status.LOADING) }
    }

    val shimmerDashboardRBLDetailsLD = MediatorLiveData<Boolean>().apply {
        addSource(dashboardRepository.rblDashboardSource) { postValue(it.status == Resource.Status.LOADING) }
        addSource(rootDetectionLD) { postValue(it.status == Resource.Status.LOADING) }
    }

    /**
     * Both flags must be true. For example, if the details succeeded but the RBL call is still
     * LOADING, false is posted. True follows only once the RBL emission arrives and has passed
     * through dashboardRBLDataLD.
     */
    val dashboardAPIRespondedAPILD = MediatorLiveData<Boolean>().apply {
        addSource(dashboardRepository.dashboardSource) { postValue(isDetailsResponded && isRblDetailsResponded) }
        addSource(dashboardRepository.rblDashboardSource) { postValue(isDetailsResponded && isRblDetailsResponded) }
    }

    val dashboardLD = dashboardRepository.dashboardSource.map { it.status }

    val dashboardRBLLD = dashboardRepository.rblDashboardSource.map { it.status }

    // An error overlay is shown only when both dashboard calls have failed
    val overlayDashboardLD = MediatorLiveData<NitroOverlayData>().apply {
        // The condition checks the two stored error fields, not the emitted status. The message
        // comes from the emitting resource and falls back to the generic error string. The
        // overlay's action is refreshDashboard.
        addSource(dashboardRepository.dashboardSource) {
            if (dashboardError != null && paymentError != null) {
                val errorMessage = it.message ?: ResourceHelper.getString(R.string.error_generic)
                postValue(
                    EditionTSPHelper.buildEditionErrorOverlayData(
                        errorMessage,
                        "",
                        this@EditionDashboardViewModel::refreshDashboard
                    )
                )
            }
        }
        addSource(dashboardRepository.rblDashboardSource) {
            if (dashboardError != null && paymentError != null) {
                val errorMessage = it.message ?: ResourceHelper.getString(R.string.error_generic)
                postValue(
                    EditionTSPHelper.buildEditionErrorOverlayData(
                        errorMessage,
                        "",
                        this@EditionDashboardViewModel::refreshDashboard
                    )
                )
            }
        }
    }

    val overlayLD = dashboardRepository.sessionSource.map { it.status == Resource.Status.LOADING }

    /**
     * Yields null on success and otherwise the current dashboardError, including while loading.
     */
    val errorLD = dashboardRepository.rootSource.map {
        if (it.status == Resource.Status.SUCCESS) null else dashboardError
    }

    val loadingLD = dashboardRepository.rootSource.map { it.status == Resource.Status.LOADING }

    val sessionLD = dashboardRepository.rblDashboardSource.map { it.data }

    val shimmerLD = dashboardRepository.dashboardSource.map { it.status == Resource.Status.LOADING }

    /**
     * On session success, the filtered rows from getVisibleItems are posted; other states post
     * null.
     */
    val retryLD = dashboardRepository.sessionSource.map {
        if (it.status == Resource.Status.SUCCESS) getVisibleItems() else null
    }

    /**
     * The router is called with the callback value, and its callback re-enters this method with
     * the value it supplies. Loading is posted on each pass until deviceRooted is no longer null.
     */
    fun checkRootDetection(callback: Int) {
        if (EditionTSPNetworkRouter.deviceRooted == null) {
            rootDetectionLD.postValue(Resource.loading())
            EditionTSPNetworkRouter.checkRootedDevice(callback) {
                checkRootDetection(it)
            }
        } else {
            // The success carries the rooted flag itself. When the flag is true, nothing is
            // fetched, so the dashboard sources stay unchanged.
            rootDetectionLD.postValue(Resource.success(EditionTSPNetworkRouter.deviceRooted))
            // The page is loaded once the device is known not to be rooted.
            if (EditionTSPNetworkRouter.deviceRooted == false) dashboardRepository.fetchDashboard(EditionDashboardRequestModel())
        }
    }

    /**
     * Returns null while dashboardItems is unset and otherwise builds a new list, leaving
     * dashboardItems untouched.
     */
    fun getVisibleItems(): ArrayList<UniversalRvData>? {
        val items = dashboardItems ?: return null
        return arrayListOf<UniversalRvData>().apply {
            if (selectedIds.isEmpty()) {
                // For example, [T1, separator "line", separator of another type, T2] becomes [T1,
                // separator "line", T2].
                items.forEachIndexed { index, data ->
                    if (data is EditionTransactionModel
                        || (data is SnippetConfigSeparatorType && data.type == "line"))
                        add(data)
                }
            } else {
                // Here a separator's type is not checked. With selectedIds {a}, the list [Ta, sep,
                // Tb, sep] becomes [Ta, sep]. At index 0, getOrNull returns null, so a leading
                // separator is dropped.
                items.forEachIndexed { index, data ->
                    val condition1 = data is EditionTransactionModel && selectedIds.contains(data.id)
                    // A separator stays visible when the transaction right before it is selected
                    val condition2 = data is SnippetConfigSeparatorType &&
                            (items.getOrNull(index - 1) as? EditionTransactionModel).let {
                                it != null && selectedIds.contains(it.id)
                            }
                    if (condition1 || condition2)
                        add(data)
                }
            }
        }
    }

    /**
     * Clearing both errors first keeps the overlay mediator from reposting an error until both are
     * set again. Posting the loading overlay directly onto the mediator replaces any error overlay
     * already shown.
     */
    fun refreshDashboard() {
        dashboardError = null
        paymentError = null
        overlayDashboardLD.postValue(EditionTSPHelper.createLoadingOverlayData(false))
        checkRootDetection(3)
    }
}
