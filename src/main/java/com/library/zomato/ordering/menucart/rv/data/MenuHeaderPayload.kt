/*
 * Carries a MenuItemPayload together with an index, an add flag and an item count.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuHeaderPayload(
    val menuItemPayload: MenuItemPayload,
    val index: Int,
    val add: Boolean,
    val itemCount: Int
)
