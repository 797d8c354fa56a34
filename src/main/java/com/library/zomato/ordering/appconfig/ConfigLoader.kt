/*
 * Loads the app config and reports the result to a callback.
 */
package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigCallback

interface ConfigLoader {
    fun load(callback: AppConfigCallback)
}
