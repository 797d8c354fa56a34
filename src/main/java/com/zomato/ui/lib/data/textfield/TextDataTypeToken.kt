/*
 * Gson type token that maps label form field payloads to TextData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken : TypeToken<TextData>()
