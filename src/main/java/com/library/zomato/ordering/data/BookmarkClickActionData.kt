/*
 * Holds one nullable status flag that starts as false; null remains a separate third state.
 */
package com.library.zomato.ordering.data

data class BookmarkClickActionData(
    var status: Boolean? = false
)
