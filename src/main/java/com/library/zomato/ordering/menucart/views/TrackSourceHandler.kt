package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

/*
    Passes the source to the cart view model.
 */
internal class TrackSourceHandler(
    private val fragment: BaseCartFragment,
    private val source: String
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // No event is sent when the view model is null.
        viewModel?.sendConfirmationViewedEvent(source)
    }
}
