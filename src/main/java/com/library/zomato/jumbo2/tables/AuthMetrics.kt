/*
 * Records one authentication or token-renewal event: which step happened, the login and token
 * state at that moment, and request, response and failure details where they apply. Code fills a
 * mutable Builder and calls build() to get an immutable AuthMetrics, and the two nested enums
 * classify the event and the renewal flow. Only eventName and renewTokenFlowType are non-null, and
 * the Builder defaults both to their UNSPECIFIED values, so a record built with nothing set still
 * carries both enums.
 */
package com.library.zomato.jumbo2.tables

import androidx.annotation.Keep

class AuthMetrics private constructor(
    @JvmField val eventName: EventName,
    @JvmField val osVersion: String?,
    @JvmField val deviceName: String?,
    @JvmField val isOauthFlowEnabled: Boolean?,
    @JvmField val isUserLoggedIn: Boolean?,
    @JvmField val isGuestUser: Boolean?,
    @JvmField val oauthAccessTokenAvailable: Boolean?,
    @JvmField val oauthRefreshTokenAvailable: Boolean?,
    @JvmField val isWebTokenAvailable: Boolean?,
    @JvmField val isDynamicRenewToken: Boolean?,
    @JvmField val isLogoutOnRefreshTokenFailed: Boolean?,
    @JvmField val endpointUrl: String?,
    @JvmField val responseCode: Int?,
    @JvmField val failureReason: String?,
    @JvmField val failureExceptionStacktrace: String?,
    @JvmField val failureExceptionType: String?,
    @JvmField val timestampNanos: Long?,
    @JvmField val renewTokenFlowType: RenewTokenFlowType,
    @JvmField val accessTokenExpiryTime: Long?,
    @JvmField val executionFlowInfo: String?
) {
    companion object {}

    /**
     * Flags and numbers are nullable and default to null, so an unset flag stays null instead of
     * false, keeping "not recorded" apart from a real false.
     */
    data class Builder(
        var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var isOauthFlowEnabled: Boolean? = null,
        var isUserLoggedIn: Boolean? = null,
        var isGuestUser: Boolean? = null,
        var oauthAccessTokenAvailable: Boolean? = null,
        var oauthRefreshTokenAvailable: Boolean? = null,
        var isWebTokenAvailable: Boolean? = null,
        var isDynamicRenewToken: Boolean? = null,
        var isLogoutOnRefreshTokenFailed: Boolean? = null,
        var endpointUrl: String? = null,
        var responseCode: Int? = null,
        var failureReason: String? = null,
        var failureExceptionStacktrace: String? = null,
        var failureExceptionType: String? = null,
        var timestampNanos: Long? = null,
        var renewTokenFlowType: RenewTokenFlowType = RenewTokenFlowType.TYPE_UNSPECIFIED,
        var accessTokenExpiryTime: Long? = null,
        var executionFlowInfo: String? = null,
    ) {
        /**
         * Named arguments bind each Builder property to its own constructor parameter, so
         * reordering parameters cannot mix up the many same-typed Boolean and String values.
         */
        fun build() = AuthMetrics(
            eventName = eventName,
            osVersion = osVersion,
            deviceName = deviceName,
            isOauthFlowEnabled = isOauthFlowEnabled,
            isUserLoggedIn = isUserLoggedIn,
            isGuestUser = isGuestUser,
            oauthAccessTokenAvailable = oauthAccessTokenAvailable,
            oauthRefreshTokenAvailable = oauthRefreshTokenAvailable,
            isWebTokenAvailable = isWebTokenAvailable,
            isDynamicRenewToken = isDynamicRenewToken,
            isLogoutOnRefreshTokenFailed = isLogoutOnRefreshTokenFailed,
            endpointUrl = endpointUrl,
            responseCode = responseCode,
            failureReason = failureReason,
            failureExceptionStacktrace = failureExceptionStacktrace,
            failureExceptionType = failureExceptionType,
            timestampNanos = timestampNanos,
            renewTokenFlowType = renewTokenFlowType,
            accessTokenExpiryTime = accessTokenExpiryTime,
            executionFlowInfo = executionFlowInfo
        )
    }

    /**
     * TYPE_UNSPECIFIED is the Builder default; a record keeps it unless the caller sets PRE_RENEW
     * or DYNAMIC.
     */
    enum class RenewTokenFlowType () {
        TYPE_UNSPECIFIED,
        PRE_RENEW,
        DYNAMIC
    }

    @Keep
    enum class EventName () {
        /**
         * Unspecified event.
         */
        EVENT_NAME_UNSPECIFIED,

        /**
         * Renew-flow events follow one renewal from entering the dynamic flow through locking,
         * retry decisions, refresh outcome, logout and failure.
         */
        EVENT_ENTER_DYNAMIC_RENEW_FLOW,
        EVENT_RENEW_FLOW_LOCKED,
        EVENT_RENEW_FLOW_LOCK_RELEASED,
        EVENT_RENEW_FLOW_NO_ACTION,
        EVENT_RENEW_FLOW_INVALID_ACCESS_TOKEN,
        EVENT_RENEW_FLOW_NO_REQUEST_RETRY,
        EVENT_RENEW_FLOW_REQUEST_RETRY,
        // Token renewal started event.
        EVENT_RENEW_FLOW_REFRESH_STARTED,
        // Token renewal success event.
        EVENT_RENEW_FLOW_REFRESH_SUCCESS,
        EVENT_RENEW_FLOW_REFRESH_FAILED,
        EVENT_RENEW_FLOW_USER_LOGOUT_STARTED,
        // Request retry started event.
        EVENT_RENEW_FLOW_REQUEST_RETRY_STARTED,
        // Request retry Ended event.
        EVENT_RENEW_FLOW_REQUEST_RETRY_FINISHED,
        // Exception occured
        EVENT_RENEW_FLOW_FAILURE,

        /**
         * Token-fetcher events follow one fetch from start through response, token update or its
         * failure, parsing failure and clearing of OAuth tokens.
         */
        EVENT_TOKEN_FETCHER_STARTED,
        EVENT_TOKEN_FETCHER_RESPONSE_RECEIVED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATED,
        EVENT_TOKEN_FETCHER_TOKEN_UPDATE_FAILED,
        EVENT_TOKEN_FETCHER_OAUTH_TOKENS_CLEARED,
        EVENT_TOKEN_FETCHER_RESPONSE_PARSING_FAILED,
        EVENT_TOKEN_FETCHER_RECEIVED_REFRESH_TOKEN_INVALID,
    }
}
