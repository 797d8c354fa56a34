/*
 * Replaces the system's dynamic shortcuts with the given list and leaves the stored list
 * untouched. Conversion may remove entries from the passed list.
 */
package com.zomato.appshortcuts.internal

import android.os.Build
import androidx.annotation.RequiresApi
import com.zomato.appshortcuts.core.ShortcutModel

@RequiresApi(Build.VERSION_CODES.N_MR1)
internal class ShortcutImplNotifyDataSetChanged(private val shortcutImpl: ShortcutImpl, private val shortcuts: MutableList<ShortcutModel>) : () -> Unit {

    override fun invoke() {
        shortcutImpl.apply {
            preloadImages(shortcuts)
            shortcutManager.setDynamicShortcuts(toShortcutInfoList(shortcuts))
        }
    }

}
