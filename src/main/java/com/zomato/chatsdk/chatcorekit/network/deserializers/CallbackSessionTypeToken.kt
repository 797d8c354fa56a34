/*
 * Lets Gson parse JSON into CallbackSession through this token's captured type.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession

class CallbackSessionTypeToken : TypeToken<CallbackSession>()
