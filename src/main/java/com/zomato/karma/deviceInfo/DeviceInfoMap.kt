package com.zomato.karma.deviceInfo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The device snapshot sent under "device_info", one text value per reading, in the order
 * DeviceInfoAggregator collects them. Key names are snake_case like DeviceInfoData's (a guess).
 */
@Keep
data class DeviceInfoMap(
    @SerializedName("android_id")
    @Expose
    val androidId: String? = null,

    @SerializedName("total_storage")
    @Expose
    val totalStorage: String? = null,

    @SerializedName("available_storage_blocks")
    @Expose
    val availableStorageBlocks: String? = null,

    @SerializedName("total_memory")
    @Expose
    val totalMemory: String? = null,

    @SerializedName("available_memory")
    @Expose
    val availableMemory: String? = null,

    @SerializedName("device_name")
    @Expose
    val deviceName: String? = null,

    @SerializedName("model")
    @Expose
    val model: String? = null,

    @SerializedName("platform")
    @Expose
    val platform: String? = null,

    @SerializedName("api_level")
    @Expose
    val apiLevel: String? = null,

    @SerializedName("device_width")
    @Expose
    val deviceWidth: String? = null,

    @SerializedName("device_height")
    @Expose
    val deviceHeight: String? = null,

    @SerializedName("user_agent")
    @Expose
    val userAgent: String? = null,

    @SerializedName("system_language")
    @Expose
    val systemLanguage: String? = null,

    @SerializedName("audio_settings")
    @Expose
    val audioSettings: String? = null,

    @SerializedName("timezone")
    @Expose
    val timezone: String? = null,

    @SerializedName("local_date_time")
    @Expose
    val localDateTime: String? = null,

    @SerializedName("wifi")
    @Expose
    val wifi: String? = null,

    @SerializedName("screen_brightness")
    @Expose
    val screenBrightness: String? = null,

    @SerializedName("abi")
    @Expose
    val abi: String? = null,

    @SerializedName("carrier_name")
    @Expose
    val carrierName: String? = null,

    @SerializedName("carrier_code")
    @Expose
    val carrierCode: String? = null,

    @SerializedName("boot_up_date")
    @Expose
    val bootUpDate: String? = null,

    @SerializedName("boot_time")
    @Expose
    val bootTime: String? = null,

    @SerializedName("battery_capacity")
    @Expose
    val batteryCapacity: String? = null,

    @SerializedName("battery_state")
    @Expose
    val batteryState: String? = null,

    @SerializedName("hardware_device_board")
    @Expose
    val hardwareDeviceBoard: String? = null,

    @SerializedName("brand")
    @Expose
    val brand: String? = null,

    @SerializedName("manufacturer")
    @Expose
    val manufacturer: String? = null,

    @SerializedName("is_vpn_active")
    @Expose
    val isVpnActive: String? = null,

    @SerializedName("sensor_count")
    @Expose
    val sensorCount: String? = null,

    @SerializedName("sim_state")
    @Expose
    val simState: String? = null,

    @SerializedName("is_adb_enabled")
    @Expose
    val isAdbEnabled: String? = null,

    @SerializedName("resolution")
    @Expose
    val resolution: String? = null,

    @SerializedName("uuid")
    @Expose
    val uuid: String? = null,

    @SerializedName("cpu_count")
    @Expose
    val cpuCount: String? = null,

    @SerializedName("cpu_model")
    @Expose
    val cpuModel: String? = null,

    @SerializedName("is_tablet")
    @Expose
    val isTablet: String? = null,

    @SerializedName("password_pin")
    @Expose
    val passwordPin: String? = null,

    @SerializedName("local_ip_address_v4")
    @Expose
    val localIpAddressV4: String? = null,

    @SerializedName("local_ip_address_v6")
    @Expose
    val localIpAddressV6: String? = null,

    @SerializedName("screen_layout")
    @Expose
    val screenLayout: String? = null,

    @SerializedName("wifi_ssid")
    @Expose
    val wifiSsid: String? = null,

    @SerializedName("current_gateway_ip")
    @Expose
    val currentGatewayIp: String? = null,

    @SerializedName("connection_type")
    @Expose
    val connectionType: String? = null,

    @SerializedName("app_name")
    @Expose
    val appName: String? = null,

    @SerializedName("app_package_name")
    @Expose
    val appPackageName: String? = null,

    @SerializedName("app_directory")
    @Expose
    val appDirectory: String? = null,

    @SerializedName("app_version")
    @Expose
    val appVersion: String? = null,

    @SerializedName("app_install_date")
    @Expose
    val appInstallDate: String? = null,

    @SerializedName("app_update_date")
    @Expose
    val appUpdateDate: String? = null,

    @SerializedName("widevine_id")
    @Expose
    val widevineId: String? = null,

    @SerializedName("gsf_id")
    @Expose
    val gsfId: String? = null,

    @SerializedName("gpu_model")
    @Expose
    val gpuModel: String? = null,

    @SerializedName("browser_data")
    @Expose
    val browserData: String? = null,

    @SerializedName("is_dev_mode_on")
    @Expose
    val isDevModeOn: String? = null,

    @SerializedName("advertise_id")
    @Expose
    val advertiseId: String? = null
) : Serializable
