/*
 * Hosts a live trivia quiz page: it builds its views, reads the quiz and page configs from its
 * arguments into a QuizViewModel, and drives the screen from that view model's LiveData.
 * Server-status updates carry the elapsed event time in milliseconds. On each update the fragment
 * restarts the timer, seeks the video, and picks the latest event-timeline entry at or before that
 * second for showQuizAction, which renders the progress view, the question, the options and the
 * bottom result card. Answers are kept in answersByKey, keyed by question ID, and a result page
 * submits the stored answer through the repository. Lifecycle callbacks resync with the server
 * after the app returns from the background, and onDestroy cancels caching, timers and animators
 * and resets the shared view pool.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.AnimatorSet
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboTracker
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaException
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.TriviaViewPool
import com.zomato.gamification.trivia.lobby.TriviaLobbyUtils
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaQuizActionData
import com.zomato.gamification.trivia.models.TriviaQuizActionDataSyncModel
import com.zomato.gamification.trivia.models.TriviaQuizButtonData
import com.zomato.gamification.trivia.models.TriviaQuizConfigModel
import com.zomato.gamification.trivia.models.TriviaQuizOptionSubmitRequestData
import com.zomato.gamification.trivia.models.TriviaQuizPageType1
import com.zomato.gamification.trivia.models.TriviaTitleSubTitleBGColorData
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Views are looked up in onCreateView and kept in nullable fields, so every later use goes through
 * a null check and does nothing if the lookup failed.
 */
class TriviaQuizFragment : BaseFragment() {

    /**
     * The bottom card and its children hold the question result. showQuizAction fills and shows
     * them only when titleData belongs to the page being shown, and hides them otherwise.
     */
    var bottomContainer: LinearLayout? = null
    var bottomImage: ImageView? = null
    var bottomTitle: ZTextView? = null
    var bottomSubtitle: ZTextView? = null
    var bottomProgressBar: ZProgressBar?= null
    var listener: QuizActionListener? = null
    /**
     * Created only for late joiners in onViewCreated, to post a delayed server-status fetch.
     * onDestroy clears its pending callbacks.
     */
    var handler: Handler? = null
    /**
     * Set in onStop when the process is no longer in the foreground. onResume then refetches
     * server status once and clears the flag.
     */
    var wasStopped = false
    /**
     * Limits the low-internet impression to one per stretch of uncached video. It is set when the
     * impression is tracked and cleared when a page finds the video fully cached.
     */
    var lowInternetShown = false

    var containerLayout: ConstraintLayout? = null
    var toolbar: TriviaToolbar? = null
    var quizView: TriviaQuizProgressView? = null
    var progressViewContainer: FrameLayout? = null
    var timelineProgressStepper: ZTimelineProgressStepperView? = null
    var questionText: ZTextView? = null
    /**
     * Built on first access with a repository that wraps the page config from the arguments and a
     * network service. Because ViewModelProvider is scoped to this fragment, it returns the
     * existing instance when there is one, and the factory is used only the first time.
     */
    val viewModel: QuizViewModel by lazy {
        val pageConfig = arguments?.getSerializable(KEY_PAGE_CONFIG) as? TriviaGenericPageConfig
        ViewModelProvider(this, QuizViewModel.Companion.QuizViewModelFactory(QuizRepository(pageConfig, ZomatoNetworkHelper.createService(TriviaApiService::class.java)))).get(QuizViewModel::class.java)
    }
    /**
     * Shared across calls of animateBottomContainer. Each call cancels both animators before it
     * starts the one it needs.
     */
    val showAnimator = AnimatorSet()
    val hideAnimator = AnimatorSet()

