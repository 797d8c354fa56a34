/*
 * Captures AttachmentActionContent as a runtime type so Gson can deserialize JSON into it.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AttachmentActionContent

class AttachmentActionContentTypeToken : TypeToken<AttachmentActionContent>()
