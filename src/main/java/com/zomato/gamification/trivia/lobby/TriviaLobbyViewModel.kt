/*
 * Drives the trivia lobby screen. fetchData, fetchEventTimeline and fetchServerStatus ask the
 * repository, and each repository stream is mapped into LiveData for the overlay, list, toolbar,
 * bottom container, quiz data and video caching. Several mappers also write lobby state onto the
 * view model, such as endTimeMillis, resultConfig and quizActionMap, and startTimer and
 * buildQuizConfig read that state later. Those two calls therefore give nothing until the lobby
 * and event timeline have arrived. onCleared stops polling, the countdown and pending main-handler
 * callbacks.
 */
package com.zomato.gamification.trivia.lobby

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.application.zomato.R
import com.application.zomato.login.v2.LoginHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.gamification.GamificationCurator
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.gamification.trivia.models.TriviaQuizActionData
import com.zomato.gamification.trivia.models.TriviaQuizConfigModel
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.gamification.trivia.models.TriviaVideoConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import unnamed.CommonHelpers
import unnamed.ViewBuilderUtils

class TriviaLobbyViewModel(
    config: TriviaGenericPageConfig,
    private val lobbyRepo: TriviaLobbyViewModel2,
    internal val curator: GamificationCurator
) : TriviaGenericViewModel(config, lobbyRepo, curator) {

    /**
     * Set by cacheVideo after its first pre-cache request, so later video emissions don't start
     * another.
     */
    var isCachingStarted = false
    var state: TriviaLobbyState = TriviaLobbyState.WAITING
    /**
     * Serves as "now" for startTimer and buildQuizConfig: with endTimeMillis it fixes the
     * countdown length and the late-to-game check.
     */
    var startTimeMillis: Long? = null
    /**
     * Set from the lobby response's gameStartTimestamp in mapToRvData. It is the countdown's
     * target and the quiz config's gameStartTime.
     */
    var endTimeMillis: Long? = null
    var lastTickMillis: Long? = null
    var pendingMillis: Long? = null

    /**
     * Only one countdown runs at a time: startTimer cancels this one before replacing it, and
     * onCleared cancels it.
     */
    var countDownTimer: LobbyCountDownTimer? = null

    var resultConfig: TriviaResultConfig? = null
    var isFinished: Boolean? = null
    var pollingData : TriviaPollingData? = null
    /**
     * Replaced only by a successful event timeline in mapToQuizData. buildQuizConfig returns null
     * while it is unset.
     */
    var quizActionMap: HashMap<String, TriviaQuizActionData>? = null
    var videoConfig: TriviaVideoConfig? = null
    var toolbarData: TriviaToolbarData? = null
    var actionItemData: ActionItemData? = null
    var animationData: AnimationData? = null

    companion object {
        const val DEFAULT_PROGRESS = 0

        /**
         * Ignores modelClass and always builds a TriviaLobbyViewModel from the stored arguments.
         * The unchecked cast holds only when that class or a supertype is requested.
         */
        class ViewModelFactory(
            private val config: TriviaGenericPageConfig,
            private val repo: TriviaLobbyViewModel2,
            private val curator: GamificationCurator
        ) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TriviaLobbyViewModel(config, repo, curator) as T
            }
        }
    }

    var isActive: Boolean = false
    var isLoading: Boolean = false
    var isDataLoaded: Boolean = false

    var lobbyId: String? = null
    var lobbyUrl: String? = null
    var sourceTag: String? = null


    /**
     * Passed to the quiz config as its eventDuration, so buildQuizConfig returns null until it is
     * set.
     */
    var lastPollTime: Long? = null

    /**
     * All callbacks posted here are dropped in onCleared.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set once the bottom container's data has been applied; fakeProgressHandler carries the
     * pending steps of the bottom button's loading progress until then.
     */
    var isBottomContainerLoaded: Boolean = false
    val fakeProgressHandler = Handler(Looper.getMainLooper())

    // UI data
    val apiCallLD = MutableLiveData<Pair<ApiCallActionData, ApiCallActionListener?>>()
    val actionEvent = SingleEventLiveData<Pair<ActionItemData, ApiCallActionListener?>>()
    val messageEvent = SingleEventLiveData<String>()
    val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    val timerLD = MutableLiveData<Long>()

    val lobbyOverlayLD: LiveData<NitroOverlayData?> =
        AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource -> buildOverlayData(resource) }

    fun buildOverlayData(resource: Resource<*>): NitroOverlayData? =
        when (resource.status) {
            // Loading shows the loading overlay and success hides it.
            Resource.Status.LOADING -> {
                GamificationUtils.createLoadingOverlayData(true)
            }

            Resource.Status.SUCCESS -> {
                GamificationUtils.createLoadingOverlayData(false)
            }

            Resource.Status.ERROR -> {
                // An error without a message falls back to the generic string. The overlay's retry
                // calls fetchData, which refetches the lobby page.
                val errorMessage = resource.message
                    ?: ResourceHelper.getString(R.string.something_went_wrong_generic)
                GamificationUtils.createErrorOverlayData(1, errorMessage, this::fetchData)
            }
        }

    override fun getOverlayLD(): LiveData<NitroOverlayData?> = lobbyOverlayLD

    // The lobby posts its page to lobbyLiveData, not the base resultLiveData: list, toolbar and
    // bottom container follow the lobby's own stream, as the overlay does.
    private val lobbyListLD: MediatorLiveData<List<UniversalRvData?>?> =
        AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource ->
            resource.data?.results?.let { curator.curate(it) as List<UniversalRvData?> }
        }
    private val lobbyToolbarLD: MediatorLiveData<TriviaToolbarData?> =
        AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource -> resource.data?.toolbarData }
    private val lobbyBottomLD: MediatorLiveData<TriviaBottomContainer?> =
        AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource -> resource.data?.bottomSectionData }
    /**
     * The base class's getRetryLiveData, getErrorLiveData and getLoadingLiveData are overridden to
     * return the lobby's list, toolbar and bottom-container streams. The base class therefore
     * reads lobby data through them.
     */
    override fun getRetryLiveData(): MediatorLiveData<List<UniversalRvData?>?> = lobbyListLD
    override fun getErrorLiveData(): MediatorLiveData<TriviaToolbarData?> = lobbyToolbarLD
    override fun getLoadingLiveData(): MediatorLiveData<TriviaBottomContainer?> = lobbyBottomLD

    val lobbyLD = AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource ->
        resource.data?.mapToRvData(this)
    }
    /**
     * Emits the overlay animation only on success. Loading and error emit null, which clears it.
     */
    val statusLD = AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) resource.data?.overlayAnimationData else null
    }
    val headerLD =
        AppCommunicator.mediateLiveData(lobbyRepo.lobbyLiveData) { resource -> resource.data?.preResultConfig?.triviaToolbarData }
    val footerLD = CommonHelpers.createViewModelWithFactory(19, lobbyRepo.lobbyLiveData)
    val bannerLD = AppCommunicator.mediateLiveData<Any?, Any?>(lobbyRepo.eventTimelineLiveData as LiveData<Any?>, LobbyResourceMapper(this, 1))
    val tertiaryLD =
        AppCommunicator.mediateLiveData<Any?, Any?>(lobbyRepo.serverStatusLiveData as LiveData<Any?>, LobbyResourceMapper(this, 0))
    /**
     * Like statusLD, ctaLD emits the event duration only on success and null otherwise.
     */
    val ctaLD = AppCommunicator.mediateLiveData(lobbyRepo.eventTimelineLiveData) { resource ->
        if (resource.status == Resource.Status.SUCCESS) resource.data?.eventDuration else null
    }
    /**
     * Both sources post only on success, so the latest successful lobby or timeline response
     * decides which video is offered for caching. Two close postValue calls may merge into the
     * later value.
     */
    val videoCachingLD = MediatorLiveData<NetworkVideoData?>()
        .apply {
        addSource(lobbyRepo.lobbyLiveData) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                postValue(resource.data?.videoData)
            }
        }
        addSource(lobbyRepo.eventTimelineLiveData) { resource ->
            val response = resource.data
            if (resource.status == Resource.Status.SUCCESS) {
                postValue(response?.videoConfig?.videoData)
            }
        }
    }

    fun cacheVideo(data: NetworkVideoData) {
        // Only the first call that has a URL starts caching. A null URL leaves the flag false, so
        // a later call can still start caching.
        if (isCachingStarted) return
        data.url?.let { url ->
            val start: Long = System.currentTimeMillis()
            JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
                    this.feature = "trivia_video_caching"
                    this.value = "caching_started"
                    this.entityID = "source_lobby"
                    this.eventName = url
                }.build()
            )
            // Assigning this replaces any callback set earlier. Completion is logged once all
            // requested bytes are cached. If caching starts at 1000 ms and completes at
            // 4500 ms, "3500" is sent as entityType.
            ExoPlayerVideoCaching.progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, _ ->
                if (bytesCached == requestLength) {
                    val duration = System.currentTimeMillis() - start
                    JumboLogger.logEvent(
                        CustomEventMetric.TrackingEvent().apply {
                            this.feature = "trivia_video_caching"
                            this.value = "caching_completed"
                            this.entityID = "source_lobby"
                            this.eventName = url
                            this.entityType = duration.toString()
                        }.build()
                    )
                }
            }
            ExoPlayerVideoCaching.preCacheVideo(url)
            isCachingStarted = true
        }
    }

    val secondaryLD =
        CommonHelpers.createViewModelWithFactory(18, lobbyRepo.livePeopleLiveData)
    val pollingLD = AppCommunicator.mediateLiveData(lobbyRepo.eventTimelineLiveData) { response ->
        response.mapToQuizData(this)
    }
    val progressLD = ViewBuilderUtils.createMappedLiveData<com.zomato.gamification.trivia.models.TriviaWinnerOverlayData?>(20, lobbyRepo.lobbyLiveData)

    val progressValue = MutableLiveData<Float>()

    /**
     * An unset progress counts as 0 and is in range. The range runs from 0 up to but not including
     * 100, so exactly 100 is out.
     */
    fun isProgressInRange(): Boolean {
        return (progressValue.value ?: 0f) >= 0f && (progressValue.value ?: 0f) < 100f
    }

    override fun fetchData() {
        // Refetches the lobby page with lobbyUrl as post params. Its result reaches every LiveData
        // built on lobbyLiveData above.
        lobbyRepo.fetchPage(postParams = lobbyUrl, deeplinkParams = null)
    }

    /**
     * Asks for the game's event timeline once the lobby is in; its answer feeds bannerLD, ctaLD,
     * pollingLD and videoCachingLD.
     */
    fun fetchEventTimeline() {
        lobbyRepo.fetchEventTimeline(lobbyUrl)
    }

    /**
     * Asks for the server's clock; its answer feeds tertiaryLD (startTimeMillis).
     */
    fun fetchServerStatus() {
        lobbyRepo.fetchServerStatus()
    }

    /**
     * The quiz's config from the event timeline and the lobby's clock: the game starts at
     * endTimeMillis, and a server clock already past it makes the player late. Null until all of
     * it is in.
     */
    fun buildQuizConfig(): TriviaQuizConfigModel? {
        // Each missing piece returns null at once. For example, startTimeMillis 10_000 against a
        // game start of 9_000 is late. An unset startTimeMillis falls back to the game start and
        // is never late.
        val gameStart = endTimeMillis ?: return null
        return TriviaQuizConfigModel(
            eventTimeline = quizActionMap ?: return null,
            eventDuration = lastPollTime ?: return null,
            videoConfig = videoConfig ?: return null,
            navigationData = toolbarData ?: return null,
            completionAction = actionItemData ?: return null,
            gameID = sourceTag ?: return null,
            gameStartTime = gameStart,
            isLateToGame = (startTimeMillis ?: gameStart) > gameStart
        )
    }

    /**
     * Tracks the page and its pre-result config, keeps the post-result config, polling data and
     * countdown animation on the view model, and returns the curated pre-result items.
     */
    /**
     * A successful event timeline keeps its quiz actions (keyed by time) on the view model; other
     * states leave the last map in place. Returns the map now kept.
     */
    private fun Resource<TriviaLobbyEventTimelineResponse>.mapToQuizData(viewModel: TriviaLobbyViewModel): HashMap<String, TriviaQuizActionData>? {
        if (status == Resource.Status.SUCCESS) {
            viewModel.quizActionMap = data?.eventTimeline
        }
        return viewModel.quizActionMap
    }

    private fun TriviaLobbyResponseModel.mapToRvData(viewModel: TriviaLobbyViewModel): List<Any> {
        TriviaTrackingUtils.trackPageWithVariant(preResultConfig, viewModel.lobbyId)
        TriviaTrackingUtils.trackPageWithVariant(this, null)
        // These writes happen each time the mapper runs, so the newest lobby response replaces the
        // kept result config, polling data and animation.
        viewModel.resultConfig = postResultConfig
        viewModel.pollingData = pollingData
        viewModel.animationData = countDownAnimation
        // The lobby counts down to the game's start.
        viewModel.endTimeMillis = gameStartTimestamp
        // Only the pre-result items are curated for the list; the post-result config just stays on
        // the view model.
        return viewModel.curator.curate(preResultConfig?.result)
    }

    /**
     * Needs both times, else it does nothing. For example, a start of 1_000 and an end of 61_000
     * give a 60_000 ms countdown that ticks each second. A start at or past the end finishes at
     * once and posts 0.
     */
    fun startTimer() {
        val currentStart = this.startTimeMillis ?: return
        val currentEnd = this.endTimeMillis ?: return
        val diff = (currentEnd - currentStart)
        countDownTimer?.cancel()
        countDownTimer = LobbyCountDownTimer(diff, this).also { it.start() }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops polling and the countdown and drops pending main-thread callbacks so none outlives
        // the ViewModel.
        lobbyRepo.lobbyPoller?.explicitStop()
        countDownTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Ticks about every 1000 ms and posts millisUntilFinished to timerLD. onFinish posts 0, so
     * observers always see the end of the countdown.
     */
    class LobbyCountDownTimer(
        millis: Long,
        private val model: TriviaLobbyViewModel
    ) : CountDownTimer(millis, 1000L) {

        override fun onFinish() {
            model.timerLD.postValue(0L)
        }

        override fun onTick(millisUntilFinished: Long) {
            model.timerLD.postValue(millisUntilFinished)
        }
    }

}
