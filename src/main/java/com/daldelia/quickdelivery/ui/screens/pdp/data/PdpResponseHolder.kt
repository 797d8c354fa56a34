package com.daldelia.quickdelivery.ui.screens.pdp.data

import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse

/**
 * creationTime defaults to construction time in milliseconds and drives the five-minute freshness
 * check. requestKey is the id pair the response was fetched for.
 */
class PdpResponseHolder(
    pdpResponse: PdpResponse,
    val requestKey: PdpRequestKey,
    creationTime: Long = System.currentTimeMillis()
) {
    val pdpResponse: PdpResponse

    val creationTime: Long


    init {
        this.pdpResponse = pdpResponse
        this.creationTime = creationTime
    }

    /**
     * Holders for the same response made at different times are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpResponseHolder) return false

        if (pdpResponse != other.pdpResponse) return false
        if (creationTime != other.creationTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pdpResponse.hashCode()
        result = 31 * result + creationTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PdpResponseHolder(pdpResponse=$pdpResponse, creationTime=$creationTime)"
    }
}
