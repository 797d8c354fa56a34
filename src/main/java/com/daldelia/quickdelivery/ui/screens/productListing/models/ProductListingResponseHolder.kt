/*
 * Wraps a product listing widgets response together with a creation time. Equality, hashing and
 * the string form all cover both fields, so two holders count as equal only when the response and
 * the time both match.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

class ProductListingResponseHolder(
    val productListingWidgetsResponse: ProductListingWidgetsResponse,
    val creationTime: Long,
) {
    /**
     * Stamps the holder with System.currentTimeMillis(), so wrapping an equal response twice, a
     * millisecond or more apart, yields two unequal holders.
     */
    constructor(productListingWidgetsResponse: ProductListingWidgetsResponse) : this(
        productListingWidgetsResponse = productListingWidgetsResponse,
        creationTime = System.currentTimeMillis()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListingResponseHolder) return false

        if (productListingWidgetsResponse != other.productListingWidgetsResponse) return false
        return creationTime == other.creationTime
    }

    /**
     * Uses the multiply-by-31 scheme over the same two fields that equals compares, so equal
     * holders hash alike.
     */
    override fun hashCode(): Int {
        var result = productListingWidgetsResponse.hashCode()
        result = 31 * result + creationTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductListingResponseHolder(productListingWidgetsResponse=$productListingWidgetsResponse, creationTime=$creationTime)"
    }
}
