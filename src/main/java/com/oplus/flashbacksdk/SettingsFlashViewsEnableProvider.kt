/*
 * Returns a UTF-8 string decoded from a Base64 literal; FlashViewsManager.settingsFlashViewsEnable
 * caches it lazily.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object SettingsFlashViewsEnableProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("YWlyX3ZpZXdfdG9nZ2xl", 0), StandardCharsets.UTF_8)
}
