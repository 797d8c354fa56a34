/*
 * Deletes every stored entry with the given id, rewriting storage only when something was removed.
 * The system removal runs even when nothing was stored.
 */
package com.zomato.appshortcuts.internal

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImplRemoveShortcut(private val shortcutImpl: ShortcutImpl, private val id: String) : () -> Unit {
    override fun invoke() {
        shortcutImpl.apply {
            synchronized(BaseShortcutManager::class.java) {
                val savedShortcuts = loadShortcuts()
                if (savedShortcuts != null) {
                    if (savedShortcuts.removeIf(FunctionPredicate { it.id == id })) {
                        saveShortcuts(savedShortcuts)
                    }
                }
            }
            // Runs outside the lock and regardless of whether the stored list contained the id.
            shortcutManager.removeDynamicShortcuts(arrayListOf(id))
        }
    }
}
