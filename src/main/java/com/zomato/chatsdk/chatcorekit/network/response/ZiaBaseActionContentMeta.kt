package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * One entry of the "meta" list of message, session and Zia submit responses. No caller reads its
 * fields yet.
 */
class ZiaBaseActionContentMeta : Serializable
