/*
 * Returns a fixed string made by decoding a Base64 literal as UTF-8; FlashViewsManager.aodFeature
 * caches it lazily.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object AodFeatureProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("U2V0dGluZ19Bb2RFbmFibGU=", 0), StandardCharsets.UTF_8)
}
