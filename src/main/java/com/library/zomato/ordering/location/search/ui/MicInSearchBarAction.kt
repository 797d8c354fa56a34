/*
 * Opens the voice listening bottom sheet for "location", with the fragment as a weak result
 * listener, so recognised text reaches LocationSearchFragment.onResult; nothing is shown while the
 * activity is finishing or destroyed.
 */
package com.library.zomato.ordering.location.search.ui

import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import java.lang.ref.WeakReference

class MicInSearchBarAction(private val fragment: LocationSearchFragment) : (() -> Unit) {

    override fun invoke() {
        val bottomSheet = VoiceListeningBottomsheet.newInstance("location")
        bottomSheet.resultListener = WeakReference(fragment)
        fragment.activity?.let {
            if (it.isFinishing.not() && it.isDestroyed.not()) {
                fragment.activity?.let { it1 ->
                    bottomSheet.show(it1.supportFragmentManager, "VoiceListeningBottomSheet")
                }
            }
        }
    }
}
