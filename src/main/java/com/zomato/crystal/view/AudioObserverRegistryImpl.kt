package com.zomato.crystal.view

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsAudioLiveDataProvider
import java.lang.ref.WeakReference

/**
 * If the weakly held lifecycle owner is gone, nothing is observed and the callback never fires.
 */
class AudioObserverRegistryImpl(val fragment: CrystalBottomSheetFragmentV2) : InstructionsAudioLiveDataProvider {
    override fun observeMaxAudioTimeLD(lifecycleOwner: WeakReference<LifecycleOwner>, callback: (Int?) -> Unit) {
        lifecycleOwner.get()?.let {
            // Reads lateinit view models, so this must run after onViewCreated assigns them.
            fragment.audioPlayerViewModel.getMaxAudioTimeLD()
                .observe(it) { maxTime -> callback(maxTime) }
        }
    }

    override fun observeUploadUrlLD(lifecycleOwner: WeakReference<LifecycleOwner>, callback: (String?) -> Unit) {
        lifecycleOwner.get()?.let {
            fragment.audioRecordingViewModel.getUploadUrlLD()
                ?.observe(it) { uploadUrl -> callback(uploadUrl) }
        }
    }

}
