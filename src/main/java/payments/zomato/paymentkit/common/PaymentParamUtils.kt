package payments.zomato.paymentkit.common

/**
 * Helpers the payment method handlers use to fill the form params of a payment request.
 */
object PaymentParamUtils {

    /**
     * Puts value under key. A null value leaves the key out rather than sending "null".
     */
    @JvmStatic
    fun putParam(key: String, value: String?, params: HashMap<String, String>) {
        if (value != null) {
            params[key] = value
        }
    }

    /**
     * Amounts and credits arrive as strings; a missing or unparsable one counts as 0.
     */
    @JvmStatic
    fun toAmount(value: String?): Float = value?.toFloatOrNull() ?: 0f
}