    /**
     * The listener is the host context when that context implements QuizActionListener, and null
     * otherwise, so later listener calls are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? QuizActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_trivia_quiz, container, false)
        containerLayout = view.findViewById(R.id.cl_trivia_container)
        toolbar = view.findViewById(R.id.trivia_quiz_toolbar)
        // Reuse a pre-created progress view from the pool while any are left
        quizView = try {
            // currentIndex moves forward only when getItemAt returns a view. On null the index
            // stays where it is, and a fresh progress view is built further down.
            if (TriviaViewPool.currentIndex < TriviaViewPool.progressViews.size) {
                getItemAt(TriviaViewPool.currentIndex, TriviaViewPool.progressViews)?.also {
                    TriviaViewPool.currentIndex++
                }
            } else {
                null
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
            null
        }
        progressViewContainer = view.findViewById(R.id.progress_view_trivia_container)
        timelineProgressStepper = view.findViewById(R.id.timeline_progress)
        questionText = view.findViewById(R.id.tv_question)
        bottomContainer = view.findViewById(R.id.bottom_container_trivia)
        bottomImage = bottomContainer?.findViewById(R.id.bottom_container_image)
        bottomTitle = bottomContainer?.findViewById(R.id.bottom_container_title)
        bottomSubtitle = bottomContainer?.findViewById(R.id.bottom_container_subtitle)
        bottomProgressBar = bottomContainer?.findViewById(R.id.pb_info)

        // A pooled view or a newly built one is added to the container, and a new view is stored
        // in quizView so later calls reach it. Nothing is added when the context is null.
        context?.let {
            progressViewContainer?.apply {
                val view1 = quizView ?: TriviaQuizProgressView(it).also {
                    view -> quizView = view
                }
                addView(view1)
            }
        }

        toolbar?.setInteraction(ToolbarActionHandler(this))

        // Actions pushed live by the view model pass a null time difference, which showQuizAction
        // tracks as from_previous_action = false.
        viewModel.actionLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                showQuizAction(it, null)
            }
        })

        // Toggles the skip_video toolbar icon against videoConfig.skipTo. The icon index counts
        // the left icons first, then the right ones. For example, with two left icons and
        // skip_video first on the right, skipIndex is 2. Nothing changes when skipTo is null or no
        // icon has that id.
        viewModel.timerLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { currentPos ->
                val model = viewModel.quizConfig
                val data = (model?.navigationData?.leftIconArray ?: listOf()).toMutableList().apply {
                    addAll(model?.navigationData?.rightIconArray ?: listOf())
                }
                val skipTo = model?.videoConfig?.skipTo
                val skipIndex = data.indexOfFirst { it.id == "skip_video" }
                if (skipTo != null && skipIndex != -1) {
                    // The boundary counts as past: at currentPos == skipTo the icon is already
                    // hidden.
                    if (currentPos >= skipTo) {
                        toolbar?.setIconVisibility(skipIndex, false)
                    } else {
                        toolbar?.setIconVisibility(skipIndex, true)
                    }
                }
            }
        })

        // Caches the latest question-count result as titleData. showQuizAction later compares its
        // questionID with the page's currentQuestionIDServer before it shows the bottom card.
        viewModel.questionCountState.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.titleData = TriviaTitleSubTitleBGColorData(it.titleData, it.subTitleData, it.bgColor, it.questionID)
            }
        })

        // duration is the elapsed event time in milliseconds. The timer restarts from that point,
        // isLateToGame is cleared, and then the video and the page are brought in line with the
        // same time.
        viewModel.serverStatusState.observe(viewLifecycleOwner, Observer {
            it?.let { duration ->
                viewModel.quizConfig?.eventDuration?.let {
                    viewModel.startTimer(duration, it)
                    viewModel.quizConfig?.isLateToGame = false
                } ?: run {
                    CrashReporter.logException(TriviaException("trivia duration unavailable"))
                }

                quizView?.apply {
                    // The video is seeked and resumed unless the progress data shown now is in
                    // low-internet mode. A null quizProgressData also passes, because the check is
                    // != true.
                    if (quizProgressData?.shouldShowLowInternetConfig != true) {
                        videoViewModel?.playerHelper?.seekTo(duration)
                        videoViewModel?.playerHelper?.startPlayback()
                    }
                }

                // Timeline keys are whole seconds, so milliseconds are truncated: 65400 ms becomes
                // 65.
                val currentTime = TimeUnit.MILLISECONDS.toSeconds(duration)
                var quizActionModel: TriviaQuizActionDataSyncModel? = null

                // Latest timeline entry at or before the current second
                viewModel.quizConfig?.eventTimeline?.let {timeline ->
                    val sortedEventTimeline = TreeMap<String, TriviaQuizActionData>(NumericStringComparator()).apply {
                        putAll(timeline)
                    }
                    // Walks back one second at a time from currentTime to 0 and takes the first
                    // entry present. For example, at second 65 with keys 0, 30 and 60, the entry
                    // at 60 is chosen.
                    for(index in currentTime downTo 0) {
                        val actionData = sortedEventTimeline[index.toString()] ?: continue
                        val quizPageData = actionData.data as? TriviaQuizPageType1
                        val isVideoPage = (quizPageData?.progressData?.duration != null)
                        // A video page gets its offset into the entry so the video can resume
                        // mid-way: entry 60 at second 65 gives granularTimeDiff 5. Other pages get
                        // 0.
                        quizActionModel = if(isVideoPage) {
                            TriviaQuizActionDataSyncModel(actionData, currentTime - index)
                        } else {
                            TriviaQuizActionDataSyncModel(actionData, 0L)
                        }
                        break
                    }
                } ?: run {
                    // With no timeline, the failure is logged and no page is shown for this
                    // update.
                    CrashReporter.logException(TriviaException("trivia data unavailable"))
                }
                // If no key is found down to 0, quizActionModel stays null and the page on screen
                // is left as it is.
                quizActionModel?.apply {
                    showQuizAction(quizActionData, granularTimeDiff)
                }
            }
        })

        // Only true ends the quiz. It posts a TriviaLobbyUtils event on the EventBus and finishes
        // the host activity, while false and null are ignored.
        viewModel.timeUpLiveData.observe(viewLifecycleOwner, Observer<Boolean?> {
            if(it == true) {
                EventBus.post(Event(TriviaLobbyUtils))
                activity?.finish()
            }
        })

        // Serves as a resync signal and is also posted by the caching listener below. It clears
        // low-internet mode and refetches server status, whose observer replays the current
        // timeline page.
        viewModel.answeredLiveData.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it == true) {
                quizView?.setLowInternetConfigState(false)
                viewModel.fetchServerStatus()
            }
        })

        // The quiz config is stored on the view model here, where the timer and server-status
        // observers read it. percentageVideoCached defaults to 0 when absent, which showQuizAction
        // treats as not cached.
        val model = arguments?.getSerializable(KEY_TRIVIA_CONFIG) as? TriviaQuizConfigModel
        val pageConfig = arguments?.getSerializable(KEY_PAGE_CONFIG) as? TriviaGenericPageConfig
        viewModel.quizConfig = model
        viewModel.percentageVideoCached = model?.videoConfig?.percentageVideoCached ?: 0f
        // Records the cached percentage with a quiz_page_opened marker. The same event name is
        // reused with other markers in onResume, onViewCreated and onDestroy.
        val openedEvent = CustomEventMetric.Builder()
        openedEvent.eventName = "trivia_percentage_video_cached"
        openedEvent.var1 = viewModel.quizConfig?.videoConfig?.videoData?.url
        openedEvent.var2 = viewModel.percentageVideoCached.toString()
        openedEvent.var3 = "quiz_page_opened"
        JumboTracker.sendEvent(openedEvent.build())
        // Toolbar and listener setup is skipped when the fragment is detached or the activity is
        // finishing or destroyed.
        if (isAdded) {
            activity?.let { activity ->
                if(!activity.isFinishing && !activity.isDestroyed) {
                    model?.navigationData?.let { navigationData ->
                        toolbar?.let { toolbar ->
                            navigationData.bgColor = ContextCompat.getColor(activity, R.color.color_transparent)
                            toolbar.setData(navigationData)
                        }
                    }
                    listener?.setToolbarData(model?.navigationData)
                    // The host receives the completion action at view creation, before any
                    // timeline page is shown.
                    listener?.onQuizAction(model?.completionAction)
                }
            }
        }
        // Caching starts unless the config reports exactly 100. A null percentage also gives true,
        // so caching starts then as well.
        val shouldCacheVideos = model?.videoConfig?.percentageVideoCached?.toFloat() != 100f
        if (model?.videoConfig != null && shouldCacheVideos) {
            model.videoConfig?.videoData?.url?.let { url ->
                val quizViewModel = viewModel
                val cachingEvent = CustomEventMetric.Builder()
                cachingEvent.eventName = "trivia_video_caching"
                cachingEvent.var1 = "caching_started"
                cachingEvent.var2 = "source_quiz"
                cachingEvent.var3 = url
                JumboTracker.sendEvent(cachingEvent.build())
                // The listener is stored on a shared holder, so one set by a later fragment
                // replaces this one. It captures the view model rather than the fragment's views.
                ExoPlayerVideoCaching.progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, _ ->
                    // Bytes cached as a percentage of the request; 100 only once it is all cached.
                    val percentage = bytesCached.toFloat() / requestLength * 100
                    // For example, 3,000,000 of 4,000,000 bytes gives 75. showQuizAction turns any
                    // stored value other than 100 into low-internet mode.
                    quizViewModel.percentageVideoCached = percentage
                    if (percentage == 100f) {
                        // Posted, since caching reports from a background thread; the observer
                        // clears the low-internet state and resyncs.
                        quizViewModel.answeredLiveData.postValue(true)
                        // The completion event is sent only on the call that reaches exactly 100.
                        val completedEvent = CustomEventMetric.Builder()
                        completedEvent.eventName = "trivia_video_caching"
                        completedEvent.var1 = "caching_completed"
                        completedEvent.var2 = "source_quiz"
                        completedEvent.var3 = url
                        JumboTracker.sendEvent(completedEvent.build())
                    }
                }
            }
        }
        return view
    }

    /**
     * Renders one timeline action. Only TriviaQuizPageType1 data is handled, and other types do
     * nothing. granularTimeDiff is null for live actions and set for actions replayed from the
     * timeline. Tracking and storing it on progressData happen before the attach checks, so they
     * run even when the screen is gone.
     */
    fun showQuizAction(quizActionData: TriviaQuizActionData, granularTimeDiff: Long?) {
        quizActionData.data?.let {
            if(it is TriviaQuizPageType1) {
                UIKitDataTrackerProviderImpl.trackAll(it, "impression", hashMapOf("from_previous_action" to (granularTimeDiff != null)), null, null)
                it.progressData?.granularTimeDiff = granularTimeDiff
                if (!isAdded) return
                val activity = activity ?: return
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }

                // Marks this question as selected and rebuilds its answer model, keeping any
                // earlier answerID and isCorrect, so a replayed page keeps the user's choice.
                it.optionsData?.also { optionsData ->
                    optionsData.questionID?.let { questionID ->
                        viewModel.selectedOptionKey = questionID
                        TriviaQuizAnswerModel(
                            viewModel.quizConfig?.gameID,
                            questionID,
                            optionsData.questionType,
                            viewModel.answersByKey[questionID]?.answerID,
                            viewModel.answersByKey[questionID]?.isCorrect
                        ).also { model -> viewModel.answersByKey[questionID] = model }
                    }
                }
                // progressData receives the quiz-wide video config and the current cache
                // percentage. Anything below 100 puts the page in low-internet mode.
                if (it.progressData != null) {
                    quizView?.visibility = View.VISIBLE
                    it.progressData!!.apply {
                        videoConfig = viewModel.quizConfig?.videoConfig
                        videoConfig?.percentageVideoCached = viewModel.percentageVideoCached
                        shouldShowLowInternetConfig = viewModel.percentageVideoCached != 100f
                        // The impression is tracked when low-internet mode is entered, not on
                        // every page that stays in it.
                        if(shouldShowLowInternetConfig && !lowInternetShown) {
                            lowInternetShown = true
                            val lowInternetConfig = videoConfig?.lowInternetConfig
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(lowInternetConfig)
                        } else if (!shouldShowLowInternetConfig) {
                            lowInternetShown = false
                        }
                    }
                    quizView?.setData(it.progressData)
                } else {
                    quizView?.visibility = View.GONE
                }
                // Stepper circles use sushi_spacing_alone and connectors use half of it with
                // integer division, so 25 px gives 12. Pages without timeline data hide the
                // stepper.
                it.timelineData?.let { timelineData ->
                    val dimen = activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                    timelineProgressStepper?.visibility = View.VISIBLE
                    timelineProgressStepper?.setData(ZTimelineProgressStepperData.from(timelineData).apply {
                        this.progressViewSize = dimen
                        this.connectingViewSize = dimen /2
                    })
                }?: run {
                    timelineProgressStepper?.visibility = View.GONE
                }

                questionText?.bindTextDataWithDefaults(
                    ZTextData.create(
                        size = 18,
                        textData = it.questionData,
                        colorRes = R.color.sushi_color_white
                    )
                )

                // For result pages, the answer stored under selectedOptionKey is submitted.
                // answerID may be null when no option was picked. questionType and gameID must
                // both be present, otherwise the failure is only logged.
                if(it.shouldFetchResult == true) {
                    viewModel.selectedOptionKey?.also { questionId ->
                        viewModel.answersByKey[questionId]?.apply {
                            val savedQuestionType = questionType
                            val savedGameID = gameID
                            if(savedQuestionType != null && savedGameID != null) {
                                viewModel.submitRequest =
                                    TriviaQuizOptionSubmitRequestData(answerID, questionId, savedQuestionType, savedGameID)
                                val quizViewModel = viewModel
                                val requestData = quizViewModel.submitRequest
                                if (requestData == null) {
                                    CrashReporter.logException(TriviaException("trivia data unavailable"))
                                } else {
                                    val repository = quizViewModel.repo
                                    // Loading is posted before the request is enqueued, so
                                    // observers of questionCountLiveData see it before the
                                    // QuestionCountCallback result.
                                    repository.questionCountLiveData.postValue(Resource.Companion.loading())
                                    // The page config's result URL is used first, and the router
                                    // default applies when the config or its URL is null.
                                    val resultUrl = repository.config?.apiGetResultURL
                                        ?: TriviaRouter.triviaGetResultUrl
                                    repository.services.submitQuizOption(resultUrl, requestData)
                                        .enqueue(QuestionCountCallback(repository))
                                }
                            } else {
                                CrashReporter.logException(TriviaException("trivia_option_lobby_to_quiz_unavailable: Fetch"))
                            }
                        }
                    }?: run {
                        CrashReporter.logException(TriviaException("trivia_question_id_unavailable: Fetch"))
                    }
                }
                // The card is shown only when question-count data exists and its server question
                // ID equals this page's, so a result for another question never appears here.
                // Otherwise it is hidden.
                if(viewModel.titleData != null && it.shouldShowBottomContainer == true &&
                    viewModel.titleData?.questionIDServer != null && viewModel.titleData?.questionIDServer ==
                    it.currentQuestionIDServer) {
                    bottomImage?.loadImageWithDefaults(viewModel.titleData?.titleData?.prefixImage, null)
                    bottomTitle?.bindTextDataWithDefaults(
                        ZTextData.create(
                            size = 46,
                            textData = viewModel.titleData?.titleData,
                            colorRes = R.color.color_white
                        )
                    )
                    bottomSubtitle?.bindTextDataWithDefaults(
                        ZTextData.create(
                            size = 24,
                            textData = viewModel.titleData?.subTitleData,
                            colorRes = R.color.color_white
                        )
                    )
                    // The info progress bar is hidden once real result data is bound.
                    bottomProgressBar?.visibility = View.GONE
                    bottomContainer?.apply {
                        // The background falls back to sushi_grey_200 when bgColor does not
                        // resolve to a color.
                        setSolidBackgroundWithRadius(
                            activity.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            getColorResolved(context, viewModel.titleData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                            this
                        )
                    }
                    animateBottomContainer(true)
                } else {
                    animateBottomContainer(false)
                }

                containerLayout?.apply {
                    // Drop the option views of the previous question
                    val viewsToBremoved = mutableListOf<Int>()
                    (0 until childCount).forEach { index ->
                        if (getChildAt(index) is TriviaQuizOptionView) {
                            viewsToBremoved.add(index)
                        }
                    }
                    if (viewsToBremoved.isNotEmpty()) {
                        removeViews(viewsToBremoved[0], viewsToBremoved.size)
                    }
                    // Each option is constrained below hookView: first the question text, then the
                    // previous option, forming a vertical chain. If the question text is missing,
                    // no options are built.
                    var hookView = questionText?.id ?: return@apply
                    it.optionsData?.optionList?.forEach { optionItem ->
                        val optionData = TriviaQuizButtonData(
                            optionItem.questionItemID,
                            optionItem.titleData,
                            optionItem.isDisabled,
                            it.optionsData.optionsColorConfig?.selectedColorConfig,
                            it.optionsData.optionsColorConfig?.unSelectedColorConfig,
                            it.optionsData.optionsColorConfig?.disabledColorConfig,
                            it.optionsData.questionID?.let { questionID ->
                                viewModel.answersByKey[questionID]?.answerID?.let {answer ->
                                    answer == optionItem.questionItemID
                                } ?: false
                            } ?: run {
                                CrashReporter.logException(TriviaException("trivia_question_id_unavailable"))
                                false
                            },
                            it.optionsData.questionID?.let { questionID ->
                                viewModel.answersByKey[questionID]?.answerID?.let {answer ->
                                    optionItem.questionItemID == answer
                                } ?: run {
                                    optionItem.isDisabled != true
                                }
                            } ?: run {
                                CrashReporter.logException(TriviaException("trivia_question_id_unavailable"))
                                false
                            }
                        ).apply {
                            extractAndSaveBaseTrackingData(optionItem)
                        }

                        val optionView = TriviaQuizOptionView(context)
                        val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            topToBottom = hookView
                            leftMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            rightMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            // The first option, anchored to the question, gets the larger
                            // sushi_spacing_alone gap. Later options use sushi_spacing_base.
                            topMargin = context.resources.getDimensionPixelSize(if(hookView == questionText?.id) R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_base)
                        }
                        optionView.layoutParams = params
                        optionView.interaction = (OptionClickHandler(this@apply, this@TriviaQuizFragment, it, optionData))
                        // A generated ID is needed so the next option can anchor to this one
                        // through topToBottom.
                        optionView.id = View.generateViewId()
                        optionView.setData(optionData)
                        hookView = optionView.id
                        addView(optionView)
                    }
                }
            }
        }
    }

    /**
     * Slides the bottom card in or out. Showing sets VISIBLE first and starts the animation in a
     * posted runnable, where height is read. The card fades in and rises from twice its height.
     * Hiding fades it out and moves it down by twice its height.
     */
    fun animateBottomContainer(show: Boolean) {
        bottomContainer?.apply {
            // A card that is VISIBLE but still running the hide animation counts as not shown, so
            // a show request reverses the hide.
            if ((show && visibility == View.VISIBLE && !hideAnimator.isStarted) || (!show && visibility == View.GONE)) {
                // already in the requested state
            } else {
                showAnimator.cancel()
                hideAnimator.cancel()
                if(show) {
                    visibility = View.VISIBLE
                    post {
                        val fadeIn = ViewAnimations.fadeIn(this, 300L)
                        val translate = ViewAnimations.translateY(this, 0L, ViewAnimations.DECELERATE, height.toFloat() * 2, 0f)

                        showAnimator.playTogether(fadeIn, translate)
                        // AnimatorSet.setDuration applies to every child, so 700 ms replaces the
                        // 300 ms passed to the fade.
                        showAnimator.duration = 700
                        showAnimator.start()
                    }

                } else {
                    val fadeOut = ViewAnimations.fadeOut(this, 300L, true)
                    val translate = ViewAnimations.translateY(this, 0L, ViewAnimations.DECELERATE, 0f, this.height.toFloat() * 2)

                    hideAnimator.playTogether(fadeOut, translate)
                    hideAnimator.duration = 700
                    hideAnimator.start()
                }
            }
        }
    }

    /**
     * Cancels the caching work before super. It then releases the player and the progress view's
     * handler, stops the timer and both animators, resets the shared view pool, and records the
     * cached percentage with a quiz_page_destroyed marker.
     */
    override fun onDestroy() {
        ExoPlayerVideoCaching.cacheWriter?.cancel()
        ExoPlayerVideoCaching.preCacheJob?.cancel(null)
        super.onDestroy()
        quizView?.apply {
            videoViewModel?.releasePlayer()
            progressHandler.removeCallbacksAndMessages(null)
        }
        // Clearing the listener drops the reference to the host context taken in onAttach.
        listener = null
        viewModel.countDownTimer?.cancel()
        hideAnimator.cancel()
        showAnimator.cancel()
        TriviaViewPool.reset()
        handler?.removeCallbacksAndMessages(null)

        val destroyedEvent = CustomEventMetric.Builder()
        destroyedEvent.eventName = "trivia_percentage_video_cached"
        destroyedEvent.var1 = viewModel.quizConfig?.videoConfig?.videoData?.url
        destroyedEvent.var2 = viewModel.percentageVideoCached.toString()
        destroyedEvent.var3 = "quiz_page_destroyed"
        JumboTracker.sendEvent(destroyedEvent.build())
    }

    /**
     * Tracks a quiz_bg_to_fg event on every resume, including the first one. Server status is
     * refetched only after a background stop.
     */
    override fun onResume() {
        super.onResume()
        val resumedEvent = CustomEventMetric.Builder()
        resumedEvent.eventName = "trivia_percentage_video_cached"
        resumedEvent.var1 = viewModel.quizConfig?.videoConfig?.videoData?.url
        resumedEvent.var2 = viewModel.percentageVideoCached.toString()
        resumedEvent.var3 = "quiz_bg_to_fg"
        JumboTracker.sendEvent(resumedEvent.build())
        if (wasStopped) {
            viewModel.fetchServerStatus()
            wasStopped = false
        }
    }

    override fun onStop() {
        super.onStop()
        // getMyMemoryState fills the info with this process's importance. The video is stopped and
        // wasStopped is set only when the process is no longer foreground, so a stop while still
        // in the foreground leaves the video running.
        val processState = ActivityManager.RunningAppProcessInfo().also { ActivityManager.getMyMemoryState(it) }
        if (processState.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            quizView?.stopVideo()
            wasStopped = true
        }
    }

    /**
     * Starts the timer with a null position and the configured event duration. Server status later
     * restarts it with the real elapsed time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.quizConfig?.eventDuration?.let {
            viewModel.startTimer(null, it)
        } ?: run {
            CrashReporter.logException(TriviaException("trivia duration unavailable"))
        }
        // Late joiners get a tracking event and a server-status fetch 2000 ms later on the main
        // looper, posted through handler so onDestroy can drop it.
        if(viewModel.quizConfig?.isLateToGame == true) {
            val lateEvent = CustomEventMetric.Builder()
            lateEvent.eventName = "trivia_percentage_video_cached"
            lateEvent.var1 = viewModel.quizConfig?.videoConfig?.videoData?.url
            lateEvent.var2 = viewModel.percentageVideoCached.toString()
            lateEvent.var3 = "customer_late_to_game"
            JumboTracker.sendEvent(lateEvent.build())
            handler = Handler(Looper.getMainLooper()).apply {
                postDelayed({ viewModel.fetchServerStatus() }, 2000)
            }
        }
    }

    companion object {
        /**
         * Argument keys for the serialized page and quiz configs, read by the viewModel
         * initializer and onCreateView.
         */
        private const val KEY_PAGE_CONFIG = "key_page_config"
        private const val KEY_TRIVIA_CONFIG = "key_trivia_config"
    }
}
