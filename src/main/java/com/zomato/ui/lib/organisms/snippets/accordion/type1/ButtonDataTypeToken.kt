/*
 * Gson TypeToken that captures ButtonData's type for deserialization.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonDataTypeToken : TypeToken<ButtonData>()
