/*
 * Sends a confirmation viewed event for the source given at construction. When the view model is
 * null, nothing is sent.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

internal class TrackSourceFallbackHandler(
    private val fragment: BaseCartFragment,
    private val source: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.viewModel?.sendConfirmationViewedEvent(source)
    }
}
