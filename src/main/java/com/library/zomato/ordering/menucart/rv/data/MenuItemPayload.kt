/*
 * Pairs an item id with a quantity; action stays -1 until set.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemPayload(val id: String?, val qty: Int) {
    var action: Int = -1
}
