/*
 * Drives a gold-offer screen in two stages: a pre-unlock page (unlockPageData) and an unlocked
 * visit page (unlockedPageData). fetchRedData fills both through refreshPageData,
 * fetchUnlockedPage fills only the unlocked data, and the derived getters read the pre-unlock data
 * first and fall back to the unlocked data. unlockVisit sends the unlock request, while
 * onUploadStatus, registered with UploadManager at construction, stores an UnlockedPageData result
 * and fires analytics. Every outcome reaches the screen only through the nullable view, so it must
 * be set before a call for its loading and result callbacks to arrive.
 */
package com.application.zomato.red.nitro.unlockflow

import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.red.data.UnlockedPageWrapper
import com.application.zomato.red.network.RedApi
import com.application.zomato.red.network.StatusResponse
import com.application.zomato.upload.UnlockedPageCallback
import com.application.zomato.upload.UploadManager
import com.google.android.play.core.assetpacks.h1
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.AnalyticEvent
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.UnlockPageData
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.zdatakit.upload.UploadListener
import retrofit2.Call
import retrofit2.Response

/**
 * The arguments bundle is handed to the DataRepository base, and the instance registers as an
 * upload listener in init, so it receives upload statuses from construction onward.
 */
class UnlockFlowPresenter(arguments: Bundle) : DataRepository<DataRepository.ActionListener>(), UploadListener {

    /**
     * pageId and cityId are the inputs to fetchRedData; cityId is also added to analytics
     * payloads.
     */
    var pageId: Int = 0
    var cityId: Int = 0
    /**
     * visitId is the only input to fetchUnlockedPage.
     */
    var visitId: Int = 0
    /**
     * True while the pre-unlock page is shown; refreshPageData sets it and a successful unlock
     * clears it, and getTodayExcludedMessage only returns a message while it is true.
     */
    var preUnlock: Boolean = false

    var unlockPageData: UnlockPageData? = null
    var unlockedPageData: UnlockedPageData? = null
    /**
     * Written only by fetchUnlockedPage.
     */
    var goldUnlocksData: ImageTextSnippetDataType15? = null

    override fun onUploadStatus(
        requestCode: Int, identifier1: Int, identifier2: Int, payload: Any?, eventcode: Int, success: Boolean, statusMessage: String?) {
        // Request code 9999 carries the result of the unlock request
        if (requestCode == 9999 && success && payload is UnlockedPageData) {
            // Copied to a local so the null check still holds inside the block even though view is
            // a mutable property.
            val view = this.view
            if (view != null) {
                unlockedPageData = payload
                preUnlock = false
                // The !! relies on the assignment just above, whose source the is-check proved to
                // be a non-null UnlockedPageData.
                view.onUnlockSuccess(this.unlockedPageData!!)

                // Event tracking
                val data = HashMap<String, Any?>(4)
                data["UserID"] = UserPrefsHelper.getUid2()

                // Always entered here because unlockedPageData was just set; resId still prefers
                // the pre-unlock restaurant id if unlockPageData is loaded.
                unlockedPageData?.let {
                    data["GoldType"] = it.resTypeText
                    data["UnlockTimestamp"] = it.visitTimeString
                    data["ResID"] = resId
                    data["CityID"] = cityId
                }

                val communicator = h1.g
                val builder = AnalyticEvent.Builder()
                builder.firebase = true
                builder.eventName = "GoldUnlockedViewed"
                builder.eventData = data
                val event = AnalyticEvent(builder)
                communicator.registerCallback(event)

                CustomEventMetric.TrackingEvent().apply {
                    eventName = "GoldUnlockFlowUnlockSuccess"
                    flowName = "GoldUnlockFlow"
                    // The qualified this is needed because inside apply a bare resId would name
                    // the TrackingEvent's own property.
                    resId = this@UnlockFlowPresenter.resId.toString()
                    // Empty when the unlocked visit id is zero or negative.
                    visitIdString = getVisitIdString()
                }.send()

                val trackedResId = resId
                val buttonTitle = getUnlockButtonText()
                val buttonText = getUnlockButtonText()
                val isLoggedIn = OrderUtils.isLoggedIn()
                val customEvent = CleverTapTracker.createEvent("Gold_Confirm_Unlock_Tapped")
                // In these calls addProperty takes the value first and the property name second.
                customEvent.addProperty(trackedResId, "Res_ID")
                customEvent.addProperty(buttonTitle, "Title")
                customEvent.addProperty(buttonText, "Text")
                customEvent.addProperty(isLoggedIn, "User_Logged_In")
                CleverTapUtils.sendEvent(customEvent)
            }

        } else if (requestCode == 9999 && !success) {
            view?.showUnlockFailure()
        }
    }

    override fun onUploadResult(postId: Int, requestCode: Int, payload: Any?) {

    }

