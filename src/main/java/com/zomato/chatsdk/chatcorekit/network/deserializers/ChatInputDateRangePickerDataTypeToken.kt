/*
 * Captures ChatInputDateRangePickerData in the superclass signature so Gson can read it at
 * runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputDateRangePickerData

class ChatInputDateRangePickerDataTypeToken : TypeToken<ChatInputDateRangePickerData>()
