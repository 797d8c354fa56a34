/*
 * Helpers for the networking layer. They build request query strings and parameter maps from the
 * device and locale, classify URLs and exceptions, read connectivity and carrier details from
 * system services, and read okhttp response bodies. getNetworkParams joins getDeviceQueryParams
 * and getLocaleQueryString, and both locale builders pass the language through mapLanguageCode.
 * The no-argument overloads read NetworkKitInitializer.appContext, so it must be set first;
 * isNetworkConnected() uses the CommonApp instance instead. The only shared state is the cached
 * partner-app answer.
 */
package com.zomato.commons.network.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.zomato.commons.common.CommonApp
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLException
import okhttp3.Response

object NetworkUtils {

    /**
     * Cached "true" or "false" from isPartnerAppInstalled. It stays null until a call with a
     * non-null context, and once set it is never recomputed because the string is no longer empty.
     */
    private var partnerAppInstalled: String? = null

    /**
     * Reads the system-wide configuration, not the app's, so an in-app locale override does not
     * change it. On Android N and later it takes the first locale. An empty locale list or a
     * NullPointerException gives "", and the exception is logged when a communicator is
     * registered.
     */
    val systemLanguageTag: String
        @SuppressLint("ObsoleteSdkInt")
        get() {
            try {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Resources.getSystem().configuration.locales[0]?.toLanguageTag()
                        ?: ""
                } else {
                    Resources.getSystem().configuration.locale.toLanguageTag()
                }
            } catch (e: NullPointerException) {
                NetworkRegistry.communicator?.logAndPrintException(e)
            }
            return ""
        }

    /**
     * Writes value with Java serialization. Every object in its graph must be Serializable, or an
     * IOException is thrown. The stream is closed before toByteArray so its buffered data is
     * flushed into out.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun serialize(value: Any?): ByteArray {
        val out = ByteArrayOutputStream()
        val os = ObjectOutputStream(out)
        os.writeObject(value)
        os.close()
        return out.toByteArray()
    }

    /**
     * True for any SSLException, or for any exception whose message carries the pinned-key error
     * text. A null message counts as false.
     */
    @JvmStatic
    fun isSslPinningError(ex: Exception): Boolean {
        return ex is SSLException || ex.message?.contains("ERR_SSL_PINNED_KEY_NOT_IN_CERT_CHAIN") == true
    }

    /**
     * Exact string comparison, so a missing trailing slash or an added query gives false.
     */
    @JvmStatic
    fun isCertUrl(url: String): Boolean {
        return "https://cert1.service.example/" == url || "https://cert2.service.example/" == url || "https://cert3.service.example/" == url
    }

    /**
     * Substring test anywhere in the URL, query included.
     */
    @JvmStatic
    fun isCdnUrl(url: String): Boolean {
        return url.contains("mediacdn.example")
    }

    // Maps a device language and country to a language code
    internal fun mapLanguageCode(iso2Lang: String, iso2Country: String): String {
        // Only the listed pairs are rewritten, compared case-insensitively; any other input is
        // returned as given. For example, ("pt", "BR") gives "por", ("in", "ID") gives "id",
        // ("CS", "CZ") gives lowercase "cs", and ("es", "MX") stays "es".
        var langCode = iso2Lang
        if (iso2Lang.equals("pt", ignoreCase = true) && iso2Country.equals("PT", ignoreCase = true)) {
            langCode = "pt"
        } else if (iso2Lang.equals("pt", ignoreCase = true) && iso2Country.equals("BR", ignoreCase = true)) {
            langCode = "por"
        } else if (iso2Lang.equals("in", ignoreCase = true)) {
            langCode = "id"
        } else if (iso2Lang.equals("es", ignoreCase = true) && iso2Country.equals("CL", ignoreCase = true)) {
            langCode = "es_cl"
        } else if (iso2Lang.equals("cs", ignoreCase = true)) {
            langCode = "cs"
        } else if (iso2Lang.equals("sk", ignoreCase = true)) {
            langCode = "sk"
        } else if (iso2Lang.equals("pl", ignoreCase = true)) {
            langCode = "pl"
        } else if (iso2Lang.equals("it", ignoreCase = true)) {
            langCode = "it"
        }
        return langCode
    }

    /**
     * Uses Uri's own parsing and decoding, and a uri with no query gives an empty map. A repeated
     * key keeps only the first value, the one getQueryParameter returns.
     */
    @JvmStatic
    fun parseQueryParams(uri: Uri): HashMap<String, String?> {
        val queryParams = HashMap<String, String?>()
        if (!TextUtils.isEmpty(uri.query)) {
            for (key in uri.queryParameterNames) {
                queryParams[key] = uri.getQueryParameter(key)
            }
        }
        return queryParams
    }

    /**
     * The request params that carry a server's postback string: "postback_params" mapped to it. A
     * null or empty string gives an empty map.
     */
    @JvmStatic
    fun getPostBackParamsMap(postBackParams: String?): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (!postBackParams.isNullOrEmpty()) {
            params["postback_params"] = postBackParams
        }
        return params
    }

    /**
     * Splits at the first "=" of each piece and URL-decodes both sides as UTF-8. Pieces without
     * "=" are skipped, and a later duplicate key overwrites an earlier one. For example,
     * "x=1&y&z=a%20b=c&x=2" gives {x=2, z="a b=c"}.
     */
    @JvmStatic
    fun parseQueryString(query: String?): HashMap<String, String> {
        val queryParams = HashMap<String, String>()
        if (query.isNullOrEmpty()) {
            return queryParams
        }

        val pairs = query.split(("&").toRegex()).dropLastWhile { it.isEmpty() }

        for (pair in pairs) {
            val idx = pair.indexOf("=")
            if (idx != -1) {
                try {
                    val key = URLDecoder.decode(pair.substring(0, idx), StandardCharsets.UTF_8.name())
                    // A malformed escape such as "%zz" makes URLDecoder throw
                    // IllegalArgumentException. The catch below does not handle it, so it reaches
                    // the caller.
                    val value = URLDecoder.decode(pair.substring(idx + 1), StandardCharsets.UTF_8.name())
                    queryParams[key] = value
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }

        }
        return queryParams
    }

    @SuppressLint("HardwareIds")
    fun getCarrierName(): String {
        // Requires NetworkKitInitializer.appContext to be set before the call.
        return getCarrierName(NetworkKitInitializer.appContext!!)
    }

    /**
     * Returns "UNKNOWN" when the telephony service is absent, the operator name is empty, or
     * reading it throws anything.
     */
    fun getCarrierName(context: Context): String {
        var spName = "UNKNOWN"
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let {
            try {
                val name = it.networkOperatorName
                spName = if (!name.isEmpty()) name else "UNKNOWN"
            } catch (e: Throwable) {
                // do nothing
            }

        }
        return spName
    }

    /**
     * An LTE connection below Android R gives "mobile_LTE ". Other transports, such as ethernet,
     * give "Unknown".
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        val connection = if (info != null) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                "wifi"
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                "mobile_" + getNetworkTypeName(context)
            } else {
                "Unknown"
            }
        } else {
            "Not connected"
        }
        return connection
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getNetworkTypeName(): String {
        return getNetworkTypeName(NetworkKitInitializer.appContext!!)
    }

    /**
     * From Android R on, it returns the default without reading the network type. Below that, any
     * type not listed keeps the default.
     */
    fun getNetworkTypeName(context: Context): String {
        var carrierName = "UNKNOWN "
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return carrierName
        }

        when (telephonyManager!!.getNetworkType()) {
            TelephonyManager.NETWORK_TYPE_1xRTT -> carrierName = "1xRTT"
            TelephonyManager.NETWORK_TYPE_CDMA -> carrierName = "CDMA"
            TelephonyManager.NETWORK_TYPE_EDGE -> carrierName = "EDGE "
            TelephonyManager.NETWORK_TYPE_EHRPD -> carrierName = "EHRPD "
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> carrierName = "EVDO_0 "
            TelephonyManager.NETWORK_TYPE_EVDO_A -> carrierName = "EVDO_A "
            TelephonyManager.NETWORK_TYPE_EVDO_B -> carrierName = "EVDO_B "
            TelephonyManager.NETWORK_TYPE_GPRS -> carrierName = "GPRS "
            TelephonyManager.NETWORK_TYPE_HSDPA -> carrierName = "HSDPA "
            TelephonyManager.NETWORK_TYPE_HSPA -> carrierName = "HSPA "
            TelephonyManager.NETWORK_TYPE_HSPAP -> carrierName = "HSPAP "
            TelephonyManager.NETWORK_TYPE_HSUPA -> carrierName = "HSUPA "
            TelephonyManager.NETWORK_TYPE_IDEN -> carrierName = "IDEN "
            TelephonyManager.NETWORK_TYPE_LTE -> carrierName = "LTE "
            TelephonyManager.NETWORK_TYPE_UMTS -> carrierName = "UMTS "
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> carrierName = "UNKNOWN "
        }

        return carrierName
    }

    /**
     * The active network's estimated downstream bandwidth in kbps, as text; null without a context,
     * an active network or its capabilities.
     */
    @JvmStatic
    fun getNetworkSpeed(): String? {
        val cm = NetworkKitInitializer.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return null
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return null
        return capabilities.linkDownstreamBandwidthKbps.toString()
    }

    /**
     * Manufacturer, brand and model are URL-encoded, so a model "Pixel 7" becomes "Pixel+7", while
     * the release version is appended as is. If encoding throws, only the source and version
     * remain.
     */
    @JvmStatic
    fun getDeviceQueryParams(): String {
        return try {
            "&source=android_market&version=" + Build.VERSION.RELEASE +
                    "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name()) +
                    "&device_brand=" + URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()) +
                    "&device_model=" + URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name())
        } catch (e: Exception) {
            e.printStackTrace()
            "&source=android_market&version=" + Build.VERSION.RELEASE
        }

    }

    /**
     * Returns the body as text without consuming it. request(Long.MAX_VALUE) loads every byte into
     * the source's buffer, and the string is read from a clone, so the body can still be read
     * later. The platform default charset is used, not the response's Content-Type. A closed
     * source, a null body or any exception gives "".
     */
    fun readResponseBody(response: Response): String {
        try {
            val source = response.body!!.source()
            if (!source.isOpen) {
                return ""
            }
            source.request(java.lang.Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            return buffer.readString(Charset.defaultCharset())
        } catch (e: Exception) {
            NetworkRegistry.communicator?.logAndPrintException(e)
            return ""
        }

    }

    /**
     * The GZIPInputStream constructor reads the gzip header at once, so a body labelled gzip that
     * is not gzip fails here with IOException.
     */
    @Throws(IllegalStateException::class, IOException::class)
    @JvmStatic
    fun getResponseStream(response: Response): InputStream {
        val `is` = response.body!!.source().inputStream()
        val contentEncoding = response.header("Content-Encoding")
        return if (contentEncoding != null && contentEncoding.equals("gzip", ignoreCase = true)) {
            GZIPInputStream(`is`)
        } else `is`
    }

    /**
     * The same values as getLocaleQueryString, plus the stored city id, which is "-1" when none is
     * saved. For example, pt_BR and city 4 give lang=por, android_language=pt, android_country=BR,
     * city_id=4.
     */
    @JvmStatic
    fun getLocaleParams(): HashMap<String, String> {
        val queryParams = HashMap<String, String>(4)
        val langWithCountry = Locale.getDefault().language
        val iso2Lang = Locale.getDefault().language
        val country = Locale.getDefault().country
        val cityId = "" + SharedPrefs.getInt("city_id", -1)
        queryParams["lang"] = mapLanguageCode(langWithCountry, country)
        queryParams["android_language"] = iso2Lang
        queryParams["android_country"] = country
        queryParams["city_id"] = cityId
        return queryParams
    }

    /** The common query parameters of a request, device and locale values each prefixed with "&"; read from the name. */
    @JvmStatic
    fun getNetworkParams(): String = getDeviceQueryParams() + getLocaleQueryString()

    /** The name the order prerequisites request uses for [getNetworkParams]. */
    @JvmStatic
    fun getCommonQueryParams(): String = getNetworkParams()

    /**
     * Values are appended unencoded, so a pt_BR locale gives
     * "&lang=por&android_language=pt&android_country=BR".
     */
    @JvmStatic
    fun getLocaleQueryString(): String {
        val langWithCountry = Locale.getDefault().language
        val iso2Lang = Locale.getDefault().language
        val country = Locale.getDefault().country
        return "&lang=" + mapLanguageCode(langWithCountry, country) +
                "&android_language=" + iso2Lang +
                "&android_country=" + country
    }

    /**
     * Checks whether any activity resolves the fixed intent action. With a null context and
     * nothing cached, it returns null.
     */
    @SuppressLint("WrongConstant", "QueryPermissionsNeeded")
    @JvmStatic
    fun isPartnerAppInstalled(context: Context?): String? {
        if (partnerAppInstalled.isNullOrEmpty() && context != null) {
            val packageManager: PackageManager = context.packageManager
            val intent = Intent("com.daldelia.customerapp.IS_CALVIZO_INSTALLED")
            partnerAppInstalled = (intent.resolveActivity(packageManager) != null).toString()
        }
        return partnerAppInstalled
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val cm = CommonApp.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return !(info == null || !info.isConnected)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return !(info == null || !info.isConnected)
    }

    /**
     * True for a literal IPv4 address (four dot-separated numbers 0-255) or an IPv6 literal (has a
     * colon, with or without brackets); host names give false. MetricListener skips such hosts.
     */
    @JvmStatic
    fun isIpAddress(host: String): Boolean {
        if (host.contains(':')) return true
        val parts = host.split('.')
        return parts.size == 4 && parts.all { part -> part.isNotEmpty() && part.length <= 3 && part.all { it.isDigit() } && part.toInt() <= 255 }
    }
}
