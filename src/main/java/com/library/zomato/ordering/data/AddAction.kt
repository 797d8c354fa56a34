/*
 * Enum of the two add modes, MODIFY and ADD_NEW, with ordinals in declaration order.
 */
package com.library.zomato.ordering.data

enum class AddAction {
    MODIFY, ADD_NEW
}
