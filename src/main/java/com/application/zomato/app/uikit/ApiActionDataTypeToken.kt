/*
 * Captures ApiActionData as a runtime Type that Gson can deserialize into.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ApiActionData

class ApiActionDataTypeToken : TypeToken<ApiActionData>()
