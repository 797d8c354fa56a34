/*
 * Captures the InputTextDataType3 type so Gson can deserialize into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3

class InputTextDataTypeToken : TypeToken<InputTextDataType3>()
