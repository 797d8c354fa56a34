/*
 * Serializable action holding an optional string-keyed map of sub-cart refresh data.
 */
package com.library.zomato.ordering.utils

import java.io.Serializable

data class RefreshGenericCartAction(
    val subCartMap: Map<String, RefreshGenericCartData>? = null
) : Serializable
