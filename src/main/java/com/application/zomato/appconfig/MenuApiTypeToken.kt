/*
 * Captures the MenuApiConfig type so Gson can read a menu page config payload as that class.
 */
package com.application.zomato.appconfig

import com.application.zomato.appblocker.MenuApiConfig
import com.google.gson.reflect.TypeToken

class MenuApiTypeToken : TypeToken<MenuApiConfig>()
