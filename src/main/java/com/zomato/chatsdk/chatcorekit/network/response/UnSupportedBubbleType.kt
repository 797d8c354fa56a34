package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a message whose type this SDK version does not know; it is shown as the
 * "unsupported message" text bubble.
 */
class UnSupportedBubbleType : Serializable
