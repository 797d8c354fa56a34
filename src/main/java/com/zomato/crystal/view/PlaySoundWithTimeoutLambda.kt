/*
 * Wraps playNotificationSound in withTimeout using mediaTimeout milliseconds; the order-placed
 * listener passes 3000.
 */
package com.zomato.crystal.view

import androidx.fragment.app.Fragment
import kotlinx.coroutines.withTimeout

internal suspend fun playSoundWithTimeout(
    mediaTimeout: Long,
    fragment: Fragment,
    crystalFragment: CrystalFragmentV2
) {
    withTimeout(mediaTimeout) {
        playNotificationSound(fragment, crystalFragment)
    }
}
