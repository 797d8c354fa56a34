/*
 * Maps chat message roles, delivery states and window parts to colors read from the shared
 * ChatSdkConfig.colorConfig tree. Each lookup walks a null-safe chain, so a missing level anywhere
 * in the config yields null, except in the four window getters that fall back to fixed values.
 * Methods taking an OwnerType treat RECEIVER as incoming and every other value, null included, as
 * outgoing, reusing the getOutgoing helpers. Reply and separator methods take an isOutgoing
 * Boolean instead. Nothing is cached, so every call reads the config as it stands at that moment.
 */
package com.zomato.chatsdk.utils

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.data.ColorData

object ChatColors {

    /**
     * Any type other than RECEIVER, including null, gets the outgoing text color.
     */
    fun getTextColor(type: OwnerType?): ColorData? = when (type) {
        OwnerType.RECEIVER -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.textColor
        else -> getOutgoingTextColor()
    }

    /**
     * The outgoing branch reads the config directly because there is no outgoing helper for the
     * unsupported-text color.
     */
    fun getUnsupportedTextColor(type: OwnerType?): ColorData? = when (type) {
        OwnerType.RECEIVER -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.unsupportedTextColor
        else -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.unsupportedTextColor
    }

    fun getLinkColor(type: OwnerType?): ColorData? = when (type) {
        OwnerType.RECEIVER -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.linkAttributesColor
        else -> getOutgoingLinkColor()
    }

    fun getControlsColor(type: OwnerType?): ColorData? = when (type) {
        OwnerType.RECEIVER -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.controlsColor
        else -> getOutgoingControlsColor()
    }

    /**
     * The return type is inferred; both branches yield ColorData?, matching the other getters.
     */
    fun getBubbleBgColor(type: OwnerType?) = when (type) {
        OwnerType.RECEIVER -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.bgColor
        else -> getOutgoingBgColor()
    }

    fun getOutgoingTextColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.textColor

    fun getOutgoingLinkColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.linkAttributesColor

    fun getOutgoingControlsColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.controlsColor

    fun getOutgoingBgColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.bgColor

    fun getOutgoingTimeLabelColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.timeLabelColor

    /**
     * Only the incoming side has a username color here; there is no outgoing counterpart.
     */
    fun getUsernameColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.usernameColor

    fun getSystemMessageBgColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.systemMessage?.bgColor

    fun getSystemMessageTextColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.systemMessage?.textColor

    fun getSystemMessageLinksColor(): ColorData? = ChatSdkConfig.colorConfig?.messaging?.systemMessage?.linksColor

    /**
     * true reads outgoingMessage.replyContainer and false reads incomingMessage.replyContainer;
     * the four reply getters below follow the same split.
     */
    fun getReplyBgColor(isOutgoing: Boolean): ColorData? = when (isOutgoing) {
        true -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.replyContainer?.bgColor
        false -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.replyContainer?.bgColor
    }

    /**
     * Unlike the reply getters, the separator color sits directly on the message config, not
     * inside replyContainer.
     */
    fun getVerticalSeparatorColor(isOutgoing: Boolean): ColorData? = when (isOutgoing) {
        true -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.verticalSeparatorColor
        false -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.verticalSeparatorColor
    }

    fun getReplyUsernameColor(isOutgoing: Boolean): ColorData? = when (isOutgoing) {
        true -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.replyContainer?.usernameColor
        false -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.replyContainer?.usernameColor
    }

    fun getReplyTextColor(isOutgoing: Boolean): ColorData? = when (isOutgoing) {
        true -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.replyContainer?.textColor
        false -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.replyContainer?.textColor
    }

    fun getReplyIconColor(isOutgoing: Boolean): ColorData? = when (isOutgoing) {
        true -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.replyContainer?.cancelIconColor
        false -> ChatSdkConfig.colorConfig?.messaging?.incomingMessage?.replyContainer?.cancelIconColor
    }

    /**
     * All five statuses read outgoingMessage.statusIconColor, and the incoming config is never
     * consulted. A null status returns null without touching the config.
     */
    fun getStatusIconColor(status: DeliveryStatus?): ColorData? = when (status) {
        DeliveryStatus.SENDING -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.statusIconColor?.sending
        DeliveryStatus.SENT -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.statusIconColor?.sent
        DeliveryStatus.DELIVERED -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.statusIconColor?.delivered
        DeliveryStatus.READ -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.statusIconColor?.read
        DeliveryStatus.FAILED -> ChatSdkConfig.colorConfig?.messaging?.outgoingMessage?.statusIconColor?.failed
        null -> null
    }

    /**
     * Error banner and permission banner colors come from windowComponents rather than messaging.
     */
    fun getErrorBannerBgColor(): ColorData? {
        return ChatSdkConfig.colorConfig?.windowComponents?.errorBannerColor?.bgColor
    }

    fun getErrorBannerTitleColor(): ColorData? {
        return ChatSdkConfig.colorConfig?.windowComponents?.errorBannerColor?.titleColor
    }

    fun getPermissionTextColor(): ColorData? {
        return ChatSdkConfig.colorConfig?.windowComponents?.permissionBanner?.textColor
    }

    /**
     * Returns a resolved color Int rather than ColorData. If ChatUiKit.resolveColor returns null,
     * the sushi_white resource is used, so callers always get a usable Int.
     */
    fun getPermissionIconColor(): Int {
        return ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.windowComponents?.permissionBanner?.iconColor)
            ?: ChatUiKit.getColor(R.color.sushi_white)
    }

    fun getJumpRecentBgColor(): Int {
        return ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.windowComponents?.jumpRecentControlColor?.bgColor)
            ?: ChatUiKit.getColor(R.color.sushi_white)
    }

    /**
     * Uses the same pattern as the getters above, but falls back to sushi_grey_100 for the border.
     */
    fun getJumpRecentBorderColor(): Int {
        return ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.windowComponents?.jumpRecentControlColor?.borderColor)
            ?: ChatUiKit.getColor(R.color.sushi_grey_100)
    }

    /**
     * Stays in ColorData form; a missing title color falls back to ChatUiKit.getPrimaryColor(), so
     * the result is never null.
     */
    fun getJumpRecentTitleColor(): ColorData {
        return ChatSdkConfig.colorConfig?.windowComponents?.jumpRecentControlColor?.titleColor
            ?: ChatUiKit.getPrimaryColor()
    }
}
