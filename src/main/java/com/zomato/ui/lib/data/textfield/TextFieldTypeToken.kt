/*
 * Gson type token that maps textfield payloads to TextFieldData, the same target class as textbox.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken

class TextFieldTypeToken : TypeToken<TextFieldData>()
