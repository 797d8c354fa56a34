/*
 * Overwrites the stored list with the given one, then preloads icons and replaces the dynamic
 * shortcuts.
 */
package com.zomato.appshortcuts.internal

import android.os.Build
import androidx.annotation.RequiresApi
import com.zomato.appshortcuts.core.ShortcutModel

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImplSetShortcuts(private val shortcutImpl: ShortcutImpl, private val list: ArrayList<ShortcutModel>) : () -> Unit {

    override fun invoke() {
        shortcutImpl.apply {
            // Saving comes first, so if validation throws afterwards, storage is already updated
            // while the system shortcuts stay unchanged.
            saveShortcuts(list)
            preloadImages(list)
            shortcutManager.setDynamicShortcuts(toShortcutInfoList(list))
        }
    }

}
