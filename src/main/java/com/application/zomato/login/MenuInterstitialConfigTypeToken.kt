/*
 * Captures nullable MenuInterstitialConfig as a runtime type for Gson deserialization.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.MenuInterstitialConfig
import com.google.gson.reflect.TypeToken

class MenuInterstitialConfigTypeToken : TypeToken<MenuInterstitialConfig?>() {}
