/*
 * Stores one immutable app event record: what happened and where, plus app, device, network and
 * timing details. Callers set any fields on the Builder and call build(); anything left unset
 * stays null.
 */
package com.library.zomato.jumbo2.tables

/**
 * Private constructor, so instances come only from Builder.build().
 */
class AppEventMetrics private constructor(
    @JvmField val eventName: String?,
    @JvmField val pageName: String?,
    @JvmField val appType: String?,
    @JvmField val appVersion: String?,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val countryId: Int?,
    @JvmField val entityId: String?,
    @JvmField val entityType: String?,
    @JvmField val businessType: String?,
    @JvmField val networkType: String?,
    @JvmField val networkOperator: String?,
    @JvmField val durationTaken: Long?,
) {
    companion object {}

    data class Builder(
        var eventName:String? = null,
        var pageName: String? = null,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var countryId: Int? = null,
        var entityId: String? = null,
        var entityType: String? = null,
        var businessType: String? = null,
        var networkType: String? = null,
        var networkOperator: String? = null,
        var durationTaken: Long? = null,
    ) {
        /**
         * Arguments go by position, so their order must match the constructor; swapping two String
         * fields would still compile but mislabel data.
         */
        fun build(): AppEventMetrics = AppEventMetrics(
            eventName, pageName, appType, appVersion, osVersion, deviceName, countryId, entityId,
            entityType, businessType, networkType, networkOperator, durationTaken
        )
    }
}
