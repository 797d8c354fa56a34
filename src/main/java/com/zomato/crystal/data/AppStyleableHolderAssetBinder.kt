package com.zomato.crystal.data

import android.os.IBinder

/**
 * The play-core asset-pack binder adapter (play-core internal `m`) that stood merged into
 * AppStyleableHolder, moved here unchanged so that the styleable holder compiles without the
 * play-core internals (not served). No project code calls it.
 */
object AppStyleableHolderAssetBinder : com.google.android.play.core.internal.m {

    /**
     * A null binder returns null and nothing is wrapped.
     */
    override fun a(binder: IBinder?): Any? {
        // Field read kept only for its class-initialisation side effect
        com.google.android.play.core.internal.j0.a
        // service stays null unless a binder was passed in.
        var service: com.google.android.play.core.internal.k0? = null
        val `in` = binder

        if (`in` != null) {
            // This descriptor must match the one the remote service registers, or no local
            // interface is found.
            val iInterface = `in`.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService")
            // A same-process implementation of k0 is returned as it is, without any wrapping.
            service = if (iInterface != null && iInterface is com.google.android.play.core.internal.k0) {
                iInterface
            } else {
                // Otherwise the raw binder is wrapped in i0, so every call through the result goes
                // through the binder.
                com.google.android.play.core.internal.i0(`in`)
            }
        }

        return service
    }
}
