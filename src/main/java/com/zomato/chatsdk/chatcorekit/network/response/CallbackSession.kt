/*
 * Describes a chat callback session as a Gson-mapped data class. It holds identifiers and a status
 * string, plus the header, banner, timer, image, status texts, agent details, footer button and
 * popups used to show the session. Every field is nullable, so a JSON object missing any key still
 * maps and leaves that property null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of an instance also needs each non-null nested
 * value to be serializable. The JSON key for conversationUserPubsubInfo is the camelCase
 * "conversationUserPubsubConfig", unlike the snake_case keys around it.
 */
data class CallbackSession(
    @SerializedName("conversation_id")
    @Expose
    val conversationId: String?,
    @SerializedName("session_id")
    @Expose
    val sessionId: String?,
    @SerializedName("callback_status")
    @Expose
    val callbackStatus: String?,
    @SerializedName("conversationUserPubsubConfig")
    @Expose
    val conversationUserPubsubInfo: PubsubInfo?,
    @SerializedName("header")
    @Expose
    val headerData: ChatHeaderData?,
    @SerializedName("top_banner")
    @Expose
    val topBanner: TopBannerActionContent?,
    @SerializedName("timer_data")
    @Expose
    val timerData: TimerData?,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData?,
    @SerializedName("callback_status_text")
    @Expose
    val callbackStatusText: TextData?,
    @SerializedName("callback_status_end_text")
    @Expose
    val callbackStatusEndText: TextData?,
    @SerializedName("agent_details_data")
    @Expose
    val agentDetailsData: AgentDetailsData?,
    @SerializedName("footer_button")
    @Expose
    val footerButton: ActionButton?,
    @SerializedName("cancel_popup")
    @Expose
    val cancelPopup: AlertData?,
    @SerializedName("callback_resolved_cta")
    @Expose
    val callbackResolvedCta: CallbackResolvedCta?,
    @SerializedName("callback_resolved_popup")
    @Expose
    val callbackResolvedPopup: AlertData?
): Serializable
