/*
 * Registers callbacks for maximum-audio-time and upload-URL updates, each bound to a
 * LifecycleOwner that is passed as a WeakReference, which may be cleared.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

interface AudioObserverRegistry {
    fun observeMaxAudioTimeLD(owner: WeakReference<LifecycleOwner>, callback: (Int) -> Unit)
    fun observeUploadUrlLD(owner: WeakReference<LifecycleOwner>, callback: (String?) -> Unit)
}
