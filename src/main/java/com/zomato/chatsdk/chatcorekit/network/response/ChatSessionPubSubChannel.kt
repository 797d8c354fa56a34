/*
 * Gson maps a chat session response onto this model: ids, a status, five PubsubInfo channel
 * configs and UI data such as feedback, header, banners, a blocker popup and closing and
 * expandable-banner CTAs. Every property is nullable, so a key missing from the JSON leaves null
 * instead of failing the parse. Java serialization of an instance also needs every nested value to
 * be Serializable at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/**
 * Several JSON keys differ from the property names: "pubsubInfo" fills conversationPubsubInfo and
 * "typingConfig" fills typingPubsubInfo. Properties can be renamed, but the SerializedName strings
 * must match the server. shouldShowBlockerPopup is a Boolean?, so callers must decide how to treat
 * null.
 */
data class ChatSessionPubSubChannel(
    @Expose @SerializedName("sessionId") val sessionId: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("status") val status: CreateIssueStatusType?,
    @Expose @SerializedName("pubsubInfo") val conversationPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("conversationUserPubsubConfig") val conversationUserPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("typingConfig") val typingPubsubInfo: PubsubInfo?,
    @Expose @SerializedName("userChannelPubSubConfig") val userChannelPubSubConfig: PubsubInfo?,
    @Expose @SerializedName("partnerClientConfig") val partnerClientPubSubConfig: PubsubInfo?,
    @Expose @SerializedName("feedback") val feedback: Feedback?,
    @Expose @SerializedName("issueResolvedCta") val issueResolvedCta: IssueResolvedCta?,
    @Expose @SerializedName("header") val headerData: ChatHeaderData?,
    @Expose @SerializedName("bottomActionableBanners") val bottomActionableBanners: List<BottomActionableBanner>?,
    @Expose @SerializedName("shouldShowBlockerPopup") val shouldShowBlockerPopup: Boolean?,
    @Expose @SerializedName("blockerPopup") val blockerPopup: AlertData?,
    @Expose @SerializedName("closingCta") val closingCta: ClosingCta?,
    @Expose @SerializedName("top_expandable_banner") val topExpandableBanner: ExpandableBannerData?
): Serializable
