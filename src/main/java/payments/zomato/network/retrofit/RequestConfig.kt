/*
 * Holds the per-client settings of the payments network layer and builds the HTTP headers that
 * both interceptors send. Building one also wires it into both interceptor singletons.
 * TokenAuthInterceptor gets an UpiRequirements and FormAuthInterceptor gets a PasRequirements,
 * both over this same instance, so their token reads and writes share accessToken. Building a
 * later RequestConfig replaces the wiring for both interceptors.
 */
package payments.zomato.network.retrofit

import android.os.Build
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import payments.zomato.commons.CommonConstants
import payments.zomato.commons.PaymentsTracker
import payments.zomato.commons.TokenFetcher

internal class RequestConfig private constructor(
    val serviceType: String,
    val countryId: String,
    accessToken: String?,
    tokenFetcher: TokenFetcher,
    @JvmField var deviceUuid: String?,
    val overrides: HeaderOverrides?,
    val tracker: PaymentsTracker?,
    val companyId: String
) {
    /**
     * Query-string-style fragment built once in init and sent as the X-USER-AGENT header.
     */
    @JvmField
    val userAgent: String
    @JvmField
    var accessToken: String?

    init {
        var userAgentString: String
        try {
            // Manufacturer, brand and model are URL-encoded so that spaces and symbols stay safe
            // in the query string. For example, a brand "Foo Bar" becomes "Foo+Bar".
            userAgentString = "&source=android_market&version=" + Build.VERSION.RELEASE + "&device_manufacturer=" + URLEncoder.encode(
                Build.MANUFACTURER,
                "UTF-8"
            ) + "&device_brand=" + URLEncoder.encode(
                Build.BRAND,
                "UTF-8"
            ) + "&device_model=" + URLEncoder.encode(
                Build.MODEL,
                "UTF-8"
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            // If encoding fails, the device fields are dropped and only the source and OS version
            // remain.
            userAgentString = "&source=android_market&version=" + Build.VERSION.RELEASE
        }
        this.userAgent =
            userAgentString + "&api_version=" + CommonConstants.REQUEST_CODE + "&app_version=2.8.6"
        this.accessToken = accessToken
        // These assignments must come after accessToken is set, because the requirements read it
        // on every request.
        TokenAuthInterceptor.requirements = UpiRequirements(this, tokenFetcher)
        FormAuthInterceptor.requirements = PasRequirements(this, tokenFetcher)
    }

    companion object {
        fun create(
            serviceType: String, countryId: String, accessToken: String,
            deviceUuid: String, companyId: String, tracker: PaymentsTracker?,
            tokenFetcher: TokenFetcher, requestHeaders: HeaderOverrides?
        ): RequestConfig {
            return RequestConfig(
                serviceType,
                countryId,
                accessToken,
                tokenFetcher,
                deviceUuid,
                requestHeaders,
                tracker,
                companyId
            )
        }

        /**
         * Returns a new map on every call, so callers such as UpiRequirements can add entries
         * without affecting anyone else.
         */
        fun buildHeaders(config: RequestConfig): HashMap<String?, String?> {
            val headers = HashMap<String?, String?>()
            headers["X-CONSUMER"] = "zomato_pas_android_sdk"
            headers["X-APP-VERSION"] = CommonConstants.REQUEST_CODE.toString()
            headers["X-PAS-TOKEN"] = config.accessToken
            // Remaps the default locale's language code. pt with country BR becomes por, es with
            // CL becomes es_cl, and in becomes id. The other listed branches keep their code, and
            // any unlisted language passes through as it is. For example, pt_BR sends X-PAS-LOCALE
            // por, while pt_PT and fr_FR send pt and fr.
            var language = Locale.getDefault().language
            val country = Locale.getDefault().country
            if (language.equals("pt", ignoreCase = true) && country.equals(
                    "PT",
                    ignoreCase = true
                )
            ) {
                language = "pt"
            } else if (language.equals("pt", ignoreCase = true) && country.equals(
                    "BR",
                    ignoreCase = true
                )
            ) {
                language = "por"
            } else if (language.equals("in", ignoreCase = true)) {
                language = "id"
            } else if (language.equals("es", ignoreCase = true) && country.equals(
                    "CL",
                    ignoreCase = true
                )
            ) {
                language = "es_cl"
            } else if (language.equals("cs", ignoreCase = true)) {
                language = "cs"
            } else if (language.equals("sk", ignoreCase = true)) {
                language = "sk"
            } else if (language.equals("pl", ignoreCase = true)) {
                language = "pl"
            } else if (language.equals("it", ignoreCase = true)) {
                language = "it"
            } else if (language.equals("hi", ignoreCase = true)) {
                language = "hi"
            }
            headers["X-PAS-LOCALE"] = language
            headers["X-USER-AGENT"] = config.userAgent
            headers["x-device-uuid"] = config.deviceUuid
            headers["x-company-id"] = config.companyId
            // Each override is added only when it is non-null and non-blank, otherwise its header
            // is left out entirely.
            if (config.overrides != null) {
                val authorization = config.overrides.authorization
                if (!authorization.isNullOrBlank()) {
                    headers["AUTHORIZATION"] = authorization
                }
                val baseUrl = config.overrides.baseUrl
                if (!baseUrl.isNullOrBlank()) {
                    headers["CLIENT_BASE_URL"] = baseUrl
                }
                val basicAuth = config.overrides.basicAuth
                if (!basicAuth.isNullOrBlank()) {
                    headers["CLIENT_BASIC_AUTH"] = basicAuth
                }
                val forceServer = config.overrides.forceServer
                if (!forceServer.isNullOrBlank()) {
                    headers["FORCESERVER"] = forceServer
                }
            }
            return headers
        }
    }
}
