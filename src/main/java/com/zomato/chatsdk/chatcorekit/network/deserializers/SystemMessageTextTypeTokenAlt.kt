/*
 * Another token for SystemMessageTextData, giving Gson the same Type as
 * SystemMessageTextTypeToken2.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class SystemMessageTextTypeTokenAlt : TypeToken<SystemMessageTextData>()
