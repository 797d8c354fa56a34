/*
 * Holds timing, address and state figures for one network connection, with value equality over all
 * five fields. equals and hashCode use the same five fields, so equal instances hash alike. Every
 * field is a var, so changing one after the object is placed in a hash-based collection changes
 * its hash.
 */
package com.zomato.commons.network.models

import com.library.zomato.jumbo2.tables.AppRequestMetric

class ConnectionMetrics(
    var connectTime: Long = 0,
    var resolveTime: Long = 0,
    var ipAddress: String = "",
    var connectionState: AppRequestMetric.ConnectionState = AppRequestMetric.ConnectionState.ESTABLISHED,
    var responseTime: Long = 0
) {
    override fun hashCode(): Int {
        val prime = 31
        var result = 0
        // Each Long is folded to an Int by xoring its high 32 bits into its low ones; for example,
        // with result 0 and connectTime 5 the fold gives 5, so result becomes 31*0+5 = 5.
        result = (prime * result + (connectTime xor connectTime.ushr(32)).toInt())
        result = (prime * result + (resolveTime xor resolveTime.ushr(32)).toInt())
        result = (prime * result + ipAddress.hashCode())
        result = (prime * result + connectionState.hashCode())
        result = (prime * result + (responseTime xor responseTime.ushr(32)).toInt())
        return result
    }

    override fun toString(): String {
        // Leaves out ipAddress and connectionState, so two unequal instances can print the same
        // text.
        return "connectTime : " + connectTime + " ,  resolveTime : " + resolveTime + " , responseTime : " + responseTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ConnectionMetrics)
            return false
        if (connectTime != other.connectTime)
            return false
        if (resolveTime != other.resolveTime)
            return false
        if (ipAddress != other.ipAddress)
            return false
        if (connectionState != other.connectionState)
            return false
        if (responseTime != other.responseTime)
            return false
        return true
    }
}
