/*
 * Lets Gson turn JSON into ReplyActionContent using the type captured in this subclass.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ReplyActionContent

class ReplyActionContentTypeToken : TypeToken<ReplyActionContent>()
