/*
 * Drives a brand referral screen: fetchData streams referral info from the repository, and
 * renderPageContent spreads each response across LiveData fields for the page, bottom buttons,
 * footer, list items and the loading or error overlay. Item actions arrive through resolveAction.
 * A coupon collect request shows a button loader, calls the repository and passes its result to
 * processReferralCollectResponse, which opens a collect page, runs a click action or shows a
 * toast. The page fetch and the coupon collect share one job slot, so starting either one cancels
 * whichever is still running.
 */
package com.application.zomato.brandreferral.viewmodel

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.brandreferral.BrandReferralHelper
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralRepository
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.CollectCouponData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Snippet interactions not overridden here go to snippetInteractionProvider through Kotlin
 * interface delegation.
 */
class BrandReferralViewModelImpl(
    val repo: BrandReferralRepository,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
): ViewModel(), BrandReferralViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Every write to these fields uses postValue, so coroutines can update them from any thread.
     * When several values are posted before the main thread runs, observers receive only the last
     * one.
     */
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    override val rvDataList = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()
    override val topContainerDataLD = MutableLiveData<BrandReferralTopContainerData>()
    override val bottomButtonLD = MutableLiveData<BrandReferralBottomContainerButtonData>()
    override val bottomContainerClipLD = MutableLiveData<Boolean>()
    override val toastMessageLD = MutableLiveData<String?>()
    override val updateButtonLoaderStatusLD = MutableLiveData<UpdateButtonActionModel>()
    override val brandRefContentLD = MutableLiveData<BrandReferralResponse>()
    override val footerLabelLD = MutableLiveData<TextData?>()
    override val openCollectPageLD = MutableLiveData<BrandReferralResponse?>()

    /**
     * Holds either the page fetch or the coupon collect. fetchData and resolveAction both cancel
     * it before replacing it, so a collect tap stops an in-flight fetch, and a refetch stops a
     * pending collect.
     */
    private var networkCalltriggerJob: Job? = null

    /**
     * Flow catch operators handle only upstream failures. An exception thrown inside a collect
     * block, or anywhere else in the launched coroutine, ends up here and shows the generic error
     * toast.
     */
    private val exceptionCatcher = CoroutineExceptionHandler { _, _ ->
        toastMessageLD.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
    }

    fun processReferralCollectResponse(
        position: Int,
        buttonData: ButtonData?,
        response: BrandReferralResponse?
    ) {
        // The loader is cleared before any branch runs, so the button stops spinning on success,
        // on failure and on the action path alike.
        updateButtonLoaderStatusLD.postValue(UpdateButtonActionModel(position, buttonData, false))
        // The failure metric covers a null response and a response that carries neither action nor
        // content. Either one then falls through to the toast below, unless it has an action type.
        if(response == null || (response.pageActionData == null && response.pageContentData == null)) {
            val pageType = repo.getReferralCode()
            CustomEventMetric.Builder().apply {
                eventName = BrandReferralHelper.collectFailureEvent
                var1 = pageType
                var2 = false.toString()
                var3 = false.toString()
            }.send()
        }
        // A response with content but no topContainer skips both branches' success paths and ends
        // in the toast. For example, pageContentData set with topContainer null gives a toast.
        if(response?.pageContentData?.topContainer != null) {
            openCollectPageLD.postValue(response)
        } else {
            // Without page content, a response carrying an action is handled as a click action
            if(response?.pageContentData == null && response?.pageActionData?.actionType != null) {
                handleClickActionEvent(response.pageActionData)
                return
            }
            toastMessageLD.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }

    suspend fun triggerCouponCollect(
        position: Int,
        buttonData: ButtonData?,
        couponData: CollectCouponData?
    ) {
        // If the flow fails, the null response is sent through the same handler. That records the
        // failure metric, clears the loader and shows the toast.
        repo.collectCoupon(couponData?.postbackParams)
            .catch { processReferralCollectResponse(position, buttonData, null) }
            .collect { processReferralCollectResponse(position, buttonData, it) }
    }

    private suspend fun triggerCouponVerify() {
        // On a stream failure, renderPageContent(null) draws the error overlay and sends both
        // error metrics.
        repo.observeReferralInfo()
            .catch { renderPageContent(null) }
            .collect { renderPageContent(it) }
    }

    fun renderPageContent(data: BrandReferralResponse?) {
        // The overlay is reset first. In the empty-response case below a second overlay is posted
        // right after this one, and only that later value reaches observers.
        nitroOverlayLD.postValue(NitroOverlayData().apply {
            overlayType = 0
        })
        // A null isTracked does not trigger this. The flag is set to true afterwards, so
        // re-rendering the same response object logs no second impression.
        if(data?.pageContentData?.isTracked == false) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data.pageContentData)
            data.pageContentData?.isTracked = true
        }
        // The button, clip and footer values are posted even when null, which clears whatever an
        // earlier response set.
        brandRefContentLD.postValue(data)
        bottomButtonLD.postValue(data?.pageContentData?.bottomContainer?.buttons)
        bottomContainerClipLD.postValue(data?.pageContentData?.bottomContainer?.shouldClipTop)
        footerLabelLD.postValue(data?.pageContentData?.bottomContainer?.footerLabel)
        val bottomContainerItems = data?.pageContentData?.bottomContainer?.items
        // The list is only posted when items exist. A response without items leaves the previous
        // list on screen.
        if(bottomContainerItems != null) {
            val list = SearchSnippetCurator.curateSnippets(data.pageContentData!!.bottomContainer!!.items)
            list.forEach {
                // After curation, only these two snippet types get page-side horizontal padding.
                // The image-text snippet also gets top padding and a smaller bottom padding.
                if (it is V2ImageTextSnippetDataType9) {
                    it.layoutConfig?.apply {
                        paddingStart = R.dimen.sushi_spacing_page_side
                        paddingEnd = R.dimen.sushi_spacing_page_side
                        paddingTop = R.dimen.sushi_spacing_page_side
                        paddingBottom = R.dimen.sushi_spacing_femto
                    }
                }
                if (it is ZTextViewItemRendererData) {
                    it.apply {
                        textViewItemData.layoutConfigData.apply {
                            paddingStart = R.dimen.sushi_spacing_page_side
                            paddingEnd = R.dimen.sushi_spacing_page_side
                        }
                        subtitleTextViewItemData?.layoutConfigData?.apply {
                            paddingStart = R.dimen.sushi_spacing_page_side
                            paddingEnd = R.dimen.sushi_spacing_page_side
                        }
                    }
                }
            }
            // The first value in the pair tells the observer whether to animate the items. It
            // defaults to false when the flag is absent.
            rvDataList.postValue(
                Pair(
                    data.pageContentData?.bottomContainer?.shouldAnimateViewOnLoad ?: false, list
                )
            )
        }
        // A missing topContainer leaves the last posted one in place.
        data?.pageContentData?.topContainer?.let { topContainerDataLD.postValue(it) }
        if(data == null || (data.pageActionData == null && data.pageContentData == null)) {
            nitroOverlayLD.postValue(NitroOverlayData().apply {
                overlayType = 1
                sizeType = 5
                // ncvType is chosen from the current connectivity, so the error overlay differs
                // between offline and online failures.
                ncvType = if(NetworkUtils.isNetworkConnected()) 1 else 0
            })
            // Two separate metrics are sent for an empty response: a no-content event and a
            // content-error event. Both carry the referral code.
            val pageType = repo.getReferralCode()
            CustomEventMetric.Builder().apply {
                eventName = BrandReferralHelper.noContentEvent
                var1 = pageType
                var2 = false.toString()
                var3 = false.toString()
            }.send()
            val errorPageType = repo.getReferralCode()
            CustomEventMetric.Builder().apply {
                eventName = BrandReferralHelper.contentErrorEvent
                var1 = errorPageType
                var2 = false.toString()
                var3 = false.toString()
            }.send()
        }
    }

    override fun fetchData() {
        // Cancelling first keeps an older fetch or collect from posting into the fresh page state.
        networkCalltriggerJob?.cancel()
        nitroOverlayLD.postValue(
            NitroOverlayData().apply {
                overlayType = 3
                sizeType = 5
                shimmerLayoutID = R.layout.shimmer_home_order
            }
        )
        networkCalltriggerJob = viewModelScope.launch(context = exceptionCatcher) {
            triggerCouponVerify()
        }
        // launch already starts the coroutine by default, so by this point the job is active.
        networkCalltriggerJob?.start()
    }

    override fun onPageLoaded() {
        val pageType = repo.getReferralCode()
        CustomEventMetric.Builder().apply {
            eventName = BrandReferralHelper.pageLoadEvent
            var1 = pageType
        }.send()
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage, view, data, player, mediaSource, playbackState
        )
    }

    /**
     * Lets a caller render a response it already has, through the same path as fetched data.
     */
    override fun processPageContent(item: BrandReferralResponse) {
        renderPageContent(item)
    }

    override fun resolveAction(position: Int, item: ActionItemData?) {
        if(item?.actionType == "collect_coupon") {
            // An actionData of another type becomes null, and the repository is then called with
            // null postback params.
            val couponData = item.actionData as? CollectCouponData
            networkCalltriggerJob?.cancel()
            // This reads the buttons last delivered on the main thread. A position outside that
            // list gives a null button, which is still passed to the loader and result models.
            val btnData = bottomButtonLD.value?.items?.let { CommonExtensions.getOrNull(position, it) }
            // Shows the button loader before the request starts. The result handler clears it.
            updateButtonLoaderStatusLD.postValue(UpdateButtonActionModel(position, btnData, true))
            networkCalltriggerJob = viewModelScope.launch(context = exceptionCatcher) {
                triggerCouponCollect(position, btnData, couponData)
            }
            networkCalltriggerJob?.start()
        } else {
            // Every action type other than collect_coupon goes to the delegated click handler.
            handleClickActionEvent(item)
        }
    }

    class Factory(
        private val repo: BrandReferralRepository,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check accepts only requests whose class this view model can be assigned to, so
            // the unchecked cast below holds for every class that passes it.
            if (!modelClass.isAssignableFrom(BrandReferralViewModelImpl::class.java)) {
                throw IllegalArgumentException("Unknown Class Name!")
            }
            return BrandReferralViewModelImpl(repo, snippetInteractionProvider) as T
        }
    }

}
