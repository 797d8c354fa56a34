/*
 * Captures nullable SettingsPageConfig as a runtime type for Gson deserialization.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.SettingsPageConfig
import com.google.gson.reflect.TypeToken

class SettingsPageConfigTypeToken : TypeToken<SettingsPageConfig?>() {}
