// Stands in for the device-fingerprint SDK's Fingerprinter (com.zalmeza.android.fingerprint), which no
// registry serves. Own code, written from its callers (KarmaSdk.fetchFingerprint and
// CommonUtils3LibraryInternals.isVersionInRange): a hash of device and build signals.
package com.zalmeza.android.fingerprint

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zalmeza.android.fingerprint.tools.hashers.b as Murmur3Hasher

class Fingerprinter internal constructor(private val context: Context) {

    enum class Version(val intValue: Int) {
        V_1(1), V_2(2), V_3(3), V_4(4), V_5(5)
    }

    /**
     * Hashes the device signals of [version] on the SDK's thread pool and hands the hex hash to
     * [listener] on that thread. Later versions add signals, so their hash differs.
     */
    fun getFingerprint(version: Version, listener: (String) -> Unit) {
        com.zalmeza.android.fingerprint.tools.b.a.execute {
            listener(Murmur3Hasher().a(signals(version).joinToString("|")))
        }
    }

    @SuppressLint("HardwareIds")
    private fun signals(version: Version): List<String?> {
        val signals = mutableListOf<String?>(
            Build.MANUFACTURER,
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Build.BOARD,
            Build.HARDWARE,
            Build.VERSION.SDK_INT.toString()
        )
        if (version.intValue >= Version.V_2.intValue) {
            signals.add(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        }
        if (version.intValue >= Version.V_3.intValue) {
            val metrics = context.resources.displayMetrics
            signals.add("${metrics.widthPixels}x${metrics.heightPixels}@${metrics.densityDpi}")
        }
        if (version.intValue >= Version.V_4.intValue) {
            signals.add(Build.SUPPORTED_ABIS.joinToString(","))
        }
        if (version.intValue >= Version.V_5.intValue) {
            signals.add(Runtime.getRuntime().availableProcessors().toString())
        }
        return signals
    }
}
