/*
 * Mutable holder of three nullable fields, all null until assigned.
 */
package com.library.zomato.ordering.menucart.rv.data

class OtOfCacheModel {
    var isOtOfApplied: Boolean? = null

    var otOfAmount: Double? = null

    var itemName: String? = null
}
