/*
 * Keeps the generic Map<String, Any> type so Gson can parse the stored JSON into a map.
 */
package com.daldelia.blinkitanalytics.identification.attributes

import com.google.gson.reflect.TypeToken

class BackendPropertiesTypeToken : TypeToken<Map<String, Any>>()
