/*
 * Handles the result of the aerobar API request. On failure or an empty body it drops all type-4
 * aerobars and notifies listeners. On success it filters each group's items by per-aerobar
 * cooldown and show-count limits, caps them by the group's maxToShow, and turns kept items into
 * type-4 AeroBarData stamped with the server timestamp. It then stores config and the multi-cart
 * flag on the manager and in SharedPrefs, replaces the type-4 bars, and subscribes or unsubscribes
 * the manager on the MQTT client depending on the subscriber channel.
 */
package com.application.zomato.app.utils

import com.library.zomato.jumbo2.pref.PreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.polling.Client
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.TopicRequest
import com.zomato.ui.android.aerobar.AeroBarApiDataV2
import com.zomato.ui.android.aerobar.AeroBarCacheHelper
import com.zomato.ui.android.aerobar.AeroBarCoolDownData
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AerobarApiResponse
import com.zomato.ui.android.aerobar.AerobarItem
import com.zomato.ui.android.aerobar.CtaAeroBarListener
import com.zomato.ui.android.aerobar.LocalAerobarData
import com.zomato.ui.android.mqtt.MqttClientHolder
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

class AerobarApiCallback(target: AeroBarManager.EmailLoginAction) :
    BaseRetrofitCallback<AerobarApiResponse?>() {
    /**
     * Held under the listener interface type, but each method casts it back to
     * AeroBarManager.EmailLoginAction to reach its outer manager; after that first cast Kotlin
     * smart-casts the later uses.
     */
    val callbackTarget: AeroBarHelper.AeroBarApiListener = target

    /**
     * Failure path: tracks the error, then clears type-4 aerobars and notifies listeners with
     * true, the same cleanup as a null body in onResponseImpl.
     */
    public override fun onFailureImpl(call: Call<AerobarApiResponse?>, t: Throwable) {
        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "aerobar_api_response_failure",
            t.localizedMessage,
            ""
        )

        // Checks the throwable and its direct cause only, so an UnknownHostException wrapped one
        // level deep is skipped while deeper nesting is still logged.
        if (t !is UnknownHostException && t.cause !is UnknownHostException) {
            // Failures from unresolved hosts are not reported
            CrashReporter.logException(t)
        }
        (this.callbackTarget as AeroBarManager.EmailLoginAction).outer.removeByType(
            4,
            null
        )
        this.callbackTarget.outer.notifyListeners(true)
    }

    public override fun onResponseImpl(
        call: Call<AerobarApiResponse?>,
        r: Response<AerobarApiResponse?>?
    ) {
        AeroBarTracker.trackButtonTap(
            "aerobar_funnel",
            "aerobar_api_response_success",
            "",
            ""
        )

        // A null response or null body only clears type-4 bars and notifies; config, prefs, MQTT
        // and local aerobar data are left untouched.
        val data: AerobarApiResponse? = r?.body()
        if (data == null) {
            (this.callbackTarget as AeroBarManager.EmailLoginAction).outer.removeByType(
                4,
                null
            )
            this.callbackTarget.outer.notifyListeners(true)
            return
        }
        // Collects kept bars across all groups, in group order and then item order.
        var aeroBarDataList: MutableList<AeroBarData> = ArrayList()
        val groupList: List<AeroBarApiDataV2> = data.getAeroBarList()
        val serverTimeStamp: Long = data.getServerTimestamp()
        val delayMillis = AeroBarHelper.shownDelayMillis
        for (aeroBarGroup in groupList) {
            val aeroBarItems: List<AerobarItem>? = aeroBarGroup.aerobarItems
            val maxToShow: Int? = aeroBarGroup.maxToShow

            val aerobarItemsToShow: MutableList<AerobarItem> = ArrayList()
            if (aeroBarItems != null) {
                // Remaining slots in this group; a null maxToShow means no cap beyond the item
                // count, and 0 shows nothing. For example maxToShow 2 with five eligible items
                // keeps the first two.
                var remaining = maxToShow ?: aeroBarItems.size
                for (aeroBarItem in aeroBarItems) {
                    // Converted to seconds; stored timestamps and cooldown periods are compared
                    // directly against it, so they are treated as seconds too.
                    val currentTimeStamp = System.currentTimeMillis() / 1000
                    val cooldownData: AeroBarCoolDownData? =
                        AeroBarCacheHelper.getCoolDownData(aeroBarItem.getAerobarId())
                    // True means the item may be shown; items with no stored cooldown data skip
                    // every check and pass.
                    var tapCheck = true
                    if (null != cooldownData) {
                        var tapCoolDownPeriod: Long? = null
                        val cooldownPeriod: AeroBarApiDataV2.Parameters? = aeroBarItem.getCooldownPeriod()
                        if (cooldownPeriod != null) {
                            // checking cool down for tap
                            tapCoolDownPeriod = cooldownPeriod.tap?.toLong()
                        }
                        // Tap cooldown wins first: with tap period 3600, last tap at 1000 and now
                        // 2000, 1000 < 3600 hides the item.
                        if (null != tapCoolDownPeriod && currentTimeStamp - cooldownData.tapTimeStamp < tapCoolDownPeriod) {
                            tapCheck = false
                        } else {
                            // checking cool down for view, only while the aerobar has never been tapped
                            var viewCoolDownPeriod: Long? = null
                            val viewCooldownSettings: AeroBarApiDataV2.Parameters? = aeroBarItem.getCooldownPeriod()
                            if (viewCooldownSettings != null) {
                                val impression = viewCooldownSettings.impression
                                // The view cooldown only applies when tapTimeStamp is 0, that is,
                                // the bar has no recorded tap.
                                if (null != impression && cooldownData.tapTimeStamp == 0L) viewCoolDownPeriod =
                                    impression.toLong()
                            }
                            // The impression cooldown is waived when the stored sessionId equals
                            // the current session, so a bar already seen this session keeps
                            // showing.
                            if (null != viewCoolDownPeriod && currentTimeStamp - cooldownData.impressionTimeStamp < viewCoolDownPeriod && cooldownData.sessionId != PreferencesManager.getSessionId()) {
                                tapCheck = false
                            } else {
                                // checking cool down tap count
                                var maxShowTap: Long? = null
                                val maxShowCount: AeroBarApiDataV2.Parameters? = aeroBarItem.getMaxShowCount()
                                if (maxShowCount != null) {
                                    maxShowTap = maxShowCount.tap?.toLong()
                                }
                                // Hides once the tap count reaches the limit: a max of 3 with
                                // tapCount 3 hides it.
                                if (null != maxShowTap && cooldownData.tapCount >= maxShowTap) {
                                    tapCheck = false
                                } else {
                                    // checking cool down impression count
                                    var showImpression: Long? = null
                                    val maxImpressionCount: AeroBarApiDataV2.Parameters? = aeroBarItem.getMaxShowCount()
                                    if (maxImpressionCount != null) {
                                        showImpression = maxImpressionCount.impression?.toLong()
                                    }
                                    // As with the view cooldown, the impression count limit is
                                    // waived within the same session that recorded it.
                                    if (null != showImpression && cooldownData.impressionCount >= showImpression && cooldownData.sessionId != PreferencesManager.getSessionId()) {
                                        tapCheck = false
                                    }
                                }
                            }
                        }
                    }
                    // Only kept items use up a slot; the cooldown checks still run for the
                    // remaining items after the cap is reached.
                    if (tapCheck && remaining > 0) {
                        aerobarItemsToShow.add(aeroBarItem)
                        remaining--
                    }
                }
            }

            for (aerobar in aerobarItemsToShow) {
                if (aerobar != null) {
                    val aeroBarData = AeroBarData(4)
                    aeroBarData.cloneFromAeroBarItemData(aerobar)
                    // Every bar from this response carries the server timestamp, not device time.
                    aeroBarData.timeStamp = serverTimeStamp
                    aeroBarData.aeroBarClickListener = CtaAeroBarListener(aerobar)
                    aeroBarDataList.add(aeroBarData)
                }
            }
        }
        val subscriberChannel: SubscriberChannel? = data.getSubscriberChannel()
        val localAerobarDataList: List<LocalAerobarData>? = data.getLocalAerobarDataList()
        val aeroBarManager = (this.callbackTarget as AeroBarManager.EmailLoginAction).outer
        aeroBarManager.configData = data.getConfigData()
        aeroBarManager.multiCartAeroBarEnabled = data.isMultiCartAeroBarEnabled
        // The snippet type is saved even when null, and restored further down when no aerobar is
        // held.
        SharedPrefs.putString(
            "aerobaruiconfig",
            aeroBarManager.configData?.uiConfig?.layoutConfig?.snippetType
        )
        SharedPrefs.putBoolean("multi_cart_aero_bar", aeroBarManager.multiCartAeroBarEnabled ?: false)
        // Existing type-4 bars are removed before adding, so each response replaces rather than
        // merges them.
        aeroBarManager.removeByType(4, null)

        // Restore the saved aerobar ui type while no aerobar is held yet
        val currentAeroBars = AeroBarManager.aeroBarStack
        // Restores only when the stack is empty and no type is set, falling back to
        // "aerobar_type_2".
        if ((currentAeroBars == null || currentAeroBars.isEmpty()) && AeroBarHelper.aeroBarType == null) {
            AeroBarHelper.aeroBarType =
                SharedPrefs.getString("aerobaruiconfig", "aerobar_type_2") ?: "aerobar_type_2"
        }
        if (AeroBarHelper.multiCartEnabled == null) {
            AeroBarHelper.multiCartEnabled = SharedPrefs.getBoolean("multi_cart_aero_bar", false)
        }
        // With nothing to add, listeners are still notified so they see the removal above.
        if (ListUtils.isEmpty(aeroBarDataList)) {
            aeroBarManager.notifyListeners(true)
        } else {
            aeroBarManager.addAeroBarDataList(aeroBarDataList, false, true)
        }

        if (subscriberChannel != null) {
            // Subscribing needs a non-empty topic name list and a valid client; otherwise the
            // manager is unsubscribed.
            if (!ListUtils.isEmpty(subscriberChannel.name) && subscriberChannel.isClientValid()) {
                val topics = ArrayList<TopicRequest>(subscriberChannel.name.size)
                for (name in subscriberChannel.name) {
                    topics.add(TopicRequest(name, subscriberChannel.qos, subscriberChannel.time))
                }
                val client: Client? = subscriberChannel.client
                // Default 5000 ms; the config value is multiplied by 1000, so 10 becomes 10000.
                var bgToFgThreshold = 5000L
                val configData = data.getConfigData()
                if (configData != null && configData.bgToFgThreshold != null) {
                    bgToFgThreshold = configData.bgToFgThreshold!! * 1000L
                }
                val username = client?.username
                val password = client?.password
                // If the client or its username or password is null, neither subscribe nor
                // unsubscribe runs, leaving any earlier subscription as it was.
                if (client != null && username != null && password != null) {
                    // context!! throws if the manager has no context.
                    MqttClientHolder.getClient(aeroBarManager.context!!).subscribe(
                        topics,
                        aeroBarManager,
                        MqttCredentials(username, password, client.keepAliveInterval),
                        bgToFgThreshold,
                        null
                    )
                }
            } else {
                MqttClientHolder.getClient(aeroBarManager.context!!).unsubscribe(aeroBarManager)
            }
        } else {
            MqttClientHolder.getClient(aeroBarManager.context!!).unsubscribe(aeroBarManager)
        }

        // A null or empty list keeps the manager's previous local data and does not notify the
        // marker.
        if (!ListUtils.isEmpty(localAerobarDataList)) {
            aeroBarManager.localAerobarDataList = localAerobarDataList
            val marker = aeroBarManager.aeroBarMarker
            if (marker != null) {
                marker.onMarkerUpdated()
            }
        }
    }
}
