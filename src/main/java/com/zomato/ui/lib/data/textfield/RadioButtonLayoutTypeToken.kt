/*
 * Gson type token that parses radio_button_layout payloads into RadioButtonLayoutData.
 */
package com.zomato.ui.lib.data.textfield

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData

class RadioButtonLayoutTypeToken : TypeToken<RadioButtonLayoutData>()
