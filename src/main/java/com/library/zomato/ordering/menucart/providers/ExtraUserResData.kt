/*
 * Plain holder of optional user, restaurant, address, vendor and contact identifiers; every field
 * defaults to null.
 */
package com.library.zomato.ordering.menucart.providers

data class ExtraUserResData(
    val userPhone: String? = null,
    val resID: String? = null,
    val addressID: String? = null,
    val vendorID: String? = null,
    val vendorAuthKey: String? = null,
    val selectedContactId: String? = null,
    val userName: String? = null
)
