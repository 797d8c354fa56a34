/*
 * Captures Any as a Gson type, for JSON with no specific class.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
