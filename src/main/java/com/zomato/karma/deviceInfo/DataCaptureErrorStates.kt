/*
 * Codes passed to errorCallback to name the reading that failed; NetworkInfoCollector uses
 * PROXY_FAILED and WIFI_FAILED.
 */
package com.zomato.karma.deviceInfo

import androidx.annotation.Keep

@Keep
enum class DataCaptureErrorStates {
    CPU_DETECT_FAILED,
    CURRENT_SSID_FAILED,
    GATEWAY_IP_FAILED,
    PROXY_FAILED,
    LOCAL_IPV4_FAILED,
    LOCAL_IPV6_WIFI_FAILED,
    VPN_FAILED,
    WIFI_FAILED,
    USER_AGENT_FAILED,
    STORAGE_FAILED,
    SYSTEM_INFO_FAILED
}
