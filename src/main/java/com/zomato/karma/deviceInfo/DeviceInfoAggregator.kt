/*
 * Builds one snapshot of the device and app for the SDK by reading system settings, hardware,
 * storage, battery, network and package details, and returns it as a DeviceInfoData that wraps a
 * DeviceInfoMap of mostly string values. fetchTrackingData is the suspending entry point: it
 * optionally waits for the fingerprint callback from KarmaSdk and then runs collectDeviceInfo
 * synchronously. System services are fetched lazily and handed to four helper collectors, and the
 * collection code reads context, managers and error callbacks from those helpers. Failures are
 * reported through the bridge and replaced with placeholders such as "", "-1", "UNKNOWN" or
 * "null". The bridge's shouldFetchFingerprintInfo flag gates the fingerprint, the DRM identifier
 * and the GSF identifier.
 */
package com.zomato.karma.deviceInfo

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.karma.KarmaSdk
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.Utils
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds no collected data between calls apart from what the lazy helpers keep, such as the cached
 * elapsed realtime, so one instance can be reused for repeated snapshots.
 */
class DeviceInfoAggregator(
    private val karmaSdkBridge: KarmaSdkBridge,
) {
    /**
     * Taken from the bridge once at construction, so every service lookup and helper below shares
     * this same Context.
     */
    private val context = karmaSdkBridge.getContext()
    /**
     * Each system service is looked up on first use and cast with as?, so a missing or mismatched
     * service becomes null and the collection code falls back to placeholder values instead of
     * throwing.
     */
    private val activityManager: ActivityManager? by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }
    private val telephonyManager: TelephonyManager? by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    /**
     * Connectivity and Wi-Fi are requested from the application context, which keeps the manager
     * from holding on to a shorter-lived context. If applicationContext is null, the manager is
     * null.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        context.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val wifiManager: WifiManager? by lazy {
        context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }
    private val sensorManager: SensorManager? by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }
    private val batteryManager: BatteryManager? by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
    }

    /**
     * Each helper routes its error callback to sendErrorStates, passing the enum constant's name
     * as the error state string. collectDeviceInfo reaches context and the bridge through these
     * helpers rather than through the fields above.
     */
    private val miscInfoHelper by lazy {
        DataCaptureContext(
            karmaSdkBridge = karmaSdkBridge
        ) { errorState, errorMessage ->
            karmaSdkBridge.sendErrorStates(
                errorState.name, errorMessage
            )
        }
    }

    private val networkInfoHelper by lazy {
        NetworkInfoCollector(
            context, connectivityManager, telephonyManager, wifiManager
        ) { errorState, errorMessage ->
            karmaSdkBridge.sendErrorStates(
                errorState.name, errorMessage
            )
        }
    }

    private val hardwareInfoHelper by lazy {
        DeviceHardwareInfoCollector(
            telephonyManager, sensorManager, batteryManager, karmaSdkBridge, activityManager
        ) { errorState, errorMessage ->
            karmaSdkBridge.sendErrorStates(
                errorState.name, errorMessage
            )
        }
    }

    /**
     * Built as a ProcessInfoCollector. collectDeviceInfo uses it for the storage and memory values
     * and their STORAGE_FAILED reports.
     */
    private val storageInfoHelper by lazy {
        ProcessInfoCollector(activityManager, karmaSdkBridge) { errorState, errorMessage ->
            karmaSdkBridge.sendErrorStates(
                errorState.name, errorMessage
            )
        }
    }

    /**
     * Returns once the fingerprint callback has fired, or immediately when fingerprinting is
     * disabled. The layouts array passed on is always empty here, so screenLayout becomes "[]".
     */
    suspend fun fetchTrackingData(): DeviceInfoData {

        val layouts = JSONArray()
        if (!karmaSdkBridge.shouldFetchFingerprintInfo()) return collectDeviceInfo(null, layouts)

        // Suspends until fetchFingerprint invokes its callback. That callback must fire exactly
        // once: the coroutine never resumes without it, and a second resume throws.
        val fingerprintInfo = suspendCoroutine {
            KarmaSdk.fetchFingerprint(
                karmaSdkBridge.getContext()
            ) { fingerprintResult ->
                it.resume(fingerprintResult)
            }
        }

        return collectDeviceInfo(fingerprintInfo, layouts)
    }

    /**
     * Runs synchronously and does blocking work: it fetches the advertising ID, starts a process,
     * queries content providers and opens a DRM session. Callers should therefore keep it off the
     * main thread.
     */
    fun collectDeviceInfo(fingerprintInfo: String?, layouts: JSONArray): DeviceInfoData {
        val advertiseId = try {
            // The advertising ID library throws when called on the main thread or when Play
            // services is unavailable. Both cases are caught and turn into an empty ID.
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(miscInfoHelper.context)
            advertisingIdInfo.id ?: ""
        } catch (e: Exception) {
            miscInfoHelper.karmaSdkBridge.logAndPrintException(e)
            ""
        }
        val userId = karmaSdkBridge.getUserId() ?: 0L
        val screenLayout = layouts.toString()
        val browserData = fingerprintInfo.orEmpty()
        // If the lookup fails, the try yields null, and Kotlin's nullable toString turns it into
        // the literal string "null", not an empty string.
        val androidId = try {
            Settings.Secure.getString(
                miscInfoHelper.context.applicationContext.contentResolver, "android_id"
            )
        } catch (e: Throwable) {
            miscInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, e.message)
            null
        }.toString()
        val userAgent: String = try {
            WebSettings.getDefaultUserAgent(miscInfoHelper.context)
        } catch (e: Exception) {
            miscInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.USER_AGENT_FAILED, e.message)
            ""
        }
        // Stores only the language code of the default locale (for example "en"), not the country.
        val systemLanguage = Locale.getDefault().language.toString()

        val audioManager =
            miscInfoHelper.context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Stores each stream's current volume index as a string, with 0 when there is no
        // AudioManager. The five volumes are serialised into one JSON string.
        val audioObject = JSONObject()
        audioObject.put("ringer", (audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 0).toString())
        audioObject.put("system", (audioManager?.getStreamVolume(AudioManager.STREAM_SYSTEM) ?: 0).toString())
        audioObject.put("music", (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).toString())
        audioObject.put("alarm", (audioManager?.getStreamVolume(AudioManager.STREAM_ALARM) ?: 0).toString())
        audioObject.put("call", (audioManager?.getStreamVolume(AudioManager.STREAM_VOICE_CALL) ?: 0).toString())
        val audioSettings = audioObject.toString()

        // Passing true requests the daylight-saving variant of the short zone name, even when
        // daylight time is not currently in effect.
        val timezone: String = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT)
        val calendar = Calendar.getInstance()
        // Shifts UTC millis by the current zone offset. Worked example: 1,000,000,000,000 plus a
        // +05:30 offset of 19,800,000 gives "1000019800000".
        val localDateTime =
            (calendar.timeInMillis + TimeZone.getDefault().getOffset(calendar.timeInMillis)).toString()
        val appInstallDate = try {
            miscInfoHelper.context.packageManager.getPackageInfo(
                miscInfoHelper.context.packageName, PackageManager.GET_META_DATA
            ).firstInstallTime
        } catch (e: Exception) {
            miscInfoHelper.karmaSdkBridge.logAndPrintException(e)
            -1L
        }.toString()
        val appUpdateDate = try {
            miscInfoHelper.context.packageManager.getPackageInfo(
                miscInfoHelper.context.packageName, PackageManager.GET_META_DATA
            ).lastUpdateTime
        } catch (e: Exception) {
            miscInfoHelper.karmaSdkBridge.logAndPrintException(e)
            -1L
        }.toString()
        // Settings.Secure.getInt with a default returns 0 when the key is absent, so only an
        // explicit 1 counts as enabled. The flag is sent as "1" or "0".
        val adbEnabled = try {
            Settings.Secure.getInt(miscInfoHelper.context.contentResolver, "adb_enabled", 0) == 1
        } catch (e: Throwable) {
            miscInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, e.message)
            false
        }
        val isAdbEnabled = if (adbEnabled) "1" else "0"
        val keyguardManager =
            miscInfoHelper.context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // "1" only when a secure lock (PIN, pattern or password) is set. A missing KeyguardManager
        // counts as "0".
        val passwordPin = if (keyguardManager?.isKeyguardSecure ?: false) "1" else "0"
        val devModeEnabled = try {
            Settings.Secure.getInt(
                miscInfoHelper.context.contentResolver, "development_settings_enabled", 0
            ) == 1
        } catch (e: Throwable) {
            miscInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, e.message)
            false
        }
        val isDevModeOn = if (devModeEnabled) "1" else "0"

        // Elapsed realtime is captured once and reused for both boot values
        val currentTimeMillis = System.currentTimeMillis()
        // The value is read from the helper, and once set it is reused. Later snapshots from the
        // same aggregator keep the first elapsed-realtime sample, while currentTimeMillis is read
        // fresh each time.
        if (miscInfoHelper.elapsedRealtime == null) {
            miscInfoHelper.elapsedRealtime = SystemClock.elapsedRealtime()
        }
        // Approximates the wall-clock boot time. Worked example: now 1,700,000,000,000 minus
        // 3,600,000 ms since boot gives 1,699,996,400,000.
        val bootUpDate = (currentTimeMillis - miscInfoHelper.elapsedRealtime!!).toString()
        if (miscInfoHelper.elapsedRealtime == null) {
            miscInfoHelper.elapsedRealtime = SystemClock.elapsedRealtime()
        }
        // Milliseconds since boot, taken from the same cached sample used for bootUpDate.
        val bootTime = miscInfoHelper.elapsedRealtime!!.toString()

        val uuid = karmaSdkBridge.getUuid()
        val appName = karmaSdkBridge.getAppName()
        val appPackageName = karmaSdkBridge.getAppPackageName()
        val appVersion = karmaSdkBridge.getAppVersion()

        // Total bytes of the data partition. Any StatFs failure is reported as STORAGE_FAILED and
        // sent as "-1".
        val totalStorage = try {
            val path = Environment.getDataDirectory().path
            StatFs(path).totalBytes
        } catch (e: Exception) {
            storageInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, e.message)
            -1L
        }.toString()
        // Unlike totalStorage, this is a count of free blocks, not bytes. For example, 1,000,000
        // blocks of 4096 bytes is about 4 GB.
        val availableStorageBlocks = try {
            val path = Environment.getDataDirectory().path
            StatFs(path).availableBlocksLong
        } catch (e: Exception) {
            storageInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, e.message)
            -1L
        }.toString()
        // If activityManager is null, getMemoryInfo is skipped and the fresh MemoryInfo keeps its
        // default of 0, so "0" is sent rather than "-1".
        val totalMemory = try {
            val memoryInfo = ActivityManager.MemoryInfo()
            storageInfoHelper.activityManager?.getMemoryInfo(memoryInfo)
            memoryInfo.totalMem
        } catch (e: Exception) {
            storageInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, e.message)
            -1L
        }.toString()
        val availableMemory = try {
            val memoryInfo = ActivityManager.MemoryInfo()
            storageInfoHelper.activityManager?.getMemoryInfo(memoryInfo)
            memoryInfo.availMem
        } catch (e: Exception) {
            storageInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.STORAGE_FAILED, e.message)
            -1L
        }.toString()
        val appDirectory = storageInfoHelper.karmaSdkBridge.getAppDirectory()

        val deviceName: String = Build.DEVICE
        val model: String = Build.MODEL
        val platform = "Android"
        val apiLevel = Build.VERSION.SDK_INT.toString()
        val hardwareDeviceBoard: String = Build.HARDWARE
        val brand: String = Build.BRAND
        val manufacturer: String = Build.MANUFACTURER
        val deviceWidth = hardwareInfoHelper.karmaSdkBridge.getScreenWidthInPixels().toString()
        val deviceHeight = hardwareInfoHelper.karmaSdkBridge.getScreenHeightInPixels().toString()
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI. "UNKNOWN" covers an
        // empty array.
        val supportedAbis: Array<String> = Build.SUPPORTED_ABIS
        val abi: String = if (supportedAbis.isNotEmpty()) supportedAbis[0] else "UNKNOWN"
        val cpuCount = try {
            Runtime.getRuntime().availableProcessors()
        } catch (e: Exception) {
            hardwareInfoHelper.karmaSdkBridge.logAndPrintException(e)
            -1
        }.toString()

        // Reads the "Hardware" entry of /proc/cpuinfo
        val cpuCommand = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        val buffer = ByteArray(1024)
        var cpuModel = ""
        try {
            val process = ProcessBuilder(*cpuCommand).start()
            val inputStream = process.inputStream
            cpuModel = ""
            var bytesRead = inputStream.read(buffer)
            while (bytesRead != -1) {
                // Each chunk is split into lines on its own, and only the first line containing
                // "Hardware" is taken. A match in several chunks appends each value to cpuModel.
                val hardwareLine = String(buffer, 0, bytesRead, Charsets.UTF_8).split("\n").firstOrNull {
                    it.contains("Hardware")
                }
                if (hardwareLine != null) {
                    // Keeps the text after the first space. For the line "Hardware\t: X", this
                    // yields ": X".
                    cpuModel += hardwareLine.substringAfter(' ')
                }
                bytesRead = inputStream.read(buffer)
            }
            inputStream.close()
        } catch (e: Exception) {
            // When the process cannot start or its output cannot be read, cpuModel keeps whatever
            // was read before the failure, possibly "".
            hardwareInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.CPU_DETECT_FAILED, e.message)
        }

        // "1" only when the telephony manager exists and reports no phone radio. A null manager
        // yields "0".
        val isTablet =
            if (hardwareInfoHelper.telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE) "1" else "0"
        val sensorCount = (hardwareInfoHelper.sensorManager?.getSensorList(Sensor.TYPE_ALL)?.size ?: -1).toString()
        val screenBrightness = try {
            // Returns null when the key is unset, which the trailing toString turns into "null",
            // the same value the failure path uses.
            Settings.System.getString(hardwareInfoHelper.context.contentResolver, "screen_brightness")
        } catch (e: Throwable) {
            hardwareInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.SYSTEM_INFO_FAILED, e.message)
            "null"
        }.toString()
        // Battery level in percent. BatteryManager can return Integer.MIN_VALUE when the property
        // is unsupported, and "-1" is used when the manager is missing.
        val batteryCapacity = (hardwareInfoHelper.batteryManager?.getIntProperty(
            BatteryManager.BATTERY_PROPERTY_CAPACITY
        ) ?: -1).toString()
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky broadcast
        // without subscribing, so nothing needs to be unregistered.
        val batteryIntent = hardwareInfoHelper.context.registerReceiver(
            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        // "status" is the BatteryManager status extra. A missing intent or extra falls to
        // "UNKNOWN" in the when below.
        val batteryStatus = batteryIntent?.getIntExtra("status", -1)
        val batteryState = when (batteryStatus) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "CHARGING"
            BatteryManager.BATTERY_STATUS_FULL -> "FULL"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "DISCHARGING"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "NOT CHARGING"
            else -> "UNKNOWN"
        }
        // Height comes first. For example, a 1080x2400 portrait screen yields "2400*1080".
        val resolution = "${hardwareInfoHelper.karmaSdkBridge.getScreenHeightInPixels()}*" +
            "${hardwareInfoHelper.karmaSdkBridge.getScreenWidthInPixels()}"

        // Empty unless fingerprinting is enabled. Any DRM or digest failure is logged and also
        // yields "".
        val widevineId = if (!hardwareInfoHelper.karmaSdkBridge.shouldFetchFingerprintInfo()) {
            ""
        } else {
            try {
                // Widevine DRM scheme UUID
                val widevineUuid = UUID(-1301668207276963122L, -6645017420763422227L)
                val wvDrm = MediaDrm(widevineUuid)
                // The finally block closes the DRM session even when reading the property throws.
                // close exists from API 28, and older levels use release.
                val widevineIdBytes: ByteArray = try {
                    wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                } finally {
                    if (Build.VERSION.SDK_INT >= 28) {
                        wvDrm.close()
                    } else {
                        wvDrm.release()
                    }
                }
                // Hashes the raw device ID bytes with SHA-256 into a 32-byte digest before hex
                // conversion, so the raw ID itself is not put into the map.
                val md: MessageDigest = MessageDigest.getInstance("SHA-256")
                md.update(widevineIdBytes)
                val digest: ByteArray = md.digest()
                Utils.toHexString(digest)
            } catch (e: Exception) {
                hardwareInfoHelper.karmaSdkBridge.logAndPrintException(e)
                ""
            }
        }

        val gsfId: String? = if (hardwareInfoHelper.karmaSdkBridge.shouldFetchFingerprintInfo()) {
            // Queries the GServices provider with "android_id" as the selection argument and
            // expects the value in column 1 as a decimal number.
            val gservicesUri = Uri.parse("content://com.google.android.gsf.gservices")
            val selectionArgs = arrayOf("android_id")
            try {
                val cursor = hardwareInfoHelper.context.contentResolver.query(
                    gservicesUri, null, null, selectionArgs, null
                )
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                        try {
                            val gsfValue: String = cursor.getString(1)
                            // Converts the decimal value to lowercase hex. For example, "255"
                            // becomes "ff".
                            val hexId = java.lang.Long.toHexString(gsfValue.toLong())
                            cursor.close()
                            hexId
                        } catch (e: NumberFormatException) {
                            cursor.close()
                            null
                        }
                    } else {
                        cursor.close()
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                // Every failure here, including a provider the app cannot access, yields null
                // silently, with no error report.
                null
            }
        } else {
            null
        }

        // Holds the OpenGL ES version string from the device configuration, not a GPU name, or ""
        // when unavailable.
        val gpuModel = hardwareInfoHelper.activityManager?.deviceConfigurationInfo?.glEsVersion ?: ""

        // Tri-state value: "UNKNOWN" when there is no ConnectivityManager, otherwise "1" or "0"
        // depending on whether the helper reports Wi-Fi as connected.
        val wifi = if (networkInfoHelper.connectivityManager == null) {
            "UNKNOWN"
        } else if (networkInfoHelper.isWifiConnected()) {
            "1"
        } else {
            "0"
        }
        val networkOperatorName = networkInfoHelper.telephonyManager?.networkOperatorName
        // Null and empty operator names are treated alike. networkOperator is the MCC+MNC code
        // string.
        val carrierName = if (networkOperatorName.isNullOrEmpty()) "UNKNOWN" else networkOperatorName
        val networkOperator = networkInfoHelper.telephonyManager?.networkOperator
        val carrierCode = if (networkOperator.isNullOrEmpty()) "UNKNOWN" else networkOperator

        val connectivityManager = networkInfoHelper.connectivityManager
        // From API 23, the active network must have VPN transport and also internet capability.
        // Older levels check the active NetworkInfo type. Exceptions are reported as VPN_FAILED
        // and treated as no VPN.
        val vpnActive = if (connectivityManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    if (networkCapabilities != null &&
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ) {
                        val activeCapabilities =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        activeCapabilities != null &&
                            activeCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    } else {
                        false
                    }
                } else {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_VPN
                }
            } catch (e: Exception) {
                networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.VPN_FAILED, e.message)
                false
            }
        } else {
            false
        }
        val isVpnActive = if (vpnActive) "1" else "0"

        // The raw TelephonyManager SIM_STATE constant as a string, or "-1" without a telephony
        // service.
        val simState = (networkInfoHelper.telephonyManager?.simState ?: -1).toString()

        val localIpAddressV4: String = run {
            // The Wi-Fi path is used only while the helper reports Wi-Fi as connected. Otherwise
            // the interface scan below is used.
            val networkWifiManager = if (networkInfoHelper.isWifiConnected()) networkInfoHelper.wifiManager else null
            if (networkWifiManager != null) {
                try {
                    val ipAddress = networkWifiManager.connectionInfo.ipAddress
                    return@run String.format(
                        "%d.%d.%d.%d",
                        ipAddress and 0xff,
                        ipAddress shr 8 and 0xff,
                        ipAddress shr 16 and 0xff,
                        ipAddress shr 24 and 0xff
                    )
                } catch (e: Exception) {
                    // A Wi-Fi failure does not fall back to the interface scan. It reports
                    // LOCAL_IPV4_FAILED and returns "UNKNOWN".
                    networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV4_FAILED, e.message)
                }
            } else {
                try {
                    // Returns the first IPv4 address in the order the system enumerates
                    // interfaces, with no filtering by interface type.
                    val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                    while (networkInterfaces.hasMoreElements()) {
                        val inetAddresses = networkInterfaces.nextElement().inetAddresses
                        while (inetAddresses.hasMoreElements()) {
                            val address = inetAddresses.nextElement()
                            if (address is Inet4Address) {
                                return@run address.hostAddress.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV4_FAILED, e.message)
                }
            }
            "UNKNOWN"
        }

        val localIpAddressV6: String = run {
            try {
                val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                while (networkInterfaces.hasMoreElements()) {
                    val inetAddresses = networkInterfaces.nextElement().inetAddresses
                    while (inetAddresses.hasMoreElements()) {
                        val address = inetAddresses.nextElement()
                        if (address is Inet6Address) {
                            val hostAddress = address.hostAddress
                            // Only addresses scoped to wlan0 count. The scope suffix is stripped,
                            // so "fe80::1%wlan0" becomes "fe80::1".
                            if (hostAddress != null && hostAddress.endsWith("%wlan0", false)) {
                                return@run address.hostAddress?.substringBefore('%').toString()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.LOCAL_IPV6_WIFI_FAILED, e.message)
            }
            "UNKNOWN"
        }

        val wifiSsid = try {
            // The platform returns the SSID wrapped in quotes when it is valid UTF-8, and a
            // placeholder value when location access is missing.
            networkInfoHelper.wifiManager?.connectionInfo?.ssid ?: "UNKNOWN"
        } catch (e: Exception) {
            networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.CURRENT_SSID_FAILED, e.message)
            "UNKNOWN"
        }

        val currentGatewayIp: String = run {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (connectivityManager != null) {
                        val linkProperties =
                            connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                        val routes = linkProperties?.routes
                        if (routes != null) {
                            var gatewayIp = "UNKNOWN"
                            // Later routes overwrite earlier ones, so the last route with a
                            // specific gateway wins. If no route qualifies, "UNKNOWN" is returned.
                            for (route in routes) {
                                if (route != null) {
                                    val gateway = route.gateway
                                    if (gateway != null && !gateway.isAnyLocalAddress) {
                                        gatewayIp = gateway.hostAddress.toString()
                                    }
                                }
                            }
                            return@run gatewayIp
                        }
                    }
                } else {
                    val networkWifiManager = networkInfoHelper.wifiManager
                    if (networkWifiManager != null) {
                        // The DHCP gateway int uses the same low-byte-first layout as WifiInfo. On
                        // little-endian hosts it is byte-reversed into network order before the
                        // bytes are built.
                        val gateway = networkWifiManager.dhcpInfo.gateway
                        val gatewayBytes = BigInteger.valueOf(
                            (if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
                                Integer.reverseBytes(gateway)
                            } else {
                                gateway
                            }).toLong()
                        ).toByteArray()
                        try {
                            return@run InetAddress.getByAddress(gatewayBytes).hostAddress.toString()
                        } catch (e: UnknownHostException) {
                            networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.GATEWAY_IP_FAILED, e.message)
                        }
                    }
                }
            } catch (e: Exception) {
                networkInfoHelper.errorCallback?.invoke(DataCaptureErrorStates.GATEWAY_IP_FAILED, e.message)
            }
            "UNKNOWN"
        }

        // Read from the network helper as-is, with no fallback applied here.
        val connectionType = networkInfoHelper.networkType

        // The arguments are positional, so their order must match the DeviceInfoMap constructor
        // exactly. Adding or removing a value means changing both in step.
        val deviceInfoMap = DeviceInfoMap(
            androidId,
            totalStorage,
            availableStorageBlocks,
            totalMemory,
            availableMemory,
            deviceName,
            model,
            platform,
            apiLevel,
            deviceWidth,
            deviceHeight,
            userAgent,
            systemLanguage,
            audioSettings,
            timezone,
            localDateTime,
            wifi,
            screenBrightness,
            abi,
            carrierName,
            carrierCode,
            bootUpDate,
            bootTime,
            batteryCapacity,
            batteryState,
            hardwareDeviceBoard,
            brand,
            manufacturer,
            isVpnActive,
            sensorCount,
            simState,
            isAdbEnabled,
            resolution,
            uuid,
            cpuCount,
            cpuModel,
            isTablet,
            passwordPin,
            localIpAddressV4,
            localIpAddressV6,
            screenLayout,
            wifiSsid,
            currentGatewayIp,
            connectionType,
            appName,
            appPackageName,
            appDirectory,
            appVersion,
            appInstallDate,
            appUpdateDate,
            widevineId,
            gsfId,
            gpuModel,
            browserData,
            isDevModeOn,
            advertiseId
        )

        // Tenant and entity type are attached outside the map, next to userId, which defaults to 0
        // when the bridge has no user.
        val tenant = karmaSdkBridge.getTenant()
        val entityType = karmaSdkBridge.getDeviceEntityType()

        return DeviceInfoData(
            userId,
            deviceInfoMap,
            tenant,
            entityType
        )
    }
}
