/*
 * Detaches itself from the fragment's current Lottie task on failure, then forwards the error to
 * the failure callback.
 */
package com.application.zomato.tabbed.fragment

import com.airbnb.lottie.LottieListener

class LottieFailureListener(
    private val fragment: TabsFragment,
    private val onFailure: (Throwable?) -> Unit
) : LottieListener<Throwable> {
    override fun onResult(t: Throwable) {
        fragment.lottieTask?.removeFailureListener(this)
        onFailure(t)
    }
}
