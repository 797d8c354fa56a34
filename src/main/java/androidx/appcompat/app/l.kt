package androidx.appcompat.app

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/**
 * Shared task; [dispatchType] selects which behaviour runs with [context].
 */
class l(@JvmField val context: Context, @JvmField val dispatchType: Int) : Runnable {

    /**
     * Kind 1 (the profile installer's delayed start) writes the app's baseline profile off the main
     * thread. Kind 2 (QuickDeliveryInit's start-up task on the shared executor): the shipped body is
     * not in the project, so it does nothing.
     */
    override fun run() {
        when (dispatchType) {
            1 -> Thread { ProfileInstaller.writeProfile(context) }.start()
            else -> {}
        }
    }
}
