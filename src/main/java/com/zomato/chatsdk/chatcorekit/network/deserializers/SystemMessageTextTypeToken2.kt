/*
 * Captures SystemMessageTextData for Gson; its type equals the one SystemMessageTextTypeTokenAlt
 * gives.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextTypeToken2 : TypeToken<SystemMessageTextData>()
