/*
 * Serializable holder of optional ids and a postBackParams string. Every field defaults to null,
 * and currentAddressId is an Int while the others are strings.
 */
package com.library.zomato.ordering.postordercart.data

import java.io.Serializable

data class POCInitModel(
    val tabId: String? = null,
    val resId: String? = null,
    val currentAddressId: Int? = null,
    val newAddressId: String? = null,
    val postBackParams: String? = null,
) : Serializable
