/*
 * Gson type token for QuickReplyPillsActionContent, chosen for "quick_reply_pills" chat action
 * content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.QuickReplyPillsActionContent

class QuickReplyPillsTypeToken : TypeToken<QuickReplyPillsActionContent>()
