/*
 * Captures the ApiCallOnTap type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.network.ApiCallOnTap

class ApiCallOnTapTypeToken : TypeToken<ApiCallOnTap>()
