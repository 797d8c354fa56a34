/*
 * Captures the generic Map<String, String> type so that Gson can parse JSON into a string map.
 */
package com.application.zomato.red.screens.refundMembership.domain

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>() {}
