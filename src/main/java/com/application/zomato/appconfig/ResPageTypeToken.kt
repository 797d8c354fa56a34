/*
 * Captures the ResPageConfig type so Gson can read a restaurant page config payload as that class.
 */
package com.application.zomato.appconfig

import com.application.zomato.appblocker.ResPageConfig
import com.google.gson.reflect.TypeToken

class ResPageTypeToken : TypeToken<ResPageConfig>()
