package com.library.zomato.ordering.utils

import android.os.IBinder

/**
 * The play-core in-app review binder adapter (play-core internal `m`) that stood merged into
 * TagStyler, moved here unchanged so that TagStyler compiles without the play-core internals
 * (not served; the review library does this wrapping itself). No project code calls it.
 */
object TagStylerReviewBinder : com.google.android.play.core.internal.m {

    // Wraps the binder as the in-app review service, reusing a local implementation when one is present
    override fun a(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        val localInterface = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
        return if (localInterface is com.google.android.play.core.internal.c) localInterface else com.google.android.play.core.internal.a(binder)
    }
}
