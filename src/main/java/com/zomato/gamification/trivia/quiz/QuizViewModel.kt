package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaException
import com.zomato.gamification.trivia.models.TriviaQuizActionData
import com.zomato.gamification.trivia.models.TriviaQuizConfigModel
import com.zomato.gamification.trivia.models.TriviaQuizOptionSubmitRequestData
import com.zomato.gamification.trivia.models.TriviaTitleSubTitleBGColorData
import java.util.concurrent.TimeUnit

class QuizViewModel(val repo: QuizRepository) : ViewModel() {

    companion object {

        /**
         * Offset used by startTimer when startFromSeconds is null.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * factory for [QuizViewModel]
         */
        class QuizViewModelFactory(
            private val repo: QuizRepository
        ) : ViewModelProvider.NewInstanceFactory() {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Ignores modelClass: every request gets a QuizViewModel built on this same repo.
                return QuizViewModel(repo) as T
            }
        }
    }

    /**
     * triggered from [QuizCountDownTimer.onTick]
     */
    val actionLiveData = MutableLiveData<TriviaQuizActionData?>()

    /**
     * triggered from [QuizCountDownTimer.onTick]
     */
    val timerLiveData = MutableLiveData<Long>()

    /**
     * triggered from [QuizCountDownTimer.onFinish] once time is up.
     */
    val timeUpLiveData = MutableLiveData<Boolean?>()

    val answeredLiveData = MutableLiveData<Boolean?>()

    val answersByKey: HashMap<String, TriviaQuizAnswerModel> = hashMapOf()

    init {
        AppCommunicator.mediateLiveData(repo.baseResponseLiveData) { it }
    }

    /**
     * updated from [GamificationCommunicatorHelper.mediateLiveData]
     */
    val questionCountState = AppCommunicator.mediateLiveData(repo.questionCountLiveData) {
        // Only a successful result carries the question's result banner; anything else gives null.
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    /**
     * updated from [GamificationCommunicatorHelper.mediateLiveData]
     */
    val serverStatusState = AppCommunicator.mediateLiveData(repo.serverStatusLiveData) {
        // Position in the game, in ms: server time minus game start, plus the skip offset. Null
        // unless the status call succeeded and both times are known.
        val gameStartTime = if (it.status == Resource.Status.SUCCESS) quizConfig?.gameStartTime else null
        val serverTimestamp = if (it.status == Resource.Status.SUCCESS) it.data?.currentServerTimestamp else null
        if (gameStartTime != null && serverTimestamp != null) {
            serverTimestamp - gameStartTime + (startTime ?: 0L)
        } else {
            null
        }
    }

    var quizConfig: TriviaQuizConfigModel? = null

    /**
     * How much of the quiz video is cached, 0 to 100; tracked with the quiz events and used to
     * decide whether the low-internet state is shown.
     */
    var percentageVideoCached: Float = 0f

    /**
     * initialized & used in [startTimer]
     */
    var countDownTimer: QuizCountDownTimer? = null

    var started: Boolean = false

    var submitRequest: TriviaQuizOptionSubmitRequestData? = null

    var titleData: TriviaTitleSubTitleBGColorData? = null

    var progressFraction = 0f

    var selectedOptionKey: String? = null

    var endTime: Long? = null

    /**
     * Milliseconds to skip ahead in the quiz video, set when the skip button is tapped.
     */
    var startTime: Long? = null

    /**
     * creates and starts count down timer which updates:
     * - [timerLiveData] and [actionLiveData] on every tick
     * - [timeUpLiveData] when finished.
     *
     * @param duration number of seconds to run the timer.
     */
    fun startTimer(startFromSeconds: Long?, duration: Long) {

        // startFromSeconds is read as milliseconds: duration 30 with startFromSeconds 12_000
        // leaves 30 - 12 = 18 seconds to run.
        val seconds = duration - TimeUnit.MILLISECONDS.toSeconds(startFromSeconds ?: DEFAULT_VALUE.toLong())
        val milliSeconds = TimeUnit.SECONDS.toMillis(seconds)
        // SECONDS.toMillis saturates at Long.MAX_VALUE or Long.MIN_VALUE on overflow, so these
        // values mean the duration could not be converted and no timer is started.
        if (milliSeconds == Long.MAX_VALUE || milliSeconds == Long.MIN_VALUE) {
            CrashReporter.logException(TriviaException("invalid duration: $duration"))
            return
        }

        // Cancel the previous timer first so two timers never post ticks at the same time.
        countDownTimer?.cancel()
        // The raw offset and duration are passed so onTick can rebuild the elapsed seconds and
        // report the duration in its error.
        countDownTimer = QuizCountDownTimer(milliSeconds, this, startFromSeconds, duration).also {
            it.start()
        }
    }

    /**
     * fetches the server status, cancelling any call still in flight
     */
    fun fetchServerStatus() {

        // Cancels the previous request so only one status call is in flight.
        repo.activeStatusCall?.cancel()

        // The page config URL wins; the router's URL is used when the config or its URL is null.
        val url = repo.config?.apiServerStatusURL ?: TriviaRouter.triviaServerStatusUrl
        // If the service returns null, activeStatusCall becomes null and nothing is enqueued.
        repo.activeStatusCall = repo.services.fetchServerStatus(url)
            ?.also {
                it.enqueue(ServerStatusCallback(repo))
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops further ticks so the timer no longer posts to this cleared view model's LiveData.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
