/*
 * Captures the generic HashMap<String, String> type so Gson can deserialize string maps.
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<HashMap<String, String>>()
