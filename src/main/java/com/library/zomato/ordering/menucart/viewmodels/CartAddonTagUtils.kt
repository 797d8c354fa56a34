package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.repo.CartMode

/**
 * The source tag given to add-ons added from the cart.
 */
object CartAddonTagUtils {

    /**
     * REVIEW (guess): a foreground cart is the cart page, so its add-ons are tagged "cart"; a cart
     * kept in the background sits behind the menu, so they are tagged "menu". These are the two
     * item sources the rest of the cart code uses.
     */
    fun getAddonsTagForCartMode(cartMode: CartMode): String =
        if (cartMode == CartMode.FOREGROUND) "cart" else "menu"
}
