/*
 * Exposes remote feature switches as read-only properties. Each one is delegated to a
 * BooleanFeature, StringFeature or LongFeature of the given ZomatoFeatureDelegate, with a key and
 * a fallback default. When and how a value is looked up is left to the delegate; this class only
 * fixes the keys and defaults. Two constructor defaults are used: isVernacEnabledDefault sets the
 * vernacular strings flag directly, and it is also OR-ed with isMqttAlarmEnabledDefault for the
 * MQTT ping-sender flag.
 */
package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

class ZomatoFeatures(
    val delegate: ZomatoFeatureDelegate,
    isMqttAlarmEnabledDefault: Boolean,
    isVernacEnabledDefault: Boolean,
    // Not read by any of the flags below
    additionalDefault: Boolean,
) {
    val isProfileV2Enabled: Boolean by delegate.BooleanFeature(
        "is_profile_v2_enabled",
        false,
    )
    val isVernacStringsEnabled: Boolean by delegate.BooleanFeature(
        "vernac_strings_enabled_v2",
        isVernacEnabledDefault
    )
    val shouldEnableSizeDrivenImageLoading: Boolean by delegate.BooleanFeature(
        "should_enable_size_driven_image_loading",
        defaultValue = true
    )

    val shouldLogoutIfUserIsEmpty: Boolean by delegate.BooleanFeature(
        "should_logout_if_user_is_empty",
        defaultValue = false
    )

    val isDynamicOAuthRenewTokenFlowEnabled: Boolean by delegate.BooleanFeature(
        "use_dynamic_oauth_token_renew_flow_v2",
        defaultValue = true
    )

    val dynamicOAuthRenewTokenFlowShouldLogoutUser: Boolean by delegate.BooleanFeature(
        "use_logout_user_dynamic_oauth_token_renew_flow_v2",
        defaultValue = false
    )

    val shouldRetryFailedRequestsWithFallbackToken: Boolean by delegate.BooleanFeature(
        "should_retry_failed_requests_with_fallback_token_v2",
        defaultValue = true
    )

    /**
     * The default holds two hosts in one comma-separated string. The property stays a String, so
     * any splitting is done by whoever reads it.
     */
    val dynamicRenewTokenSupportedHosts: String by delegate.StringFeature(
        "dynamic_renew_token_supported_hosts_v2",
        "api.foodapp.example,apibeta.foodapp.example"
    )

    val isPlayIntegrityAPIEnabled by delegate.BooleanFeature(
        "is_play_integrity_enabled",
        false
    )

    /**
     * Defaults to Long.MAX_VALUE when no value is configured, which is the largest interval a Long
     * can express.
     */
    val showPeriodicNotificationsInactiveUsersInterval by delegate.LongFeature(
        "show_periodic_notifications_inactive_users_interval",
        Long.MAX_VALUE
    )

    /**
     * The default is true if either constructor default is true. With false and false, as the
     * component supplies, the default is false; with false and true, it is true.
     */
    val isMqttAlarmPingSenderV2Enabled by delegate.BooleanFeature(
        "is_mqtt_alarm_ping_sender_v2_enabled",
        isMqttAlarmEnabledDefault || isVernacEnabledDefault
    )

    val isMultiCartAeroBarEnabled by delegate.BooleanFeature(
        "is_multi_cart_aero_bar_enabled",
        false
    )

    val isComposeRatingEnabled by delegate.BooleanFeature(
        "is_compose_rating_enabled",
        false
    )

    val isLocationSnappingDelegateEnabled by delegate.BooleanFeature(
        "is_location_snapping_delegate_enabled",
        false
    )

    val isRenewTokenEnabled by delegate.BooleanFeature(
        "is_renew_token_enabled",
        true
    )

    val shouldCheckEdition by delegate.BooleanFeature(
        "should_check_edition",
        false
    )

    val isCHistogramSnippetEnabled by delegate.BooleanFeature(
        "is_c_histogram_snippet_enabled",
        false
    )

    val isGenericFormEnabled by delegate.BooleanFeature(
        "is_generic_form_enabled",
        false
    )

    companion object
}
