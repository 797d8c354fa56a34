/*
 * Gson type token that maps textbox form field payloads to TextFieldData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken

class TextBoxTypeToken : TypeToken<TextFieldData>()
