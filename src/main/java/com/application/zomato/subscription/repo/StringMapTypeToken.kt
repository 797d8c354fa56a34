/*
 * Gives Gson the generic Map<String, String> type so JSON objects deserialize into string maps.
 */
package com.application.zomato.subscription.repo

import com.google.gson.reflect.TypeToken

class StringMapTypeToken: TypeToken<Map<String, String>>()
