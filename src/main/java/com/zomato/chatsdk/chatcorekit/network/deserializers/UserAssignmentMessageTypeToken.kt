/*
 * Gson type token that parses "user_assignment_message" bodies as SystemMessageTextData, sharing
 * the system message shape.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SystemMessageTextData

class UserAssignmentMessageTypeToken : TypeToken<SystemMessageTextData>()
