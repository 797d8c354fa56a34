package com.zomato.crystal.data

import android.os.IBinder
import android.os.IInterface
import com.google.android.play.core.internal.d0
import com.google.android.play.core.internal.f0
import com.google.android.play.core.internal.m

/**
 * The play-core app-update binder adapter (play-core internal `m`) that stood merged into
 * ViewResources, moved here unchanged so that ViewResources compiles without the play-core
 * internals (not served). No project code calls it.
 */
object ViewResourcesUpdateBinder : m {

    /**
     * A null binder yields null.
     */
    override fun a(binder: IBinder?): Any? {
        val service: f0?
        if (binder == null) {
            service = null
        } else {
            // The descriptor must match the one the service registers; an in-process f0 is
            // returned as is, and anything else is wrapped in d0.
            val localInterface: IInterface? =
                binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            service = if (localInterface is f0) localInterface else d0(binder)
        }
        return service
    }
}
