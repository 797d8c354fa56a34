/*
 * Captures the generic type Map<String, String> so Gson can deserialise JSON into it.
 */
package com.library.zomato.ordering.instructions.viewmodel

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
