/*
 * Single-method hook that is called when the cart changes.
 */
package com.library.zomato.ordering.menucart

interface CartChangeListener {
    fun onCartChanged()
}
