/*
 * Gson type token for DocumentMessageData, chosen for "pdf_message" version 1 message bodies.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DocumentMessageData

class DocumentMessageTypeToken : TypeToken<DocumentMessageData>()
