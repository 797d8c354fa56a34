package com.library.zomato.ordering.menucart.views

import com.zomato.ui.android.utils.GlobalStateHandler
import kotlin.jvm.internal.Lambda

/*
    Posts the global state runnable on the menu cart activity once, then marks it as done.
 */
internal class GlobalCacheResetHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Long?, Unit> {
    override fun invoke(p1: Long?) {
        // Returns unless the host is a MenuCartActivity.
        val activity = fragment.supportFragmentManager as? MenuCartActivity ?: return
        // Posts only while the network flag is false; setting it to true afterwards stops any
        // repeat post.
        if (GlobalStateHandler.isGlideCacheReset &&
            GlobalStateHandler.baseActivity != null &&
            !GlobalStateHandler.isNetworkAvailable
        ) {
            activity.handler.postDelayed(com.google.firebase.firestore.local.n(activity, 23), 200L)
            GlobalStateHandler.isNetworkAvailable = true
        }
    }
}
