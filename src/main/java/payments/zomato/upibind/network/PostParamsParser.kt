package payments.zomato.upibind.network

import com.google.gson.Gson

/**
 * Turns an action's postback params (a JSON object string) into the request class the API call
 * takes.
 */
object PostParamsParser {

    /**
     * Null params give null; otherwise the JSON's keys fill the fields of clazz by their
     * serialized names.
     */
    @JvmStatic
    fun parse(clazz: Class<*>, params: String?): Any? {
        if (params == null) return null
        return Gson().fromJson(params, clazz)
    }
}
