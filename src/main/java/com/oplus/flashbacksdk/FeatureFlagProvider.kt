/*
 * Returns a UTF-8 string decoded from a Base64 literal on each call; FlashViewsManager.feature
 * caches it lazily.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object FeatureFlagProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("Zmxhc2hfdmlld3NfZm9yX2FpcnZpZXdfZW5hYmxl", 0), StandardCharsets.UTF_8)
}
