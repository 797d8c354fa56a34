package com.application.zomato.brandreferral

import com.application.zomato.appconfig.BrandReferralConfig
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter

class BrandReferralHelper {
    /** Holds the page id that referral tracking events carry (read from the name). */
    class PageTracker {
        @JvmField var pageId: String? = null
    }

    companion object {
        // Referral page tracking events; var1 carries the page type.
        const val pageLoadEvent = "ReferralProgramPageLoaded"
        const val collectFailureEvent = "ReferralProgramCollectFailed"
        const val noContentEvent = "ReferralProgramNoContent"
        const val contentErrorEvent = "ReferralProgramContentError"

        /** Page the referral events are tracked under; pageId stays null until one is set. */
        @JvmField val tracker = PageTracker()

        fun loadConfig(): BrandReferralConfig? {
            try {
                // The config is a JSON string in shared prefs. A missing key reads as empty.
                val jsonConfigString = SharedPrefs.getString("pref_brand_referral_config", "")
                // No stored config means null, and parsing is skipped.
                if (jsonConfigString.isNullOrEmpty()) return null
                return NetworkHelper.getStoredObject(BrandReferralConfig::class.java, jsonConfigString) as BrandReferralConfig?
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
            return null
        }

        //check for deeplink host
        fun isGameHost(host: String) : Boolean {
            // The match ignores case, so "Game" and "GAME" both count.
            return host.equals("game", true)
        }


        //to track deeplink for referral program
        fun trackReferralDeeplink(host: String, deeplink: String) {
            // Only game-host deeplinks are tracked. Others are ignored.
            if (isGameHost(host)) {
                CustomEventMetric.TrackingEvent().run {
                    eventName = "ReferralProgramDeeplink"
                    eventValue = deeplink
                    track()
                }
            }
        }
    }
}
