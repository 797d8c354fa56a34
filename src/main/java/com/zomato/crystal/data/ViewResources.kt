package com.zomato.crystal.data

import android.os.IBinder
import android.os.IInterface
import androidx.compose.runtime.Composer
import com.application.zomato.R
import com.google.android.gms.internal.measurement.r9
import com.google.android.gms.measurement.internal.z
import com.google.android.play.core.assetpacks.h1
import com.google.android.play.core.internal.d0
import com.google.android.play.core.internal.f0
import com.google.android.play.core.internal.m
import com.zomato.commons.events.KeyedEvent

object ViewResources : KeyedEvent, z, m {
    val instance: ViewResources = ViewResources
    val nameAttributes: IntArray = intArrayOf(android.R.attr.name)

    val nameAttributesAlt: IntArray = intArrayOf(android.R.attr.name)

    val navHostAttributes: IntArray = intArrayOf(R.attr.defaultNavHost)

    val sharedInstance: ViewResources = ViewResources
    val defaultInstance: ViewResources = ViewResources

    fun getSpacingFemto(composer: Composer): Float {
        composer.A(1597622999)
        val femtoSpacing = h1.l(R.dimen.sushi_spacing_femto, composer)
        composer.I()
        return femtoSpacing
    }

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

    override fun getKey(): String {
        return ViewResources::class.java.canonicalName
    }

    override fun zza(): Any? {
        return r9.b.zza().b()
    }
}
