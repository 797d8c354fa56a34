/*
 * Captures nullable HistoryPageConfig as a runtime type for Gson deserialization.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.HistoryPageConfig
import com.google.gson.reflect.TypeToken

class HistoryPageConfigTypeToken : TypeToken<HistoryPageConfig?>() {}
