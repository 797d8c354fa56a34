package com.library.zomato.ordering.utils

/**
 * Cart state held for the app session. The "remove_ecard" action clears the selected e-card here;
 * nothing sets or reads it yet, so its type stays open.
 */
object CartSessionData {
    @JvmField
    var selectedECard: Any? = null
}
