/*
 * Holds the Gson-parsed details for launching a UPI payment: target package, URI, payload and an
 * SDK flag. Every string getter turns null into an empty string. requestCode picks one of two
 * fixed codes depending on that flag.
 */
package payments.zomato.utility.datakitutils.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PackageIntentData : Serializable {
    companion object {
        const val UPI_PACKAGE_INTENT_CODE = 7997
        const val UPI_SDK_INTENT_CODE = 7990
    }

    /**
     * Gson stores null here when the JSON value is null, which overrides the empty default, so the
     * getters fall back to "".
     */
    @SerializedName("package_name")
    @Expose
    private val packageNameField: String? = ""
    @SerializedName("uri")
    @Expose
    private val uriField: String? = ""
    @SerializedName("payload")
    @Expose
    private val payloadField: String? = ""
    @SerializedName("is_upi_sdk")
    @Expose
    private var isPaymentThroughSDK = false

    val isPaymentThroughSdk: Boolean
        get() = isPaymentThroughSDK

    val packageName: String
        get() = packageNameField ?: ""

    val payload: String
        get() = payloadField ?: ""

    /**
     * Example: is_upi_sdk true gives 7990; false or absent gives 7997.
     */
    val requestCode: Int
        get() = when (isPaymentThroughSDK) {
            true -> UPI_SDK_INTENT_CODE
            else -> UPI_PACKAGE_INTENT_CODE
        }

    val uri: String
        get() = uriField ?: ""
}
