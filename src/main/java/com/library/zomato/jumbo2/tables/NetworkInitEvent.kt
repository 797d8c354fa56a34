/*
 * Holds one network-initialization telemetry event as a set of immutable public fields covering
 * certificate fetch outcomes, pinning and engine settings, client re-init results and fallback
 * exception details. The constructor is private, so instances come only from Builder. A caller
 * sets the mutable builder properties in any order, then calls build, which copies each current
 * value into a new event. Enum fields default to their UNSPECIFIED constant and most others
 * default to null, so an unset value stays distinct from false or an empty string. The three
 * pinning and engine booleans have no default and must be given when the builder is created.
 */
package com.library.zomato.jumbo2.tables

import okhttp3.TlsVersion

class NetworkInitEvent private constructor(
        @JvmField val eventName: EventName,
        @JvmField val certApiSslFailCount: Int,
        @JvmField val appType: String?,
        @JvmField val appVersion: String?,
        @JvmField val osVersion: String?,
        @JvmField val deviceName: String?,
        @JvmField val tlsVersion: TlsVersion?,
        @JvmField val isPinningEnabled: Boolean,
        @JvmField val isCronetEnabledFB: Boolean,
        @JvmField val isPinningEnabledFB: Boolean,
        @JvmField val isAppBlockerDisplayed: Boolean?,
        @JvmField val isTryAgainShown: Boolean?,
        @JvmField val isReinitSuccess: Boolean?,
        @JvmField val processedCertVariant: ProcessedCertVariant,
        @JvmField val pinningMechanism: PinningMechanism,
        @JvmField val networkEngineVariant: NetworkEngineVariant,
        @JvmField val isEngineBuildFailed: Boolean?,
        @JvmField val engineBuildFailedReason: String?,
        @JvmField val reInitClientMechanism: ReInitClientMechanism,
        @JvmField val responseCode: String?,
        @JvmField val certFetchMechanism: CertFetchMechanism,
        @JvmField val reInitFailureReason: String?,
        @JvmField val fallbackHandlingExceptionStacktrace: String?,
        @JvmField val fallbackExceptionType: String?
) {

    /**
     * As a data class, the builder gets equals, hashCode, toString and copy over all its
     * properties, so copy(...) makes a variant builder and leaves this one unchanged.
     * certApiSslFailCount starts at 0 rather than null, so an event built without setting it
     * reports zero failures.
     */
    data class Builder(
        var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        var certApiSslFailCount: Int = 0,
        var appType: String? = null,
        var appVersion: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var tlsVersion: TlsVersion? = null,
        var isPinningEnabled: Boolean,
        var isCronetEnabledFB: Boolean,
        var isPinningEnabledFB: Boolean,
        var isAppBlockerDisplayed: Boolean? = null,
        var isTryAgainShown: Boolean? = null,
        var isReinitSuccess: Boolean? = null,
        var processedCertVariant: ProcessedCertVariant = ProcessedCertVariant.PROCESSED_CERT_VARIANT_UNSPECIFIED,
        var pinningMechanism: PinningMechanism = PinningMechanism.PINNING_MECHANISM_UNSPECIFIED,
        var networkEngineVariant: NetworkEngineVariant = NetworkEngineVariant.NETWORK_ENGINE_VARIANT_UNSPECIFIED,
        var isEngineBuildFailed: Boolean? = null,
        var engineBuildFailedReason: String? = null,
        var reInitClientMechanism: ReInitClientMechanism = ReInitClientMechanism.REINIT_CLIENT_MECHANISM_UNSPECIFIED,
        var responseCode: String? = null,
        var certFetchMechanism: CertFetchMechanism = CertFetchMechanism.CERT_FETCH_MECHANISM_UNSPECIFIED,
        var reInitFailureReason: String? = null,
        var fallbackHandlingExceptionStacktrace: String? = null,
        var fallbackExceptionType: String? = null
    ) {

        /**
         * Reads the builder's values at call time, so later changes to the builder do not alter an
         * event already built, and one builder can produce several events.
         */
        fun build():NetworkInitEvent {
            // Named arguments tie each builder property to its constructor parameter, so
            // reordering either list cannot swap values of the same type, such as the many String?
            // fields.
            return NetworkInitEvent(
                eventName = this.eventName,
                certApiSslFailCount = this.certApiSslFailCount,
                appType = this.appType,
                appVersion = this.appVersion,
                osVersion = this.osVersion,
                deviceName = this.deviceName,
                tlsVersion = this.tlsVersion,
                isPinningEnabled = this.isPinningEnabled,
                isCronetEnabledFB = this.isCronetEnabledFB,
                isPinningEnabledFB = this.isPinningEnabledFB,
                isAppBlockerDisplayed = this.isAppBlockerDisplayed,
                isTryAgainShown = this.isTryAgainShown,
                isReinitSuccess = this.isReinitSuccess,
                processedCertVariant = this.processedCertVariant,
                pinningMechanism = this.pinningMechanism,
                networkEngineVariant = this.networkEngineVariant,
                isEngineBuildFailed = this.isEngineBuildFailed,
                engineBuildFailedReason = this.engineBuildFailedReason,
                reInitClientMechanism = this.reInitClientMechanism,
                responseCode = this.responseCode,
                certFetchMechanism = this.certFetchMechanism,
                reInitFailureReason = this.reInitFailureReason,
                fallbackHandlingExceptionStacktrace = this.fallbackHandlingExceptionStacktrace,
                fallbackExceptionType = this.fallbackExceptionType
            )
        }
    }

    /**
     * Has no body and adds nothing here, but it gives NetworkInitEvent a companion that extension
     * functions can attach to.
     */
    companion object
}
