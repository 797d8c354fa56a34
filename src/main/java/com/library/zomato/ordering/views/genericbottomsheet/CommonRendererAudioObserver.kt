/*
 * Forwards the sheet's audio LiveData to snippet callbacks: each method resolves a weakly held
 * lifecycle owner, then observes either the player's max-time stream or the recorder's upload URL
 * stream with it.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import java.lang.ref.WeakReference

/** Observes the sheet's audio view models and forwards their values to the snippet callbacks. */
internal class CommonRendererAudioObserver(
    private val bottomSheet: GenericBottomSheet
) : AudioObserverRegistry {
    override fun observeMaxAudioTimeLD(
        lifecycleOwnerRef: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit
    ) {
        // If the owner has already been collected, nothing is observed and the callback is never
        // called.
        val lifecycleOwner = lifecycleOwnerRef.get() ?: return

        bottomSheet.audioPlayerViewModel.valueStream.observe(lifecycleOwner) { value ->
            callback(value)
        }
    }

    override fun observeUploadUrlLD(
        lifecycleOwnerRef: WeakReference<LifecycleOwner>,
        callback: (String?) -> Unit
    ) {
        val lifecycleOwner = lifecycleOwnerRef.get() ?: return

        bottomSheet.audioRecordingViewModel.uploadUrlLD.observe(lifecycleOwner) { msg ->
            callback(msg)
        }
    }
}