    interface UnlockFlowView {
        fun showLoading()
        fun onDataLoaded()
        fun onRedeemFailed()
        fun showOffer(title: String, message: String)
        fun showVisitLoading()
        fun showRedeemLoading()
        fun onUnlockSuccess(data: UnlockedPageData)
        fun onUnlockPageFailed()
        fun showUnlockFailure()
        fun onRedDataReady()
        fun onRedDataFailed()
    }

    var view: UnlockFlowView? = null
    var redData: RedData? = null

    init {
        this.arguments = arguments
        UploadManager.registerListener(this)
    }

    /**
     * Precondition: redData must be non-null, or the !! throws. If both pages are present,
     * preUnlock becomes true; if both are null, preUnlock keeps its previous value.
     */
    fun refreshPageData() {
        unlockPageData = redData!!.unlockPageData
        unlockedPageData = redData!!.unlockedPageData

        if (unlockPageData != null) {
            preUnlock = true
        } else if (unlockedPageData != null) {
            preUnlock = false
        }
    }

    /**
     * An empty subtitle on the pre-unlock data falls through to the unlocked data, and "" is
     * returned when neither has text.
     */
    fun getSubtitle(): String {
        if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData?.offerMeaningSubtitle))
            return unlockPageData?.offerMeaningSubtitle ?: ""

        if (unlockedPageData != null && !TextUtils.isEmpty(unlockedPageData?.offerMeaningSubtitle))
            return unlockedPageData?.offerMeaningSubtitle ?: ""

        return ""
    }

    /**
     * Same lookup as getSubtitle: pre-unlock title first, then unlocked title, then "".
     */
    val title: String
        get() {
            if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData?.offerMeaningTitle))
                return unlockPageData?.offerMeaningTitle ?: ""

            if (unlockedPageData != null && !TextUtils.isEmpty(unlockedPageData?.offerMeaningTitle))
                return unlockedPageData?.offerMeaningTitle ?: ""

            return ""
        }

    /**
     * Unlike title, fallback happens only when the pre-unlock restaurant is missing; an empty
     * cuisines string there is returned as-is, and a null cuisines becomes "".
     */
    val cuisines2: String
        get() {
            val cuisines = if (unlockPageData != null && unlockPageData!!.restaurantCompact != null)
                unlockPageData!!.restaurantCompact!!.cuisines
            else if (unlockedPageData != null && unlockedPageData!!.restaurantCompact != null)
                unlockedPageData!!.restaurantCompact!!.cuisines
            else
                ""
            return cuisines ?: ""
        }

    /**
     * 0 when neither page has a restaurant; submitUnlock and analytics then send 0.
     */
    val resId: Int
        get() = unlockPageData?.restaurantCompact?.id ?: unlockedPageData?.restaurantCompact?.id ?: 0

    /**
     * If the pre-unlock restaurant exists but has an empty name, the result is "" without checking
     * the unlocked data.
     */
    val restaurantName: String
        get() {
            if (unlockPageData != null && unlockPageData!!.restaurantCompact != null) {
                if (!TextUtils.isEmpty(unlockPageData!!.restaurantCompact!!.name))
                    return unlockPageData!!.restaurantCompact!!.name
            } else if (unlockedPageData != null && unlockedPageData!!.restaurantCompact != null && !TextUtils.isEmpty(
                    unlockedPageData!!.restaurantCompact!!.name
                )
            ) {
                return unlockedPageData!!.restaurantCompact!!.name
            }

            return ""
        }

    /**
     * Gives a message only when preUnlock is true and isTodayExcluded is exactly true; a null flag
     * counts as false and yields "".
     */
    fun getTodayExcludedMessage() : String? {
        val showExcludedMessage = preUnlock && unlockPageData?.isTodayExcluded == true

        if (showExcludedMessage && unlockPageData != null) {
            return unlockPageData!!.todayExcludedMessage
        }

        return ""
    }

    fun getUnlockButtonText() : String {
        if (unlockPageData != null && !TextUtils.isEmpty(unlockPageData!!.unlockButtonText))
            return unlockPageData!!.unlockButtonText

        return ""
    }

    /**
     * Example: a visitId of 0 gives "", and a visitId of 42 gives "42".
     */
    fun getVisitIdString(): String{
        return if (unlockedPageData == null || unlockedPageData!!.visitId <= 0) "" else unlockedPageData!!.visitId.toString()
    }

    /**
     * A null isOpenNow is treated as closed by the == true comparison.
     */
    fun isOpenNow2(): Boolean {
        return if (unlockPageData != null && unlockPageData!!.restaurantCompact != null)
            unlockPageData!!.restaurantCompact!!.isOpenNow == true
        else if (unlockedPageData != null && unlockedPageData!!.restaurantCompact != null)
            unlockedPageData!!.restaurantCompact!!.isOpenNow == true
        else false
    }

    /**
     * Success needs a 2xx status, a body and a non-null inner response; anything else is passed to
     * onFailure with a Throwable instead of touching the stored data.
     */
    fun fetchUnlockedPage() {
        view?.showLoading()

        // Make the network call
        RetrofitHelper.createRetrofitService(RedApi::class.java, "Zomato").fetchCurrentVisit(visitId, NetworkUtils.getLocaleParams())
            .enqueue(object : BaseRetrofitCallback<UnlockedPageWrapper.Container>() {
                override fun onResponseImpl(call: Call<UnlockedPageWrapper.Container>, response: Response<UnlockedPageWrapper.Container>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.response != null) {

                        // Only the unlocked data is replaced; unlockPageData stays as it was, so
                        // the getters keep preferring it if it was loaded earlier.
                        unlockedPageData = response.body()!!.response!!.unlockedPageData
                        goldUnlocksData = response.body()!!.response!!.goldUnlocksData
                        view?.onDataLoaded()
                    } else {
                        onFailure(call, Throwable("Invalid response from backend"))
                    }
                }

                override fun onFailureImpl(call: Call<UnlockedPageWrapper.Container>, throwable: Throwable) {
                    view?.onUnlockPageFailed()
                }
            })
    }

    /**
     * Uses pageId and cityId, and additionally requires redData to be present in the response
     * before it is stored.
     */
    fun fetchRedData() {
        view?.showLoading()

        RetrofitHelper.createRetrofitService(RedApi::class.java, "Zomato")
            .preUnlockVisit(pageId, cityId, NetworkUtils.getLocaleParams())
            .enqueue(object: BaseRetrofitCallback<RedData.Container>() {
                override fun onResponseImpl(call: Call<RedData.Container>, response: Response<RedData.Container>) {
                    if (response.isSuccessful && response.body() != null && response.body()!!.response != null && response.body()!!.response!!.redData != null) {
                        redData = response.body()!!.response!!.redData
                        // Must run after redData is assigned, since refreshPageData dereferences
                        // it.
                        refreshPageData()
                        view?.run {
                            // The view gets onDataLoaded before onRedDataReady.
                            onDataLoaded()
                            onRedDataReady()
                        }
                    } else {
                        onFailure(call, Throwable("Invalid response from backend"))
                    }
                }

                override fun onFailureImpl(call: Call<RedData.Container>, throwable: Throwable) {
                    view?.onRedDataFailed()
                }
            })
    }

    /**
     * Returns silently without the pre-unlock restaurant, so the view gets no loading or failure
     * callback in that case.
     */
    fun unlockVisit() {
        if (unlockPageData == null || unlockPageData!!.restaurantCompact == null)
            return

        view?.showVisitLoading()
        // This local shadows the resId property but holds the same id, because unlockPageData's
        // restaurant is known to be present here.
        val resId = unlockPageData!!.restaurantCompact!!.id
        RetrofitHelper.createRetrofitService(RedApi::class.java, "Zomato")
            .unlockVisit(resId, NetworkUtils.getLocaleParams())
            .enqueue(UnlockedPageCallback())

        // Logged right after enqueue, which is asynchronous, so the tap is recorded whatever the
        // request's outcome.
        JumboLogger.trackUserEvent(
            "unlock_gold_visit",
            "red_preunlock_page",
            "button",
            "",
            "button_tap"
        )

    }

    /**
     * Sends the resId getter's value, which may be 0, together with the entered code; the returned
     * title and message go straight to showOffer.
     */
    fun submitUnlock(code: String) {
        view?.showRedeemLoading()

        RetrofitHelper.createRetrofitService(RedApi::class.java, "Zomato")
            .requestCallback(resId, code, NetworkUtils.getLocaleParams())
            .enqueue(object : BaseRetrofitCallback<StatusResponse.ResponseWrapper>() {
                override fun onResponseImpl(call: Call<StatusResponse.ResponseWrapper>, response: Response<StatusResponse.ResponseWrapper>) {
                    if (!response.isSuccessful || response.body() == null || response.body()!!.response == null) {
                        onFailure(call, Throwable("Invalid response from backend"))
                        return
                    }

                    val statusResponse = response.body()!!.response!!
                    view?.showOffer(statusResponse.title, statusResponse.message)
                }

                override fun onFailureImpl(call: Call<StatusResponse.ResponseWrapper>, throwable: Throwable) {
                    view?.onRedeemFailed()
                }
            })
    }

    /**
     * GoldType, ResID and CityID are added only when pre-unlock data exists; otherwise the event
     * carries UserID alone.
     */
    fun trackGoldConfirmViewed() {
        val data = HashMap<String, Any?>(4)
        data["UserID"] = UserPrefsHelper.getUid2()
        unlockPageData?.let {
            data["GoldType"] = it.resTypeText
            data["ResID"] = resId
            data["CityID"] = cityId
        }
        val communicator = h1.g
        val builder = AnalyticEvent.newBuilder()
        builder.firebase = true
        builder.eventName = "GoldConfirmUnlockViewed"
        builder.eventData = data
        // Built through newBuilder and build, whereas onUploadStatus passes its builder to the
        // AnalyticEvent constructor.
        val event = builder.build()
        communicator.registerCallback(event)
    }
}
