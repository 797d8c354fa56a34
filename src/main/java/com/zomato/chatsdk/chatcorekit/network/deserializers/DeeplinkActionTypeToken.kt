/*
 * Gson type token for DeeplinkActionContent, chosen for "deeplink" chat action content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent

class DeeplinkActionTypeToken : TypeToken<DeeplinkActionContent>()
