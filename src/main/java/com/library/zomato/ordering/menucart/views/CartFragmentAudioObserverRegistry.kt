/*
 * Implements AudioObserverRegistry by subscribing callbacks to streams owned by the fragment's
 * view models. The Int stream comes from paymentViewModel and the String stream from
 * pageViewModel. Each subscription is tied to the lifecycle owner held in the weak reference.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import java.lang.ref.WeakReference

class CartFragmentAudioObserverRegistry(
    private val fragment: BaseCartFragment
) : AudioObserverRegistry {

    override fun observeMaxAudioTimeLD(
        lifecycleOwnerRef: WeakReference<LifecycleOwner>,
        callback: (Int) -> Unit
    ) {
        // If the owner has already been collected, nothing is observed and the callback is never
        // called.
        lifecycleOwnerRef.get()?.let { lifecycleOwner ->
            fragment.paymentViewModel.valueStream.observe(
                lifecycleOwner
            ) { callback(it) }
        }
    }

    override fun observeUploadUrlLD(
        lifecycleOwnerRef: WeakReference<LifecycleOwner>,
        callback: (String?) -> Unit
    ) {
        // getMessageStream may return null, and then no observer is registered.
        lifecycleOwnerRef.get()?.let { lifecycleOwner ->
            fragment.pageViewModel.getMessageStream()?.observe(
                lifecycleOwner
            ) { callback(it) }
        }
    }
}
