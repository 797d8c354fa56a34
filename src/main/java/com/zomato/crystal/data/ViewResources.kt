package com.zomato.crystal.data

import android.os.IBinder
import android.os.IInterface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.google.android.play.core.internal.d0
import com.google.android.play.core.internal.f0
import com.google.android.play.core.internal.m
import com.zomato.commons.events.KeyedEvent

object ViewResources : KeyedEvent, m {
    val instance: ViewResources = ViewResources
    val nameAttributes: IntArray = intArrayOf(android.R.attr.name)

    val nameAttributesAlt: IntArray = intArrayOf(android.R.attr.name)

    val navHostAttributes: IntArray = intArrayOf(R.attr.defaultNavHost)

    val sharedInstance: ViewResources = ViewResources
    val defaultInstance: ViewResources = ViewResources

    @Composable
    fun getSpacingFemto(): Dp {
        val femtoSpacing = h1.l(R.dimen.sushi_spacing_femto)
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
}
