/*
 * Gson TypeToken that captures TextData's type for deserialization.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.text.TextData

class TextDataTypeToken : TypeToken<TextData>()
