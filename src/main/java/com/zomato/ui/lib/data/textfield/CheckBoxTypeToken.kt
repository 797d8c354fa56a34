/*
 * Gson type token that parses checkbox_layout form field payloads into CheckBoxModel.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckBoxTypeToken : TypeToken<CheckBoxModel>()
