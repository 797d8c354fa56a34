package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.UpdateCartData
import kotlin.jvm.internal.Lambda

/*
    Applies a cart update, with the host activity's window if there is one.
 */
internal class UpdateCartHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<UpdateCartData, Unit> {
    override fun invoke(updateCartData: UpdateCartData) {
        // The window is null when there is no host activity; the update is still applied.
        val window = fragment.supportFragmentManager?.window
        fragment.applyCartUpdate(updateCartData, window)
    }
}
