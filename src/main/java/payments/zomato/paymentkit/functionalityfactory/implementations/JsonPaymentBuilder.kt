/*
 * Merges resolved default payment parameters and optional caller params into one JSON object
 * string. Each value that parses as JSON is stored as a nested object or array, and every other
 * value is stored as a plain string.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.functionalityfactory.helpers.DefaultContextPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentUrlBuilder
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

class JsonPaymentBuilder : PaymentUrlBuilder {
    companion object {
        /**
         * Example: the value {"a":1} is stored as a JSONObject. The value [1,2] fails as an object
         * but parses as a JSONArray. The value abc stays a string. object1 must be non-null, or
         * the !! throws.
         */
        fun putAllJson(object1: JSONObject?, object2: HashMap<String, String>) {
            for ((key, value) in object2) {
                var isJson = false
                var isJsonArray = false
                try {
                    JSONObject(value)
                    isJson = true
                } catch (e: JSONException) {
                }
                try {
                    JSONArray(value)
                    isJson = true
                    isJsonArray = true
                } catch (e: JSONException) {
                }
                if (isJson) object1!!.put(key, if (isJsonArray) JSONArray(value) else JSONObject(value)) else object1!!.put(key, value)
            }
        }
    }

    override fun buildUrl(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        params: HashMap<String, String>?
    ): String {
        val defaultParams =
            DefaultContextPaymentResolver(context, paymentRequest, paymentInstrument)
                .resolvePaymentMethod() as HashMap<String, String>
        val jsonParams = JSONObject()

        /**
         * add the params whose values hold JSON to jsonParams as JSON values, the rest as
         * plain strings.
         */
        putAllJson(jsonParams, defaultParams)
        // These are added after the defaults, and JSONObject.put replaces existing keys, so a key
        // present in both maps ends with the caller's value.
        if (params != null) putAllJson(jsonParams, params)
        return jsonParams.toString()
    }
}
