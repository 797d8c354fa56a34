/*
 * Captures ActionItemData as a Gson TypeToken so the generic type survives deserialization.
 */
package com.application.zomato.app

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataTypeToken : TypeToken<ActionItemData>()
