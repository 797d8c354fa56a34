/*
 * Singleton holding single-attribute id arrays and a composable spacing lookup; instance,
 * sharedInstance and defaultInstance all refer to this same object.
 */
package com.zomato.crystal.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.application.zomato.R
import com.google.android.play.core.assetpacks.h1
import com.zomato.commons.events.KeyedEvent

object ViewResources : KeyedEvent {
    val instance: ViewResources = ViewResources
    val nameAttributes: IntArray = intArrayOf(android.R.attr.name)

    val nameAttributesAlt: IntArray = intArrayOf(android.R.attr.name)

    val navHostAttributes: IntArray = intArrayOf(R.attr.defaultNavHost)

    val sharedInstance: ViewResources = ViewResources
    val defaultInstance: ViewResources = ViewResources

    /**
     * Callable only from a composable; it returns what h1.l yields for the sushi_spacing_femto
     * dimension.
     */
    @Composable
    fun getSpacingFemto(): Dp {
        val femtoSpacing = h1.l(R.dimen.sushi_spacing_femto)
        return femtoSpacing
    }

    override fun getKey(): String {
        return ViewResources::class.java.canonicalName
    }
}
