/*
 * Opens the voice listening bottom sheet for the menu screen with the fragment as its result
 * listener, and shows it only while the hosting activity is still alive.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import java.lang.ref.WeakReference

internal class MicInSearchBarAction(private val fragment: MenuFragment) : () -> Unit {
    override fun invoke() {
        val bottomsheet = VoiceListeningBottomsheet.newInstance("menu")
        // A WeakReference lets the sheet report results without keeping the fragment from being
        // garbage collected.
        bottomsheet.resultListener = WeakReference(fragment)
        val activity = fragment.activity
        // Showing a dialog fragment on a finishing or destroyed activity can throw an
        // IllegalStateException, so the sheet is skipped in that case.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                bottomsheet.show(fragmentManager, "VoiceListeningBottomSheet")
            }
        }
    }
}
