package com.zomato.gamification.trivia.lobby

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.gamification.GamificationCuratorImpl
import com.zomato.gamification.GamificationSnippetInteractionInterface
import com.zomato.gamification.GamificationUtils
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.TriviaApiService
import com.zomato.gamification.trivia.TriviaGenericPageType
import com.zomato.gamification.trivia.generic.TriviaGenericFragment
import com.zomato.gamification.trivia.generic.TriviaRvItems
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.gamification.trivia.quiz.TriviaQuizActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Trivia lobby page: the generic trivia list, overlay and bottom container, fed by
 * [TriviaLobbyViewModel]. Actions tapped in the lobby go through [handleActionTap]: api-call
 * actions are sent here and their response actions come back to it, any other action goes to the
 * shared action handler.
 */
class TriviaLobbyFragment : TriviaGenericFragment() {

    /**
     * The winner overlay on show; null while none is shown.
     */
    var winnerOverlay: TriviaWinnerOverlayData? = null

    private val config: TriviaGenericPageConfig by lazy {
        // A missing or mistyped config falls back to the lobby url.
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(KEY_CONFIG, TriviaGenericPageConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(KEY_CONFIG) as? TriviaGenericPageConfig
        }) ?: TriviaGenericPageConfig(TriviaGenericPageType.LOBBY, TriviaRouter.triviaLobbyUrl)
    }

    override val viewModel: TriviaLobbyViewModel by lazy {
        val repo = TriviaLobbyViewModel2(config, ZomatoNetworkHelper.createService(TriviaApiService::class.java))
        val factory = TriviaLobbyViewModel.Companion.ViewModelFactory(config, repo, GamificationCuratorImpl())
        ViewModelProvider(this, factory)[TriviaLobbyViewModel::class.java]
    }

    override fun getSnippetInteraction(): GamificationSnippetInteractionInterface =
        TriviaLobbySnippetInteraction(this, requireActivity(), EmptySnippetInteractionListener(), TriviaActionCallback())

    override fun getItemDecorations(adapter: UniversalAdapter?): List<RecyclerView.ItemDecoration> =
        TriviaLobbyItemFactory(context, adapter, TriviaRvItems(context, adapter)).buildItems()

    override fun onViewReady() {
        super.onViewReady()
        // The deeplink's params are the body of the first lobby request.
        if (viewModel.lobbyUrl == null) {
            viewModel.lobbyUrl = arguments?.getString(KEY_DEEPLINK_PARAMS)
        }
    }

    override fun setupObservers() {
        super.setupObservers()
        viewModel.actionEvent.observe(viewLifecycleOwner) { pair ->
            pair ?: return@observe
            handleActionTap(pair.first, pair.second)
        }
        viewModel.apiCallLD.observe(viewLifecycleOwner) { pair ->
            pair ?: return@observe
            ApiCallHelper.callApi(pair.first, ApiCallCallback(this, pair.first, pair.second))
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            val act = activity ?: return@observe
            if (!message.isNullOrEmpty() && isAdded && !act.isFinishing) {
                Toast.makeText(act, message, Toast.LENGTH_SHORT).show()
            }
        }
        // The lobby's page keeps its game start (endTimeMillis) on the view model; once it is in,
        // the game's event timeline is asked for.
        viewModel.lobbyLD.observe(viewLifecycleOwner) { items ->
            items ?: return@observe
            viewModel.fetchEventTimeline()
        }
        // The event timeline: bannerLD keeps its navigation data, video config, completion
        // action, game id and duration on the view model (LobbyResourceMapper), pollingLD its
        // questions (quizActionMap). Once its duration is in, the server's clock is asked for.
        viewModel.bannerLD.observe(viewLifecycleOwner) {}
        viewModel.pollingLD.observe(viewLifecycleOwner) {}
        viewModel.ctaLD.observe(viewLifecycleOwner) { duration ->
            duration ?: return@observe
            if (viewModel.state != TriviaLobbyState.STARTED) viewModel.state = TriviaLobbyState.PRE_GAME
            viewModel.fetchServerStatus()
        }
        viewModel.videoCachingLD.observe(viewLifecycleOwner) { video ->
            video?.let(viewModel::cacheVideo)
        }
        // The server's clock (startTimeMillis) starts the countdown to the game's start.
        viewModel.tertiaryLD.observe(viewLifecycleOwner) { serverTime ->
            serverTime ?: return@observe
            viewModel.startTimer()
        }
        // The countdown ends at 0 when the game starts (at once when it has started already).
        viewModel.timerLD.observe(viewLifecycleOwner) { millis ->
            if (millis == 0L) startQuiz()
        }
    }

    /**
     * Opens the quiz once, with the config built from the lobby's event timeline and clock.
     */
    private fun startQuiz() {
        if (!isAdded || viewModel.state == TriviaLobbyState.STARTED) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val quizConfig = viewModel.buildQuizConfig() ?: return
        viewModel.state = TriviaLobbyState.STARTED
        startActivity(
            Intent(act, TriviaQuizActivity::class.java)
                .putExtra("key_trivia_config", quizConfig)
                .putExtra("key_page_config", config)
        )
    }

    /**
     * Runs a tapped action while the fragment is attached to a live activity. An api-call action
     * is sent here, and the listener hears how it went; any other action goes to the shared action
     * handler.
     */
    fun handleActionTap(actionItemData: ActionItemData?, listener: ApiCallActionListener?) {
        actionItemData ?: return
        if (!isAdded) return
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val apiCallData = actionItemData.actionData as? ApiCallActionData
        if (apiCallData != null) {
            listener?.onStarted()
            ApiCallHelper.callApi(apiCallData, ApiCallCallback(this, apiCallData, listener))
        } else {
            GamificationUtils.dispatchActionItemClick(act, actionItemData, listener)
        }
    }

    companion object {
        private const val KEY_CONFIG = "trivia_config_key"
        private const val KEY_DEEPLINK_PARAMS = "deeplink_params"

        fun newInstance(config: TriviaGenericPageConfig, deeplinkParams: String?): TriviaLobbyFragment =
            TriviaLobbyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CONFIG, config)
                    putString(KEY_DEEPLINK_PARAMS, deeplinkParams)
                }
            }
    }
}
