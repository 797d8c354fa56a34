package com.library.zomato.ordering.menucart.views

import kotlin.jvm.internal.Lambda

/*
    Clears the items of the cart adapter.
 */
internal class ClearAdapterHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        // The emitted value is ignored; any emission clears the adapter items.
        fragment.clearAdapterItems()
    }
}
