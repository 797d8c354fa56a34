/*
 * Token for Any?, which Gson treats as Object and fills with maps, lists, strings, numbers or
 * booleans.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken2 : TypeToken<Any?>()
