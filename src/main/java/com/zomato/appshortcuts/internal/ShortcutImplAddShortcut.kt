/*
 * Adds one shortcut in two phases. First it appends the model to the stored list under the class
 * lock. Then it preloads the model's icon and registers it as a dynamic shortcut, leaving the
 * others in place.
 */
package com.zomato.appshortcuts.internal

import android.os.Build
import androidx.annotation.RequiresApi
import com.zomato.appshortcuts.core.ShortcutModel

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImplAddShortcut(private val shortcutImpl: ShortcutImpl, private val shortcutModel: ShortcutModel) : () -> Unit {

    override fun invoke() {
        shortcutImpl.apply {
            synchronized(BaseShortcutManager::class.java) {
                val savedShortcuts = loadShortcuts()
                // With nothing stored, or with unparsable data, storage is reset to a one-item
                // list.
                if (savedShortcuts == null) {
                    saveShortcuts(arrayListOf(shortcutModel))
                } else {
                    savedShortcuts.add(shortcutModel)
                    saveShortcuts(savedShortcuts)
                }
            }
        }
        shortcutImpl.apply {
            val list = arrayListOf(shortcutModel)
            preloadImages(list)
            // A fresh one-item list is passed, because toShortcutInfoList changes its argument.
            shortcutManager.addDynamicShortcuts(shortcutImpl.toShortcutInfoList(list))
        }

    }

}
