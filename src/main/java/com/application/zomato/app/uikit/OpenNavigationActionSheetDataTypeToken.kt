/*
 * Makes OpenNavigationActionSheetData available to Gson as a Type at runtime.
 */
package com.application.zomato.app.uikit

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.action.OpenNavigationActionSheetData

class OpenNavigationActionSheetDataTypeToken : TypeToken<OpenNavigationActionSheetData>()
