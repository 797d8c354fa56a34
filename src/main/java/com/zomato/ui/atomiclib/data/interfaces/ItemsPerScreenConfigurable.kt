package com.zomato.ui.atomiclib.data.interfaces

/**
 * A horizontally listed item whose height and items-per-screen count the list and its curators set.
 */
interface ItemsPerScreenConfigurable {
    var height: Int
    var noOfItemsPerScreen: Float?
}
