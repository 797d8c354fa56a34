/*
 * Wraps another HostProvider and forwards nearly every call to it, changing three behaviours.
 * Action type lookup asks the wrapped provider first and falls back to a fixed table of quick
 * delivery action classes. Image URLs containing cdn.shop.example are rebuilt into a resize path
 * whose width is snapped to a step, while all other URLs go to the wrapped provider. The tracking
 * provider it returns drops some events by payload key, sends widget clicks and impressions
 * through WidgetTrackingHelper and WidgetTracker, and passes everything else to the wrapped
 * provider's tracker.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.OpenAppRatingAction
import com.calvizo.calvizoCommonsKit.base.data.OpenChatSupportData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.interaction.OpenDialerAction
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.interaction.AddSnippetsActionData
import com.calvizo.calvizoCommonsKit.models.interaction.RemoveSnippetsActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.google.gson.Gson
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction.OpenTipCartAction
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncInflateConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.init.providers.HostProvider
import java.lang.reflect.Type
import kotlin.math.roundToInt

class QuickDeliveryInitBridge(uiKitBridgeProvider: HostProvider) : HostProvider {

    /**
     * Wrapped provider that receives every call not rewritten here; tracking also falls back to
     * its provider, which is looked up again on each event.
     */
    val uiKitBridge: HostProvider = uiKitBridgeProvider

    /**
     * The wrapped provider's answer wins whenever it is non-null, so it takes precedence over any
     * key in the table below; a key known to neither returns null.
     */
    override fun getActionType(type: String): Type? {
        uiKitBridge.getActionType(type)?.let {
            return it
        }
        // "deeplink" and "calvizo_deeplink" both map to DeeplinkActionData. "custom_alert" and
        // "open_app_rating" resolve through TypeToken subclasses instead of class literals.
        when (type) {
            "deeplink", "calvizo_deeplink" -> return DeeplinkActionData::class.java
            "custom_alert" -> return CustomAlertType().type
            "open_app_rating" -> return OpenAppRatingType().type
            "open_dialer" -> return OpenDialerAction::class.java
            "open_chat_support" -> return OpenChatSupportData::class.java
            "open_tip_cart" -> return OpenTipCartAction::class.java
            "select_address" -> return SelectAddressData::class.java
            "qd_open_generic_bottom_sheet" -> return QdGenericBottomSheetData::class.java
            "open_cancel_order_bottom_sheet" -> return CancelOrderBottomSheetData::class.java
            "copy_to_clipboard" -> return CopyToClipboardData::class.java
            "calvizo_open_external_link" -> return ExternalDeeplinkActionData::class.java
            "add_snippets" -> return AddSnippetsActionData::class.java
            "remove_snippets" -> return RemoveSnippetsActionData::class.java
        }
        return null
    }

    override fun transformImageUrl(imageUrl: String?, imageType: ImageDimensionInterface?): String? {
        return when {
            // Case-sensitive substring match anywhere in the URL, not only at its start; a null
            // URL fails the test.
            imageUrl?.contains("cdn.shop.example", false) == true -> {
                // Width is rounded to a step that grows with the viewport size
                val imageWidth = imageType?.let {
                    // Without an imageType the options omit the w= parameter entirely.
                    val width = it.viewportWidth
                    // The snapped width is round(width / step) * step, with ties rounding up:
                    // width 300 takes step 90, and 300/90 = 3.33 rounds to 3, giving w=270. Width
                    // 1000 takes step 180, and 5.56 rounds to 6, giving w=1080. Widths of 2160 and
                    // above use 540. Any width below 270, including zero or negative, uses 45, so
                    // widths 0 to 22 give w=0.
                    val widthSteps = when {
                        width < 270 -> 45
                        width in 270..539 -> 90
                        width in 540..1079 -> 180
                        width in 1080..2159 -> 360
                        else -> 540
                    }
                    (width.toDouble() / widthSteps).roundToInt().times(widthSteps).let {
                        "/cdn-cgi/image/f=webp,fit=scale-down,q=70,metadata=none,w=$it"
                    }
                } ?: "/cdn-cgi/image/f=webp,fit=scale-down,q=70,metadata=none"
                "https://cdn.shop.example$imageWidth/${
                    imageUrl.replace("http://cdn.shop.example/", "").replace("https://cdn.shop.example/", "")}"
            }
            else -> uiKitBridge.transformImageUrl(imageUrl, imageType)
        }
    }

    /**
     * From here through getTrackingKey, each override passes its arguments and result to
     * uiKitBridge unchanged.
     */
    override fun openDeepLink(context: Context, deeplink: String?) {
        uiKitBridge.openDeepLink(context, deeplink)
    }

    override fun updateTitle(message: String?, Message: String) {
        uiKitBridge.updateTitle(message, Message)
    }

    override fun performAction(context: Context?, action: ActionItemData?) {
        uiKitBridge.performAction(context, action)
    }

    override fun getShimmerPhrasesRes(): Int {
        return uiKitBridge.getShimmerPhrasesRes()
    }

    override fun setTags(screenName: String, vars: List<String?>) {
        uiKitBridge.setTags(screenName, vars)
    }

    override fun getTypeFor(id: String): Type? {
        return uiKitBridge.getTypeFor(id)
    }

    override fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig? {
        return uiKitBridge.getPerformanceAnalysisTrackerConfig()
    }

    override fun getImageUrl(): String? {
        return uiKitBridge.getImageUrl()
    }

    override fun getPageName(): String? {
        return uiKitBridge.getPageName()
    }

    override fun getAnimationData(): AnimationData? {
        return uiKitBridge.getAnimationData()
    }

    override fun getSubtitle(): String? {
        return uiKitBridge.getSubtitle()
    }

    override fun getTitle(): String? = uiKitBridge.getTitle()

    override fun logMessage(message: String) {
        uiKitBridge.logMessage(message)
    }

    override fun trackEvent(eventType: Int, category: String?, action: String?, label: String?) {
        uiKitBridge.trackEvent(eventType, category, action, label)
    }

    override fun getLabel(): String? {
        return uiKitBridge.getLabel()
    }

    override fun isSizeDrivenImageLoadingEnabled(): Boolean {
        return uiKitBridge.isSizeDrivenImageLoadingEnabled()
    }

    override fun getGson(): Gson? {
        return uiKitBridge.getGson()
    }

    override fun isLayoutAsyncInflationEnabled(): Boolean {
        return uiKitBridge.isLayoutAsyncInflationEnabled()
    }

    override fun logEvent(message: String?) {
        uiKitBridge.logEvent(message)
    }

    override fun getTrackingId(): String? {
        return uiKitBridge.getTrackingId()
    }

    override fun getEventName(): String? {
        return uiKitBridge.getEventName()
    }

    override fun logException(e: Throwable) {
        uiKitBridge.logException(e)
    }

    override fun isCustomTextViewEnabled(): Boolean {
        return uiKitBridge.isCustomTextViewEnabled()
    }

    override fun getAsyncInflateConfig(): AsyncInflateConfig? {
        return uiKitBridge.getAsyncInflateConfig()
    }

    override fun attachView(view: View?) {
        uiKitBridge.attachView(view)
    }

    override fun getButtonText(): String? {
        return uiKitBridge.getButtonText()
    }

    override fun getTrackingKey(): String? {
        return uiKitBridge.getTrackingKey()
    }

    /**
     * Builds a new provider on every call. Events whose first TrackingData carries a
     * "calvizo_commons_tracking" or "calvizo_tracking" payload stop here. All other events go to
     * the wrapped provider's tracker.
     */
    override fun getTrackingProvider(): TrackingProvider {
        // A fresh anonymous provider that keeps no state of its own, so separate instances behave
        // the same.
        return object : TrackingProvider {
            override fun trackEvent(
                trackingDataProvider: AtomicTrackingInteraction?,
                trigger: String,
                params: Map<String, Any>?
            ) {
                // Only the first TrackingData is inspected. A null or empty list, or a first entry
                // with neither payload key, lets the event through, and the second key is looked
                // up only when the first is absent.
                var isEventObjected = false
                if (!isEventObjected) {
                    isEventObjected = trackingDataProvider?.trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_commons_tracking") != null
                }
                if (!isEventObjected) {
                    isEventObjected = trackingDataProvider?.trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_tracking") != null
                }
                if (!isEventObjected) {
                    // If the wrapped provider returns no tracking provider, the event is silently
                    // dropped.
                    uiKitBridge.getTrackingProvider()?.trackEvent(trackingDataProvider, trigger, params)
                }
            }

            /**
             * Applies the same two-key filter as trackEvent to the served list itself.
             */
            override fun trackServed(trackingDataList: List<TrackingData>?) {
                var isEventObjected = false
                if (!isEventObjected) {
                    isEventObjected = trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_commons_tracking") != null
                }
                if (!isEventObjected) {
                    isEventObjected = trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_tracking") != null
                }
                if (!isEventObjected) {
                    uiKitBridge.getTrackingProvider()?.trackServed(trackingDataList)
                }
            }

            /**
             * Routing depends on WidgetTrackingHelper.hasTrackingPayload over the whole list
             * rather than on its first entry; on the helper path, trackMap, actionData and
             * parentData are not used.
             */
            override fun trackClick(
                trackingDataProvider: AtomicTrackingInteraction?,
                trackMap: Map<String, Any>?,
                actionData: Map<String, Any>?,
                parentData: Map<String, Any>?
            ) {
                if (WidgetTrackingHelper.hasTrackingPayload(trackingDataProvider?.trackingDataList)) {
                    WidgetTrackingHelper.sendTrackingEventWithDefaults(trackingDataProvider)
                } else {
                    uiKitBridge.getTrackingProvider()?.trackClick(trackingDataProvider, trackMap, actionData, parentData)
                }
            }

            override fun trackImpression(
                trackingDataProvider: AtomicTrackingInteraction?,
                trackMap: Map<String, Any>?,
                actionData: Map<String, Any>?,
                parentData: Map<String, Any>?
            ) {
                if (WidgetTrackingHelper.hasTrackingPayload(trackingDataProvider?.trackingDataList)) {
                    val snippetMeta = WidgetTrackingHelper.parseSnippetTrackingMeta(trackingDataProvider)
                    // Each later putAll overwrites earlier keys, so precedence rises from parent
                    // widgetMeta through parent impressionMap, parent commonAttributes, child
                    // impressionMap and child widgetMeta to child commonAttributes. For example, a
                    // parent widgetMeta of {pos: 1} and a child impressionMap of {pos: 3} yield
                    // pos = 3.
                    val finalMap = HashMap<String, Any?>()
                    finalMap.putAll(snippetMeta?.parentMeta?.widgetMeta.orEmpty())
                    finalMap.putAll(snippetMeta?.parentMeta?.impressionMap.orEmpty())
                    finalMap.putAll(snippetMeta?.parentMeta?.commonAttributes.orEmpty())

                    // The flag is set after all merges, so it replaces any isChildWidget key from
                    // the metadata; a parent-only impression carries no such key.
                    if (snippetMeta?.childMeta != null) {
                        finalMap.putAll(snippetMeta.childMeta?.impressionMap.orEmpty())
                        finalMap.putAll(snippetMeta.childMeta?.widgetMeta.orEmpty())
                        finalMap.putAll(snippetMeta.childMeta?.commonAttributes.orEmpty())

                        // adding custom flag to check if this is of child
                        finalMap["isChildWidget"] = true
                    }

                    // Sent even when snippetMeta is null, in which case the map is empty and lacks
                    // isChildWidget.
                    WidgetTracker.trackWidgetImpression(finalMap)
                } else {
                    uiKitBridge.getTrackingProvider()?.trackImpression(trackingDataProvider, trackMap, actionData, parentData)
                }
            }

            /**
             * trackingDataProvider is non-null here, so only its list and first entry are
             * null-checked; the three extra parameter maps reach the wrapped provider unchanged.
             */
            override fun trackTrigger(
                trackingDataProvider: AtomicTrackingInteraction,
                trigger: String,
                additionalParams: Map<String, String>,
                additionCleverTapParams: Map<String, String>,
                additionalAppsFlyerParams: Map<String, String>
            ) {
                var isEventObjected = false
                if (!isEventObjected) {
                    isEventObjected = trackingDataProvider.trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_commons_tracking") != null
                }
                if (!isEventObjected) {
                    isEventObjected = trackingDataProvider.trackingDataList?.getOrNull(0)?.eventNames?.getPayload("calvizo_tracking") != null
                }
                if (!isEventObjected) {
                    uiKitBridge.getTrackingProvider()?.trackTrigger(trackingDataProvider,
                        trigger,
                        additionalParams,
                        additionCleverTapParams,
                        additionalAppsFlyerParams)
                }
            }

            /**
             * The context argument is ignored; connectivity comes from NetworkUtils alone.
             */
            override fun isNetworkConnected(context: Context?): Boolean? {
                return NetworkUtils.isNetworkConnected()
            }

        }
    }

    /**
     * Subclassing Gson's TypeToken captures AlertData as the runtime Type read through .type;
     * getActionType creates a new instance on each lookup.
     */
    class CustomAlertType : com.google.gson.reflect.TypeToken<AlertData>()
    /**
     * Captures OpenAppRatingAction in the same way.
     */
    class OpenAppRatingType : com.google.gson.reflect.TypeToken<OpenAppRatingAction>()
}
