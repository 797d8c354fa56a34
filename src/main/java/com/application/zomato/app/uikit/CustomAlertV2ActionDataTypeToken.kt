/*
 * Gives Gson the Type CustomAlertV2ActionData, taken from this class's superclass.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.CustomAlertV2ActionData

class CustomAlertV2ActionDataTypeToken : TypeToken<CustomAlertV2ActionData>()
