/*
 * Immutable bundle of host app identity read through HostAppState; only rnBundleVersion may be
 * null, and every other field must be supplied.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType

data class HostAppConstants(
    val hostAppType: HostAppType,
    val hostAppFlavor: HostAppFlavor,
    val hostRequestKey: String,
    val appVersion: AppVersion,
    val rnBundleVersion: AppVersion?,
    val apiAppVersion: Int
)
