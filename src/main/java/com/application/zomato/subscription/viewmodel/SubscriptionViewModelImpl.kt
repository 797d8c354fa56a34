/*
 * Drives a subscription page: it fetches content from SubscriptionRepo, turns each response into
 * LiveData updates for header, footer, background, list items and overlay, and runs the actions a
 * response carries. A fetch goes triggerContentFetch, then fetchPageContent on an IO coroutine,
 * then processPageResponse on the main thread, then resolveAction, which may start another fetch,
 * show an alert, dismiss the page or hand off to the delegated snippet provider.
 * networkCalltriggerJob keeps only the latest fetch started by the public triggerContentFetch
 * alive. pageBackgroundColor mirrors the last background so it can be read synchronously.
 */
package com.application.zomato.subscription.viewmodel

import com.application.zomato.subscription.repo.SubscriptionResponse
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.application.zomato.subscription.repo.SubscriptionRepo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.action.CheckSubscriptionStatusActionData
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch

/**
 * Interaction callbacks not overridden here go to snippetInteractionProvider through Kotlin
 * delegation; resolveAction and resolveActionItemData are overridden, so those calls reach the
 * provider only where this code forwards them.
 */
class SubscriptionViewModelImpl(
    private val pageType: String,
    private val repo: SubscriptionRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), SubscriptionViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Keeps only EmptySnippetData items, copying the config's shouldRemoveOffset onto them (a null
     * config gives null); a null snippetData or any other snippet type maps to an empty list.
     */
    private val itemsMapper: (snippetResponseData: SnippetResponseData) -> List<UniversalRvData> =
        { snippetResponseData ->
            mutableListOf<UniversalRvData>().apply {
                snippetResponseData.snippetData?.let { snippetData ->
                    when (snippetData) {
                        is EmptySnippetData -> {
                            snippetData.shouldRemoveOffset =
                                snippetResponseData.snippetConfig?.shouldRemoveOffset
                            add(snippetData)
                        }
                    }
                }
            }
        }

    /**
     * Wraps processPageResponse(null) as a suspend block for launch, which ends in the error
     * overlay.
     */
    private fun processDefaultResponse(): suspend CoroutineScope.() -> Unit = {
        processPageResponse(null)
    }

    private fun processFetchedResponse(
        response: SubscriptionResponse,
        shouldShowLoader: Boolean?
    ): suspend CoroutineScope.() -> Unit = {
        processPageResponse(response, shouldShowLoader)
    }

    // Waits only for a positive delay before fetching the page content.
    private fun CoroutineScope.triggerContentFetch(
        delay: Long?,
        pageType: String? = null,
        postBody: String? = null,
        postbackParams: String? = null,
        shouldAppendDeeplinkParams: Boolean = false,
        shouldShowLoader: Boolean? = null
    ) {
        // This launch uses the receiver scope's dispatcher and is not stored in
        // networkCalltriggerJob, so a later trigger does not cancel it. Its defaults also differ
        // from the public overload: no page type and no deeplink params.
        launch(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            // Null, zero or negative delays skip waiting; for example 2000 waits two seconds
            // before fetching.
            if (delay != null && delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            fetchPageContent(pageType, postbackParams, postBody, shouldAppendDeeplinkParams, shouldShowLoader)
        }
    }

    /**
     * Logs every uncaught coroutine failure except cancellation, which is the normal way a
     * cancelled job ends.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                !is CancellationException -> CrashReporter.logException(exception)
            }
        }
    }

    /**
     * Unlike CoroutineErrorHandler, this one logs every throwable it receives, with no
     * cancellation filter.
     */
    private val exceptionCatcher = CoroutineExceptionHandler { _, throwable ->
        CrashReporter.logException(throwable)
    }

    /**
     * Only the public triggerContentFetch sets this, cancelling the previous job first so at most
     * one such fetch is live.
     */
    private var networkCalltriggerJob: Job? = null

    /**
     * first is the curated list, second the loader flag of the request, with null read as true.
     */
    override val rvDataList: MutableLiveData<Pair<List<UniversalRvData>, Boolean>> = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()

    override val nitroOverlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData<NitroOverlayData>()

    override val headerContentLD: MutableLiveData<SubscriptionHeaderData> = MutableLiveData<SubscriptionHeaderData>()

    override val footerContentLD: MutableLiveData<SubscriptionFooterData> = MutableLiveData<SubscriptionFooterData>()

    override val updateButtonLoaderStatusLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    override val pageBgColorLD: MutableLiveData<ColorData?> = MutableLiveData<ColorData?>()

    /**
     * Set on the main thread next to pageBgColorLD, whose postValue is delivered later, so
     * getCurrentPageBackground returns the newest color before observers see it.
     */
    private var pageBackgroundColor: ColorData? = null

    override val showAlertLiveEvent: MutableLiveData<ActionItemData?> = MutableLiveData<ActionItemData?>()

    override val dismissPageLD: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    override val showToast: MutableLiveData<String> = MutableLiveData<String>()

    override fun getCurrentPageBackground(): ColorData? {
        return pageBackgroundColor
    }

    suspend fun fetchPageContent(
        contentType: String? = "intro",
        postbackParams: String? = null,
        postBody: String?,
        shouldAddDeeplinkParams: Boolean = true,
        showLoader: Boolean? = true
    ) {
        // Each emitted response goes to processPageResponse on the main thread; an upstream error
        // is logged unless it is cancellation, then handled as a null response, which shows the
        // error overlay. catch guards only the upstream flow, not the collect block.
        repo.fetchPageContent(contentType, postbackParams, postBody, shouldAddDeeplinkParams).catch { throwable ->
            if(throwable !is kotlinx.coroutines.CancellationException) {
                CrashReporter.logException(throwable)
            }
            viewModelScope.launch(Dispatchers.Main + exceptionCatcher) {
                processPageResponse(null)
            }
        }.collect { response ->
            viewModelScope.launch(Dispatchers.Main + exceptionCatcher) {
                processPageResponse(response, showLoader)
            }
        }
    }

    fun processPageResponse(response: SubscriptionResponse?, showLoader: Boolean? = true) {
        // For a status check with no results, the page is left as it is: only the action runs,
        // typically scheduling another status fetch, and the early return skips secondary actions.
        // A null response makes this condition false.
        if(response?.pageActionData?.actionType == "verify_subscription" ||
                response?.pageActionData?.actionType == "check_subscription_status") {
            val data = response?.results
            if (data.isNullOrEmpty()) {
                response?.pageActionData?.let { resolveAction(it) }
                return
            }
        }
        if (response == null) {
            val data = NitroOverlayData().apply {
                overlayType = 1
                sizeType = 5
            }
            nitroOverlayLD.postValue(data)
        } else {
            footerContentLD.postValue(response.footerData)
            headerContentLD.postValue(response.headerData)
            pageBackgroundColor = response.pageConfig?.pageBgColor
            pageBgColorLD.postValue(response.pageConfig?.pageBgColor)
            val mResults = SearchSnippetCurator.curateSnippets(
                snippets = response.results
            )
            rvDataList.postValue(Pair(mResults,showLoader?:true))

            // The primary action runs before the overlay is hidden and before any secondary
            // actions.
            resolveAction(response.pageActionData)

            val data = NitroOverlayData()
            data.overlayType = 0
            nitroOverlayLD.postValue(data)
            UIKitDataTrackerProviderImpl.trackEvent(response, "page_success")
        }

        // Secondary actions run in list order after the primary one; a null response or list
        // resolves nothing.
        val secondaryActionsList = response?.secondaryPageActions
        secondaryActionsList?.forEach {
            resolveAction(it)
        }

    }

    /**
     * Cancels the previous fetch, shows the shimmer loader only when showLoader is exactly true,
     * then fetches on the IO dispatcher. A null delayMillis fetches at once, and kotlinx delay
     * also returns immediately for zero or negative values.
     */
    fun triggerContentFetch(
        contentType: String? = "intro",
        postbackParams: String? = null,
        postBody: String? = null,
        shouldAddDeeplinkParams: Boolean = true,
        showLoader: Boolean? = true,
        delayMillis: Long? = null
    ) {
        networkCalltriggerJob?.cancel(null)
        if (showLoader == true) {
            nitroOverlayLD.postValue(
                NitroOverlayData().apply {
                    overlayType = 3
                    sizeType = 5
                    shimmerLayoutID = R.layout.shimmer_home_order
                }
            )
        }
        networkCalltriggerJob = viewModelScope.launch(Dispatchers.IO + exceptionCatcher) {
            delayMillis?.let {
                kotlinx.coroutines.delay(it)
            }
            fetchPageContent(contentType, postbackParams, postBody, shouldAddDeeplinkParams, showLoader)
        }
        networkCalltriggerJob?.start()
    }

    override fun fetchData(){
        // Uses the page type as content type with every other default, so the loader is shown and
        // deeplink params are added.
        triggerContentFetch(contentType = pageType)
    }

    override fun onErrorScreenRetryClicked() {
        fetchData()
    }

    // Nothing calls this for the subscription page; its load is already tracked as "page_success" when the content arrives.
    override fun onPageLoaded() {}

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        extraData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, extraData, player, mediaSource, playbackState)
    }

    /**
     * Checks run in order and the first match wins: status check, alert types (exact,
     * case-sensitive), dismiss types (case-insensitive), a refresh_pages action targeting the
     * intro page, then the provider's click handling. A null item is ignored.
     */
    override fun resolveAction(data: ActionItemData?) {
        if (data == null) return
        if (data.actionData is CheckSubscriptionStatusActionData) {
            val postbackParams = (data.actionData as? CheckSubscriptionStatusActionData)?.postbackParams
            val postBody = (data.actionData as? CheckSubscriptionStatusActionData)?.postBody
            // triggerVerifyIn becomes the delay in milliseconds, so 3000 waits three seconds
            // before the "status" fetch, which shows the loader by default.
            val delayMillis = (data.actionData as? CheckSubscriptionStatusActionData)?.triggerVerifyIn?.toLong()
            triggerContentFetch(contentType = "status", postbackParams = postbackParams, postBody = postBody, delayMillis = delayMillis)
        } else if (data.actionType == "custom_alert" ||
            data.actionType == "custom_alert_type_2") {
            showAlertLiveEvent.postValue(data)
        } else if (data.actionType.equals("dismiss", true) ||
            data.actionType.equals("dismiss_page", true)) {
            dismissPageLD.postValue(true)
        } else if (data.actionType == "refresh_pages" &&
            findIntroRefreshPage(data) != null) {
            findIntroRefreshPage(data)?.let { resolveActionItemData(it) }
        } else {
            handleClickActionEvent(data)
        }
    }

    /**
     * Only RefreshSubscriptionPage is handled; any other ActionData is dropped here and never
     * reaches the delegate.
     */
    override fun resolveActionItemData(action: ActionData) {
        if (action is RefreshSubscriptionPage) {
            if (action.shouldDismiss == true) {
                dismissPageLD.postValue(true)
            } else {
                val postbackParams = action.postbackParams
                val postBody = action.postBody
                val shouldAddDeeplinkParams = action.shouldAddDeeplinkParams
                val showLoader = action.shouldShowLoader
                // Content type falls back to "intro"; a null shouldAddDeeplinkParams becomes true,
                // while a null shouldShowLoader is passed on, so no loader overlay appears yet
                // rvDataList later reads it as true.
                triggerContentFetch(postbackParams = postbackParams, postBody = postBody, shouldAddDeeplinkParams = shouldAddDeeplinkParams?:true, showLoader = showLoader)
            }
        }
    }

    companion object {

        // Takes the first refresh entry for the subscription intro page and returns its page data
        fun findIntroRefreshPage(data: ActionItemData): RefreshSubscriptionPage? {
            // Returns null when actionData is not a list, no entry has refreshPageType
            // subscription_intro_page in any letter case, or that entry's refreshPageData is not a
            // RefreshSubscriptionPage.
            if (data.actionData is List<*>) {
                // The hard cast throws ClassCastException if an element checked before the match
                // is not a RefreshPagesData.
                val introRefreshPagesData = (data.actionData as? List<*>)?.firstOrNull { actionData ->
                    val refreshPagesData = actionData as RefreshPagesData
                    refreshPagesData.refreshPageType.equals("subscription_intro_page", true)
                } as? RefreshPagesData
                return introRefreshPagesData?.refreshPageData as? RefreshSubscriptionPage
            }
            return null
        }
    }

    /**
     * Lets ViewModelProvider build this view model with its constructor arguments.
     */
    class ViewModelFactory(
        private val pageType: String,
        private val repo: SubscriptionRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) :
        androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {

        /**
         * Any class that SubscriptionViewModelImpl can be assigned to, itself or a ViewModel
         * supertype, gets a new instance; every other class throws IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SubscriptionViewModelImpl::class.java))
                return SubscriptionViewModelImpl(pageType, repo, snippetInteractionProvider) as T
            else throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
