package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.core.app.h0
import com.application.zomato.R
import com.application.zomato.activities.MigratorActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.data.Restaurant
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.user.stats.UserStatsPage
import com.application.zomato.utils.NetworkOverrides
import com.application.zomato.main.LogoutHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.helpers.FeedbackMapParser
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.order.history.OrderHistoryActivity
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.utils.MiscUtils
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.zdatakit.restaurantModals.KeyValue
import java.lang.ref.WeakReference
import kotlin.text.p

open class DeepLinkRouter : BaseActivity() {
    @JvmField
    var handler: Handler? = null
    @JvmField
    var isDeferred = false
    @JvmField
    var isSourcePushNotification = true
    @JvmField
    var restaurantId: String? = ""
    @JvmField
    var sourceSnippetId: String? = ""
    @JvmField
    var surgeAdsSource: String? = ""
    @JvmField
    var deepLinkUri: String? = ""
    @JvmField
    var referrerName: String? = ""
    @JvmField
    var fromNotification = false
    @JvmField
    var delayedTask: RouterRestartTask? = null
    @JvmField
    var retryCount = 0
    @JvmField
    var title: String? = null
    @JvmField
    var isAppResumed = false
    @JvmField
    var pendingRequestCode = 0
    @JvmField
    var handled = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_router)
        try {
            pendingRequestCode = SharedPrefs.getInt("uid", 0)
            val bundle = intent.extras
            if (bundle != null) {
                if (bundle.containsKey("uri")) {
                    deepLinkUri = bundle.getString("uri")
                }
                if (bundle.containsKey("isSourceInApp")) {
                    isAppResumed = bundle.getBoolean("isSourceInApp", false)
                }
                if (bundle.containsKey("fromShowNotification")) {
                    fromNotification = bundle.getBoolean("fromShowNotification", false)
                    isSourcePushNotification = false
                }
                if (bundle.containsKey("trigger_identifier")) {
                    restaurantId = bundle.getString("trigger_identifier", "external")
                }
                if (bundle.containsKey("SURGE_ADS_SOURCE")) {
                    surgeAdsSource = bundle.getString("SURGE_ADS_SOURCE")
                }
                if (bundle.containsKey("source")) {
                    referrerName = bundle.getString("source")
                }
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")
                }
                if (bundle.containsKey("source_snippet_id")) {
                    sourceSnippetId = bundle.getString("source_snippet_id")
                }
                if (bundle.containsKey("transition_style")) {
                    retryCount = bundle.getInt("transition_style", 0)
                }
                if (bundle.getBoolean("zpush")) {
                    val trackingEvent = bundle.getString("track_id", "")
                    if (!TextUtils.isEmpty(trackingEvent)) {
                        // Android 12+ devices, or when turned on from remote config: record the click here
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || FirebaseRemoteConfig.getInstance().getBoolean("TURN_OFF_NOTIFICATION_TRAMPOLINE")) {
                            TrackNotificationHelper.instance.scheduleClickTrack(this, bundle)
                        }
                        val builder = TrackingEvent()
                        builder.eventCategory = "ConsumerPushNotification"
                        builder.eventAction = "PushNotificationClick"
                        builder.eventLabel = trackingEvent
                        JumboLogger.logEvent(builder.build())

                        // Do tracking for push notifications sent from Ads service.
                        // Ads metadata bundle will be present with source key being "ads-service"
                        val metadata = bundle.getBundle("ads_metadata")
                        val isAdsService = "ads-service" == metadata?.getString("source")
                        if (metadata != null && isAdsService) {
                            val metadataList = metadata.keySet().filter { key -> key != "source" }.map { key ->
                                KeyValue().apply {
                                    setKey(key)
                                    setValue(metadata.getString(key, ""))
                                }
                            }
                            TrackingHelper.trackClick(metadataList)
                        }
                    }
                }

                if (referrerName != null && referrerName.equals("shortcuts", ignoreCase = true)) {
                    val id = bundle.getString("shortcut_tracking_id", "")
                    val trackingEvent = TrackingEvent()
                    trackingEvent.eventCategory = id
                    trackingEvent.send()
                }
            }
            if (TextUtils.isEmpty(deepLinkUri) && intent != null && intent.data != null && Intent.ACTION_VIEW == intent.action) {
                deepLinkUri = intent.data.toString()
                if (intent.data!!.queryParameterNames.contains("deep_link_value")) {
                    if (!TextUtils.isEmpty(intent.data!!.getQueryParameter("deep_link_value"))) {
                        val deepLinkValue = decodeDeepLinkValue()
                        if (deepLinkValue != null) {
                            deepLinkUri = deepLinkValue
                        }
                    }
                    if (intent.data!!.queryParameterNames.contains("af_sub1")) {
                        if (!TextUtils.isEmpty(intent.data!!.getQueryParameter("deep_link_value"))) {
                            val af_sub1 = intent.data!!.getQueryParameter("af_sub1")
                            val trackingEvent = TrackingEvent()
                            trackingEvent.eventCategory = "appsflyer_onelink_linking"
                            trackingEvent.eventAction = af_sub1
                            trackingEvent.send()
                        }
                    }
                    deepLinkUri?.let { TrackingHelper.trackDeepLink(false, it) }
                } else if (intent.data!!.queryParameterNames.contains("af_dp")) {
                    TrackingHelper.trackUriUtm(intent.data, false)
                }
            }
            CrashReporter.logUiEvent(
                UI_EVENT_TYPE.RECEIVED,
                UI_TYPE.DEEPLINK,
                deepLinkUri
            )
            if (!isAppResumed) {
                if (LocationController.instance.getLocation() == null) {
                    SharedPrefs.putString(
                        "DEEPLINK_URL_KEY",
                        deepLinkUri
                    )
                }
            }
            // Without a location the link is handed over to the migrator screen
            if (LocationController.instance.getLocation() == null) {
                val i = Intent(
                    this,
                    MigratorActivity::class.java
                )
                if (bundle != null) {
                    i.putExtras(bundle)
                }
                i.data = intent.data
                startActivity(i)
                finish()
                return
            }
            trackDeeplinkOpened(deepLinkUri)
            handleDeepLink(deepLinkUri)
            if (!handled) {
                if (LocationController.instance.getLocation() != null && LocationController.instance.getCityId() > 0) {
                    launchHomeOrLogin()
                } else {
                    handled = true
                    AppNavigator.openLocationSelection(this)
                }
            }
        } catch (e: Exception) {
            launchHomeOrLogin()
            CrashReporter.logException(e)
        }
    }

    final override fun onDestroy() {
        if (handler != null) {
            delayedTask?.let { handler!!.removeCallbacks(it) }
        }
        super.onDestroy()
    }

    fun openCollectionsStory(deeplinkUri: Uri) {
        if (deeplinkUri.pathSegments != null && deeplinkUri.pathSegments.size > 0) {
            val queryMap: HashMap<String?, Any?> = HashMap()
            if (deeplinkUri.queryParameterNames != null && deeplinkUri.queryParameterNames.size > 0) {
                val queryParams = deeplinkUri.queryParameterNames
                if (queryParams != null) {
                    for (queryParam in queryParams) {
                        queryMap[queryParam] = deeplinkUri.getQueryParameter(queryParam)
                    }
                }
            }
            queryMap["action"] = "get_collections_snippet"
            val collectionIds: MutableList<String?> = mutableListOf()
            collectionIds.add(deeplinkUri.pathSegments[0])
            queryMap["collection_ids"] = collectionIds
            queryMap["story_ids"] = collectionIds
            val stories = mutableListOf<ZStoryPiggybackData>()
            stories.add(ZStoryPiggybackData(0, "", null, queryMap, null, null))
            val intentData = ZStoriesPiggybackWrapper(stories, 0, null)
            startIntentsWithBackStack(ZStoriesActivity.IntentLauncher.createIntent(this, intentData))
        }
    }

    fun handleEventsLink(uri: Uri) {
        try {
            val lastPathSegment = uri.lastPathSegment

            if (lastPathSegment.equals("search")) {
                val queryParameters = NetworkUtils.parseQueryString(uri.query)
                val initModel = SearchV14Activity.InitModel(
                    "",
                    null,
                    queryParameters,
                    null,
                    SearchResultType.EVENTS,
                    false,
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.EVENTS_SCREEN_FAILURE)
                )
                startIntentsWithBackStack(
                    SearchV14Activity.Launcher.createIntent(this, initModel))
            } else if (lastPathSegment.equals("details")) {
                val queryParameters = NetworkUtils.parseQueryParams(uri)
                val apiData = ApiCallActionData(
                    "gw/goout/events/details",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    queryParameters
                )
                startIntentsWithBackStack(
                    Intent(
                        this,
                        FeedingIndiaHomeActivity::class.java
                    ).apply {
                        putExtra(
                            "api_action_data",
                            GenericFragmentConfig(apiData)
                        )
                        putExtra("light_status_bar", true)
                        putExtra("trigger_v17_flow", true)
                    }
                )
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    fun handleDeepLinkUri(uri: Uri) {
        routeDeepLink(false, uri)
    }

    fun openUserProfile(userId: Int) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("source", "DeepLinkRouter")
        intent.putExtra("USERID", userId)
        intent.putExtra("isSourcePushNotification", isSourcePushNotification)
        startIntentsWithBackStack(intent)
    }

    fun routeDeepLink(isDeliveryFlow: Boolean, uri: Uri) {
        if (isDeliveryFlow) {
            handleDeepLink(appendOldDeeplink(uri, SearchDeeplinkCache.deeplinks?.get("takeaway") ?: ""))
        } else {
            openDelivery(uri)
        }
    }

    fun buildRestaurantMenuIntent(resId: Int, optionsBundle: Bundle?): Intent {
        val restaurantInitBundle = optionsBundle ?: Bundle()
        if (!Strings.isBlank(surgeAdsSource)) {
            restaurantInitBundle.putString("SURGE_ADS_SOURCE", surgeAdsSource)
        }
        if (retryCount != 0) {
            restaurantInitBundle.putInt("transition_style", retryCount)
        }
        restaurantInitBundle.putString("Source", "DeepLinkRouter")
        restaurantInitBundle.putInt("res_id", resId)
        restaurantInitBundle.putString("trigger_identifier", "external")
        restaurantInitBundle.putString("trigger_page", "deeplink")
        val triggerExtras = intent.extras
        if (triggerExtras != null) {
            if (triggerExtras.containsKey("trigger_identifier")) {
                val triggerIdentifier = triggerExtras.getString("trigger_identifier")
                restaurantInitBundle.putString("trigger_identifier", triggerIdentifier)
            }
            if (triggerExtras.containsKey("trigger_page")) {
                val triggerPage = triggerExtras.getString("trigger_page")
                restaurantInitBundle.putString("trigger_page", triggerPage)
            }
            if (triggerExtras.containsKey("event_type")) {
                val eventType = triggerExtras.getString("event_type")
                restaurantInitBundle.putString("event_type", eventType)
            }
        }
        val extras = intent.extras
        if (intent != null && intent.extras != null && intent.extras!!.getString("key_snippet_title") != null) {
            restaurantInitBundle.putString("key_snippet_title", intent.extras!!.getString("key_snippet_title"))
            val imageUrl = intent.extras!!.getString("key_snippet_image_url")
            if (imageUrl != null) {
                restaurantInitBundle.putString("key_snippet_image_url", imageUrl)
            }
        }
        if (extras != null && extras.containsKey("Restaurant")) {
            val _rest = extras.getSerializable("Restaurant")
            restaurantInitBundle.putSerializable("Restaurant", _rest)
        }
        if (extras != null && extras.getString("key_interaction_source") != null) {
            val interactionSource = intent.extras!!.getString("key_interaction_source")
            restaurantInitBundle.putString("key_interaction_source", interactionSource)
        }
        val resMenuIntent = ResMenuCartActivity.createIntent(this, restaurantInitBundle, resId, ResMenuInitModel.Flow.DINING, null)
        resMenuIntent.putExtra("Init", restaurantInitBundle)
        return resMenuIntent
    }

    fun openUserStats() {
        if (pendingRequestCode > 0) {
            val intent = Intent(this, UserStatsPage::class.java)
            intent.putExtra("USERID", pendingRequestCode)
            intent.putExtra("fromShowNotification", fromNotification)
            startIntentsWithBackStack(intent)
        }
    }

    fun decodeDeepLinkValue(): String? {
        if (intent != null && intent.data != null && intent.data!!.queryParameterNames != null) {
            val deeplinkValue = intent.data!!.getQueryParameter("deep_link_value") ?: return null
            val uriQueryMap: HashMap<String, String> = HashMap()
            for (key in intent.data!!.queryParameterNames) {
                val params = intent.data!!.getQueryParameters(key)
                for (value in params) {
                    uriQueryMap[key] = value
                }
            }
            return replacePlaceholders(deeplinkValue, uriQueryMap)
        }
        return null
    }

    fun openFavoritesOrderHistory() {
        val orderHistoryIntent = Intent(this, OrderHistoryActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("order_history_type", OrderHistoryType.FAVORITES)
        bundle.putBoolean("extra_top_padding", false)
        bundle.putBoolean("KEY_DISABLE_PAGE_HEADER", false)
        orderHistoryIntent.putExtras(bundle)
        startIntentsWithBackStack(orderHistoryIntent)
    }

    fun openAfterInit() {
        runAfterLogin { handleDeepLink(deepLinkUri) }
    }

    fun applyPathConfigs(uri: Uri) {
        val keys = NetworkOverrides.overrideKeys
        val data = uri.pathSegments
        val networkClient = MiscUtils.getNetworkClient()
        for (datum in data) {
            val requestUri = datum.split("=")
            NetworkOverrides.applyOverride(networkClient, requestUri[0], requestUri[1])
        }
        LogoutHelper.logout(WeakReference(this@DeepLinkRouter)) { finish() }
    }

    fun openFeedback() {
        val feedbackIntent = FeedbackPage.newIntent(this)
        feedbackIntent.putExtra("trigger_page", "deeplink")
        startIntentsWithBackStack(feedbackIntent)
    }

    fun openOrderSummary(tabId: String?) {
        val orderSummaryIntent = Intent(this, OrderSummaryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("tabId", tabId)
        orderSummaryIntent.putExtras(bundle)
        startActivity(orderSummaryIntent)
        handled = true
        finish()
    }

    fun openReviewRestaurantMenu(restaurant: Restaurant) {
        val bundle = BrandReferralHelper.buildStringBundle("Source", "review_deeplink")
        bundle.putInt("res_id", restaurant.id)
        val resMenuIntent = ResMenuCartActivity.createIntent(this, bundle, restaurant.id, ResMenuInitModel.Flow.DINING, null)
        resMenuIntent.putExtra("Init", bundle)
        startIntentsWithBackStack(resMenuIntent)
    }

    fun launchHomeOrLogin() {
        handled = true

        val intent: Intent = if (AppNavigator.isLoggedIn()) {
            Intent(this, HomeActivity::class.java)
        } else {
            LoginActivityV2.createIntent(this, "DeepLink")
        }

        if (isDeferred) {
            intent.putExtra("should_show_unsupported_deeplink_dialog", true)
        }

        if (androidx.core.app.o.a.c(this, intent) || isTaskRoot) {
            val stackBuilder = h0(this)
            stackBuilder.d(intent)
            stackBuilder.h()
        } else {
            androidx.core.app.o.a.b(this, intent)
        }
        finish()
    }

    fun openFeedbackFromUri(uri: Uri) {
        val defaultIndex = FeedbackMapParser.DEFAULT_INDEX
        val feedbackLink = uri.getQueryParameter("title")
        val rating = uri.getQueryParameter("rating")
        val tempParseQueryParams = NetworkUtils.parseQueryString(uri.query)
        val feedbackInitModel = FeedbackInitModel(if (rating != null) p.e(rating) else null, feedbackLink, tempParseQueryParams)
        startIntentsWithBackStack(FeedbackActivity.createIntent(this, feedbackInitModel))
    }

    fun openSearchBadges(uri: Uri) {
        val decimalFormat = OrderUtils.decimalFormat
        val params = HashMap<String, String>()
        val paramKeys = uri.queryParameterNames
        if (paramKeys != null && !paramKeys.isEmpty()) {
            for (key in paramKeys) {
                val value = uri.getQueryParameter(key)
                if (value != null) {
                    params[key] = value
                }
            }
        }
        if (!params.isEmpty()) {
            val paramsJson = GsonHelper.toJson(params, "Zomato")
            val initModel = SearchV14Activity.InitModel(
                "",
                null,
                null,
                null,
                SearchResultType.BADGES,
                true,
                "",
                paramsJson,
                null,
                null,
                null,
                null,
                SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.BADGES_SCREEN_FAILURE)
            )
            startIntentsWithBackStack(
                SearchV14Activity.Launcher.createIntent(this, initModel))
        }
    }
}
