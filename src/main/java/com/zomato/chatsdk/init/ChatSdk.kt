package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.utils.CommonUtils2
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import java.util.HashMap

/**
 * Entry point of the chat SDK: holds the host application and its payload token provider (set
 * once by [init]) and builds the intent that opens a chat.
 */
object ChatSdk {

    private var app: Application? = null

    private var provider: ChatPayloadTokenProvider? = null

    /**
     * Conversation id of the chat window currently in the foreground, null otherwise.
     */
    @JvmStatic
    var sdkToken: String? = null

    @JvmStatic
    val gsonLazy: Lazy<Gson> = lazy { Gson() }

    @JvmStatic
    fun init(application: Application, chatProvider: ChatPayloadTokenProvider) {
        app = application
        provider = chatProvider
        // The chat screens create their services on the "CHAT" tag (RetrofitHelper.createChatClientService).
        NetworkKitInitializer.initializeWithTag(application, NetworkConfig(MiscUtils.getNetworkClient()), "CHAT")
        // The core kit's session manager, which ChatSdkUtils.getChatSdk hands to every chat screen.
        ChatSdkUtils.chatSdkInstance = ChatSdkBridge()
        // The UI kit's colours and tracking come from the chat provider set above.
        ChatUiKit.chatUiKitProvider = CommonUtils2()
    }

    @JvmStatic
    val application: Application
        get() = requireApplication()

    @JvmStatic
    fun requireApplication(): Application =
        app ?: throw ChatSdkInitializationException("ChatSdk is not initialised: call ChatSdk.init first")

    @JvmStatic
    fun requireApplicationInstance(): Application = requireApplication()

    @JvmStatic
    fun getApplicationInstance(): Application = requireApplication()

    @JvmStatic
    fun getApplicationContext(): Context = requireApplication().applicationContext

    @JvmStatic
    fun getContext(): Context = getApplicationContext()

    @JvmStatic
    fun getChatProvider(): ChatPayloadTokenProvider =
        provider ?: throw ChatSdkInitializationException("ChatSdk has no chat provider: call ChatSdk.init first")

    /**
     * The extras are the ones ChatSDKMainActivity reads. entityPageType, when given, is the
     * opened source (e.g. "callback").
     */
    @JvmStatic
    fun createIntent(
        context: Context,
        conversationId: String? = null,
        conversationContext: String? = null,
        conversationResponse: ConversationResponse? = null,
        payload: HashMap<String, String>? = null,
        openedSource: String? = null,
        sendMessageText: String? = null,
        inputMessageText: String? = null,
        entityPageType: String? = null
    ): Intent {
        return Intent(context, ChatSDKMainActivity::class.java).apply {
            putExtra("EXTRA_CONVERSATION_ID", conversationId)
            putExtra("EXTRA_CONVERSATION_CONTEXT", conversationContext)
            conversationResponse?.let { putExtra("EXTRA_CONVERSATION", it) }
            payload?.let { putExtra("EXTRA_PAYLOAD_API_VARS", it) }
            putExtra("EXTRA_OPENED_SOURCE", entityPageType ?: openedSource)
            putExtra("EXTRA_SEND_MESSAGE_TEXT", sendMessageText)
            putExtra("EXTRA_INPUT_MESSAGE_TEXT", inputMessageText)
        }
    }
}
