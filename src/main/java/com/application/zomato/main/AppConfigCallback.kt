/*
 * Applies a fetched app config on the client. Most fields go into SharedPrefs, and user details go
 * to the CleverTap profile. A blocked user is sent to a blocker screen. Saved menu filters are
 * trimmed to the ones marked to persist. All the work runs in one try block, so an exception
 * partway keeps the writes made so far, skips the rest, and is logged. A failed fetch changes
 * nothing.
 */
package com.application.zomato.main

import android.content.Intent
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse2
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.application.zomato.helpers.UserPrefsHelper
import com.library.zomato.ordering.common.OrderPrefsHelper

class AppConfigCallback(private val holder: ActivityConfigHolder) : ResponseCallback<AppConfigResponse2> {
    override fun onSuccess(response: AppConfigResponse2) {
        // A null config or a false status stops here and writes nothing, so every stored value
        // keeps what the previous config set.
        val appConfig = response.appConfig ?: return

        if (!appConfig.isStatus) {
            return
        }

        try {
            // Both isPreCrystal and UrlValidator.enabled are set to the inverse of
            // isShowCrystalFlow, so they always agree after a successful config.
            SharedPrefs.putBoolean("isPreCrystal", !appConfig.isShowCrystalFlow)
            UrlValidator.enabled = !appConfig.isShowCrystalFlow
            SharedPrefs.putString("dynamic_image_params", appConfig.imageUrlParams)
            SharedPrefs.putBoolean(
                "show_expanded_cancellation",
                appConfig.isShowExpandedCancellation,
            )

            // When locationConfig is absent the key is removed rather than set to false, so
            // readers fall back to their own default instead of a stale value.
            appConfig.locationConfig?.let {
                SharedPrefs.putBoolean(
                    "is_nu_add_address_flow_enabled",
                    it.isNewUserAddAddressFlowEnabled,
                )
            } ?: run {
                SharedPrefs.remove(
                    "is_nu_add_address_flow_enabled",
                )
            }

            // Unlike the block above, an absent locationSearchDebounceData writes nothing, so the
            // five debounce values from an earlier config stay in effect.
            appConfig.locationSearchDebounceData?.let {
                SharedPrefs.putInt(it.duration, "LOCATION_DEBOUNCE_DURATION")
                SharedPrefs.putInt(
                    it.minCharacters,
                    "LOCATION_DEBOUNCE_MIN_CHAR",
                )
                SharedPrefs.putInt(
                    it.thresholdCharLenght,
                    "LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH",
                )
                SharedPrefs.putInt(
                    it.delayBeforeThreshold,
                    "LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD",
                )
                SharedPrefs.putInt(
                    it.delayAfterThreshold,
                    "LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD",
                )
            }

            // Null fields fall back to these values: enabled true, cooldown 0, repeat count 3,
            // inactive delay 5, show once false.
            appConfig.glowingChoiceConfig?.let {
                SharedPrefs.putBoolean(
                    "glowingChoicesEnabled",
                    it.enabled ?: true,
                )

                SharedPrefs.putLong(
                    "glowingChoicesCoolDown",
                    it.coolDownPeriod ?: 0L,
                )

                SharedPrefs.putInt(
                    it.repeatCount ?: 3,
                    "glowingChoicesRepeatCount",
                )

                SharedPrefs.putLong(
                    "glowingChoicesInactiveDelay",
                    it.inactiveDelayTimer ?: 5L,
                )

                SharedPrefs.putBoolean(
                    "glowingChoicesShowOnlyOnce",
                    it.shouldShowOnce ?: false,
                )
            } ?: run {
                SharedPrefs.putBoolean("glowingChoicesEnabled", false)
                SharedPrefs.putLong("glowingChoicesCoolDown", 0L)
            }

            // The profile combines the uid stored on the device with treats membership and order
            // count. The push is skipped when cleverTapAPI is null.
            val profilePropertiesMap = CleverTapEvent.ProfilePropertiesMap()
                .identity(UserPrefsHelper.getUid())
                .isTreatsMember(appConfig.isTreatsSubscribed)
                .orders(appConfig.totalOrdersCount)
            CleverTapUtils.cleverTapAPI?.pushProfile(profilePropertiesMap)

            // If the activity is gone, no intent is built.
            val activity = holder.activityRef.get()
            // A blocked user gets the container activity with the BlockerFragment flag set, plus
            // the message and support email the screen needs.
            if (appConfig.isUserBlocked && activity != null) {
                val intent = Intent(
                    activity,
                    ZFragmentContainerActivity::class.java,
                )
                intent.putExtra(
                    "BlockerFragment",
                    true,
                )
                intent.putExtra("blocker_message", appConfig.blockerMessage)
                intent.putExtra(
                    "support_email",
                    appConfig.supportEmail,
                )
                holder.activityRef.get()?.startActivity(intent)
                // The transition override comes right after startActivity so the slide-in
                // animation applies to this launch.
                holder.activityRef.get()
                    ?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim)
            }

            appConfig.menuFilterConfig?.let { menuFilterConfig ->
                val existing =
                    OrderPrefsHelper.getSelectedFilters()
                // Keeps only saved keys whose matching filter in the new config has
                // shouldPersistAcrossSessions true. For example, saved {a, b} where a persists and
                // b is false or not listed gives {a}. Null filters drop every key.
                val retained =
                    existing.filterTo(HashSet<Any?>()) { keyId ->
                        menuFilterConfig.filters
                            ?.find {
                                it.key == keyId
                            }?.shouldPersistAcrossSessions == true
                    }
                OrderPrefsHelper.setSelectedFilters(retained)

                // This inner try means a serialization failure is logged without skipping the
                // about-us step below.
                try {
                    SharedPrefs.putString(
                        "menu_filter_config",
                        ZomatoNetworkHelper.gson.toJson(menuFilterConfig),
                    )
                } catch (e: Throwable) {
                    CrashReporter.logException(e)
                }
            }

            // Same present-or-remove pattern as locationConfig: present data is stored as JSON,
            // absence clears the key.
            appConfig.aboutUsSectionList?.let {
                SharedPrefs.putString(
                    "KEY_ABOUT_US_SECTION_LIST_PREF",
                    ZomatoNetworkHelper.gson.toJson(it),
                )
            } ?: run {
                SharedPrefs.remove(
                    "KEY_ABOUT_US_SECTION_LIST_PREF",
                )
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * A failed fetch is ignored, so the stored prefs keep their previous values.
     */
    override fun onFailure(exception: Throwable?) {
    }
}
