/*
 * Starts voice recognition for the fragment's activity with a listening bottom sheet created for
 * "search", whose results return to the fragment. It also passes the stored "micSearch"
 * preference, or an empty default.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.utils.VoiceRecognitionLauncher
import java.lang.ref.WeakReference

internal class MicSearchLauncher(private val fragment: AutoSuggestionV14Fragment) : Function0<Unit> {
    override fun invoke() {
        VoiceRecognitionLauncher.launchVoiceRecognition(WeakReference(fragment.activity),VoiceListeningBottomsheet.newInstance("search").apply { resultListener = WeakReference(fragment) },SharedPrefs.getString("micSearch",""))
    }
}
