package com.application.zomato.app

import com.zomato.feature.ZomatoFeatureDelegate

/**
 * Each flag is resolved through its feature delegate. The constructor booleans only set defaults.
 */
class ZomatoFeatures(
    private val delegate: ZomatoFeatureDelegate,
    isMqttAlarmEnabledDefault: Boolean,
    isVernacEnabledDefault: Boolean,
    // Not read by any of the flags below
    additionalDefault: Boolean,
) {
    val isProfileV2Enabled: Boolean by com.zomato.feature.BooleanFeature(
        key = "is_profile_v2_enabled",
        defaultValue = false,
    )
    val isVernacStringsEnabled: Boolean by com.zomato.feature.BooleanFeature(
        "vernac_strings_enabled_v2",
        isVernacEnabledDefault
    )
    val shouldEnableSizeDrivenImageLoading: Boolean by com.zomato.feature.BooleanFeature(
        "should_enable_size_driven_image_loading",
        defaultValue = true
    )

    val shouldLogoutIfUserIsEmpty: Boolean by com.zomato.feature.BooleanFeature(
        "should_logout_if_user_is_empty",
        defaultValue = false
    )

    val isDynamicOAuthRenewTokenFlowEnabled: Boolean by com.zomato.feature.BooleanFeature(
        "use_dynamic_oauth_token_renew_flow_v2",
        defaultValue = true
    )

    val dynamicOAuthRenewTokenFlowShouldLogoutUser: Boolean by com.zomato.feature.BooleanFeature(
        "use_logout_user_dynamic_oauth_token_renew_flow_v2",
        defaultValue = false
    )

    val shouldRetryFailedRequestsWithFallbackToken: Boolean by com.zomato.feature.BooleanFeature(
        "should_retry_failed_requests_with_fallback_token_v2",
        defaultValue = true
    )

    /**
     * Comma-separated host names; the default lists two hosts.
     */
    val dynamicRenewTokenSupportedHosts: String by com.zomato.feature.StringFeature(
        "dynamic_renew_token_supported_hosts_v2",
        value = "api.foodapp.example,apibeta.foodapp.example"
    )

    val isPlayIntegrityAPIEnabled by com.zomato.feature.BooleanFeature(
        "is_play_integrity_enabled",
        false
    )

    /**
     * The default is Long.MAX_VALUE, so adding it to any positive time overflows to a negative
     * number.
     */
    val showPeriodicNotificationsInactiveUsersInterval by com.zomato.feature.LongFeature(
        "show_periodic_notifications_inactive_users_interval",
        Long.MAX_VALUE
    )

    /**
     * The default is true if either passed default is true. The component passes false for both,
     * giving false.
     */
    val isMqttAlarmPingSenderV2Enabled by com.zomato.feature.BooleanFeature(
        "is_mqtt_alarm_ping_sender_v2_enabled",
        isMqttAlarmEnabledDefault || isVernacEnabledDefault
    )

    val isMultiCartAeroBarEnabled by com.zomato.feature.BooleanFeature(
        "is_multi_cart_aero_bar_enabled",
        false
    )

    val isComposeRatingEnabled by com.zomato.feature.BooleanFeature(
        "is_compose_rating_enabled",
        false
    )

    val isLocationSnappingDelegateEnabled by com.zomato.feature.BooleanFeature(
        "is_location_snapping_delegate_enabled",
        false
    )

    val isRenewTokenEnabled by com.zomato.feature.BooleanFeature(
        "is_renew_token_enabled",
        true
    )

    val shouldCheckEdition by com.zomato.feature.BooleanFeature(
        "should_check_edition",
        false
    )

    val isCHistogramSnippetEnabled by com.zomato.feature.BooleanFeature(
        "is_c_histogram_snippet_enabled",
        false
    )

    val isGenericFormEnabled by com.zomato.feature.BooleanFeature(
        "is_generic_form_enabled",
        false
    )

    companion object
}
