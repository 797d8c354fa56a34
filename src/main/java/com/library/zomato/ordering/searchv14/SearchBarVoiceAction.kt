/*
 * Zero-argument callback that opens a voice-listening bottom sheet tagged "search" and sets the
 * fragment as its result listener. It then launches voice recognition from the fragment's
 * activity, passing the stored "micSearch" preference.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.utils.VoiceRecognitionLauncher
import java.lang.ref.WeakReference

class SearchBarVoiceAction(private val fragment: SearchV14Fragment): Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            val bottomsheet = VoiceListeningBottomsheet.newInstance("search")
            // The weak references keep the sheet and the launcher from holding the fragment and
            // activity alive.
            bottomsheet.resultListener = WeakReference(fragment)
            VoiceRecognitionLauncher.launchVoiceRecognition(
                WeakReference(activity),
                bottomsheet,
                SharedPrefs.getString("micSearch", ""))
        }
    }
}
