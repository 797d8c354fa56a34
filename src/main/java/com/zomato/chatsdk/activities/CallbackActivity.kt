/*
 * Shows the live state of a callback request. onCreate builds a view model from a Retrofit service
 * and a repository, observes its live data, and then starts the startup flow. Each session update
 * binds the header, top banner, timer, status text, agent details, restart link, footer button and
 * top image, and records whether each block should be visible. MQTT messages either feed sessions
 * back into the view model or patch the agent details view directly. The no-content view hides the
 * content at first, and restoreViewStates shows it again from the recorded flags once the window
 * loads.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.CommonUtils3.Companion.buildErrorStateBanner
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.baseClasses.NoContentRetryListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.response.ActionButton
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnreadMessageMqttData
import com.zomato.chatsdk.chatcorekit.network.service.CallbackSessionService
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.CircularTimerView
import com.zomato.chatsdk.chatuikit.molecules.data.AgentDetailsViewData
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerViewData
import com.zomato.chatsdk.chatuikit.molecules.data.MessageCountData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import java.lang.ref.WeakReference

/**
 * Implements MqttSubscriber, so onMessage and onTopicsRemoved are called by the MQTT layer. Every
 * other action goes through viewModel, which stays null if the activity is already finishing in
 * onCreate.
 */
class CallbackActivity : BaseChatSDKActivity(), MqttSubscriber {

    private var topDetails: TopInfoBannerSnippet? = null
    private var timerView: CircularTimerView? = null
    private var topImage: ZRoundedImageView? = null
    private var statusMessage: ZTextView? = null
    private var agentDetails: AgentDetailsView? = null
    private var restartCallbackText: ZTextView? = null
    private var restartCallbackLink: ZTextView? = null
    private var restartCallbackContainer: FrameLayout? = null
    private var footerButtonView: ZButton? = null
    private var restartCallbackFlowLayout: FlowLayout? = null
    private var errorBanner: ErrorStateBannerView? = null
    private var footerProgressBar: ProgressBar? = null
    private var footerSeparator: ZSeparator? = null

    /**
     * The visibility each block should have, kept apart from the views themselves.
     * showNoContentView hides the views but leaves these flags unchanged, so restoreViewStates can
     * reapply them. Each setter passes the old flag to updateVisibility before overwriting it.
     */
    private var topDetailsVisible = false
    private var timerVisible = false
    private var topImageVisible = false
    private var statusMessageVisible = false
    private var agentDetailsVisible = false
    private var restartCtaVisible = false
    private var footerButtonVisible = false
    private var errorBannerVisible = false

    var callbackStatusEndText: TextData? = null
    var footerAction: ActionButton? = null

    /**
     * Replaced by every session update, even with null. The cancel action reads it when building
     * the confirmation dialog.
     */
    var cancelPopup: AlertData? = null
    /**
     * Also replaced by every session update. It is exposed only through callAlertData.
     */
    internal var resolvedPopup: AlertData? = null

    /** The confirmation shown before the agent's call button requests the call again. */
    val callAlertData: AlertData?
        get() = resolvedPopup

    var viewModel: CallbackActivityVM? = null

    /**
     * The restart container and the footer separator are hidden too. The progress bar is not
     * touched.
     */
    override fun showNoContentView() {
        super.showNoContentView()

        topDetails?.visibility = View.GONE
        timerView?.visibility = View.GONE
        topImage?.visibility = View.GONE
        statusMessage?.visibility = View.GONE
        agentDetails?.visibility = View.GONE
        restartCallbackContainer?.visibility = View.GONE
        footerButtonView?.visibility = View.GONE
        footerSeparator?.visibility = View.GONE
        errorBanner?.visibility = View.GONE
    }

    override fun getScreenName() = "callback_screen"

    override fun onTopicsRemoved(topic: Array<String>) {
        viewModel?.onMessagingConnected(topic)
    }

