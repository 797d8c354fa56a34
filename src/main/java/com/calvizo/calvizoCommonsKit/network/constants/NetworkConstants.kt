/*
 * Computes build and device values once, when the object is first used, including a query fragment
 * that starts with & so it can be appended after existing parameters.
 */
package com.calvizo.calvizoCommonsKit.network.constants

import android.os.Build
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object NetworkConstants {

    val sdkVersion = Build.VERSION.SDK_INT.toString()
    /**
     * Read at initialization; if hostAppConstants is still null then, both flags stay false for
     * the life of the process.
     */
    val isDev = HostAppState.hostAppConstants?.hostAppFlavor == HostAppFlavor.DEV
    val isBeta = HostAppState.hostAppConstants?.hostAppFlavor == HostAppFlavor.BETA

    /**
     * Manufacturer, brand and model are URL-encoded (for example a model of Pixel 7 becomes
     * Pixel+7); if encoding throws, only source and version are kept.
     */
    val deviceQuery =
        try {
            StringBuilder()
                .append("&source=marketType")
                .append("&version=", Build.VERSION.RELEASE)
                .append(
                    "&device_manufacturer=",
                    URLEncoder.encode(Build.MANUFACTURER, StandardCharsets.UTF_8.name()),
                )
                .append("&device_brand=", URLEncoder.encode(Build.BRAND, StandardCharsets.UTF_8.name()))
                .append("&device_model=", URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name()))
                .toString()
        } catch (exception: Exception) {
            "&source=marketType&version=" + Build.VERSION.RELEASE
        }
}
