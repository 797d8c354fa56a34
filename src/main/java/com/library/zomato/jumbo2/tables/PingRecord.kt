/*
 * Holds one ping record as immutable public fields: an id, coordinates, status and rejection
 * reason, the entity and service it concerns, and app, device and network details. Records are
 * created through Builder, where every value is optional and defaults to null.
 */
package com.library.zomato.jumbo2.tables

class PingRecord private constructor(
        @JvmField val pingId: String?,
        @JvmField val latitude: Double?,
        @JvmField val longitude: Double?,
        @JvmField val pingStatus: String?,
        @JvmField val rejectionReason: String?,
        @JvmField val entityId: String?,
        @JvmField val entityType: String?,
        @JvmField val service: String?,
        @JvmField val appType: String?,
        @JvmField val appVersion: String?,
        @JvmField val osVersion: String?,
        @JvmField val deviceName: String?,
        @JvmField val networkType: String?,
        @JvmField val networkOperator: String?) {

    data class Builder(
        var pingId: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var pingStatus: String? = null,
        var rejectionReason: String? = null,
        var entityId: String? = null,
        var entityType: String? = null,
        var service: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var networkType: String? = null,
        var networkOperator: String? = null
    ) {
        /**
         * Passes values by position, so their order must match the constructor exactly. latitude
         * and longitude are both Double? and most of the rest are String?, so a swapped pair would
         * still compile.
         */
        fun build() = PingRecord(
            pingId, latitude, longitude, pingStatus, rejectionReason, entityId, entityType, service,
            appType, appVersion, osVersion, deviceName, networkType, networkOperator
        )
    }

    companion object
}