    /**
     * Stays false while viewModel is null, and until the view model reports that the window has
     * loaded.
     */
    override fun isHeaderEnabled() = viewModel?.isWindowLoaded() == true

    /**
     * The keyboard is hidden and the event tracked after super, which may already have started
     * finishing the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard(this)
        ChatEventTracker.trackEvent("CALLBACK_ON_BACK_PRESSED")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_callback)

        toolbar = findViewById(R.id.appbar_layout_tool_bar)
        appBarLayout = findViewById(R.id.appBarLayout)
        topDetails = findViewById(R.id.top_details)
        footerButtonView = findViewById(R.id.footer_button)
        agentDetails = findViewById(R.id.agent_details)
        timerView = findViewById(R.id.callback_timer_view)
        topImage = findViewById(R.id.top_image)
        statusMessage = findViewById(R.id.status_message)
        restartCallbackText = findViewById(R.id.restart_callback_text)
        restartCallbackLink = findViewById(R.id.restart_callback_link)
        restartCallbackContainer = findViewById(R.id.restart_callback_container)
        restartCallbackFlowLayout = findViewById(R.id.restart_callback_flow_layout)
        noContentView = findViewById(R.id.retry_layout)
        errorBanner = findViewById(R.id.error_state_banner)
        footerProgressBar = findViewById(R.id.footer_button_progress_bar)
        footerSeparator = findViewById(R.id.footer_separator)

        // These two extras are the only startup inputs. The same raw extras are passed unchanged
        // to initialStartupFlow at the end of onCreate.
        val initDataString = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        val apiPathProvider = intent.getSerializableExtra("EXTRA_PAYLOAD_API_VARS")

        ChatPathResolver.pathPrefix = ""

        // A payload that is not a HashMap casts to null. The filtered result is only used for the
        // empty check below.
        val apiPath = ChatJsonUtils.filterStringEntries(apiPathProvider as? HashMap<*, *>)

        // The screen gives up with result 4 only when both inputs are absent. For example, a null
        // id with a map holding two string entries goes on to tracking.
        if (initDataString.isNullOrEmpty() && apiPath.isEmpty()) {
            finishWithResult(STARTUP_WITH_NULL_CONVERSATION_API_VAR_ERROR)
        } else {
            ChatEventTracker.trackEvent(
                "OPENED_CALLBACK_SOURCE",
                source = apiPathProvider.toString(),
                message = intent.getStringExtra("EXTRA_OPENED_SOURCE"),
            )
        }

        // finishWithResult does not return from onCreate, so this check stops view model creation.
        // Every later viewModel?. call then does nothing.
        if (!isFinishing && !isDestroyed) {
            val service = RetrofitHelper.createRetrofitService(CallbackSessionService::class.java, "CHAT")
            val repo = CallbackActivityRepo(service)
            val factory = CallbackActivityVM.Factory(repo, this)
            viewModel = ViewModelProvider(viewModelStore, factory)[CallbackActivityVM::class.java]
        }

        viewModel?.errorCodeLiveData?.observe(this) { it?.let { code -> handleLoadError(code) } }
        // Hides the retry screen and restores every block to its recorded visibility.
        viewModel?.windowLoadedLiveData?.observe(this) {
            logRetryScreenVisibility(false)
            restoreViewStates()
        }
        viewModel?.logoutErrorLiveData?.observe(this) { finishWithResult(it) }

        // Each block is bound and then its flag set. A null section hides its view but leaves the
        // earlier data bound inside it.
        viewModel?.sessionLiveData?.observe(this) { session ->
            ChatEventTracker.trackEvent("CALLBACK_STATUS", source = session.callbackStatus)

            val headerData = session.headerData
            if (headerData != null) {
                headerHolder.bindData(ChatUiDataMapper.toChatHeaderType1Data(headerData))
                setHeaderVisible(true)
            } else {
                setHeaderVisible(false)
            }

            val topDetailsData = session.topBanner
            // A banner with a null title still passes null to setData, and the block is still
            // marked visible.
            if (topDetailsData != null) {
                topDetails?.setData(
                    topDetailsData.title?.let {
                        TopInfoBannerData(
                            id = topDetailsData.id,
                            message = it,
                            image = topDetailsData.image,
                            icon = topDetailsData.icon,
                            backgroundColor = topDetailsData.backgroundColor,
                        )
                    },
                )
                setTopDetailsVisible(true)
            } else {
                setTopDetailsVisible(false)
            }

            val timerData = session.timerData
            if (timerData != null) {
                timerView?.setData(
                    CircularTimerViewData(
                        middleHeaderText = timerData.middleHeaderText,
                        middleTimeText = timerData.middleTimeText,
                        totalTime = timerData.totalTime ?: 0,
                        remainingTime = timerData.remainingTime ?: 0,
                        trackColor = timerData.trackColor,
                        indicatorColor = timerData.indicatorColor,
                        bgColor = timerData.bgColor,
                        endTrackColor = timerData.endTrackColor,
                        endBgColor = timerData.endBgColor,
                    ),
                )
                setTimerVisible(true)
            } else {
                setTimerVisible(false)
            }

            callbackStatusEndText = session.callbackStatusEndText
            val callbackStatusText = session.callbackStatusText
            if (callbackStatusText != null) {
                showStatusText(text = callbackStatusText)
                setStatusMessageVisible(true)
            } else {
                setStatusMessageVisible(false)
            }

            // This local shadows the field, so the view is reached through this.agentDetails.
            val agentDetails = session.agentDetailsData
            if (agentDetails != null) {
                this.agentDetails?.setData(
                    AgentDetailsViewData(
                        agentImage = agentDetails.agentImage,
                        agentName = agentDetails.agentName,
                        agentSubtitle = agentDetails.subtitle,
                        leftButton = agentDetails.leftActionButton,
                        rightButton = agentDetails.rightActionButton,
                        lottieUrl = agentDetails.subtitleLottieUrl,
                        messageCount = agentDetails.messageCount?.let { messageCount ->
                            messageCount.count?.let {
                                MessageCountData(
                                    it.toInt(),
                                    messageCount.color,
                                    messageCount.bgColor,
                                )
                            }
                        },
                    ),
                )
                setAgentDetailsVisible(true)
            } else {
                setAgentDetailsVisible(false)
            }

            val callbackResolvedCta = session.callbackResolvedCta
            if (callbackResolvedCta != null) {
                // The message and the link both use text style 23 and markdown, in different
                // colors. Only the link gets a click listener, which restarts the callback with
                // the RETRY type.
                restartCallbackText?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        callbackResolvedCta.message,
                        textColorRes = R.color.sushi_grey_800,
                    ),
                    isMarkdown = true,
                )
                restartCallbackLink?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        callbackResolvedCta.link,
                        textColorRes = R.color.sushi_green_500,
                    ),
                    isMarkdown = true,
                )
                setRestartCtaVisible(true)
            } else {
                setRestartCtaVisible(false)
            }

            val footerCta = session.footerButton
            if (footerCta != null) {
                footerButtonView?.setButtonData(
                    footerCta.button?.apply {
                        type = type ?: "outline"
                        size = size ?: "large"
                    },
                )
                footerButtonView?.setButtonColor(
                    ChatUiKit.resolveColor(footerCta.button?.color) ?: ChatUiKit.getColor(R.color.sushi_green_500),
                )
                // Stored for the footer click listener and for setRetryState, which reads the
                // button text back from it.
                footerAction = footerCta
                setFooterButtonVisible(
                    hashMapOf(
                        "var1" to footerCta.buttonAction?.type.toString(),
                    ),
                    true,
                )
            } else {
                setFooterButtonVisible(null, false)
            }

            val topImageData = session.topImage
            if (topImageData != null) {
                topImage?.loadImageWithDefaults(topImageData)
                setTopImageVisible(true)
            } else {
                setTopImageVisible(false)
            }

            cancelPopup = session.cancelPopup
            resolvedPopup = session.callbackResolvedPopup
        }

        viewModel?.startCallbackResponseLiveData?.observe(this) { response ->
            when (response.status) {
                ChatCoreApiStatus.LOADING -> with(ChatSDKDialogFragment) { showLoading() }
                // A successful start dismisses the dialog, then leaves the screen through
                // onBackPressed, so the back-press tracking event also fires.
                ChatCoreApiStatus.SUCCESS -> {
                    with(ChatSDKDialogFragment) { dismiss() }
                    onBackPressed()
                }
                ChatCoreApiStatus.ERROR -> {
                    // The backend's product message is preferred. The generic retry string is used
                    // only when any link of that chain is null.
                    val message =
                        response.error?.backendErrorResponse?.errorObject?.productMessage
                            ?: ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_retry_toast)
                    showToast(message)
                    with(ChatSDKDialogFragment) { hideLoading() }
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> finishWithResult(USER_LOGGED_OUT_ERROR)
                else -> Unit
            }
        }

        // A null value counts as connected, which removes the connectivity banner.
        viewModel?.mqttDisconnectedLiveData?.observe(this) { isDisconnected ->
            updateConnectivityBanner(this, isDisconnected == true)
        }

        // A null banner hides the view. Any other value is bound and shown.
        viewModel?.loaderController?.bannerLiveData?.observe(this) {
            errorBanner?.setData(it)
            setErrorBannerVisible(it != null)
        }

        viewModel?.requestCallAgainResponseLiveData?.observe(this) { response ->
            when (response.status) {
                ChatCoreApiStatus.LOADING -> with(ChatSDKDialogFragment) { showLoading() }
                // Unlike starting a callback, a successful call-again only dismisses the dialog
                // and the screen stays open.
                ChatCoreApiStatus.SUCCESS -> with(ChatSDKDialogFragment) { dismiss() }
                ChatCoreApiStatus.ERROR -> {
                    val message =
                        response.error?.backendErrorResponse?.errorObject?.productMessage
                            ?: ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_retry_toast)
                    showToast(message)
                    with(ChatSDKDialogFragment) { hideLoading() }
                }
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> finishWithResult(USER_LOGGED_OUT_ERROR)
                else -> Unit
            }
        }

        // Each value is a response paired with a restart type. A RETRY restart uses the inline
        // footer progress instead of the loading dialog. A null response matches no status and is
        // ignored.
        viewModel?.restartCallbackResponseLiveData?.observe(this) { (response, type) ->
            when (response?.status) {
                ChatCoreApiStatus.LOADING -> {
                    if (type == CallbackActivityVM.RestartCallbackType.RETRY) {
                        setRetryState(true)
                    } else {
                        with(ChatSDKDialogFragment) { showLoading() }
                    }
                }

                ChatCoreApiStatus.ERROR -> {
                    if (type == CallbackActivityVM.RestartCallbackType.RETRY) {
                        setRetryState(false)
                    } else {
                        with(ChatSDKDialogFragment) { hideLoading() }
                    }
                    val message =
                        response?.error?.backendErrorResponse?.errorObject?.productMessage
                            ?: ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_retry_toast)
                    showToast(message)
                }

                ChatCoreApiStatus.SUCCESS -> {
                    if (type == CallbackActivityVM.RestartCallbackType.RETRY) {
                        setRetryState(false)
                    } else {
                        with(ChatSDKDialogFragment) { dismiss() }
                    }
                }

                ChatCoreApiStatus.LOGOUT_USER_ERROR -> finishWithResult(USER_LOGGED_OUT_ERROR)

                else -> Unit
            }
        }

        noContentView?.setInteraction(NoContentRetryListener(this))
        // Content stays hidden behind the no-content view until windowLoadedLiveData fires.
        showNoContentView()
        // Each listener is given this activity, so its callbacks can reach the view model and the
        // dialogs.
        timerView?.setInteraction(CallbackTimerEndListener(this))
        agentDetails?.setInteraction(CallbackAgentDetailsListener(this))
        restartCallbackFlowLayout?.gravity = Gravity.CENTER_HORIZONTAL
        errorBanner?.setInteraction(CallbackErrorBannerListener(this))

        // Does nothing before the first session with a footer button, or when that button has no
        // action.
        footerButtonView?.setOnClickListener {
            footerAction?.buttonAction?.let { handleButtonActionCTA(it) }
        }

        // The same restart path as the footer's RETRY_CALLBACK action, so it also drives
        // setRetryState.
        restartCallbackLink?.setOnClickListener {
            viewModel?.retryCallbackRequest(CallbackActivityVM.RestartCallbackType.RETRY)
        }

        // Runs last, once all observers and listeners are in place.
        viewModel?.initialStartupFlow(apiPathProvider, initDataString)
    }

    override fun onDestroy() {
        // Presence is withdrawn before the base class tears down.
        ChatSdkUtils.publishPresence(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the conversation id and presence are refreshed each time the
        // screen returns.
        ChatSdkUtils.setConversationId(viewModel?.initData?.conversationId)
        ChatSdkUtils.publishPresence(true)

        viewModel?.run {
            isStopped = false
            // Calls onMessagingDisconnected on resume only when the window is loaded but the
            // callback flow has not started.
            if (isWindowLoaded() && !hasStartedCallbackFlow) onMessagingDisconnected()
        }
    }

    override fun onStop() {
        viewModel?.run {
            isStopped = true
            isWindowLoaded()
        }
        super.onStop()
    }

    override fun onRetry() {
        // Unlike onCreate, this passes null for both the extras payload and the conversation id.
        viewModel?.initialStartupFlow(null, null)
    }

    override fun onMessage(topic: String?, message: String?) {
        // A parse failure gives a null messageData, so type is null and the message falls into the
        // unsupported branch.
        val messageData = ChatJsonUtils.fromJson(MqttMessageData::class.java, message)

        val type = messageData?.type

        ChatEventTracker.trackEvent("CALLBACK_MQTT_MSG_RECEIVED", source = type)

        // Chat-style message types are dropped without tracking. Only the three callback types
        // act.
        when (type) {
            "event",

            "actions",

            "message",

            "updateMessage",

            "session",

            "typingEvents",

            "blueTickMessages",
            -> {
                return
            }

            "callbackSession" -> {
                (messageData?.data as? CallbackSession)?.let { viewModel?.handleSession(it) }
                return
            }

            "callbackAgainButton" -> {
                (messageData?.data as? ButtonData)?.let {
                    agentDetails?.setRightButtonData(it)
                }
                return
            }

            "callbackUnreadMessage" -> {
                (messageData?.data as? UnreadMessageMqttData)?.let {
                    agentDetails?.bindButtons(
                        it.leftActionButton,
                        it.messageCount?.let { messageCount ->
                            MessageCountData(
                                messageCount.count?.toInt() ?: return@let null,
                                messageCount.color,
                                messageCount.bgColor,
                            )
                        },
                    )
                }
                return
            }

            else -> {
                ChatEventTracker.trackEvent("UNSUPPORTED_MQTT_EVENT", source = type)
                return
            }
        }
    }

    private fun restoreViewStates() {
        noContentView?.visibility = View.GONE
        // headerVisible belongs to the base class. Null vars are passed for the footer, so no
        // extra tracking variables are sent on restore.
        setHeaderVisible(headerVisible)
        setTopDetailsVisible(topDetailsVisible)
        setTimerVisible(timerVisible)
        setTopImageVisible(topImageVisible)
        setStatusMessageVisible(statusMessageVisible)
        setAgentDetailsVisible(agentDetailsVisible)
        setRestartCtaVisible(restartCtaVisible)
        setFooterButtonVisible(null, footerButtonVisible)
        setErrorBannerVisible(errorBannerVisible)
    }

    private fun finishWithResult(res: Int) {
        // The MQTT client is reset before the result is set and the activity finishes. This
        // activity uses result 4 for missing startup data and 1 for logout.
        MqttClientManager.resetClient()
        setResult(res, Intent())
        finish()
    }

    override fun onActionClicked(hint: Any?, `object`: WeakReference<View>?) {}

    override fun onTimeout(time: Long) {}

    /**
     * Every block setter follows this pattern: the old flag goes to updateVisibility with the
     * block's tracking names, and then the flag is updated.
     */
    private fun setTopDetailsVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            topDetailsVisible,
            topDetails,
            "CALLBACK_TOP_DETAILS_VISIBLE",
            "CALLBACK_TOP_DETAILS_GONE",
        )
        topDetailsVisible = isVisible
    }

    private fun setTimerVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            timerVisible,
            timerView,
            "CALLBACK_TIMER_VISIBLE",
            "CALLBACK_TIMER_GONE",
        )
        timerVisible = isVisible
    }

    private fun setTopImageVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            topImageVisible,
            topImage,
            "CALLBACK_TOP_IMAGE_VISIBLE",
            "CALLBACK_TOP_IMAGE_GONE",
        )
        topImageVisible = isVisible
    }

    private fun setStatusMessageVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            statusMessageVisible,
            statusMessage,
            "CALLBACK_STATUS_MESSAGE_VISIBLE",
            "CALLBACK_STATUS_MESSAGE_GONE",
        )
        statusMessageVisible = isVisible
    }

    private fun setAgentDetailsVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            agentDetailsVisible,
            agentDetails,
            "CALLBACK_AGENT_DETAILS_VISIBLE",
            "CALLBACK_AGENT_DETAILS_GONE",
        )
        agentDetailsVisible = isVisible
    }

    private fun setRestartCtaVisible(isVisible: Boolean) {
        updateVisibility(
            isVisible,
            restartCtaVisible,
            restartCallbackContainer,
            "CALLBACK_RESTART_CTA_VISIBLE",
            "CALLBACK_RESTART_CTA_GONE",
        )
        restartCtaVisible = isVisible
    }

    private fun setFooterButtonVisible(vars: HashMap<String, String>?, isVisible: Boolean) {
        updateVisibility(
            isVisible,
            footerButtonVisible,
            footerButtonView,
            "CALLBACK_FOOTER_BUTTON_VISIBLE",
            "CALLBACK_FOOTER_BUTTON_GONE",
            vars,
        )
        footerButtonVisible = isVisible
        // The separator follows the button, but it is forced gone until the window has loaded.
        footerSeparator?.isVisible = isVisible
        if (viewModel?.isWindowLoaded() != true) footerSeparator?.visibility = View.GONE
    }

    private fun setErrorBannerVisible(isVisible: Boolean) {
        // Unlike the other blocks, this does not go through updateVisibility, so no visibility
        // events are tracked. The flag is kept even while the banner is forced gone before
        // loading.
        errorBannerVisible = isVisible
        errorBanner?.isVisible = isVisible
        if (viewModel?.isWindowLoaded() != true) errorBanner?.visibility = View.GONE
    }

    /**
     * The footer button's action. Retry restarts the callback; cancel first asks in the cancel
     * popup, whose confirmation cancels the request. Other types are only logged.
     */
    fun handleButtonActionCTA(action: ChatBaseAction) {
        ChatEventTracker.trackEvent("CALLBACK_FOOTER_BUTTON_CLICKED", action.type)
        when (action.type) {
            null -> Unit
            ChatBaseAction.RETRY_CALLBACK -> viewModel?.retryCallbackRequest(CallbackActivityVM.RestartCallbackType.RETRY)
            ChatBaseAction.CANCEL_CALLBACK -> ChatSDKDialogFragment.ChatSDKDialogBuilder(this).apply {
                val alertData = cancelPopup
                // Built from whatever cancelPopup held at tap time. With no popup every field is
                // null and the dialog is not blocking.
                viewData = ChatSDKDialogViewData(alertData?.image, alertData?.title, null, alertData?.positiveAction, alertData?.neutralAction, alertData?.isBlocking ?: false)
                // The confirmation goes to CallbackQuitDialogListener rather than being handled
                // here.
                listener = CallbackQuitDialogListener(this@CallbackActivity)
            }.show()
            else -> ChatEventTracker.trackEvent("UNSUPPORTED_CALLBACK_ACTION", action.type)
        }
    }

    /**
     * Renders the status as markdown in text style 35, black, cut at two lines.
     */
    fun showStatusText(text: TextData) {
        statusMessage?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(35, text, textColorRes = R.color.sushi_black),
            isMarkdown = true,
            maxLines = 2,
        )
    }

    /**
     * While retrying, the button's text is blanked, clicks are disabled and the progress bar is
     * shown. Afterwards the text comes from the latest footerAction, which a session update may
     * have replaced in the meantime.
     */
    private fun setRetryState(isRetrying: Boolean) {
        footerProgressBar?.isVisible = isRetrying
        footerButtonView?.text = if (isRetrying) "" else footerAction?.button?.text
        footerButtonView?.isClickable = !isRetrying
    }

    companion object {
        /**
         * The connectivity banner is looked up and removed by this key in loaderController.
         */
        private const val CHAT_SDK_ERROR_ID = 100
        private const val STARTUP_WITH_NULL_CONVERSATION_API_VAR_ERROR = 4
        private const val USER_LOGGED_OUT_ERROR = 1

        /**
         * Checks whether the banner existed before acting, adds or removes it, and reconnects MQTT
         * when needed. It sends a tracking event only when the banner state actually changes. For
         * example, two disconnected calls in a row add the banner both times but track VISIBLE
         * only once.
         */
        fun updateConnectivityBanner(baseChatSDKActivity: CallbackActivity, isDisconnected: Boolean) {
            val isBannerVisible = baseChatSDKActivity.viewModel?.loaderController?.banners?.get(CHAT_SDK_ERROR_ID) != null
            // Any exception while reading connectivity is logged and counted as no network. This
            // still shows the banner, but it skips reconnection.
            val isNetworkConnected = try {
                val cm = ChatSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                cm?.activeNetworkInfo?.isConnected ?: false
            } catch (e: Exception) {
                ChatEventTracker.TRACKER.logException(e, true)
                false
            }

            baseChatSDKActivity.viewModel?.run {
                if (isDisconnected) {
                    loaderController.addBanner(
                        buildErrorStateBanner(
                            isNetworkConnected,
                            false,
                            TextData(
                                ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_no_internet_banner_text_callback),
                                ChatColors.getErrorBannerTitleColor(),
                                maxLines = 1,
                            ),
                            TextData(
                                ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_no_mqtt_banner_text_callback),
                                ChatColors.getErrorBannerTitleColor(),
                            ),
                        ),
                    )
                } else loaderController.removeBanner(CHAT_SDK_ERROR_ID)
            }

            // Reconnection is attempted only when the device reports a connected network, so being
            // offline only shows the banner.
            if (isDisconnected && isNetworkConnected) baseChatSDKActivity.viewModel?.startMqttReconnection()

            // Compares the wanted state with the state before this call. Disconnected while the
            // banner was already present sends nothing, and connected while it was present sends
            // GONE.
            if ((isDisconnected) != isBannerVisible) {
                ChatEventTracker.sendEvent(
                    ChatEventTracker.TRACKER,
                    ChatEventTracker.createBaseEvent().apply {
                        eventName = if (isDisconnected) "CALLBACK_CONNECTIVITY_BANNER_VISIBLE" else "CALLBACK_CONNECTIVITY_BANNER_GONE"
                        metadata = TrackingEvent(isConnectedToNetwork = isNetworkConnected.toString()).toMap(null)
                    },
                    null, 5,
                )
            }
        }
    }
}
