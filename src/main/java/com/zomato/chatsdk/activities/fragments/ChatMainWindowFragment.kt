/*
 * Runs one chat conversation screen. onCreate builds the repository, the ViewModel and LiveData
 * observers that pass each update to a handler object. onViewCreated binds the header, the message
 * list, the input box and the banners, then starts the ViewModel's start-up flow. Server input
 * arrives through two paths: ViewModel LiveData, and onMessage, which parses MQTT payloads and
 * dispatches them by type. Server-sent actions all go through performActions, which turns each
 * content type into a sheet, banner, pill row, media chooser, dial intent or follow-up request.
 * Each visibility setter keeps a boolean flag, logs an event when that flag changes, and forces
 * its view gone while the ViewModel reports chat as disabled.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.CommonUtils3
import androidx.room.Room
import com.zomato.chatsdk.activities.ActionInputBottomSheetType1Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.TextInputBottomSheetZiaType
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatWindowInteractionProvider
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.request.BotAnswerBluePrint
import com.zomato.chatsdk.chatcorekit.network.response.BaseErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1
import com.zomato.chatsdk.chatcorekit.network.response.CallActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.SendPillMessageActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ToastActionContent
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatScrollListener
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.helpers.applyBubbleStyle
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.helpers.getScreenWidth
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.chatuikit.helpers.microSpacing
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.DocBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.EmptySnippetRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleRenderer2
import com.zomato.chatsdk.chatuikit.rv.renderers.PaginationLoaderRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SectionHeaderRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.SystemMessageRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.TextBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.ZiaChatBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.curator.MessageBubbleMapper
import com.zomato.chatsdk.curator.AttachmentDataFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.notification.SupportNotificationHelper
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.InMemoryMessageBucketRepository
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.allTopicsSubscribed
import com.zomato.chatsdk.utils.helpers.performDeeplinkAction
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.runAfterLayout
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements MqttSubscriber, so broker callbacks such as onMessage and onTopicsRemoved reach this
 * fragment. It also implements the header interaction, so taps on the header's icons arrive in
 * onActionClicked.
 */
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    MqttSubscriber,
    ChatHeaderType1ViewHolder.ChatHeaderInteraction {
    /**
     * onViewCreated assigns every lateinit view field below with findViewById. Reading any of them
     * before that throws UninitializedPropertyAccessException, which includes the visibility
     * setters and the companion helpers that take this fragment.
     */
    lateinit var appbarLayoutToolBar: Toolbar
    lateinit var appBarLayout: AppBarLayout
    lateinit var inputSnippet: com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
    lateinit var chatWindow: com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatContainer: FlowLayout
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatText: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var newMessageLayout: LinearLayout
    lateinit var newMessageTextView: ZTextView
    lateinit var newMessageIcon: ZIconFontTextView

    lateinit var dropDownIconLayout: LinearLayout
    lateinit var dropDownIcon: ZIconFontTextView

    lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var questionView: ZTextView
    /**
     * Holds the last file-upload action passed to setupFileUpload. Only while issueStatus is bot
     * do its counts, durations and media types replace the ChatSdkConfig defaults in the image
     * callbacks and the getMax/getMin helpers. When it is null, those places fall back to fixed
     * values or to config.
     */
    var fileUploadContent: FileUploadActionContent? = null
    var ziaInteractiveData: ZiaInteractiveChildData? = null
    lateinit var restartChatBanner: FrameLayout
    lateinit var closingBanner: LinearLayout
    lateinit var closingText: ZTextView
    lateinit var closingPrimaryButton: ZButton
    lateinit var closingSecondaryButton: ZButton
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    lateinit var topInfoBanner: TopInfoBannerSnippet
    /**
     * Unlike the other banners this field is nullable, so every access uses ?. and its visibility
     * calls do nothing when the layout has no such view.
     */
    var expandableBanner: ExpandableBanner? = null
    lateinit var feedbackProgressView: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    /**
     * Stays null when the host activity was finishing or destroyed during onCreate. Every use is
     * null-safe, so in that case the screen ignores ViewModel-driven work.
     */
    var viewModel: ChatSDKMainActivityVM? = null
    /**
     * Set in onAttach only when the host context implements ChatMainWindowListener. Otherwise
     * every listener?. call, such as media selection, sheets or header clicks, is skipped without
     * notice.
     */
    var listener: ChatMainWindowListener? = null
    var interactionProvider: ChatWindowInteractionProvider? = null
    /**
     * Each flag holds the last value its setter was asked for. The setters compare against the
     * flag so that a VISIBLE or GONE event is logged only on a change. A flag can read true while
     * its view was forced gone because chat is disabled.
     */
    var retryScreenVisible = false
    var restartChatVisible = false
    var inputBoxVisible = false
    var csatBannerVisible = false
    var errorStateVisible = false
    var errorStateProgressVisible = false
    var actionableBannerVisible = false
    var topInfoBannerVisible = false
    var closingBannerVisible = false
    var quickPillsVisible = false
    var expandableBannerVisible = false
    /**
     * Inflated on first access into appbarLayoutToolBar with attachToRoot true, so it must not be
     * read before onViewCreated assigns the toolbar. The only read here is in onViewCreated, when
     * header data exists.
     */
    val headerHolder by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_header_type1, appbarLayoutToolBar, true)
        ChatHeaderType1ViewHolder(view, this@ChatMainWindowFragment)
    }
    var retryCount: Int = 0
    val items = ArrayList<RequestActionContent>()
    /**
     * Compared against CreateIssueStatusType.bot throughout this class. Only in that state are Zia
     * bubbles checked and fileUploadContent limits applied, and a null status counts as not bot.
     */
    var issueStatus: CreateIssueStatusType? = null
    /**
     * A random UUID per fragment instance, so a recreated fragment gets a new one. It is used as
     * the source of the loader visibility events, which lets their VISIBLE and GONE events be
     * paired.
     */
    val sessionId = java.util.UUID.randomUUID().toString()
    /**
     * Passed to AudioBubbleRenderer when the adapter is built, and attached to the view lifecycle
     * at the end of onViewCreated.
     */
    val lifecycleObserver = ZLifecycleObserver()

    /**
     * Callbacks that the host activity implements for sends, sheets, media selection, counts and
     * header taps. It extends ActionCallback, whose onAction is called from onActivityResult.
     */
    interface ChatMainWindowListener : ActionCallback {
        fun sendTextMessage(
            chatMessageBody: String?,
            replyData: ReplyData?,
            actionId: Int?,
        )

        fun onItemSelection(
            action: ItemSelectionV2ChatAction,
            questionId: String?,
            conversationId: String?,
        )

        fun sendAudioMessage(
            audioBottomSheetFragmentData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData?,
            chatMessage: String?,
            replyData: ReplyData?,
            actionId: Int?,
        )

        fun openImagePreview(data: ImageBubbleCommonDataInterface)

        fun onBubbleClicked(bubbleData: BaseBubbleData)

        fun showTextInputBottomSheet(data: TextInputBottomSheetFragmentData?)

        // The image callbacks below pass the preview position in the messageType slot and an empty
        // pillId.
        fun onMediaSelected(
            imageSource: ImagePreviewFragment.ImageSource,
            maxSelection: Int,
            minSelection: Int,
            data: ArrayList<String>?,
            pillId: String,
            replyData: ReplyData?,
            messageType: Int?,
            mediaType: ChatMediaChooseType,
            maxDuration: Long,
            minDuration: Long,
        )

        fun onHeaderClick()

        fun onCountUpdated(unreadCount: Int)

        fun sendTextWithReply(
            text: String?,
            replyData: ReplyData?,
        )

        fun showActionInputSheet(data: ActionInputBottomSheetType1Data?)
    }

    /**
     * Runs before onCreate. The listener is taken only from the context this fragment is attached
     * to, so a parent fragment that implements the interface is not picked up.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChatMainWindowListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The database, repository and ViewModel are built only while the host activity is alive.
        // Otherwise viewModel stays null, and the observer registrations below register nothing.
        activity?.let { activity ->
            activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                val applicationContext = it.applicationContext
                // Lazily creates the shared messages database
                if (MessagesDB.instance == null) {
                    // Registered migrations run first. When no migration path matches, Room drops
                    // and recreates the database, which also discards stored failed messages.
                    MessagesDB.instance =
                        Room
                            .databaseBuilder(applicationContext, MessagesDB::class.java, "messages.db")
                            .addMigrations(*MessagesDB.MIGRATIONS)
                            .fallbackToDestructiveMigration()
                            .build()
                }
                // The repository combines an in-memory message bucket, two Retrofit ChatApiService
                // instances (one created with the "CHAT" key, one chat client service) and the
                // failed-message DAO from the shared database.
                val repository = ChatSDKMainActivityRepo(
                    InMemoryMessageBucketRepository(),
                    RetrofitHelper.createRetrofitService(ChatApiService::class.java, "CHAT"),
                    RetrofitHelper.createChatClientService(ChatApiService::class.java),
                    MessagesDB.instance?.failedMessageDao(),
                )
                val mapper =
                    com.zomato.chatsdk.curator.MessageBubbleMapper(repository)
                // The factory also receives this fragment and the optional serialized
                // conversation. ViewModelProvider returns the existing ViewModel after a
                // configuration change, so these values only matter the first time the ViewModel
                // is created.
                val factory =
                    ChatSDKMainActivityVM.ViewModelFactory(
                        repository,
                        mapper,
                        this,
                        (
                            arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse
                            )
                    )
                viewModel =
                    ViewModelProvider(this, factory).get(ChatSDKMainActivityVM::class.java)
            }
        }
        if (savedInstanceState == null) {
            viewModel?.run {
                // Only on a fresh start are failed messages older than messageKeepTime hours
                // dropped. With 24 the cut-off is 24 × 3,600,000 = 86,400,000 ms back. A restored
                // fragment keeps whatever the ViewModel already holds.
                repository.deleteExpiredFailedMessage(
                    System.currentTimeMillis() - ChatSdkConfig.messageKeepTime * 60 * 60 * 1000)
            }
        }
        // Every observer is registered against the fragment's own lifecycle rather than
        // viewLifecycleOwner, so it lives until the fragment is destroyed. Each one builds a
        // handler with this fragment and invokes it. Here a pair is passed on only when both its
        // id and its value are non-null.
        viewModel?.childVisibility?.observe(this) { p -> val id = p?.first; val v = p?.second; if (id != null && v != null) SetupObserversPairLambda(this).invoke(id to v) }
        // Only the first element of the pair is checked for null, and the second is passed through
        // as it is.
        viewModel?.ziaSubmitResult?.observe(this) { p -> p.first?.let { id -> ZiaSubmitHandler(this).invoke(id to p.second) } }
        viewModel?.requestActionResult?.observe(this) { it?.let { action -> RequestActionHandler(this).invoke(action) } }
        viewModel?.sendMessageResult?.observe(this) { SendMessageResultHandler(this).invoke(it) }
        viewModel?.sessionLiveData?.observe(this) { StartSessionHandler(this).invoke(it) }
        viewModel?.getMessageResult?.observe(this) { GetMessageHandler(this).invoke(it) }
        viewModel?.isMessagingActive?.observe(this) { it?.let { done -> ChatMainWindowFragmentSetupObservers7(this).invoke(done) } }
        viewModel?.unreadMessages?.observe(this) { ChatMainWindowFragmentSetupObservers8(this).invoke(it) }
        viewModel?.chatWindowData?.observe(this) { ChatMainWindowFragmentSetupObservers9(this).invoke(it) }
        viewModel?.mediaUrlResult?.observe(this) { p -> p.first?.let { id -> SetupObserversMediaUrlLambda(this).invoke(id to p.second) } }
        viewModel?.pendingMediaMeta?.observe(this) { SetupObserversMediaMetaDataLambda(this).invoke(it) }
        // Loader visibility drives the restart-chat link and spinner swap directly, with no
        // handler object in between.
        viewModel?.loaderVisibilityData?.observe(this) { it?.let { loading -> setRestartChatLoading(loading) } }
        viewModel?.bannerState?.bannerLiveData?.observe(this) { ChatMainWindowFragmentSetupObservers13(this).invoke(it) }
        viewModel?.sessionChannel?.observe(this) { it?.let { channel -> ChatMainWindowFragmentSetupObservers14(this).invoke(channel) } }
        // Null entries are removed from the action list before it reaches the handler.
        viewModel?.sessionActions?.observe(this) { it?.let { actions -> ChatMainWindowFragmentSetupObservers15(this).invoke(actions.filterNotNull()) } }
        viewModel?.errorCode?.observe(this) { it?.let { code -> ChatMainWindowFragmentSetupObservers16(this).invoke(code) } }
        viewModel?.appStatusCode?.observe(this) { it?.let { code -> ChatMainWindowFragmentSetupObservers17(this).invoke(code) } }
        viewModel?.oldMessagesCursor?.observe(this) { DownloadStatusHandler(this).invoke(it) }
        viewModel?.uploadedFileResult?.observe(this) { UploadedFileHandler(this).invoke(it) }
        viewModel?.pendingCount?.observe(this) { QuickPillsHideHandler(this).invoke(it) }
        viewModel?.isProcessing?.observe(this) { it?.let { disconnected -> ChatMainWindowFragmentSetupObservers12(this).invoke(disconnected) } }
        viewModel?.csatResult?.observe(this) { CsatSubmitHandler(this).invoke(it) }
    }

    /**
     * Calls super and then returns its own fragment_chat_main inflation. Nothing is bound here,
     * because onViewCreated does the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_chat_main, container, false)
        return view
    }

    /**
     * Clears the provider's reference back to this fragment and unsubscribes from the shared MQTT
     * client, so broker callbacks stop arriving after destruction.
     */
    override fun onDestroy() {
        interactionProvider?.fragmentRef?.clear()
        MqttClientManager.client?.unsubscribe(this)
        super.onDestroy()
    }

    /**
     * Logs resume, passes false to onAppForegroundChanged, publishes the current conversation id
     * as ChatSdk.sdkToken and restarts polling tied to viewLifecycleOwner. onStop reverses each of
     * these steps.
     */
    override fun onResume() {
        super.onResume()
        ChatEventTracker.trackEvent("CHAT_WINDOW_RESUME")
        viewModel?.onAppForegroundChanged(false)

        ChatSdk.sdkToken = ChatSdkUtils.chatCoreData?.conversationId
        viewModel?.enableMessagePolling("fromBackground", viewLifecycleOwner)
    }

    /**
     * The counterpart of onResume. It passes true to onAppForegroundChanged, clears sdkToken and
     * stops polling, and it tells the ViewModel whether the activity is finishing.
     */
    override fun onStop() {
        super.onStop()

        ChatEventTracker.trackEvent("CHAT_WINDOW_EXIT")

        viewModel?.onAppForegroundChanged(true)
        ChatSdk.sdkToken = null
        viewModel?.stopMessagePollingJob(activity?.isFinishing == true)
    }

    /**
     * Binds every view field first, because the visibility setters, the header and the list setup
     * all dereference them. It then starts the ViewModel flow, builds the header and the list,
     * applies styles and listeners, and finally attaches the lifecycle observer.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        appbarLayoutToolBar = view.findViewById(R.id.appbarlayout_tool_bar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputSnippet = view.findViewById(R.id.input_snippet)
        chatWindow = view.findViewById(R.id.chat_window)
        retryLayout = view.findViewById(R.id.retry_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        errorStateBannerProgressBar = view.findViewById(R.id.error_state_banner_progress_bar)
        errorStateBanner = view.findViewById(R.id.error_state_banner)
        restartChatContainer = view.findViewById(R.id.restart_chat_container)
        restartChatLink = view.findViewById(R.id.restart_chat_link)
        restartChatText = view.findViewById(R.id.restart_chat_text)
        restartChatProgressBar = view.findViewById(R.id.restart_chat_progress_bar)
        newMessageLayout = view.findViewById(R.id.new_message_layout)
        newMessageTextView = view.findViewById(R.id.new_message_text_view)
        newMessageIcon = view.findViewById(R.id.new_message_icon)
        dropDownIconLayout = view.findViewById(R.id.drop_down_icon_layout)
        dropDownIcon = view.findViewById(R.id.drop_down_icon)

        quickPills = view.findViewById(R.id.quick_pills)
        feedbackLayout = view.findViewById(R.id.feedbackLayout)
        feedbackRateView = view.findViewById(R.id.feedbackRateView)
        questionView = view.findViewById(R.id.question)
        restartChatBanner = view.findViewById(R.id.restart_chat_banner)
        closingBanner = view.findViewById(R.id.closing_banner)
        closingText = view.findViewById(R.id.closing_text)
        closingPrimaryButton = view.findViewById(R.id.closing_primary_button)
        closingSecondaryButton = view.findViewById(R.id.closing_secondary_button)
        val closingButtonsContainer =
            view.findViewById<FlexboxLayout>(
                R.id.closing_buttons_container,
            )
        bottomActionBanner = view.findViewById(R.id.bottom_action_banner)
        topInfoBanner = view.findViewById(R.id.topInfoBanner)
        expandableBanner = view.findViewById(R.id.top_expandable_banner)
        feedbackProgressView = view.findViewById(R.id.feedback_progress)
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)
        // The start-up flow runs only when arguments exist. Each value is read by key and cast
        // with as?, so a missing or wrongly typed entry reaches the ViewModel as null.
        arguments?.let { arguments ->
            viewModel?.initiateStartUpFlow(
                arguments.getSerializable("ARG_PAYLOAD_API_VARS"),
                arguments.getString("ARG_CONVERSATION_ID"),
                arguments.getString("ARG_CONVERSATION_CONTEXT"),
                arguments.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                arguments.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig,
            )
        }

        // One provider instance is shared by the input snippet, the chat window and every renderer
        // that takes an interaction.
        interactionProvider = ChatWindowInteractionProvider(this)
        // Dismisses this conversation's system notifications once the screen is built, provided
        // the ViewModel has a conversation id.
        viewModel?.initData?.conversationId?.let {
            SupportNotificationHelper.dismissNotifications(it)
        }
        // bind the header from the conversation passed in the arguments
        viewModel?.let {
            // The header data is produced only when the ViewModel exists and the arguments carry a
            // ConversationResponse. Otherwise the chain yields null and the app bar is hidden
            // below.
            val convo = arguments?.getSerializable("ARG_CONVERSATION") as? ConversationResponse
            convo?.let { response ->
                var participantNames = ""
                // Joins participant names with ", " and adds no separator after the last one. For
                // example, participants Ann, Bo and Cy give "Ann, Bo, Cy", and a list with one
                // participant gives just that name.
                response.participants?.forEachIndexed { index, participant ->
                    participantNames += participant.name
                    if (index != response.participants?.lastIndex) {
                        participantNames += ", "
                    }
                }
                // The title comes from the conversation name and the subtitle from the joined
                // names. The image is set only when imageUrl is non-null, and one grey actionable
                // icon is added with a null second argument.
                ChatHeaderType1Data(
                    TextData(response.conversationName),
                    TextData(participantNames),
                    response.imageUrl?.let { ImageData(it) },
                    listOf(
                        ActionableIcon(
                            IconData(
                                "e805",
                                color = ColorData("grey", "600"),
                            ),
                            null,
                        ),
                    ),
                )
            }
        }?.let {
            // bindData triggers the lazy inflation of headerHolder into the toolbar. When there is
            // no header data, the elvis branch hides the whole app bar, so no empty toolbar is
            // left.
            headerHolder.bindData(it)
        } ?: kotlin.run {
            appBarLayout.visibility = View.GONE
        }
        // setup chat window and input snippet
        interactionProvider?.let { interaction ->
            inputSnippet.setMessageInputSnippetInteraction(interaction)
            chatWindow.run {
                this.interaction = interaction
                // Each bubble data type the list must display needs a renderer in this list, and
                // all but the header, empty-snippet and audio renderers share the same interaction
                // provider.
                chatAdapter =
                    UniversalAdapter(
                        arrayListOf<ScalableViewRenderer<out UniversalRvData, *>?>().apply {
                            add(SectionHeaderRenderer())
                            add(PaginationLoaderRenderer(interaction))
                            add(ZiaChatBubbleRenderer(interaction))
                            add(ImageBubbleRenderer2(interaction))
                            add(EmptySnippetRenderer())
                            add(TextBubbleRenderer(interaction))
                            add(ImageBubbleRenderer(interaction))
                            add(SystemMessageRenderer(interaction))
                            // The audio renderer is the only one given the fragment and the shared
                            // lifecycle observer.
                            add(AudioBubbleRenderer(this@ChatMainWindowFragment, lifecycleObserver, interaction))
                            add(DocBubbleRenderer(interaction))
                        },
                    )
                // The list starts without bottom padding. setRestartChatBannerVisibility and
                // setInputSnippetVisibility recompute it later.
                setBottomPadding(false)
                setLayoutManager(LinearLayoutManager(context))
                // When the list's bottom edge moves up (new bottom smaller than old bottom), it
                // scrolls to the last item after 100 ms, so the newest message stays in view once
                // the layout settles.
                addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom < oldBottom) {
                        postDelayed({ scrollToLast(ScrollType.NONE) }, 100)
                    }
                }
                addOnScrollListener(ChatScrollListener(this))
                // The diff callback is set before the adapter is attached to the list, so list
                // updates use it from the start.
                chatAdapter?.diffHelper = this.MessageDiffCallback()
                adapter = chatAdapter
                setupSwipeToReply()
            }
        }

        // With false, setRetryLayoutVisibility only loads the generic error content and does not
        // hide anything. The next call hides the retry screen.
        setRetryLayoutVisibility(false)
        setRetryScreenVisibility(false, false)
        retryLayout.setInteraction(RetryNoContentListener(this))
        // Both loaders are tinted with a filter derived from ChatUiKit.sdkVersion.
        // setRestartChatLoading does the same each time it shows the restart spinner.
        progressBar.indeterminateDrawable?.colorFilter =
            createColorFilter(ChatUiKit.sdkVersion)
        errorStateBannerProgressBar.indeterminateDrawable?.colorFilter =
            createColorFilter(ChatUiKit.sdkVersion)
        // Swaps the restart link for a spinner before asking the ViewModel to restart.
        // loaderVisibilityData later switches it back through setRestartChatLoading.
        restartChatLink.setOnClickListener {
            setRestartChatLoading(true)
            viewModel?.restartIssue()
        }
        applyBubbleStyle(
            newMessageLayout,
            ChatColors.getJumpRecentBgColor(),
            borderColor = ChatColors.getJumpRecentBorderColor(),
        )
        // The jump-to-recent bubble and the drop-down icon below both scroll to the newest
        // message, without a scroll animation type.
        newMessageLayout.setOnClickListener {
            chatWindow.scrollToLast(ScrollType.NONE)
        }
        newMessageIcon.setIconDataWithFallback(
            IconData("E8FE"),
            fallbackColor = ChatUiKit.resolveColor(ChatColors.getJumpRecentTitleColor()),
        )

        dropDownIconLayout.setShapeBackground(
            ChatColors.getJumpRecentBgColor(),
            ChatUiKit.getDimension(R.dimen.size_20),
            ChatUiKit.getPixelOffset(R.dimen.corner_stroke_one),
            ChatColors.getJumpRecentBorderColor(),
        )
        dropDownIconLayout.setOnClickListener {
            chatWindow.scrollToLast(ScrollType.NONE)
        }
        dropDownIcon.setIconDataWithFallback(
            IconData("E8FE"),
            fallbackColor = ChatUiKit.resolveColor(ChatColors.getJumpRecentTitleColor()),
        )
        // setup listeners and render views
        errorStateBanner.setInteraction(ErrorStateBannerListener(this))
        quickPills.setInteraction(QuickPillsClickListener(this))

        // Until the ViewModel reports chat as enabled, everything except the progress bar is
        // hidden. The ViewModel-driven setters keep forcing views gone for as long as that lasts.
        if (viewModel?.isChatEnabled() != true) {
            showLoadingState(true)
        }

        // The shared observer follows the view's lifecycle rather than the fragment's, so the
        // audio renderer sees view-level lifecycle events.
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycleObserver.observe(lifecycle)
    }

    /**
     * If the bubble carries a left-icon popup, the tap logs an event and shows that popup.
     * Otherwise the icon is treated as the failed-message marker and a resend/delete dialog opens.
     * The dialog's positive button always calls resendFailedMessage, which repeats the
     * canResendBubble check. So when the bubble cannot be resent, the button reads "okay" and only
     * closes the dialog.
     */
    fun onBubbleLeftIconClicked(chatBubble: BaseBubbleData) {
        chatBubble.bubbleLeftIconPopUp
            ?.let {
                ChatEventTracker.trackEvent(
                    "CLICKED_BUBBLE_LEFT_ICON",
                    source = chatBubble.messageId,
                )
                AlertDialogHelper.showAlertDialog(
                    chatBubble.bubbleLeftIconPopUp,
                    context,
                    { },
                    { },
                )
            }
            ?: kotlin.run {
                ChatEventTracker.trackEvent(
                    "CLICKED_RETRY_FAILED_MESSAGES",
                    source = chatBubble.messageId,
                )
                // Computed once when the dialog opens, and only the positive button's label
                // depends on it.
                val isExpired = !canResendBubble(chatBubble)
                context?.let { context ->
                    Dialog(context).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(R.layout.dialog_resend)
                        window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                        findViewById<ZTextView>(R.id.resend_dialog_message_box).bindTextDataWithDefaults(
                            ZTextData.Companion.create(
                                type = 14,
                                text = getString(R.string.chat_sdk_message_not_sent_warning),
                                color = R.color.sushi_grey_900,
                            ),
                        )
                        findViewById<ZButton>(R.id.resend_dialog_resend_button).apply {
                            setButtonData(
                                ButtonData().apply {
                                    text =
                                        getString(
                                            if (isExpired) {
                                                R.string.chat_sdk_okay
                                            } else {
                                                R.string.chat_sdk_resend_dialog_positive_button
                                            },
                                        )
                                    color = ChatUiKit.getPrimaryColor()
                                },
                            )
                            setOnClickListener {
                                resendFailedMessage(chatBubble)
                                dismiss()
                            }
                        }

                        val deleteButton = findViewById<ZButton>(R.id.resend_dialog_delete_button)
                        deleteButton.apply {
                            setButtonData(
                                ButtonData().apply {
                                    text = getString(R.string.chat_sdk_resend_dialog_negative_button)
                                    color = ChatUiKit.getPrimaryColor()
                                },
                            )
                            setOnClickListener {
                                viewModel?.updateMessageStatus(chatBubble.messageId, true)
                                dismiss()
                            }
                        }
                        // The delete button is hidden for Zia replies that have a parent message,
                        // which leaves only the resend or okay choice.
                        if (chatBubble.owner?.ownerType == OwnerType.ZIA_SENDER &&
                            chatBubble.ziaBaseMetaData
                                ?.associatedParentInternalMessageId != null
                        ) {
                            deleteButton.visibility = View.GONE
                        }
                        show()
                    }
                }
            }
    }

    /**
     * Hides the keyboard first. A ChatBaseAction is logged, popup-menu content gets the tapped
     * view as its weak anchor so showPopupMenu can position the menu, and the action runs with
     * NO_PROGRESS. Any other item, null included, goes to listener.onHeaderClick.
     */
    override fun onActionClicked(
        actionItem: Any?,
        anchor: WeakReference<View>?,
    ) {
        hideKeyboardInView(context, requireView())
        (actionItem as? ChatBaseAction)
            ?.let {
                ChatEventTracker.TRACKER.trackNamedEvent("HEADER_RIGHT_ICON_CLICKED", ChatJsonUtils.buildActionParams(it))
                (actionItem.content as? ChatPopupMenuData)?.apply {
                    this.anchorView = anchor
                }
                performActions(listOf(it), ActionOrigin.NO_PROGRESS)
            }
            ?: kotlin.run {
                listener?.onHeaderClick()
            }
    }

    /**
     * Does nothing when the bubble has no internalMessageId. Otherwise the ViewModel gets a fresh
     * unique id for the new message, the bubble's internal id as parent, and the bubble's ttl.
     */
    fun sendZiaInteractiveMessage(
        data: ZiaInteractiveChildData?,
        zbcbdi: ZiaBaseChatBubbleDataInterface,
        isSendMoreOptionPill: Boolean,
    ) {
        zbcbdi.internalMessageId?.let { parentMessageId ->
            val internalMessageId = ChatUtils.generateUniqueId()
            viewModel?.submitZiaResponse(
                data,
                zbcbdi,
                internalMessageId,
                parentMessageId,
                zbcbdi.ttl,
                isSendMoreOptionPill,
                null,
                null,
            )
        }
    }

    /**
     * A session carried in the error body is processed whether or not a toast follows. The
     * server's productMessage always wins, and only when it is absent does showToast decide
     * whether the generic retry toast appears.
     */
    fun handleErrorResponse(
        errorBody: BaseErrorResponse?,
        showToast: Boolean,
    ) {
        errorBody?.data?.session?.let { viewModel?.processSession(it) }
        errorBody
            ?.errorObject
            ?.productMessage
            ?.let { message -> showFragmentToast(message) }
            ?: run {
                if (showToast) {
                    showFragmentToast(
                        ChatSdk
                            .getApplicationContext()
                            .resources
                            .getString(R.string.chat_sdk_retry_toast),
                    )
                }
            }
    }

    /**
     * Reports the CAMERA source to the listener, and an empty list is ignored. In bot state, a
     * fileUploadContent with minUploadCount 2 and maxUploadCount 3 gives min 2 and max 3. Outside
     * bot state, min is 1 and max is ChatSdkConfig.imageVideoMaxSelectable. Media types come from
     * fileUploadContent in bot state, with cameraConfig as the fallback.
     */
    override fun onImagesAdded(
        position: Int?,
        data: ArrayList<String>,
    ) {
        if (data.isNotEmpty()) {
            val source = ImagePreviewFragment.ImageSource.CAMERA
            // Outside bot state, and whenever fileUploadContent or its count is null, the minimum
            // is 1.
            val minUpload =
                if (issueStatus == CreateIssueStatusType.bot) {
                    fileUploadContent?.minUploadCount ?: 1
                } else {
                    1
                }
            val maxUpload = getMaxUploadCount()
            val replyData = null
            val mediaChooseType = ChatUtils.getMediaChooseType(
                if (issueStatus == CreateIssueStatusType.bot) {
                    fileUploadContent?.mediaTypes ?: ChatSdkConfig.cameraConfig.allowedMediaTypes
                } else {
                    ChatSdkConfig.cameraConfig.allowedMediaTypes
                },
            )
            val maxDuration = getMaxMediaDuration()
            val minDuration = getMinMediaDuration()
            listener?.onMediaSelected(
                source,
                maxUpload,
                minUpload,
                data,
                "",
                replyData,
                position,
                mediaChooseType,
                maxDuration,
                minDuration,
            )
        }
    }

    /**
     * Marks the message first with updateMessageStatus(messageId, true), then sends it again
     * according to its bubble type. Every branch passes the bubble's existing messageId or reply
     * data instead of creating a new id. Bubble types not listed below are only marked.
     */
    fun resendBubble(data: BaseBubbleData) {
        viewModel?.updateMessageStatus(data.messageId, true)
        viewModel?.let { viewModel ->
            when (data) {
                is TextBubbleData -> {
                    // A Zia reply is resubmitted only when its parent id, ttl and primary flag are
                    // all present. If any is missing, nothing is sent, although the status update
                    // above has already run.
                    if (data.owner?.ownerType == OwnerType.ZIA_SENDER) {
                        val parentInternalMessageId = data.ziaBaseMetaData?.associatedParentInternalMessageId
                        val ttl = data.ziaBaseMetaData?.ttl
                        val isPrimaryZiaOption = data.ziaBaseMetaData?.isPrimaryZiaMessage
                        if (parentInternalMessageId != null && ttl != null && isPrimaryZiaOption != null) {
                            viewModel.submitZiaResponse(
                                null,
                                null,
                                data.messageId,
                                parentInternalMessageId,
                                ttl,
                                isPrimaryZiaOption,
                                data.ziaBaseMetaData?.ziaOptionData as? BotAnswerBluePrint,
                                data.text?.text,
                            )
                        }
                    } else {
                        // A null text is sent as an empty string.
                        val chatMessage = data.text.text ?: ""
                        viewModel.sendTextMessage(
                            chatMessage,
                            data.messageId,
                            data.replyData,
                            null,
                        )
                    }
                }

                is ImageBubbleData -> {
                    when (data.imageNetworkState) {
                        // A missing image url becomes an empty string, and missing coordinates
                        // become 0.0.
                        ImageNetworkState.LOCATION -> {
                            val sendLocationData =
                                SendLocationData(
                                    data.image?.url.orEmpty(),
                                    data.locationLatitude ?: 0.0,
                                    data.locationLongitude ?: 0.0,
                                )
                            val extraText = data.text.text ?: ""
                            viewModel.sendLocationMessage(
                                sendLocationData,
                                extraText,
                                data.replyData,
                                null,
                            )
                        }

                        // Besides locations, only image bubbles still in TO_BE_UPLOADED are sent
                        // again, and only when their metadata is present. The parent Zia id and
                        // processed flag are passed along.
                        ImageNetworkState.TO_BE_UPLOADED -> {
                            data.imageBubbleMetaData?.let {
                                viewModel.sendImageOrVideoMessage(
                                    it,
                                    data.text.text,
                                    data.messageId,
                                    data.replyData,
                                    data.ziaBaseMetaData?.associatedParentInternalMessageId,
                                    null,
                                    data.localMediaType,
                                    data.processed,
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }

                is AudioBubbleData -> {
                    // Audio is sent again only when its metadata exists, and a null path becomes
                    // an empty string.
                    data.audioMetaData?.let { metaData ->
                        viewModel.sendAudioMessage(
                            AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData(
                                data.ziaBaseMetaData?.associatedParentInternalMessageId,
                                data.path.orEmpty(),
                                metaData,
                            ),
                            data.text.text,
                            data.replyData,
                            null,
                        )
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Uses the same limits as onImagesAdded, but reports the LIBRARY source and takes
     * libraryConfig media types as the fallback.
     */
    override fun onImagesReplaced(
        position: Int?,
        data: ArrayList<String>,
    ) {
        if (data.isNotEmpty()) {
            val source = ImagePreviewFragment.ImageSource.LIBRARY
            val minUpload =
                if (issueStatus == CreateIssueStatusType.bot) {
                    fileUploadContent?.minUploadCount ?: 1
                } else {
                    1
                }
            val maxUpload = getMaxUploadCount()
            val replyData = null
            val pillId = ""
            val mediaChooseType = ChatUtils.getMediaChooseType(
                if (issueStatus == CreateIssueStatusType.bot) {
                    fileUploadContent?.mediaTypes ?: ChatSdkConfig.libraryConfig.allowedMediaTypes
                } else {
                    ChatSdkConfig.libraryConfig.allowedMediaTypes
                },
            )
            val maxDuration = getMaxMediaDuration()
            val minDuration = getMinMediaDuration()
            listener?.onMediaSelected(
                source,
                maxUpload,
                minUpload,
                data,
                pillId,
                replyData,
                position,
                mediaChooseType,
                maxDuration,
                minDuration,
            )
        }
    }

    override fun onBackPressed2() {
        activity?.onBackPressed()
    }

    /**
     * Zia bubbles are looked up only in bot state. Otherwise this returns null without touching
     * the window.
     */
    fun getLastZiaBubble(): ZiaBaseChatBubbleData? =
        if (issueStatus == CreateIssueStatusType.bot) {
            chatWindow.getLastZiaMessage()
        } else {
            null
        }

    /**
     * Outside bot state the limit is the global config value. In bot state, a missing
     * fileUploadContent or count gives 1, not the config value.
     */
    fun getMaxUploadCount() =
        if (issueStatus == CreateIssueStatusType.bot) {
            fileUploadContent?.maxUploadCount ?: 1
        } else {
            ChatSdkConfig.imageVideoMaxSelectable
        }

    /**
     * Both duration bounds, minimum here and maximum below, fall back to ChatSdkConfig video
     * limits in either state.
     */
    fun getMinMediaDuration() =
        if (issueStatus == CreateIssueStatusType.bot) {
            fileUploadContent?.minDuration ?: ChatSdkConfig.videoMinDuration
        } else {
            ChatSdkConfig.videoMinDuration
        }

    fun getMaxMediaDuration() =
        if (issueStatus == CreateIssueStatusType.bot) {
            fileUploadContent?.maxDuration ?: ChatSdkConfig.videoMaxDuration
        } else {
            ChatSdkConfig.videoMaxDuration
        }

    /**
     * Logs the comma-joined action types, then dispatches each action by content class, in list
     * order. The whole loop is inside one try, so if one action throws, for example startActivity
     * with no dialer installed, the exception is logged and the remaining actions are skipped.
     * Unknown content classes are ignored.
     */
    fun performActions(
        action: List<ChatBaseAction>,
        actionOrigin: ActionOrigin,
    ) {
        val typeList = ArrayList<String?>(action.size)
        action.forEach { typeList.add(it.type) }
        ChatEventTracker.trackEvent("PERFORM_ACTIONS_RECEIVED", source = typeList.joinToString())
        try {
            action.forEach {
                when (val content = it.content) {
                    is RequestActionContent -> {
                        // Requests are sent to the ViewModel along with the caller's origin.
                        // Callers here use NO_PROGRESS from the header, TOAST_ACTION from the
                        // bottom banner and GENERIC_ACTIONABLE from MQTT, popups and the companion
                        // helper.
                        viewModel?.sendRequestAction(content, actionOrigin)
                    }

                    is BottomSheetDataTypeV1 -> {
                        showBottomSheet(content)
                    }

                    is ToastActionContent -> {
                        showToastAction(content)
                    }

                    is TextInputActionContent -> {
                        showTextInputSheet(content)
                    }

                    is FileUploadActionContent -> {
                        setupFileUpload(content)
                    }

                    is ReplyActionContent -> {
                        // Any reply status other than "hidden", including null, shows the input
                        // box.
                        setInputSnippetVisibility(content.status != "hidden")
                    }

                    is TopBannerActionContent -> {
                        showTopBanner(content)
                    }

                    is CallActionContent -> {
                        // ACTION_DIAL opens the dialer with the number from the deeplink but does
                        // not place the call.
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse(content.deeplink)
                        startActivity(intent)
                    }

                    is DeeplinkActionContent -> {
                        this@ChatMainWindowFragment.performDeeplinkAction(content)
                    }

                    is ItemSelectionV2ChatAction -> {
                        // The last Zia question id is attached only in bot state, and the
                        // conversation id comes from the ViewModel's init data.
                        listener?.onItemSelection(
                            content,
                            if (issueStatus == CreateIssueStatusType.bot) {
                                chatWindow.getLastZiaMessageQuestionId()
                            } else {
                                null
                            },
                            viewModel?.initData?.conversationId,
                        )
                    }

                    is QuickReplyPillsActionContent -> {
                        showQuickPills(content)
                    }

                    is SendPillMessageActionContent -> {
                        // Pill messages branch on the action's type string, not on the content
                        // class, and unknown types do nothing. The audio and location cases go
                        // through the listener with the pill id as actionId and a null input text
                        // sent as empty. The text case goes straight to the ViewModel with a fresh
                        // unique id, and only when inputText is non-null.
                        when (it.type) {
                            "audio" ->
                                listener?.sendAudioMessage(
                                    AttachmentDataFactory.getAudioBottomSheetFragmentData(),
                                    content.inputText ?: "",
                                    null,
                                    content.pillId,
                                )

                            "location" ->
                                listener?.sendTextMessage(
                                    content.inputText ?: "",
                                    null,
                                    content.pillId,
                                )

                            "text_message" ->
                                content.inputText?.let { inputText ->
                                    val pillId = content.pillId
                                    val internalId = ChatUtils.generateUniqueId()
                                    viewModel?.sendTextMessage(
                                        inputText,
                                        internalId,
                                        null,
                                        pillId,
                                    )
                                }
                        }
                    }

                    is ChatAlertData -> {
                        AlertDialogHelper.showAlertDialog(
                            content,
                            context,
                            { },
                            { },
                        )
                    }

                    is ChatPopupMenuData -> {
                        showPopupMenu(content)
                    }

                    else -> {}
                }
            }
        } catch (e: Exception) {
            ChatEventTracker.TRACKER.logException(e, true)
        }
    }

    /**
     * Returns early when the anchor view is gone. The menu is built only while the fragment is
     * added and its activity is neither finishing nor destroyed. Each item's id is its list index,
     * each tap runs that item's own action as GENERIC_ACTIONABLE, and returning true consumes the
     * click.
     */
    fun showPopupMenu(data: ChatPopupMenuData?) {
        val view = data?.anchorView?.get() ?: return
        this.takeIf { it.isAdded }
            ?.activity
            ?.run {
                this
                    .takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { safeActivity ->
                        PopupMenu(context, data.anchorView?.get(), Gravity.TOP or Gravity.END).apply {
                            data.actions
                                ?.forEachIndexed { index, popupItem ->
                                    menu
                                        .add(
                                            0,
                                            index,
                                            0,
                                            popupItem.label,
                                        ).setOnMenuItemClickListener {
                                            popupItem.action?.let { action ->
                                                performActions(listOf(action), ActionOrigin.GENERIC_ACTIONABLE)
                                            }
                                            true
                                        }
                                }
                        }.show()
                    }
            }
    }

    fun showQuickPills(data: QuickReplyPillsActionContent) {
        if (data.status == "hidden") {
            setQuickPillsVisibility(false)
            return
        }
        // A pill is kept only if it has both a button and an action. A "hidden" status, a null
        // pill list or no usable pills all hide the row.
        val list = data.pills?.mapNotNull { it.button?.let { title -> it.action?.let { action -> QuickPillsItemData(title, action) } } }
        when {
            list.isNullOrEmpty() -> {
                setQuickPillsVisibility(false)
            }
            else -> {
                val snippet = quickPills
                val maxDisplayLines = data.maxDisplayLines
                snippet.pillsAdapter.clearItems()
                var maxLines = maxDisplayLines ?: snippet.defaultMaxLines
                var lineCount = 1
                // Size each pill to a multiple of a fixed width unit and find the tallest pill
                list.forEach { item ->
                    val button = ZButton(snippet.context)
                    val buttonData = item.buttonData
                    // Pills without a button type default to "outline" before their size is
                    // measured.
                    buttonData.type = buttonData.type ?: "outline"
                    button.setButtonData(buttonData)
                    button.compoundDrawablePadding = microSpacing
                    // The label is capped at 30% of the screen width before measuring, so long
                    // labels wrap. measure(0, 0) passes UNSPECIFIED specs, so the button reports
                    // its natural size within that cap.
                    button.setMaxWidth((snippet.context.getScreenWidth() * 0.3f).toInt())
                    button.measure(0, 0)
                    val widthUnit = snippet.context.getScreenWidth() / 8.5f
                    val measuredWidth = button.measuredWidth
                    // The width is rounded up to whole units of screen width / 8.5. For example,
                    // on a 1080 px screen the unit is about 127.06 px. If the mini spacing is 8
                    // px, a 200 px button needs 216 px, ceil(216 / 127.06) = 2, and the pill
                    // becomes 254 px wide.
                    val width =
                        (ceil((ChatUiKit.getPixelSize(R.dimen.sushi_spacing_mini) * 2 + measuredWidth) / widthUnit) * widthUnit).toInt()
                    button.setWidth(width)
                    item.width = width
                    // Measured again at the fixed width, so lineCount reflects the wrapping at
                    // that width. The loop keeps the highest count across all pills.
                    button.measure(0, 0)
                    if (button.lineCount > lineCount) {
                        lineCount = button.lineCount
                    }
                }
                // The line count is the tallest pill's count when that fits the limit, and the
                // limit otherwise. With a limit of 3, a tallest pill of 2 lines gives 2, and one
                // of 4 lines gives 3. Every pill then gets that same value.
                if (lineCount <= maxLines) {
                    maxLines = lineCount
                }
                list.forEach { it.lines = maxLines }
                snippet.pillsAdapter.setItems(list)
                setQuickPillsVisibility(true)
            }
        }
    }

    /**
     * With labels, the bottom banner shows them with only the first button and its action, and a
     * tap runs that action as TOAST_ACTION. Without labels the banner is hidden after logging.
     * Both paths pass force = true, so the tracked flag follows the view.
     */
    fun showToastAction(content: ToastActionContent) {
        content.labels?.let { labels ->
            bottomActionBanner.setInteraction(
                object : BottomActionBannerSnippet.ActionListener {
                    override fun onActionClicked(action: Any?) {
                        (action as? ChatBaseAction)?.let {
                            performActions(listOf(it), ActionOrigin.TOAST_ACTION)
                        }
                    }
                },
            )
            bottomActionBanner.setData(
                BottomActionBannerData(
                    labels,
                    ActionableButton(
                        getItemAt(0, content.buttons)?.buttonData,
                        getItemAt(0, content.buttons)?.action,
                    ),
                ),
            )
            setActionableBannerVisibility(true, true)
        } ?: run {
            ChatEventTracker.trackEvent("TOAST_ACTION_LABEL_EMPTY")
            setActionableBannerVisibility(false, true)
        }
    }

    fun showTopBanner(data: TopBannerActionContent) {
        if (data.status == "hidden") {
            setTopInfoBannerVisibility(false)
            return
        }
        // A missing title is logged with the banner id and hides the banner, so the title?.let
        // below always produces data when it runs.
        if (data.title == null) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                "TOP_INFO_BANNER_NO_TITLE",
                hashMapOf("banner_id" to data.id.toString()),
            )
            setTopInfoBannerVisibility(false)
            return
        }
        topInfoBanner.setData(
            data.title?.let { title ->
                TopInfoBannerData(
                    data.id,
                    title,
                    data.image,
                    data.icon,
                    data.backgroundColor,
                )
            },
        )
        setTopInfoBannerVisibility(true)
    }

    /**
     * The text a deeplink opened the chat with: sent as a plain text message while chat is
     * enabled, otherwise left in the input box for the user to send.
     */
    fun sendOrSetInitialTextMessage(text: String) {
        val vm = viewModel
        if (vm != null && vm.isChatEnabled()) {
            vm.sendTextMessage(text, ChatUtils.generateUniqueId(), null, null)
        } else {
            inputSnippet.setText(text)
        }
    }

    /**
     * Needs both labels and a listener. The expression yields null when either is missing, so a
     * null listener also logs TEXT_INPUT_ACTION_LABEL_EMPTY. Buttons without data are dropped, the
     * question id falls back to an empty string, and the ttl is fixed at 0.
     */
    fun showTextInputSheet(data: TextInputActionContent) {
        data.labels?.let { labels ->
            listener?.let { listener ->
                val buttons = data.buttons?.mapNotNull { it.buttonData }
                val questionId = chatWindow.getLastZiaMessageQuestionId() ?: ""
                listener.showTextInputBottomSheet(
                    TextInputBottomSheetFragmentData(
                        labels,
                        buttons,
                        TextInputBottomSheetZiaType(questionId, ttl = 0L),
                    ),
                )
            }
        } ?: ChatEventTracker.trackEvent("TEXT_INPUT_ACTION_LABEL_EMPTY")
    }

    /**
     * Stores the content, so later image callbacks apply its limits in bot state. The upload
     * method "gallery" opens the list chooser with both min and max. Any other method opens the
     * other chooser with max only. Counts default to 1, and durations default to ChatSdkConfig.
     */
    fun setupFileUpload(data: FileUploadActionContent) {
        fileUploadContent = data
        val minUpload = data.minUploadCount ?: 1
        val maxUpload = data.maxUploadCount ?: 1
        if (data.uploadMethod == "gallery") {
            launchMediaChooserForList(
                minUpload,
                maxUpload,
                replyPillId = data.pillId,
                mediaChooseType =
                    ChatUtils.getMediaChooseType(
                        fileUploadContent?.mediaTypes ?: ChatSdkConfig.libraryConfig.allowedMediaTypes,
                    ),
                maxVideoDuration = data.maxDuration ?: ChatSdkConfig.videoMaxDuration,
                minVideoDuration = data.minDuration ?: ChatSdkConfig.videoMinDuration,
            )
        } else {
            launchMediaChooser(
                maxUpload,
                replyPillId = data.pillId,
                mediaChooseType =
                    ChatUtils.getMediaChooseType(
                        fileUploadContent?.mediaTypes ?: ChatSdkConfig.cameraConfig.allowedMediaTypes,
                    ),
                maxVideoDuration = data.maxDuration ?: ChatSdkConfig.videoMaxDuration,
                minVideoDuration = data.minDuration ?: ChatSdkConfig.videoMinDuration,
            )
        }
    }

    /**
     * Shown only when title, subtitle and buttons are all non-null and a listener exists. Buttons
     * missing text or an action are dropped, so a list where every button is invalid still shows a
     * sheet with no buttons.
     */
    fun showBottomSheet(data: BottomSheetDataTypeV1) {
        data
            .run {
                val title = title
                val subtitle = subtitle
                val buttons = buttons
                if (title != null && subtitle != null && buttons != null) {
                    listener?.let { listener ->
                        val btns =
                            buttons.mapNotNull { button ->
                                button.button?.let { btnText ->
                                    button.buttonAction?.let { action ->
                                        ActionableButton(btnText, action)
                                    }
                                }
                            }
                        listener.showActionInputSheet(
                            ActionInputBottomSheetType1Data(title, subtitle, btns),
                        )
                    }
                }
            }
    }

    /**
     * The restart banner and the input box share one padding rule: the list gets bottom padding
     * only when neither flag is set. The padding uses the flag, even when chat is disabled and the
     * banner is then forced gone.
     */
    fun setRestartChatBannerVisibility(visible: Boolean = false) {
        if (restartChatVisible != visible) {
            ChatEventTracker.trackEvent(
                if (visible) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE",
            )
        }
        restartChatVisible = visible
        restartChatBanner.isVisible = visible
        // Adding padding from bottom only when restart chat and input Box are not visible
        chatWindow.setBottomPadding(!restartChatVisible && !inputBoxVisible)
        if (viewModel?.isChatEnabled() != true) {
            restartChatBanner.visibility = View.GONE
        }
    }

    /**
     * Hides the keyboard when hiding the box, then updates the flag, the view and the shared
     * padding. The attachment button and the hint are refreshed on every call, and the hint is
     * applied only after the snippet's next layout.
     */
    fun setInputSnippetVisibility(visible: Boolean = false) {
        if (inputBoxVisible != visible) {
            ChatEventTracker.trackEvent(
                if (visible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE",
            )
        }
        if (!visible) {
            // Hide keyboard if input box in hidden state
            hideKeyboardInView(context, inputSnippet)
        }
        inputBoxVisible = visible
        inputSnippet.isVisible = visible
        chatWindow.setBottomPadding(!restartChatVisible && !inputBoxVisible)
        if (viewModel?.isChatEnabled() != true) {
            inputSnippet.visibility = View.GONE
        }
        // The attachment button's visibility follows AddAttachmentFragment.isAttachmentAvailable
        // each time the input box visibility is set.
        inputSnippet.setLeftButtonVisibility(AddAttachmentFragment.isAttachmentAvailable())
        inputSnippet.runAfterLayout {
            inputSnippet.setInputHintText(ChatSdkConfig.inputBoxHint)
        }
    }

    fun setCsatBannerVisibility(visible: Boolean = false) {
        if (csatBannerVisible != visible) {
            ChatEventTracker.trackEvent(
                if (visible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE",
            )
        }
        csatBannerVisible = visible
        feedbackLayout.isVisible = visible
        feedbackRateView.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            feedbackLayout.visibility = View.GONE
            feedbackRateView.visibility = View.GONE
        }
    }

    /**
     * Showing the pills also hides the typing indicator. onMessage ignores typing events while
     * pills are visible, so the two do not appear together. The visible event carries the pills
     * data as JSON.
     */
    fun setQuickPillsVisibility(visible: Boolean = false) {
        if (quickPillsVisible != visible) {
            ChatEventTracker.trackEvent(
                if (visible) "QUICK_PILLS_VISIBLE" else "QUICK_PILLS_GONE",
                source = if (visible) ChatJsonUtils.toJson(quickPills.getPillsDataForJumboLog()) else null,
            )
        }
        quickPillsVisible = visible
        quickPills.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            quickPills.visibility = View.GONE
        }
        if (visible) {
            inputSnippet.typingContainer?.visibility = View.GONE
        }
    }

    /**
     * Unlike most setters, this one and the error-progress setter below log no event.
     */
    fun setErrorStateBannerVisibility(visible: Boolean = false) {
        errorStateVisible = visible
        errorStateBanner.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            errorStateBanner.visibility = View.GONE
        }
    }

    fun setErrorStateProgressVisibility(visible: Boolean = false) {
        errorStateProgressVisible = visible
        errorStateBannerProgressBar.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            errorStateBannerProgressBar.visibility = View.GONE
        }
    }

    /**
     * The change event is compared against actionableBannerVisible, which is updated only when
     * force is true. With force false the view changes but the flag keeps its old value, so a
     * later call compares against that old value. The event's extra field is the banner tag when
     * it is a String.
     */
    fun setActionableBannerVisibility(
        visible: Boolean = false,
        force: Boolean = false,
    ) {
        if (actionableBannerVisible != visible) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                if (visible) "ACTIONABLE_BANNER_VISIBLE" else "ACTIONABLE_BANNER_GONE",
                hashMapOf(
                    "actionableBannerType" to (bottomActionBanner.tag as? String).toString(),
                ),
            )
        }
        if (force) {
            actionableBannerVisible = visible
        }
        bottomActionBanner.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            bottomActionBanner.visibility = View.GONE
        }
    }

    fun setTopInfoBannerVisibility(visible: Boolean = false) {
        if (topInfoBannerVisible != visible) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                if (visible) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE",
                hashMapOf(
                    "banner_id" to topInfoBanner.bannerData?.id.toString(),
                    "message" to topInfoBanner.bannerData?.message?.text.toString(),
                    "backgroundColor" to topInfoBanner.bannerData?.backgroundColor?.type.toString(),
                ),
            )
        }
        topInfoBannerVisible = visible
        topInfoBanner.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            topInfoBanner.visibility = View.GONE
        }
    }

    fun setClosingBannerVisibility(visible: Boolean = false) {
        if (closingBannerVisible != visible) {
            ChatEventTracker.trackEvent(
                if (visible) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE",
            )
        }
        closingBannerVisible = visible
        closingBanner.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            closingBanner.visibility = View.GONE
        }
    }

    /**
     * The tracking map always has screen_name, and it gets the banner's own metadata only when the
     * banner is being shown. The event is sent only when the flag changes.
     */
    fun setExpandableBannerVisibility(visible: Boolean = false) {
        val trackingMap: HashMap<String, String> = hashMapOf("screen_name" to "chat_screen")
        if (visible) {
            expandableBanner?.getTrackingMetaData()?.let {
                trackingMap.putAll(it)
            }
        }
        if (expandableBannerVisible != visible) {
            ChatEventTracker.TRACKER.trackNamedEvent(
                if (visible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE",
                trackingMap,
            )
        }
        expandableBannerVisible = visible
        expandableBanner?.isVisible = visible
        if (viewModel?.isChatEnabled() != true) {
            expandableBanner?.visibility = View.GONE
        }
    }

    /**
     * Returns early when the visibility is unchanged, so each loader transition is logged once and
     * tagged with sessionId.
     */
    fun setProgressBarVisibility(visibility: Int) {
        if (visibility == progressBar.visibility) return
        progressBar.visibility = visibility
        if (visibility != View.VISIBLE) {
            ChatEventTracker.trackEvent(
                "CHAT_WINDOW_LOADER_GONE",
                source = sessionId,
            )
        } else {
            ChatEventTracker.trackEvent(
                "CHAT_WINDOW_LOADER_VISIBLE",
                source = sessionId,
            )
        }
    }

    /**
     * Does not change visibility. It only loads the retry-exceeded content for true and the
     * generic error content for false.
     */
    fun setRetryLayoutVisibility(visible: Boolean = false) {
        if (visible) {
            retryLayout.setData(ChatErrorHelper.getRetryExceededViewData())
        } else {
            retryLayout.setData(ChatErrorHelper.getSomethingWentWrongViewData())
        }
    }

    /**
     * A blocker screen logs BLOCKER_SCREEN_VISIBLE on every change, hiding included. Other retry
     * screens log VISIBLE or GONE with the refresh-button state.
     */
    fun setRetryScreenVisibility(
        visible: Boolean = false,
        isBlockedScreen: Boolean,
    ) {
        if (retryScreenVisible != visible) {
            if (isBlockedScreen) {
                ChatEventTracker.trackEvent("BLOCKER_SCREEN_VISIBLE")
            } else {
                ChatEventTracker.TRACKER.trackNamedEvent(
                    if (visible) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE",
                    hashMapOf(
                        "screen_name" to "chat_screen",
                        "retryButtonEnabled" to retryLayout.getRefreshButtonVisibility().toString(),
                    ),
                )
            }
        }
        retryScreenVisible = visible
        retryLayout.isVisible = visible
    }

    /**
     * Hides all chat content whatever the argument, and only the app bar and the progress bar
     * follow isLoading. The visibility flags are left unchanged, so they can differ from the views
     * afterwards.
     */
    fun showLoadingState(isLoading: Boolean) {
        appBarLayout.isGone = isLoading
        chatWindow.visibility = View.GONE
        inputSnippet.visibility = View.GONE
        setProgressBarVisibility(if (isLoading) View.VISIBLE else View.GONE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
    }

    /**
     * Loading replaces the restart link with a re-tinted spinner, and not loading restores the
     * link.
     */
    fun setRestartChatLoading(loading: Boolean) {
        if (loading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            val drawable = restartChatProgressBar.indeterminateDrawable
            drawable?.colorFilter = createColorFilter(ChatUiKit.sdkVersion)
        } else {
            restartChatLink.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }

    override fun onMessage(
        topic: String?,
        payload: String?,
    ) {
        // An unparsable payload has a null type and reaches the else branch, where it is logged as
        // unsupported. For "actions", entries that are not ChatBaseAction are dropped, and data
        // that is not a list skips dispatch.
        val message = ChatJsonUtils.fromJson(MqttMessageData::class.java, payload)
        when (message?.type) {
            "session" -> {
                val session = message.data as? ChatSessionPubSubChannel
                session?.let { viewModel?.processSession(it) }
            }

            "actions" -> {
                (message.data as? List<*>)
                    ?.let { parsedList -> parsedList.filterIsInstance<ChatBaseAction>() }
                    .let { parsedList -> parsedList?.run { performActions(parsedList, ActionOrigin.GENERIC_ACTIONABLE) } }
            }

            "message" -> {
                (message.data as? MessageBody)?.let {
                    // Handled after the server's display delay when one is given. The receipt
                    // event is sent at once, tagged with the MQTT client id and both message ids.
                    addOrUpdateMessageReceivedWithDelay(it)

                    val eventBuilder = ChatEventTracker.createBaseEvent()
                    eventBuilder.eventName = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                    eventBuilder.metadata =
                        TrackingEvent(
                            mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId,
                            var1 = it.messageId,
                            var2 = it.internalMessageId,
                        ).toMap()
                    ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, eventBuilder, null, 5)
                }
            }

            "updateMessage" -> {
                (message.data as? MessageBody)?.let { body ->
                    body.messageId?.let { id ->
                        chatWindow.updateMessageBody(
                            id,
                            MessageBubbleMapper.toChatCollectionData(body),
                        )
                    }
                }
            }

            "callbackSession" -> {
            }

            "typingEvents" -> {
                // Ignored when typing is turned off, when pills are showing, or when the event
                // comes from this user's own client.
                val event = message.data as? MqttTypingEvent ?: return
                if (!ChatSdkConfig.typingFeatureEnabled || quickPillsVisible ||
                    ChatUtils.isOwnMessage(event.clientId, event.userId)
                ) {
                    return
                }

                if (event.type == "start") {
                    val snippet = inputSnippet
                    // Only the first word of the name is shown, and a null name prints as "null"
                    // in the markdown text.
                    val firstName = event.name?.split(' ')?.first()
                    val isTypingText =
                        ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_is_typing)
                    val typingText =
                        TextData(
                            "$firstName <regular-300|$isTypingText>",
                            isMarkdown = 1,
                            markDownVersion = 2,
                        )
                    // Removing the pending runnable before posting a new one makes each start
                    // event restart the countdown instead of queuing several hides.
                    snippet.removeCallbacks(snippet.typingRunnable)
                    snippet.typingName?.setMarkdownTextDataWithDefaults(
                        ZTextData.Companion.create(
                            type = 23,
                            textData = typingText,
                            color = R.color.sushi_grey_600,
                        ),
                    )
                    snippet.typingContainer?.visibility = View.VISIBLE
                    // Hide the typing indicator if no further event arrives in time
                    snippet.postDelayed(snippet.typingRunnable, snippet.typingFeatureSubscriptionThrottle)
                } else if (event.type == "end") {
                    inputSnippet.typingContainer?.visibility = View.GONE
                }
            }

            "callbackAgainButton" -> {
            }

            "event" -> {
            }

            "callbackUnreadMessage" -> {
            }

            "blueTickMessages" -> {
                (message.data as? BlueTickMessage)?.internalMessageId?.let {
                    // Blue ticks mark a message as read by internal id only, through the
                    // read-by-all branch of updateDeliveryStatus.
                    updateDeliveryStatus(
                        null,
                        it,
                        true,
                        false,
                    )
                }
            }

            else -> ChatEventTracker.trackEvent("UNSUPPORTED_MQTT_EVENT", source = message?.type)
        }
    }

    /**
     * Does nothing unless both the message id and the internal id are present. A message already
     * in the bucket or the window is updated in place, its internal id is stored, and its delivery
     * status moves on. An "awaiting" delivery status marks it FAILED.
     */
    fun handleMessageReceived(body: MessageBody) {
        val messageId = body.messageId
        val internalMessageId = body.internalMessageId
        if (messageId != null && internalMessageId != null) {
            // Recorded before the known/unknown check. onTopicsRemoved restores the MQTT session
            // only while this value is non-null.
            viewModel?.repository?.lastInternalMessageId = internalMessageId
            // Messages unknown to both the bucket and the window are appended as new
            if (viewModel?.repository?.containsMessage(messageId) != true &&
                chatWindow.findBubbleIndexByMessageId(messageId) == null
            ) {
                viewModel?.appendIncomingMessage(body)
                return
            }
            // Known messages skip appendIncomingMessage, so a repeated delivery updates the
            // existing bubble instead of adding a second one.
            chatWindow.updateMessageBody(
                messageId,
                MessageBubbleMapper.toChatCollectionData(body),
            )
            viewModel?.repository?.setInternalMessageId(messageId, internalMessageId)
            updateDeliveryStatus(
                body.messageId,
                internalMessageId,
                body.isReadByAll == true,
                body.deliveryStatus == "awaiting",
            )
        }
    }

    /**
     * displayDelay is used as milliseconds. The delayed call runs on the main dispatcher in the
     * lifecycle scope from AppUtils, and without a delay the message is handled synchronously.
     */
    fun addOrUpdateMessageReceivedWithDelay(body: MessageBody) {
        body.displayDelay?.let { displayDelay ->
            val delayMillis = displayDelay.toLong()
            AppUtils.getLifecycleScope(this).launch(Dispatchers.Main) {
                delay(delayMillis)
                handleMessageReceived(body)
            }
        } ?: handleMessageReceived(body)
    }

    /**
     * With a body, the whole bubble is remapped from it. Without one, only the internal id and,
     * when given, the time are patched onto the existing bubble. Either way, a non-null internal
     * id is stored and the delivery status moves on with read-by-all set to false.
     */
    fun updateMessageBubble(
        messageId: String,
        internalMessageId: String?,
        time: Long?,
        body: MessageBody?,
    ) {
        if (body != null) {
            chatWindow.updateMessageBody(
                messageId,
                MessageBubbleMapper.toChatCollectionData(body),
            )
        } else {
            // Sets the internal id on the bubble in place without rebinding the row.
            internalMessageId?.let {
                chatWindow
                    .findBubbleIndexByMessageId(
                        messageId,
                    )?.second
                    ?.internalMessageId = it
            }
            // The time text is rebuilt as outgoing time text, and the row is rebound with
            // UPDATE_MESSAGE_BODY so only the body part refreshes.
            time?.let {
                val timeData = ChatUiDataMapper.createOutgoingTimeText(time)
                chatWindow
                    .findBubbleIndexByMessageId(
                        messageId,
                    )?.apply {
                        second.timeData = timeData
                        second.timestamp = time
                        chatWindow.chatAdapter?.notifyItemChanged(first, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
                    }
            }
        }
        // The FAILED check uses body?.deliveryStatus, so a null body never marks the message as
        // failed here.
        internalMessageId?.let {
            viewModel?.repository?.setInternalMessageId(messageId, it)
            updateDeliveryStatus(
                messageId,
                it,
                false,
                body?.deliveryStatus == "awaiting",
            )
        }
    }

    /**
     * A send error marks the message FAILED and read-by-all marks it READ, both by internal id, in
     * that order. Otherwise the status moves one stage: SENDING becomes SENT and SENT becomes
     * DELIVERED. For example, a SENDING bubble that gets two plain updates ends as DELIVERED.
     * Bubbles already READ, DELIVERED or FAILED are not changed by these steps.
     */
    fun updateDeliveryStatus(
        messageId: String?,
        internalMessageId: String,
        isReadByAll: Boolean,
        isSendError: Boolean,
    ) {
        if (isSendError) {
            chatWindow.updateDeliveryStatusByInternalId(
                internalMessageId,
                DeliveryStatus.FAILED,
                ChatColors.getStatusIconColor(DeliveryStatus.FAILED),
            )
            return
        }
        if (isReadByAll) {
            chatWindow.updateDeliveryStatusByInternalId(
                internalMessageId,
                DeliveryStatus.READ,
                ChatColors.getStatusIconColor(DeliveryStatus.READ),
            )
            return
        }
        // The internal id is tried first. The message id lookup below is used only when no bubble
        // carries this internal id.
        val bubbleByInternalId = chatWindow.findBubbleIndexByInternalMessageId(internalMessageId)
        if (bubbleByInternalId != null) {
            when (bubbleByInternalId.second.deliveryStatus) {
                DeliveryStatus.SENDING -> {
                    chatWindow.updateDeliveryStatusByInternalId(
                        internalMessageId,
                        DeliveryStatus.SENT,
                        ChatColors.getStatusIconColor(DeliveryStatus.SENT),
                    )
                }

                DeliveryStatus.SENT -> {
                    chatWindow.updateDeliveryStatusByInternalId(
                        internalMessageId,
                        DeliveryStatus.DELIVERED,
                        ChatColors.getStatusIconColor(DeliveryStatus.DELIVERED),
                    )
                }
                else -> {}
            }
            return
        }
        if (messageId != null) {
            val bubbleByMessageId = chatWindow.findBubbleIndexByMessageId(messageId)
            if (bubbleByMessageId != null) {
                when (bubbleByMessageId.second.deliveryStatus) {
                    DeliveryStatus.SENDING -> {
                        chatWindow.updateDeliveryStatus(
                            messageId,
                            DeliveryStatus.SENT,
                            ChatColors.getStatusIconColor(DeliveryStatus.SENT),
                        )
                    }
                    DeliveryStatus.SENT -> {
                        chatWindow.updateDeliveryStatus(
                            messageId,
                            DeliveryStatus.DELIVERED,
                            ChatColors.getStatusIconColor(DeliveryStatus.DELIVERED),
                        )
                    }
                    else -> {}
                }
                return
            }
        }
        if (messageId != null) {
            chatWindow.findBubbleIndexByMessageId(messageId)?.let {
                if (it.second.deliveryStatus == DeliveryStatus.FAILED) {
                    chatWindow.updateDeliveryStatus(
                        messageId,
                        DeliveryStatus.SENT,
                        ChatColors.getStatusIconColor(DeliveryStatus.SENT),
                    )
                }
            }
        }
    }

    /**
     * Expired bubbles can never be resent. Zia replies qualify only in bot state, only once
     * System.currentTimeMillis() has reached their ttl (a null ttl counts as reached), and only
     * when their parent is the newest Zia bubble. Sender bubbles need the input box visible. Any
     * other owner qualifies.
     */
    fun canResendBubble(data: BaseBubbleData): Boolean {
        if (data.isExpired == true) {
            return false
        }

        if (data.owner?.ownerType == OwnerType.ZIA_SENDER) {
            if (issueStatus != CreateIssueStatusType.bot) {
                return false
            }

            val ttl = data.ziaBaseMetaData?.ttl
            val isWithinTtl = ttl?.let { it > System.currentTimeMillis() } == true

            if (isWithinTtl) {
                return false
            }

            val ziaIssueId = data.ziaBaseMetaData?.associatedParentInternalMessageId

            // Only the latest Zia bubble can be resent
            val isMatch =
                chatWindow.let { window ->
                    val adapter = window.chatAdapter ?: return@let false
                    // Scans from the end of the adapter and stops at the first
                    // ZiaBaseChatBubbleData, comparing that bubble's internal id with this
                    // bubble's parent id. A missing adapter, or no Zia bubble at all, gives false.
                    for (i in adapter.itemCount downTo 0) {
                        val bubbleData =
                            (window.chatAdapter?.getItem(i) as? ZiaBaseChatBubbleData) ?: continue
                        return@let (ziaIssueId == bubbleData.internalMessageId)
                    }
                    false
                }

            if (!isMatch) {
                return false
            }
        } else if (data.owner?.ownerType == OwnerType.SENDER) {
            if (!inputSnippet.isVisible) {
                return false
            }
        }

        return true
    }

    /**
     * Does nothing unless canResendBubble allows it. A primary Zia reply, or a non-Zia bubble, is
     * resent alone.
     */
    fun resendFailedMessage(data: BaseBubbleData) {
        if (canResendBubble(data)) {
            val messageId = data.messageId
            ChatEventTracker.trackEvent("CLICKED_RESEND_FAILED_MESSAGES", source = messageId)
            if (data.owner?.ownerType == OwnerType.ZIA_SENDER) {
                if (data.ziaBaseMetaData?.isPrimaryZiaMessage == true) {
                    resendBubble(data)
                } else {
                    // For a non-primary Zia reply, any failed primary siblings under the same
                    // parent are resent before the bubble itself.
                    chatWindow
                        .findChildMessages(
                            data.ziaBaseMetaData?.associatedParentInternalMessageId,
                        )?.forEach { childData ->
                            if (childData.ziaBaseMetaData?.isPrimaryZiaMessage == true &&
                                childData.deliveryStatus == DeliveryStatus.FAILED
                            ) {
                                resendBubble(childData)
                            }
                        }
                    resendBubble(data)
                }
            } else {
                resendBubble(data)
            }
        }
    }

    override fun onPickCancelled() {
    }

    override fun onTimeout(timeout: Long) {
    }

    /**
     * When every topic in the ViewModel's topic list is subscribed, marks messaging as connected.
     * It restores the session only if a last internal id exists and isInitialConnect was already
     * true. Setting isInitialConnect afterwards means the first pass after it starts false skips
     * the restore.
     */
    override fun onTopicsRemoved(topic: Array<String>) {
        viewModel?.run {
            if (allTopicsSubscribed(mqttSubscriber, initData?.mqttTopicList())) {
                onMessagingConnected()
                if (repository.lastInternalMessageId != null && isInitialConnect) {
                    restoreMqttSession()
                }
                isInitialConnect = true
            }
        }
    }

    /**
     * Handles only request code 699. Result 1 calls listener.onAction, 555 processes a session
     * returned in the intent, and any other result logs CLOSED_CSAT and refreshes the rating
     * images. Each of these then scrolls to the newest message.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            699 -> {
                when (resultCode) {
                    1 -> {
                        listener?.onAction()
                    }

                    555 -> {
                        (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)
                            ?.let { session ->
                                viewModel?.processSession(session)
                            }
                    }

                    else -> {
                        ChatEventTracker.trackEvent("CLOSED_CSAT")
                        feedbackRateView.updateImages()
                    }
                }
                chatWindow.scrollToLast(ScrollType.NONE)
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Shows the retry banner only in bot state, and only when a FAILED reply to the last
         * received Zia question sits after that question in the list. In every other case the
         * banner is hidden.
         */
        fun refreshRetryState(fragment: ChatMainWindowFragment) {
            var shouldActivateRetry = false
            if (fragment.issueStatus == CreateIssueStatusType.bot) {
                val id = fragment.chatWindow.getLastZiaMessageReceivedQuestionId()
                if (id != null) {
                    val window = fragment.chatWindow
                    window.chatAdapter?.let { adapter ->
                        // Look for a failed Zia reply to the last question, newest first
                        for (i in adapter.itemCount downTo 0) {
                            // The scan stops at the question's own bubble, so failed replies
                            // before it are not counted. For example, [question 7, reply to 7
                            // FAILED] finds the reply first and activates retry.
                            val bubbleData = (window.chatAdapter?.getItem(i) as? BaseBubbleData) ?: continue
                            if (id == bubbleData.internalMessageId) {
                                break
                            }
                            if (bubbleData.ziaBaseMetaData
                                    ?.associatedParentInternalMessageId ==
                                id &&
                                bubbleData.deliveryStatus == DeliveryStatus.FAILED
                            ) {
                                shouldActivateRetry = true
                                break
                            }
                        }
                    }
                }
            }
            if (shouldActivateRetry) {
                fragment.viewModel?.showRetryBanner(true)
            } else {
                fragment.viewModel?.showRetryBanner(false)
            }
        }

        /**
         * Only a bubble still in SENDING is switched to FAILED, given a left icon and status
         * colour, and rebound. That left icon lets onBubbleLeftIconClicked open the resend dialog
         * when no popup is set. A bubble already past SENDING is left unchanged and logs the
         * after-MQTT-success event instead. Both events record connectivity and the issue status.
         */
        fun trackSendFailure(
            fragment: ChatMainWindowFragment,
            messageId: String,
        ) {
            val bubbleData = fragment.chatWindow.findBubbleIndexByMessageId(messageId)?.second
            if (bubbleData?.deliveryStatus == DeliveryStatus.SENDING) {
                val statusColor = ChatColors.getStatusIconColor(DeliveryStatus.FAILED)
                fragment.chatWindow.findBubbleIndexByMessageId(messageId)?.let {
                    it.second.bubbleLeftIcon = IconData("E880")
                    it.second.deliveryStatus = DeliveryStatus.FAILED
                    it.second.deliveryStatusColor = statusColor
                    fragment.chatWindow.chatAdapter?.notifyItemChanged(it.first, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
                }
                ChatEventTracker.trackEvent(
                    "SEND_MESSAGE_API_FAILED",
                    source = bubbleData.internalMessageId,
                    message = isConnectedToNetwork().toString(),
                    details = fragment.issueStatus?.toString(),
                )
            } else {
                ChatEventTracker.trackEvent(
                    "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS",
                    source = bubbleData?.internalMessageId,
                    message = isConnectedToNetwork().toString(),
                    details = fragment.issueStatus?.toString(),
                )
            }
        }

        /**
         * Checks the active network through ConnectivityManager. Any exception is logged and
         * counts as offline.
         */
        private fun isConnectedToNetwork(): Boolean =
            try {
                val connectivityManager =
                    ChatSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val activeNetwork = connectivityManager?.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected
            } catch (ex: Exception) {
                ChatEventTracker.TRACKER.logException(ex, true)
                false
            }

        /**
         * While submitting, the progress views are shown, the question reads the submitting string
         * and rating is disabled. Afterwards the question goes back to the session feedback's
         * ratingTitle (empty when that is missing), and rating is enabled again.
         */
        fun setFeedbackSubmitting(
            fragment: ChatMainWindowFragment,
            submitting: Boolean,
        ) {
            if (submitting) {
                fragment.feedbackProgressView.visibility = View.VISIBLE
                fragment.feedbackSubmitProgressBar.visibility = View.VISIBLE
                fragment.questionView.text = fragment.getString(R.string.chat_feedback_submitting)
                fragment.feedbackRateView.setRatingEnabled(false)
            } else {
                fragment.feedbackProgressView.visibility = View.GONE
                fragment.feedbackSubmitProgressBar.visibility = View.GONE
                fragment.questionView.text =
                    fragment.viewModel?.sessionChannel?.value?.feedback?.ratingTitle ?: ""
                fragment.feedbackRateView.updateImages()
                fragment.feedbackRateView.setRatingEnabled(true)
            }
        }

        fun updateConnectivityBanner(
            fragment: ChatMainWindowFragment,
            hasErrorState: Boolean,
        ) {
            // Banner key 100 is read before any change, and the same key is removed below. Its
            // earlier presence decides whether a change event is logged.
            val existingBanner = fragment.viewModel?.bannerState?.banners?.get(100)
            val networkState = isConnectedToNetwork()
            fragment.viewModel?.run {
                if (hasErrorState) {
                    val title =
                        TextData(
                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_no_internet_banner_text),
                            ChatColors.getErrorBannerTitleColor(),
                        )
                    val subTitle =
                        TextData(
                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_no_agent_banner_text),
                            ChatColors.getErrorBannerTitleColor(),
                        )
                    bannerState.addBanner(
                        CommonUtils3.buildErrorStateBanner(networkState, false, title, subTitle),
                    )
                } else {
                    bannerState.removeBanner(100)
                }
            }
            // Reconnection starts only when the banner is requested and the device reports a
            // network. With no network, the banner is shown but no reconnection is attempted.
            if (hasErrorState && networkState) {
                fragment.viewModel?.startMqttReconnection()
            }
            // The event fires only when banner presence flips. For example, a banner already
            // present plus another error state logs nothing, and the same banner with
            // hasErrorState false logs CONNECTIVITY_BANNER_GONE.
            if ((existingBanner != null) != hasErrorState) {
                val eventBuilder = ChatEventTracker.createBaseEvent()
                eventBuilder.eventName =
                    if (hasErrorState) {
                        "CONNECTIVITY_BANNER_VISIBLE"
                    } else {
                        "CONNECTIVITY_BANNER_GONE"
                    }
                eventBuilder.metadata =
                    TrackingEvent(
                        isConnectedToNetwork = if (networkState) "true" else "false",
                    ).toMap()
                ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, eventBuilder, null, 5)
            }
        }

        /**
         * Entry point for handler objects. It always dispatches with GENERIC_ACTIONABLE.
         */
        fun performActions(
            fragment: ChatMainWindowFragment,
            actions: List<ChatBaseAction>,
        ) = fragment.performActions(actions, ActionOrigin.GENERIC_ACTIONABLE)
    }
}
