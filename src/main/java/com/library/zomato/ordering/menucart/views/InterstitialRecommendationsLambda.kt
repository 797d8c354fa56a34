/*
 * Callback with no arguments that hides the menu bar through the fragment's communicator whenever
 * it is invoked.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class InterstitialRecommendationsLambda(private val fragment: MenuFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val communicator = fragment.communicator
        communicator.setMenuBarVisible(false)
    }
}
