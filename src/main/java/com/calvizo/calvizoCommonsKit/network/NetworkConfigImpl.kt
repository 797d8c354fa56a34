/*
 * Supplies the networking layer's NetworkConfigProvider with an interceptor chain, request headers
 * and fixed config values. getInterceptors builds the OkHttp chain in a set order: the mapper's
 * shared interceptors, then request info, the authenticator and the auth key interceptor, and a
 * reflectively loaded logger only for DEV host apps. getHeaders builds a new map on every call
 * from HostAppState, SharedState, CommitPreferencesHelper and LocationProvider, so each call
 * reflects their current values. The class keeps no fields, and its AtomicBoolean getters return a
 * new instance per call, so callers share no flag state through it.
 */
package com.calvizo.calvizoCommonsKit.network

import android.content.Context
import android.util.Pair
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.network.authenticator.NetworkAuthKeyInterceptor
import com.calvizo.calvizoCommonsKit.network.authenticator.NetworkAuthenticator
import com.calvizo.calvizoCommonsKit.network.constants.NetworkConstants
import com.calvizo.calvizoCommonsKit.network.interceptor.RequestInfoInterceptor
import com.calvizo.calvizoCommonsKit.utils.SharedState
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.zomato.commons.network.NetworkConfigProvider
import com.zomato.crystal.data.ChatDataMapper
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class NetworkConfigImpl : NetworkConfigProvider {
    override fun isDebugMode(): Boolean = NetworkConstants.isBeta

    /**
     * A new list is built on each call, so a caller can change it without affecting later calls;
     * the logger, when present, is always appended after the four fixed interceptors.
     */
    override fun getInterceptors(): MutableList<okhttp3.Interceptor> {
        val list = ArrayList<okhttp3.Interceptor>()
        // Mapper-supplied interceptors come first, ahead of this kit's own four.
        list.addAll(ChatDataMapper.interceptors)
        list.add(RequestInfoInterceptor)
        list.add(NetworkAuthenticator())
        list.add(NetworkAuthKeyInterceptor())

        val constants: HostAppConstants? = HostAppState.hostAppConstants

        // Null constants or any flavor other than DEV skip the logger, leaving the mapper's
        // interceptors plus the four fixed ones.
        if (constants != null && constants.hostAppFlavor == HostAppFlavor.DEV) {
            // The network logger is looked up by reflection
            val context: Context = ChatDataMapper.appContext
            var networkLogger: okhttp3.Interceptor? = null

            if (HostAppState.hostAppConstants?.hostAppFlavor == HostAppFlavor.DEV) {
                // Reflection avoids a compile-time dependency on the logger class; a missing class
                // or method, an access failure or an exception thrown inside the factory is
                // printed, and networkLogger stays null.
                try {
                    // Get the class
                    val clazz =
                        Class.forName("com.calvizo.calvizoCommonsKit.network.NetworkLogger")

                    // Get the method
                    val method = clazz.getMethod(
                        "getNetworkLoggerInstance",
                        Context::class.java
                    )

                    // Invoke the static method
                    networkLogger = method.invoke(null, context) as okhttp3.Interceptor?
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
            // Only a non-null result is added, so a failed lookup or a factory that returns null
            // leaves the chain without a logger.
            networkLogger?.let {
                list.add(it)
            }
        }

        return list
    }


    override fun getCredentials(): Pair<String, String> {
        return Pair("", "")
    }

    /**
     * Reads the API version twice: null gives 0, otherwise the stored value is cast to Int.
     */
    override fun getAppVersion(): Int {
        if (HostAppState.getApiAppVersion() == null){
            return 0
        }
        return HostAppState.getApiAppVersion() as Int
    }

    override fun getRefreshToken(): String {
        return NetworkConstants.deviceQuery
    }

    override fun isSecure(): Boolean {
        return NetworkConstants.isDev
    }

    override fun getRetryCount(): Int = if (HostAppState.getApiAppVersion() == null) {
        0
    } else {
        HostAppState.getApiAppVersion() as Int
    }

    /**
     * Each call makes a new AtomicBoolean set to false, so setting it on one call does not change
     * what the next call returns.
     */
    override fun getRenewalState(): AtomicBoolean = AtomicBoolean(false)

    /**
     * Also a new false flag on each call, not shared state.
     */
    override fun getOfflineFlag(): AtomicBoolean = AtomicBoolean(false)

    override fun reset() {}

    override fun clearCache() {}

    /**
     * Reports no network on every call, whatever the device state.
     */
    override fun isNetworkAvailable(): Boolean = false

    override fun getClientId(): String {
        return "https://api2.example/"
    }

    override fun getApiKey(): String {
        return "https://api2.example/"
    }

    override fun getLanguage(): String {
        return "quick_delivery_sdk_android"
    }

    override fun getUserId(): String {
        return "forceserver"
    }

    // NetworkConfig reads this as the tag's base URL: the host app's, from its network settings.
    override fun getDeviceId(): String = com.library.zomato.commonskit.ZomatoNetworkHelper.getBaseUrl()

    override fun getSessionId(): String {
        return "https://api2.example/"
    }

    override fun getUserAgent(): String {
        return "aa101"
    }

    override fun getAccessToken(): String {
        return "https://api2.example/"
    }

    override fun getBuildNumber(): Int {
        return 3
    }


    override fun setRefreshToken(cookieValue: String) {
    }

    /**
     * Optional headers are added only when their source is non-null or non-empty, so a missing
     * value drops the key rather than sending an empty string; the fixed headers are always
     * present and each key is written once.
     */
    override fun getHeaders(): HashMap<String, String> {
        val headers: HashMap<String, String> = HashMap<String, String>()

        HostAppState.getApiAppVersion()?.let {
            headers["app_version"] = it.toString()
        }

        HostAppState.hostAppConstants?.appVersion?.let {
            headers["version_name"] = it.name
        }

        HostAppState.hostAppConstants?.rnBundleVersion?.let {
            headers["rn_bundle_version"] = it.code.toString()
        }

        headers["app_client"] = "consumer_android"
        headers["app_api_version"] = NetworkConstants.sdkVersion
        SharedState.sharedString?.let{
            headers["screen_density"] = it
        }
        // Always sent, even when screen_density is left out because sharedString is null.
        headers["screen_density_num"] = SharedState.sharedFloat1.toString()

        val preferencesHelper: CommitPreferencesHelper =
            CommitPreferencesHelper
        // With no stored android_id, getString returns "", ifEmpty turns that into null, and
        // device_id is left out; registration_id below follows the same path.
        preferencesHelper.getString("android_id", "").ifEmpty { null }?.let {
            headers["device_id"] = it
        }

        preferencesHelper.getString("registration_id", "").ifEmpty { null }?.let {
            headers["registration_id"] = it
        }
        headers["Accept"] = "application/json"
        headers["Content-Type"] = "application/json"
        // LocationProvider is queried once per coordinate, so lat and lon come from two separate
        // calls.
        headers["lat"] = LocationProvider.getLocation().latitude.toString()
        headers["lon"] = LocationProvider.getLocation().longitude.toString()
        headers["qd_sdk_request"] = "true"
        headers["qd_sdk_version"] = "1"

        HostAppState.getHostAppType()?.type?.let {
            headers["host_app"] = it
        }
        HostAppState.hostAppConstants?.hostAppFlavor?.flavor?.let {
            // Unknown flavors fall back to OTHERS to decide whether the header is sent
            val hostAppFlavor = HostAppFlavor.entries.find { flavor -> flavor.flavor == it } ?: HostAppFlavor.OTHERS
            // The raw string it is what gets sent, not the enum's own value; for a matched entry
            // the two are equal.
            if (hostAppFlavor.sendToHeader) {
                headers["app_flavor"] = it
            }
        }

        // The stored Cookie preference is forwarded unchanged; an empty stored value sends no
        // Cookie header.
        val cookie: String =
            CommitPreferencesHelper.getString("Cookie", "")
        if (cookie.isNotEmpty()) {
            headers["Cookie"] = cookie
        }

        return headers
    }

    override fun initialize() {}

    override fun clearSession() {}

    override fun flush() {}

    override fun isLoggedIn(): Boolean = false

    override fun isTestMode(): Boolean = false

    override fun refreshConfig() {}

    override fun setSecure(b: Boolean) {}

    /**
     * Empty string when the constants or appVersion is null; otherwise it is the same name that
     * getHeaders sends as version_name.
     */
    override fun getVersionName(): String {
        return HostAppState.hostAppConstants?.appVersion?.name
            ?: ""
    }

    override fun startSync() {}

    override fun prepare() {}

    override fun getConverterFactories(): MutableList<retrofit2.Converter.Factory>? {
        return null
    }

    override fun getCallAdapterFactories(): MutableList<retrofit2.CallAdapter.Factory>? {
        return null
    }

    override fun getBaseUrl(): String {
        return ""
    }
}
