/*
 * Routes a chat deep link without showing any UI of its own. It reads the "uri" and optional
 * "conversation" extras, sorts the URI into a DeeplinkType by its host and first path segment, and
 * starts the chat, feedback, callback or new-ticket screen with values taken from the query
 * string. The companion helpers do the query parsing and are called again for each value. When no
 * screen is started it logs DEEPLINK_NOT_EXECUTED. Every run tracks the deep link as received and
 * then finishes in onCreate.
 */
package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.init.ChatSdk

class ChatSDKDeepLinkRouter : AppCompatActivity() {
    /**
     * The empty default means a missing "uri" extra skips routing entirely and is logged as not
     * executed.
     */
    private var uri: String = ""
    private var conversationResponse: ConversationResponse? = null

    /**
     * Set only after a screen has been started; it decides whether the failure event is sent.
     */
    private var handled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        uri = intent.getStringExtra("uri") ?: uri
        conversationResponse = (intent.getSerializableExtra("conversation") as? ConversationResponse)

        if (uri.length > 0) {
            val parsedUri = Uri.parse(uri)
            // For example, host "chat" or "zchat" means CONVERSATION whatever the path, while host
            // "unified-support" with path "/raise-ticket" gives CREATE_TICKET.
            val deeplinkType = if (parsedUri.host == "chat" || parsedUri.host == "zchat") {
                DeeplinkType.CONVERSATION

            } else if (parsedUri.host == "unified-support") {
                val pathSegments = parsedUri.pathSegments
                // Only the first path segment is compared, so "/feedback/extra" still counts as
                // FEEDBACK.
                if (pathSegments != null && pathSegments.size > 0) {
                    if (pathSegments[0] == "room") {
                        DeeplinkType.GROUP
                    } else if (pathSegments[0] == "conversation") {
                        DeeplinkType.CONVERSATION
                    } else if (pathSegments[0] == "feedback") {
                        DeeplinkType.FEEDBACK
                    } else if (pathSegments[0] == "callback") {
                        DeeplinkType.CALLBACK
                    } else if (pathSegments[0] == "raise-ticket") {
                        DeeplinkType.CREATE_TICKET
                    } else {
                        DeeplinkType.UNKNOWN
                    }
                } else {
                    DeeplinkType.UNKNOWN
                }
            } else {
                DeeplinkType.UNKNOWN
            }
            // GROUP has no branch of its own and falls into else along with UNKNOWN.
            when (deeplinkType) {
                DeeplinkType.CONVERSATION -> {
                    openChat(getIdFromUri(uri), getParamsFromUri(uri))
                    handled = true
                }
                DeeplinkType.FEEDBACK -> {
                    val id = getIdFromUri(uri)
                    // The feedback screen gets both the "id" and "fid" query values, and either
                    // may be null.
                    val fid = Uri.parse(uri)?.getQueryParameter("fid")
                    startActivity(FeedbackActivity.createIntent(this, null, null, id, fid))
                    handled = true
                }
                DeeplinkType.CALLBACK -> {
                    val id = getIdFromUri(uri)
                    val params = getParamsFromUri(uri)
                    val openedSource = getOpenedSourceFromUri(uri)

                    val startIntent = Intent(this, CallbackActivity::class.java)
                    startIntent.putExtra("EXTRA_PAYLOAD_API_VARS", params)
                    startIntent.putExtra("EXTRA_CONVERSATION_ID", id)
                    startIntent.putExtra("EXTRA_OPENED_SOURCE", openedSource)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(startIntent)
                    handled = true
                }
                DeeplinkType.CREATE_TICKET -> {
                    val params = getParamsFromUri(uri)
                    // The payload bundle is taken from the incoming intent, not from the URI, and
                    // is forwarded unchanged.
                    val payloadBundle = intent.getBundleExtra("payload_bundle")
                    val openedSource = getOpenedSourceFromUri(uri)
                    val startIntent = Intent(this, NewTicketActivity::class.java)
                    startIntent.putExtra("EXTRA_PAYLOAD_API_VARS", params)
                    startIntent.putExtra("EXTRA_OPENED_SOURCE", openedSource)
                    startIntent.putExtra("EXTRA_PAYLOAD_BUNDLE", payloadBundle)
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(startIntent)
                    handled = true
                }
                else -> {
                    // Unrecognised links still open a chat, but only when a ConversationResponse
                    // extra was supplied; its conversationId is used instead of the URI's "id".
                    val params = getParamsFromUri(uri)
                    if (conversationResponse != null) {
                        openChat(conversationResponse?.conversationId, params)
                        handled = true
                    }
                }
            }
        }

        if (!handled) {
            ChatEventTracker.trackEvent("DEEPLINK_NOT_EXECUTED", uri)
        }

        // Sent whether or not the link was handled, so the uri may be empty here.
        ChatEventTracker.TRACKER.trackUiEvent(uri, UI_TYPE.DEEPLINK, UI_EVENT_TYPE.RECEIVED, false)

        // Finishes even after starting another screen, so this activity never stays on the back
        // stack.
        finish()
    }

    private fun openChat(conversationId: String?, payload: HashMap<String, String>?) {
        // Prefers orderId and falls back to tab_id when it is missing or empty
        val orderIdParam = Uri.parse(uri)?.getQueryParameter("orderId")
        val orderId = if (!orderIdParam.isNullOrEmpty()) {
            orderIdParam
        } else {
            Uri.parse(uri)?.getQueryParameter("tab_id")
        }
        // The conversationResponse field is also passed, plus the raw "sendText" and "inputText"
        // query values, each of which is null when absent.
        val intent = ChatSdk.createIntent(
            this,
            conversationId,
            orderId,
            conversationResponse,
            payload,
            getOpenedSourceFromUri(uri),
            Uri.parse(uri)?.getQueryParameter("sendText"),
            Uri.parse(uri)?.getQueryParameter("inputText"),
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    companion object {

        /**
         * Each helper parses the string again and returns null when its query key is absent.
         */
        fun getIdFromUri(uri: String): String? {
            val parsedUri = Uri.parse(uri)
            return parsedUri?.getQueryParameter("id")
        }

        fun getOpenedSourceFromUri(uri: String): String? {
            val parsedUri = Uri.parse(uri)
            return parsedUri?.getQueryParameter("openedSource")
        }

        fun getParamsFromUri(uri: String): HashMap<String, String>? {
            val parsedUri = Uri.parse(uri)
            // Hands the parsed Uri to ChatJsonUtils.getQueryParams; the resulting map becomes the
            // chat payload or EXTRA_PAYLOAD_API_VARS.
            return parsedUri?.let { ChatJsonUtils.getQueryParams(it) }
        }

        /**
         * GROUP is assigned for a first segment of "room", but the routing branch treats it like
         * UNKNOWN.
         */
        enum class DeeplinkType {
            UNKNOWN,
            GROUP,
            CONVERSATION,
            FEEDBACK,
            CALLBACK,
            CREATE_TICKET
        }
    }
}
