/*
 * On a true value, posts one runnable to the fragment's handler, built from a weak reference to
 * the activity and a new CrystalFragmentCommunicator; false values do nothing.
 */
package com.zomato.crystal.view

import android.os.Handler
import androidx.asynclayoutinflater.view.b
import java.lang.ref.WeakReference

class ObserveLiveData44(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        val fragment = fragment
        if (shouldShow) {
            val handler: Handler = fragment.handler
            val communicator = CrystalFragmentCommunicator(fragment)
            // A WeakReference does not keep the activity reachable while the runnable waits in the
            // handler queue.
            val reference = WeakReference(fragment.activity)
            handler.post(b(reference, 8, communicator))
        }
    }
}
