/*
 * Subclassing TypeToken keeps the HashMap<Any, Any> type available to Gson at runtime.
 */
package com.library.zomato.ordering.utils

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<Any, Any>>()
