/*
 * Value key for a merchant and product id pair, compared field by field and hashed from both ids,
 * so equal pairs always produce the same cache slot.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.data

class PdpRequestKey(private val merchantId: String, private val productId: String) {

    override fun toString(): String {
        return "PdpRequest(merchantId=$merchantId, productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpRequestKey) return false

        if (merchantId != other.merchantId) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        result = 31 * result + productId.hashCode()
        return result
    }
}
