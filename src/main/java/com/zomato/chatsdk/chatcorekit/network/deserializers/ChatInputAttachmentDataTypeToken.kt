/*
 * Exposes ChatInputAttachmentData to Gson as a concrete Type through this TypeToken subclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputAttachmentData

class ChatInputAttachmentDataTypeToken : TypeToken<ChatInputAttachmentData>()
