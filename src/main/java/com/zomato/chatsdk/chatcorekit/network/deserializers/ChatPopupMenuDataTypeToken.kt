/*
 * Lets Gson resolve ChatPopupMenuData from this subclass's generic supertype when parsing JSON.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData

class ChatPopupMenuDataTypeToken : TypeToken<ChatPopupMenuData>()
