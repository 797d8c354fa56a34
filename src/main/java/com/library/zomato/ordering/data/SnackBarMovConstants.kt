/*
 * Defines the literal placeholder ${min_order_amount}, with the dollar escaped so no template
 * runs, plus state names that match SnackbarMovState's JSON keys.
 */
package com.library.zomato.ordering.data

class SnackBarMovConstants {
    companion object {
        const val PRICE_REPLACE = "\${min_order_amount}"
        const val STATE_INITIAL = "initial"
        const val STATE_ITEM_ADDED = "item_added"
    }
}
