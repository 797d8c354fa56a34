/*
 * Clears the whole preferences file, every key and not only the shortcuts entry, then removes all
 * dynamic shortcuts.
 */
package com.zomato.appshortcuts.internal

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImplRemoveAllShortcuts(private val shortcutImpl: ShortcutImpl) : () -> Unit {

    override fun invoke() {
        shortcutImpl.apply {
            synchronized(BaseShortcutManager::class.java) {
                sharedPreferences.edit().clear().apply()
            }
            shortcutManager.removeAllDynamicShortcuts()
        }
    }

}
