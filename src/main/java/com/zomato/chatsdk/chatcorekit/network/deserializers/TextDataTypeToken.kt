/*
 * Hands Gson the TextData type from the atomic UI library at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken : TypeToken<TextData>()
