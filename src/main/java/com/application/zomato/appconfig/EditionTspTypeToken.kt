/*
 * Captures the EditionTSPConfig type so Gson can read a page config payload as that class.
 */
package com.application.zomato.appconfig

import com.google.gson.reflect.TypeToken

class EditionTspTypeToken : TypeToken<EditionTSPConfig>()
