/*
 * Gives Gson the SubmitActionState type, so JSON can be deserialized into it.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SubmitActionState

class SubmitActionStateTypeToken : TypeToken<SubmitActionState>()
