/*
 * Gson type token for reading JSON objects as string-to-string maps.
 */
package com.library.zomato.ordering.utils

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()
