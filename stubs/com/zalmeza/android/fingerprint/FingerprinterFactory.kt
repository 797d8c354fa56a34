// Stands in for the device-fingerprint SDK's FingerprinterFactory (com.zalmeza.android.fingerprint),
// which no registry serves. Own code, written from its caller (KarmaSdk.fetchFingerprint).
package com.zalmeza.android.fingerprint

import android.content.Context

object FingerprinterFactory {
    /** The application context is kept, so no Activity is held. */
    fun create(context: Context): Fingerprinter = Fingerprinter(context.applicationContext)
}
