/*
 * Parses the inputs for a credential request. It reads key code, XML payload, controls,
 * configuration, salt, language preference, pay info, flow params and mobile number as raw
 * strings, on top of the inherited onboarding fields. Key code, XML payload, configuration and
 * language preference are vars, so they can be reassigned after parsing, while the rest stay
 * fixed.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetCredentialDataResponse(
    @Expose
    @SerializedName("keyCode")
    var keyCode: String? = null,
    @Expose
    @SerializedName("xmlPayload")
    var xmlPayload: String? = null,
    @Expose
    @SerializedName("controls")
    val controls: String? = null,
    @Expose
    @SerializedName("configuration")
    var configuration: String? = null,
    @Expose
    @SerializedName("salt")
    val salt: String? = null,
    @Expose
    @SerializedName("languagePref")
    var languagePref: String? = null,
    @Expose
    @SerializedName("payInfo")
    val payInfo: String? = null,
    @Expose
    @SerializedName("flow_params")
    val flowParams: String? = null,
    @Expose
    @SerializedName("mobile_number")
    val mobileNumber: String? = null
) : BaseOnboardingResponseData() {

    /**
     * Only this class's constructor properties are printed. The inherited error screen, flow id,
     * flow type and status do not appear, and null values print as "null".
     */
    override fun toString(): String {
        return java.lang.StringBuilder("GetCredentialDataResponse(keyCode=").apply {
            append(keyCode)
            append(", xmlPayload=")
            append(xmlPayload)
            append(", controls=")
            append(controls)
            append(", configuration=")
            append(configuration)
            append(", salt=")
            append(salt)
            append(", languagePref=")
            append(languagePref)
            append(", payInfo=")
            append(payInfo)
            append(", flowParams=")
            append(flowParams)
            append(", mobileNumber=")
            append(mobileNumber)
            append(")")
        }.toString()
    }
}
