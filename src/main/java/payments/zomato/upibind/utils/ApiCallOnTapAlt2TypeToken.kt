/*
 * Subclass that keeps ApiCallOnTap as a runtime type, so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.network.ApiCallOnTap

class ApiCallOnTapAlt2TypeToken : TypeToken<ApiCallOnTap>()
