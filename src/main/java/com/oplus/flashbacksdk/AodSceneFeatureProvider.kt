/*
 * Decodes a built-in Base64 literal with default flags into a UTF-8 string, and
 * FlashViewsManager.aodSceneFeature caches it.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object AodSceneFeatureProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("U2V0dGluZ19Bb2RTY2VuZUluZm9Td2l0Y2hFbmFibGU", 0), StandardCharsets.UTF_8)
}
