/*
 * Holds DatePickerActionData as a TypeToken argument for Gson to deserialize into.
 */
package com.application.zomato.app.uikit

import com.application.zomato.language.sideProfile.DatePickerActionData
import com.google.gson.reflect.TypeToken

class DatePickerActionDataTypeToken : TypeToken<DatePickerActionData>()
