/*
 * Gson type token for parsing JSON into HashMap<String, Any>.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
