/*
 * Lets audio renderers subscribe to the fragment's two audio view models without holding the
 * lifecycle owner strongly. Each method reads the weak owner, and only while it is alive does it
 * forward every emitted integer or nullable string to the callback. A recording model that returns
 * no stream adds no subscription.
 */
package com.zomato.crystal.view

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import java.lang.ref.WeakReference

class AudioObserverRegistryImpl(val fragment: CrystalBottomSheetFragmentV2) : AudioObserverRegistry {
    override fun observeMaxAudioTimeLD(lifecycleOwner: WeakReference<LifecycleOwner>, callback: (Int) -> Unit) {
        lifecycleOwner.get()?.let {
            fragment.audioPlayerViewModel.valueStream
                .observe(it) { maxTime -> callback(maxTime) }
        }
    }

    override fun observeUploadUrlLD(lifecycleOwner: WeakReference<LifecycleOwner>, callback: (String?) -> Unit) {
        lifecycleOwner.get()?.let {
            fragment.audioRecordingViewModel.getMessageStream()
                ?.observe(it) { uploadUrl -> callback(uploadUrl) }
        }
    }

}
