package com.library.zomato.jumbo2.tables

/**
 * The constructor is private, so a PingRecord can only be created from inside this class, its
 * nested Builder, or its companion object.
 */
class PingRecord private constructor(
        val pingId: String?,
        val latitude: Double?,
        val longitude: Double?,
        val pingStatus: String?,
        val rejectionReason: String?,
        val entityId: String?,
        val entityType: String?,
        val service: String?,
        val appType: String?,
        val appVersion: String?) {

    /**
     * Every field defaults to null, so Builder() with no arguments is valid; as a data class it
     * also offers copy() to change single fields.
     */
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
        var OSVersion: String? = null,
        var deviceName: String? = null,
        var networkType: String? = null,
        var networkOperator: String? = null
    )

    companion object
}
