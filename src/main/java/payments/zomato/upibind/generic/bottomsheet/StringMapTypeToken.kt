/*
 * Gives Gson the full Map<String, String> type, which erasure would otherwise hide at runtime.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
