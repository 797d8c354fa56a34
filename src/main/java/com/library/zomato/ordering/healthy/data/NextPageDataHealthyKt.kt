/*
 * Returns the id of the item at an index, or an empty string when missing or past the end.
 */
@file:JvmName("NextPageDataHealthyKt")

package com.library.zomato.ordering.healthy.data

fun NextPageDataHealthy?.getItemId(index: Int) =
    this?.menuItems?.let { menuItems ->
        if (menuItems.size > index) {
            menuItems[index].id
        } else {
            null
        }
    } ?: ""
