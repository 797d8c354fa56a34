package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.w
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItemWithAuth
import com.application.zomato.brandreferral.BrandReferralHelper
import com.application.zomato.data.Restaurant
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.red.screens.cancelmembership.RefundPageIntentFactory
import com.application.zomato.red.utils.RedUtils
import com.application.zomato.routers.handlers.GoToPathHandler
import com.application.zomato.search.v2.model.SearchLaunchParams
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.zomatoPay.ZomatoPayRouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.FilterData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.sharing.resolve.ShortUrlResolver
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookDataManager
import com.zomato.android.book.utils.BookUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.TriviaRouter
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.isInteger
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.utils.AppIntentUtils
import java.io.Serializable
import org.json.JSONObject

open class DeepLinkRouter : BaseActivity() {

    var pendingRequestCode = 0
    var isAppResumed = false
    var isSourcePushNotification = true
    var mIsDeeplinkActionHandled = false
    var defaultSourceTag = "tablefinder"
    var deepLinkUrl = ""
    var mFromNotification = false
    var flowName = ""
    var cityId = ""
    var firstPathSegment = ""
    var referralCode = ""
    var referrerName = ""
    var retryCount = 0

    fun handleDeepLink(deeplink: String) {
        try {
            val uri = Uri.parse(deeplink)
            if ("zomato" == uri.scheme || "zomatodelivery" == uri.scheme) {
                val host = uri.host
                try {
                    cityId = "deeplink_$host"
                    deepLinkUrl = deeplink
                    val pathSegments = uri.pathSegments
                    if (pathSegments != null && pathSegments.size > 0) {
                        firstPathSegment = pathSegments[0]
                        if (pathSegments.size > 1) {
                            try {
                                referralCode = pathSegments[1]
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
                if (host == null || host.trim { it <= ' ' }.isEmpty()) {
                    handleInvalidDeeplink()
                } else if (uri.getQueryParameter("requires_login") != null && uri.getQueryParameter(
                        "requires_login"
                    )?.toInt() == 1 && !AppNavigator.isLoggedIn()
                ) {
                    BrandReferralHelper.trackReferralDeeplink(host, deeplink)
                    AppNavigator.showLogin(true, this, "DeepLink_requires_login", buildLoginExtras(host))
                    mIsDeeplinkActionHandled = true
                    return
                } else if ("report".equals(host, ignoreCase = true)) {
                    openReport(uri.lastPathSegment)
                    return
                } else if ("search".equals(host, ignoreCase = true) || "newsearch".equals(
                        host,
                        ignoreCase = true
                    )
                ) {
                    val queryParameterNames = uri.queryParameterNames
                    val searchParams = HashMap<String, String?>()
                    if (queryParameterNames != null) {
                        for (queryParam in queryParameterNames) {
                            searchParams[queryParam] = uri.getQueryParameter(queryParam)
                        }
                    }
                    openSearch(searchParams)
                } else if ("single_serve" == host) {
                    openSingleServe(uri)
                } else if ("choose_language" == host) {
                    val queryParameter = uri.getQueryParameter("mode")
                    if (queryParameter == null || !queryParameter.equals(
                            "fullScreen",
                            ignoreCase = true
                        )
                    ) {
                        if (AppNavigator.isLoggedIn()) {
                            val intent = Intent(this, HomeActivity::class.java)
                            intent.putExtra("choose_language", true)
                            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                            intent.addFlags(603979776)
                            if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
                                TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
                            } else {
                                NavUtils.navigateUpTo(this, intent)
                            }
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    } else {
                        launchIntents(ChooseLanguageActivity.createIntent(this))
                    }
                } else if ("airport" == host) {
                    openAirport(uri)
                } else if ("goto" == host) {
                    GoToPathHandler.redirectToDeeplink(
                        this, uri,
                        RouterRestartTask(this, 0)
                    )
                    mIsDeeplinkActionHandled = true
                } else if ("u" == host) {
                    val userPathSegments = uri.pathSegments
                    if (userPathSegments != null && userPathSegments.size > 0) {
                        val userId = userPathSegments[0]
                        if (userId.isInteger) {
                            val parsedUserId = userId.toInt()
                            if (userPathSegments.size == 1) {
                                openUserProfile(parsedUserId)
                            } else if (userPathSegments.size == 2 && "reviews" == userPathSegments[1]) {
                                openUserProfile(parsedUserId)
                            }
                        }
                    }
                } else if ("resolve_link" == host) {
                    // Without an id on the uri, the id of the launching intent's data is used
                    val shortUrlId: String?
                    val hasIdOnUri: Boolean
                    if (uri.getQueryParameter("id") == null) {
                        shortUrlId = intent.data!!.getQueryParameter("id")
                        hasIdOnUri = false
                    } else {
                        shortUrlId = uri.getQueryParameter("id")
                        mIsDeeplinkActionHandled = true
                        hasIdOnUri = true
                    }
                    ShortUrlResolver(this).resolve(
                        shortUrlId,
                        hasIdOnUri
                    )
                } else if ("goldVisitRating" == host) {
                    openGoldVisitRating(uri)
                } else if ("rewards" == host) {
                    var serviceType = uri.getQueryParameter("service_type")
                    if (serviceType == null || serviceType.isEmpty()) {
                        // Fallback for deep links with use_case as parameter
                        serviceType = uri.getQueryParameter("use_case")
                    }
                    openRewards(uri, serviceType, uri.getQueryParameter("id"))
                } else if ("zpayCartFeedback" == host) {
                    openZPayCartFeedback(uri)
                } else if (defaultSourceTag == host) {
                    val searchBundle = Bundle()
                    val filterData = FilterData(ArrayList())
                    filterData.setTableBooking(true)
                    searchBundle.putSerializable(SearchLaunchParams.FILTER_DATA_KEY, filterData)
                    val city = LocationKit.getCity()
                    if (city == null || !city.hasTableFinder()) {
                        openTableFinderFallback(uri)
                        BookUtils.notifyTableFinderUnavailable()
                    } else {
                        runWhenReady(Runnable {
                            val restaurantCompact = RestaurantCompact()
                            restaurantCompact.setId(0)
                            restaurantCompact.setMezzoProvider("DIMMI")
                            searchBundle.putSerializable("res", restaurantCompact)
                            searchBundle.putSerializable(
                                "table_finder_data",
                                BookDataManager.getInstance().getTableFinderData()
                            )
                            searchBundle.putString("source", "Home")
                            searchBundle.putBoolean("table_finder_flow", true)
                            searchBundle.putString("flowName", "tableFinderFlow")
                            val checkAvailabilityIntent = Intent(this, CheckAvailabilityActivity::class.java)
                            checkAvailabilityIntent.putExtras(searchBundle)
                            launchIntents(checkAvailabilityIntent)
                        })
                    }
                } else if ("bookingSeated" == host) {
                    openBookingSeated(uri)
                } else if ("bookingRating" == host) {
                    openBookingRating(uri)
                } else if ("r" == host || "tr" == host || "daily_menu" == host) {
                    val restaurantPathSegments = uri.pathSegments
                    if (restaurantPathSegments != null && restaurantPathSegments.size > 0) {
                        val restaurantIdSegment = restaurantPathSegments[0]
                        if (restaurantIdSegment.isInteger) {
                            val restaurantId = restaurantIdSegment.toInt()
                            if (restaurantPathSegments.size == 1) {
                                openRestaurantPage(uri, restaurantId)
                            } else if (restaurantPathSegments.size == 2) {
                                if (restaurantPathSegments[1] == "menu") {
                                    openRestaurantMenu(restaurantId)
                                } else if (restaurantPathSegments[1] == "reviews") {
                                    openRestaurantReviews(
                                        restaurantId,
                                        uri.getQueryParameter("keyword"),
                                        uri.getQueryParameter("experience"),
                                        null
                                    )
                                } else if ("writereview" == restaurantPathSegments[1]) {
                                    val writeReviewBundle = Bundle()
                                    writeReviewBundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview")
                                    openRestaurant(restaurantId, writeReviewBundle)
                                } else if ("addphoto" == restaurantPathSegments[1]) {
                                    val addPhotoBundle = Bundle()
                                    addPhotoBundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto")
                                    openRestaurant(restaurantId, addPhotoBundle)
                                }
                            }
                        }
                    }
                } else if ("home" == host) {
                    var destination = ""
                    val entityId: String?
                    val entityType: String?
                    val homePathSegments = uri.pathSegments
                    if (homePathSegments != null && homePathSegments.size > 0 && !Strings.isEmpty(homePathSegments[0]) && "nearby".equals(
                            homePathSegments[0],
                            ignoreCase = true
                        )
                    ) {
                        entityId = ""
                        entityType = ""
                        destination = "nearby"
                    } else if (hasHomeEntity(uri)) {
                        entityId = uri.getQueryParameter("entity_id")
                        entityType = uri.getQueryParameter("entity_type")
                        destination = "home"
                    } else {
                        if (isHomeTabDeeplink(uri)) {
                            val tabParams = HashMap<String, String?>()
                            if (uri.queryParameterNames != null && uri.queryParameterNames.size > 0) {
                                val queryParameterNames = uri.queryParameterNames
                                if (queryParameterNames != null) {
                                    for (queryParam in queryParameterNames) {
                                        tabParams[queryParam] = uri.getQueryParameter(queryParam)
                                    }
                                }
                            }
                            val tabId = uri.getQueryParameter("tab_id")
                            val trackId = uri.getQueryParameter("track")
                            val forceRefresh =
                                uri.getBooleanQueryParameter("force_refresh", false)
                            try {
                                openHomeTab(trackId, TabEnum.valueOf(tabId!!), forceRefresh, tabParams)
                            } catch (e: IllegalArgumentException) {
                                openHomeTab(trackId, null, false, tabParams)
                            } catch (e: NullPointerException) {
                                openHomeTab(trackId, null, false, tabParams)
                            }
                        }
                        entityId = ""
                        entityType = ""
                    }
                    if (!TextUtils.isEmpty(destination)) {
                        openHome(destination, entityId, entityType, null)
                    }
                } else if ("nearby" == host) {
                    openNearby(uri)
                } else if ("bookmark" == host || "bookmarks" == host) {
                    openBookmarks(uri)
                } else if ("locationvideos" == host) {
                    openLocationVideos()
                } else if ("review" == host) {
                    val reviewPathSegments = uri.pathSegments
                    if (reviewPathSegments != null && reviewPathSegments.size > 0) {
                        val reviewId = reviewPathSegments[0]
                        if (reviewId.isInteger) {
                            openReview(reviewId.toInt())
                        }
                    }
                } else if ("reviews" == host) {
                    val reviewsPathSegments = uri.pathSegments
                    if (reviewsPathSegments != null && reviewsPathSegments.size > 0) {
                        val restaurantIdSegment = reviewsPathSegments[0]
                        if (restaurantIdSegment.isInteger) {
                            openRestaurantReviews(
                                restaurantIdSegment.toInt(),
                                "",
                                uri.getQueryParameter("experience"),
                                NetworkUtils.parseQueryString(uri.query)
                            )
                        }
                    }
                } else if ("pv" == host) {
                    val photoPathSegments = uri.pathSegments
                    val photoId = photoPathSegments[0]
                    if (photoPathSegments.size > 0) {
                        var photoReviewFlag = false
                        if (uri.getQueryParameter("open") != null) {
                            val openTarget = uri.getQueryParameter("open")
                            if (openTarget != null && openTarget.trim { it <= ' ' }.length > 0 && "comments" == openTarget) {
                                openPhotoComments(photoId)
                                photoReviewFlag = true
                            }
                        }
                        if (!photoReviewFlag) {
                            openPhoto(photoId)
                        }
                    }
                } else if ("stats" == host) {
                    openStats()
                } else if ("notifications" == host) {
                    openNotifications()
                } else if ("generic_cart" == host) {
                    openGenericCart(uri)
                } else if ("uc" == host) {
                    openCollection(uri.pathSegments[0])
                } else if ("c" == host) {
                    openCollections(uri)
                } else if ("invite" == host) {
                    openInvite()
                } else if ("delivery" == host || "t" == host) {
                    val trackingPathSegments = uri.pathSegments
                    val trackingParams = NetworkUtils.parseQueryString(uri.query)
                    if (trackingPathSegments != null && trackingPathSegments.size > 0) {
                        val resolverId = trackingPathSegments[0]
                        val mqttForceRefresh =
                            uri.getBooleanQueryParameter("mqtt_force_refresh", false)

                        val recreate = uri.getBooleanQueryParameter("recreate", false)

                        if (resolverId != null && resolverId.trim { it <= ' ' }.length > 0) {
                            if (uri.query == null || (uri.query?.trim { it <= ' ' }?.length ?: 0) <= 0) {
                                openOrderTracking(resolverId, trackingParams, mqttForceRefresh, recreate)
                            } else if (uri.getQueryParameter("action") == null || uri.getQueryParameter("action") != "rate") {
                                openOrderTracking(resolverId, trackingParams, mqttForceRefresh, recreate)
                            } else {
                                openOrderRating(resolverId, trackingParams)
                            }
                        }
                    }
                } else if ("red_search" == host) {
                    openRedSearch(uri)
                } else if ("red_cart" == host) {
                    if (RedUtils.isCartDeeplinkValid(uri)) {
                        val planId = uri.getQueryParameter("plan_id")?.toInt()

                        val amount = uri.getQueryParameter("amount")?.toDouble()

                        val extraParams = uri.getQueryParameter("extra_params")
                        openRedCart(uri.getQueryParameter("voucher_code"), planId, extraParams, amount)
                    }
                } else if ("o2" == host) {
                    val query = uri.query
                    if (query != null && query.trim { it <= ' ' }.length > 0) {
                        if (uri.getQueryParameter("search") != null) {
                            openOrderingHome(uri)
                        }
                    } else {
                        openOrderingHome(uri)
                    }
                } else if ("o2_takeaway" == host) {
                    val takeawayQuery = uri.query
                    if (takeawayQuery != null && takeawayQuery.trim { it <= ' ' }.length > 0) {
                        openTakeawayHome(true, uri)
                    } else {
                        openOrderingHome(uri)
                    }
                } else if ("bookingdetail" == host || "bookingsummary" == host) {
                    if (uri.getBooleanQueryParameter(
                            "provider",
                            false
                        ) && uri.getBooleanQueryParameter("id", false)
                    ) {
                        val provider = uri.getQueryParameter("provider")
                        lc@ runWhenReady(BookingSummaryLauncher(this, uri.getQueryParameter("id"), provider))
                    }
                } else if ("book" == host) {
                    val bookPathSegments = uri.pathSegments
                    if (bookPathSegments != null && !bookPathSegments.isEmpty()) {
                        runWhenReady(
                            BookingSummaryLauncher(
                                this,
                                bookPathSegments[0],
                                "MEZZO"
                            )
                        )
                    }
                } else if ("medio" == host) {
                    val medioPathSegments = uri.pathSegments
                    if (medioPathSegments != null && !medioPathSegments.isEmpty()) {
                        runWhenReady(
                            BookingSummaryLauncher(
                                this,
                                medioPathSegments[0],
                                "MEDIO"
                            )
                        )
                    }
                } else if ("feedback" == host) {
                    openFeedback()
                } else if ("share" == host) {
                    val message = uri.getQueryParameter("message")
                    val imageUrl = uri.getQueryParameter("image_url")
                    val equalsNoCrop = "true" == uri.getQueryParameter("no_crop")
                    openShare(message, imageUrl, equalsNoCrop)
                } else if ("writereview" == host) {
                    openWriteReview()
                } else if ("uploadphoto" == host) {
                    openUploadPhoto()
                } else if ("leaderboard" == host) {
                    openLeaderboard()
                } else if ("rate" == host) {
                    openRateApp()
                } else if ("book-review" == host) {
                    val restaurantId =
                        Integer.valueOf((uri.pathSegments[0]).toInt()).toInt()
                    var restaurantName = ""
                    if (uri.query != null && uri.query!!.trim { it <= ' ' }.length > 0 && uri.getQueryParameter(
                            "name"
                        ) != null
                    ) {
                        restaurantName = uri.getQueryParameter("name")!!
                    }
                    val restaurant = Restaurant()
                    restaurant.setName(restaurantName)
                    restaurant.setId(restaurantId)
                    openBookingReview(restaurant)
                } else if (uri.host != null && uri.host == "favorites") {
                    openFavorites()
                } else if (uri.host != null && (uri.host == "history" || uri.host == "order_history")) {
                    openOrderHistory(uri)
                } else if (uri.host != null && uri.host == "tr_history") {
                    openTableReservationHistory()
                } else if (uri.host != null && uri.host == "addressbook") {
                    openAddressBook()
                } else if (uri.host != null && uri.host == "refer") {
                    openReferral(uri)
                } else if (uri.host != null && uri.host == "credits") {
                    openCredits()
                } else if (uri.host != null && uri.host == "order_cart") {
                    openOrderCart(uri, false, null)
                } else if (uri.host != null && uri.host == "order") {
                    openOrderCart(uri, false, null)
                } else if (uri.host != null && uri.host == "takeaway") {
                    openOrderCart(uri, true, null)
                } else if (uri.host != null && uri.host == "payments") {
                    val paymentsPathSegments = uri.pathSegments
                    if (!paymentsPathSegments.isEmpty()) {
                        if (paymentsPathSegments[0] == "tokenize") {
                            if (uri.getQueryParameter("service_type") != null) {
                                openCardTokenization(uri.getQueryParameter("service_type")!!)
                            } else {
                                handleInvalidDeeplink()
                            }
                        } else {
                            resolveActionItemWithAuth(
                                this,
                                ActionItemData("open_payments_settings", null, Int.MIN_VALUE, null, null, Int.MAX_VALUE),
                                null
                            )
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    } else {
                        resolveActionItemWithAuth(
                            this,
                            ActionItemData("open_payments_settings", null, Int.MIN_VALUE, null, null, Int.MAX_VALUE),
                            null
                        )
                        mIsDeeplinkActionHandled = true
                        finish()
                    }
                } else if (uri.host != null && uri.host == "reslist") {
                    val resListQuery = uri.query
                    if (resListQuery == null || resListQuery.trim { it <= ' ' }.length <= 0) {
                        handleInvalidDeeplink()
                    } else if (uri.getQueryParameter(
                            "ids"
                        ) == null || uri.getQueryParameter("ids")!!.trim { it <= ' ' }.length <= 0
                    ) {
                        handleInvalidDeeplink()
                    } else {
                        try {
                            if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                openRestaurantList(uri)
                            } else {
                                openRestaurantList(uri)
                            }
                        } catch (e: NumberFormatException) {
                            openRestaurantList(uri)
                        }
                    }
                } else if (uri.host != null && uri.host == "address") {
                    val addressQuery = uri.query
                    if (addressQuery == null || addressQuery.trim { it <= ' ' }.length <= 0) {
                        handleInvalidDeeplink()
                    } else {
                        val addressType = uri.getQueryParameter("type")
                        val addressId = uri.getQueryParameter("address_id")
                        val predictedLat = uri.getQueryParameter("predicted_lat")
                        val predictedLng = uri.getQueryParameter("predicted_lng")
                        val source = uri.getQueryParameter("source")
                        if (TextUtils.isEmpty(addressType) || TextUtils.isEmpty(addressId) || TextUtils.isEmpty(
                                predictedLat
                            ) || TextUtils.isEmpty(predictedLng) || TextUtils.isEmpty(source)
                        ) {
                            handleInvalidDeeplink()
                        } else {
                            try {
                                val isOrderLocation =
                                    if (LocationKit.getSelectedLocation() != null) LocationKit.getSelectedLocation()!!.isOrderLocation else 0
                                val userAddress = UserAddress(
                                    Integer.parseInt(addressId),
                                    java.lang.Double.parseDouble(predictedLat),
                                    java.lang.Double.parseDouble(predictedLng),
                                    isOrderLocation
                                )
                                launchIntents(
                                    LocationKit.getLocationSearchRouter().getLocationSearchIntent(
                                        this,
                                        LocationSearchActivityStarterConfig(
                                            userAddress,
                                            null,
                                            LocationSearchSource.LOCATION_CORRECTION_PROMPT,
                                            null,
                                            true
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                } else if ("exact_notification" == host) {
                    val notificationQuery = uri.query
                    if (notificationQuery != null && notificationQuery.trim { it <= ' ' }.length > 0) {
                        val payload = uri.getQueryParameter("payload")
                        try {
                            val customEventMetric =
                                CommonsKit.getJsonParser().parse(
                                    CustomEventMetric::class.java,
                                    payload
                                ) as CustomEventMetric?
                            if (customEventMetric != null) {
                                JumboLogger.log(customEventMetric)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        mIsDeeplinkActionHandled = true
                        finish()
                    }
                } else if ("restaurant" == host) {
                    val restaurantPathSegments = uri.pathSegments
                    if (restaurantPathSegments != null && restaurantPathSegments.size > 0) {
                        val restaurantIdSegment = restaurantPathSegments[0]
                        if ((restaurantIdSegment.isInteger)) {
                            val restaurantId = restaurantIdSegment.toInt()
                            if (restaurantPathSegments.size == 1) {
                                val queryBundle = if (!Strings.isEmpty(uri.query)) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "query_param",
                                        uri.query
                                    )
                                    bundle
                                } else {
                                    null
                                }
                                openRestaurant(restaurantId, queryBundle)
                            } else if (restaurantPathSegments.size == 2) {
                                val restaurantAction = restaurantPathSegments[1]
                                val restaurantDeeplinkRoutingBundle = Bundle()
                                if ("menu" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "menu"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("photos" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "photos"
                                    )
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "query_param",
                                        uri.query
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("reviews" == restaurantAction) {
                                    openRestaurantReviews(
                                        restaurantId,
                                        uri.getQueryParameter("keyword"),
                                        uri.getQueryParameter("experience"),
                                        null
                                    )
                                } else if ("writereview" == restaurantAction) {
                                    openRestaurantWriteReview(
                                        restaurantId,
                                        uri.getQueryParameter("source")
                                    )
                                } else if ("order" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "order"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("book" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "book"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("maps" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "maps"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("events" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "events"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("writereview" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "writereview"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("addphoto" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "addphoto"
                                    )
                                    openRestaurant(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else {
                                    openRestaurantPage(uri, restaurantId)
                                }
                            }
                        }
                    }
                } else if ("goout_events" == host) {
                    openGoOutEvents(uri)
                } else if ("events" == host) {
                    val eventPathSegments = uri.pathSegments
                    if (eventPathSegments == null || eventPathSegments.size <= 0) {
                        openEvents(uri.getQueryParameter("ctl_id"))
                    } else {
                        val eventId = eventPathSegments[0]
                        val eventQuery = uri.query
                        if (eventQuery == null || eventQuery.trim { it <= ' ' }.length <= 0) {
                            openEvents(null)
                        } else if (uri.getQueryParameter(
                                "res_id"
                            ) == null || uri.getQueryParameter("res_id")!!.trim { it <= ' ' }.length <= 0
                        ) {
                            openEvents(null)
                        } else {
                            try {
                                openRestaurantEvent(
                                    uri.getQueryParameter("res_id")!!
                                        .toInt(), eventId
                                )
                            } catch (e: NumberFormatException) {
                                openEvents(null)
                            }
                        }
                    }
                } else if ("user" == host) {
                    val userPathSegments = uri.pathSegments
                    if (userPathSegments != null && userPathSegments.size > 0) {
                        val userId = userPathSegments[0]
                        if ((userId.isInteger)) {
                            val parsedUserId = userId.toInt()
                            if (userPathSegments.size == 1) {
                                openUserProfile(parsedUserId)
                            } else if (userPathSegments.size == 2 && "reviews" == userPathSegments[1]) {
                                openUserProfile(parsedUserId)
                            }
                        }
                    }
                } else if ("photo" == host) {
                    val photoPathSegments = uri.pathSegments
                    val photoId = photoPathSegments[0]
                    var openedComments = false
                    if (photoPathSegments.size > 0) {
                        if (uri.getQueryParameter("open") != null) {
                            val openTarget = uri.getQueryParameter("open")
                            if (openTarget != null && openTarget.trim { it <= ' ' }.length > 0 && "comments" == openTarget) {
                                openPhotoComments(photoId)
                                openedComments = true
                            }
                        }
                        if (!openedComments) {
                            openPhoto(photoId)
                        }
                    }
                } else if ("collection" == host) {
                    val collectionPathSegments = uri.pathSegments
                    val collectionId = collectionPathSegments[0]
                    if (collectionPathSegments.size > 0) {
                        val collectionQuery = uri.query
                        if (Strings.isEmpty(collectionQuery)) {
                            openCollection(collectionId)
                        } else {
                            openCollectionWithQuery(uri, collectionId, collectionQuery)
                        }
                    }
                } else if ("order" == host) {
                    openOrderingHome(uri)
                } else if ("order_summary" == host) {
                    val summaryPathSegments = uri.pathSegments
                    if (!ListUtils.isNullOrEmpty(summaryPathSegments) && !TextUtils.isEmpty(
                            summaryPathSegments[0]
                        )
                    ) {
                        openOrderSummary(summaryPathSegments[0])
                    }
                } else if ("ordermenu" == host) {
                    if (uri.getQueryParameter("page_source") != null) {
                        referrerName = uri.getQueryParameter("page_source")!!
                    }
                    val menuPathSegments = uri.pathSegments
                    var showFallback: Boolean
                    if (menuPathSegments != null && menuPathSegments.size > 0) {
                        val restaurantIdSegment = menuPathSegments[0]
                        if (restaurantIdSegment != null && restaurantIdSegment.trim { it <= ' ' }.length > 0) {
                            try {
                                openOrderMenu(Integer.valueOf(restaurantIdSegment.toInt()))
                                showFallback = false
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                                showFallback = true
                            }
                        } else {
                            showFallback = true
                        }
                    } else {
                        showFallback = true
                    }
                    if (showFallback) {
                        handleInvalidDeeplink()
                    }
                } else if ("preorder" == uri.host) {
                    val preorderPathSegments = uri.pathSegments
                    if (preorderPathSegments != null && preorderPathSegments.size > 0 && preorderPathSegments[0] != null && preorderPathSegments[0].trim { it <= ' ' }.length > 0) {
                        try {
                            openPreorder(uri)
                        } catch (e: NumberFormatException) {
                            handleInvalidDeeplink()
                        }
                    }
                } else if ("webview" == host || "commonwebview" == host) {
                    val webUrl = uri.getQueryParameter("url")
                    val headerTitle = uri.getQueryParameter("header_title")
                    var rebuiltUrl: String?
                    // Rebuild the url with its query parameters appended again
                    try {
                        val parsedUrl = Uri.parse(webUrl!!)
                        val urlParameterNames = parsedUrl.queryParameterNames
                        val urlParams = HashMap<String, String?>()
                        for (parameterName in urlParameterNames) {
                            urlParams[parameterName] = parsedUrl.getQueryParameter(parameterName)
                        }
                        val buildUpon = parsedUrl.buildUpon().clearQuery()
                        for ((key, value) in urlParams) {
                            buildUpon.appendQueryParameter(key, value)
                        }
                        rebuiltUrl = buildUpon.toString()
                    } catch (e: Exception) {
                        rebuiltUrl = uri.getQueryParameter("url")
                        if (e.message != null) {
                            val failureEventBuilder = CustomEventMetric.builder()
                            failureEventBuilder.setEventName("deeplink_webview_failure")
                            failureEventBuilder.setPrimaryValue(rebuiltUrl)
                            failureEventBuilder.setSecondaryValue(e.message)
                            JumboLogger.log(failureEventBuilder.build())
                        }
                    }
                    if (!TextUtils.isEmpty(rebuiltUrl)) {
                        openWebView(rebuiltUrl, headerTitle)
                    }
                } else if ("zpl" == host) {
                    val zplUrl = uri.getQueryParameter("url")
                    val headerTitle = uri.getQueryParameter("header_title")
                    val toolbarHexColor = uri.getQueryParameter("toolbar_hex_color")
                    val shouldHideBackButton =
                        uri.getBooleanQueryParameter("should_hide_back_button", false)
                    val isToolbarDark = uri.getQueryParameter("is_toolbar_dark")
                    if (!Strings.isEmpty(zplUrl)) {
                        val isNavigationBarOpaque = TextUtils.isEmpty(uri.getQueryParameter("navigation_bar_type")) || !uri.getQueryParameter(
                            "navigation_bar_type"
                        )!!.equals("transparent", ignoreCase = true)
                        val toolbarColor = if (TextUtils.isEmpty(toolbarHexColor)) "#FFFFFF" else toolbarHexColor
                        openZplWebView(
                            zplUrl,
                            headerTitle,
                            isNavigationBarOpaque,
                            !TextUtils.isEmpty(isToolbarDark) && isToolbarDark!!.equals(
                                "true",
                                ignoreCase = true
                            ),
                            shouldHideBackButton,
                            toolbarColor
                        )
                    } else {
                        handleInvalidDeeplink()
                    }
                } else if ("zpl_home" == host) {
                    if (AppNavigator.isLoggedIn()) {
                        openZplHome(uri)
                    } else {
                        AppNavigator.showLogin(false, this, "DeepLink", null)
                    }
                } else if ("gamification" == host) {
                    openGamification(uri)
                } else if ("trivia_lobby" == host) {
                    val pageType = uri.getQueryParameter("page_type")
                    val queryParameterNames = uri.queryParameterNames
                    val triviaParams = HashMap<String, String?>()
                    for (queryParam in queryParameterNames) {
                        triviaParams[queryParam] = uri.getQueryParameter(queryParam)
                    }
                    var triviaParamsJson: String?
                    try {
                        triviaParamsJson = JSONObject(triviaParams as Map<*, *>).toString()
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        triviaParamsJson = null
                    }
                    if (pageType != null) {
                        launchIntents(TriviaRouter.buildIntent(this, pageType, triviaParamsJson))
                    } else {
                        launchIntents(TriviaRouter.createLobbyIntent(this, null, triviaParamsJson))
                    }
                } else if ("redwebview" == host) {
                    val pageType = uri.getQueryParameter("page_type")
                    var openedGoldHome = false
                    if (!TextUtils.isEmpty(pageType)) {
                        val pageTypeCode = when (pageType) {
                            "membership" -> 2
                            "lapsed" -> 4
                            "upgrade" -> 3
                            "plan" -> 0
                            "renewal" -> 1
                            else -> -1
                        }

                        if (pageTypeCode == 0 || pageTypeCode == 1 || pageTypeCode == 2 || pageTypeCode == 3 || pageTypeCode == 4) {
                            openGoldHome(uri)
                            openedGoldHome = true
                        }
                    }
                    if (!openedGoldHome) {
                        openRedWebView(uri)
                    }
                } else if ("unlock_history" == host) {
                    launchIntents(
                        GoldHistoryActivity.createIntent(
                            this, mapOf(
                                "type" to "gold_unlocks_history"
                            )
                        )
                    )
                } else if ("table_reservation" == host) {
                    openTableReservation(uri)
                } else if ("story" == host) {
                    openStory(uri)
                } else if ("vibe" == host) {
                    val vibePathSegments = uri.pathSegments
                    if (vibePathSegments != null && vibePathSegments.size > 0 && "feed" == vibePathSegments[0]) {
                        openStories(uri, "vertical")
                    }
                } else if ("stories" == host) {
                    val vibesVersion = SharedPrefs.getString("vibes_version", null)
                    if (vibesVersion == null || vibesVersion != "v2") {
                        openStories(uri, "horizontal")
                    } else {
                        openStories(uri, "vertical")
                    }
                } else if ("gold_faq" == host) {
                    openGoldFaq(uri)
                } else if ("badges" == host) {
                    openBadges(uri)
                } else if ("zpl_v2" == host) {
                    openZplV2(uri)
                } else if ("game" == host) {
                    openGame(uri, deeplink)
                } else if ("subscription" == host) {
                    openSubscription(uri)
                } else if ("calendar" == host) {
                    openCalendar(uri)
                } else if ("collect_rewards" == host) {
                    openCollectRewards(uri)
                } else if ("gold_thankyou" == host) {
                    openGoldThankYou(uri)
                } else if ("generic_tabs" == host && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                    launchIntents(
                        GoldHistoryActivity.createIntent(
                            this, NetworkUtils.parseQueryString(uri.query)
                        )
                    )
                } else if ("gold_home" == host) {
                    openGoldHome(uri)
                } else if ("gold_membership" == host) {
                    launchIntents(RefundPageIntentFactory.createIntent(this, uri))
                } else if ("zloyaltywebview" == host) {
                    if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                        if (uri.getQueryParameter("navigation_bar_type") != null && uri.getQueryParameter(
                                "navigation_bar_type"
                            )!!.equals("transparent", ignoreCase = true)
                        ) {
                            openLoyaltyWebView(uri)
                        } else {
                            openRedWebView(uri)
                        }
                    }
                } else if ("goldVisitUnlock" == host) {
                    val visitId = uri.getQueryParameter("visit_id")
                    if (!TextUtils.isEmpty(visitId)) {
                        openGoldVisitUnlock(Integer.parseInt(visitId))
                    }
                } else if ("edition" == host) {
                    openEdition(uri)
                } else if ("generic_listing_page".equals(host, ignoreCase = true)) {
                    val queryParameterNames = uri.queryParameterNames
                    val listingParams = HashMap<String, String?>()
                    for (queryParam in queryParameterNames) {
                        listingParams[queryParam] = uri.getQueryParameter(queryParam)
                    }
                    var listingParamsJson: String?
                    try {
                        listingParamsJson = JSONObject(listingParams as Map<*, *>).toString()
                    } catch (e: NullPointerException) {
                        CrashReporter.logException(e)
                        listingParamsJson = null
                    }
                    val listingUrl = uri.getQueryParameter("url")
                    val encodedQuery = uri.encodedQuery
                    launchIntents(
                        GenericListingActivity.createIntent(
                            this, listingUrl, encodedQuery, null, listingParamsJson, null
                        )
                    )
                } else if ("collections" == host) {
                    openCollections(uri)
                } else if ("unified-support" == host || "zchat" == host || "chat" == host) {
                    openSupportChat(uri)
                } else if ("grocery" == host) {
                    openGrocery(deeplink)
                } else if ("post" == host) {
                    val resId = uri.getQueryParameter("res_id")
                    val postId = uri.getQueryParameter("id")
                    val postType = uri.getQueryParameter("type")
                    if (Strings.isNotEmpty(resId)) {
                        openPost(
                            Integer.parseInt(resId),
                            postId,
                            postType
                        )
                    }
                } else if ("chromecustomtab" == host) {
                    openChromeCustomTab(uri.getQueryParameter("url"))
                } else if ("email" == host) {
                    openEmail(uri.getQueryParameter("id"), uri.getQueryParameter("subject"))
                } else if ("editorsnotes" == host || "sneakpeek" == host) {
                    val notesPathSegments = uri.pathSegments
                    if (notesPathSegments.size > 0) {
                        try {
                            openEditorsNote(Integer.parseInt(notesPathSegments[0]))
                        } catch (e: NumberFormatException) {
                            CrashReporter.logException(e)
                        }
                    }
                } else if ("utf" == host) {
                    val feedCityId = uri.getQueryParameter("city_id")
                    if (!TextUtils.isEmpty(feedCityId)) {
                        val typeData = FeedPeopleFragment.TypeData(2, (feedCityId!!))
                        launchIntents(FeedPeopleActivity.createIntent(this, typeData))
                    }
                } else if ("fp" == host) {
                    val feedPostId = uri.getQueryParameter("post_id")
                    if (!TextUtils.isEmpty(feedPostId)) {
                        launchIntents(FeedPostActivity.createIntent(this, feedPostId!!))
                    }
                } else if ("feed" == host) {
                    openHomeTab("TRACK_ID_PAGE_FEED", null, false, null)
                } else if ("sendEmail" == host) {
                    val emailId = uri.getQueryParameter("id")
                    val emailSubject = uri.getQueryParameter("sub")
                    AppNavigator.sendEmail(
                        this, arrayOf(emailId),
                        emailSubject, null
                    )
                    mIsDeeplinkActionHandled = true
                    finish()
                } else if ("unlock_gold" == host) {
                    if (!AppIntentUtils.isListEmpty(uri.pathSegments)) {
                        val split =
                            uri.pathSegments[0].split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 2) {
                            GoldUnlockActivity.startForCity(
                                split[0].toInt(),
                                this,
                                split[1].toInt()
                            )
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    }
                } else if ("feeding_india" == host) {
                    val feedingIndiaPathSegments = uri.pathSegments
                    if ((feedingIndiaPathSegments == null)) {
                        handleInvalidDeeplink()
                        return
                    }
                    if (feedingIndiaPathSegments.size > 0) {
                        val feedingIndiaPage = feedingIndiaPathSegments[0]
                        val feedingIndiaParams =
                            HashMap<String, String?>(NetworkUtils.parseQueryString(uri.query))
                        if (feedingIndiaPage == "cart") {
                            launchIntents(
                                FeedingIndiaCartActivity.createIntent(
                                    this,
                                    FeedingIndiaCartInitModel(feedingIndiaParams)
                                )
                            )
                        } else if (feedingIndiaPage == "home") {
                            val feedingIndiaHomeIntent = Intent(this, FeedingIndiaHomeActivity::class.java)
                            feedingIndiaHomeIntent.putExtra("api_action_data", null as Serializable?)
                            feedingIndiaHomeIntent.putExtra("light_status_bar", null as Serializable?)
                            feedingIndiaHomeIntent.putExtra("trigger_v17_flow", null as Serializable?)
                            launchIntents(feedingIndiaHomeIntent)
                        }
                    }
                } else if ("tab" == host) {
                    openTab(uri)
                } else if ("leaderboard_faq" == host) {
                    openLeaderboardFaq()
                } else if ("pay" == host) {
                    launchIntents(ZomatoPayRouter.buildIntentFromUri(this, uri))
                } else if ("nps" == host) {
                    if (uri.pathSegments.size > 0 && "survey" == uri.pathSegments[0]) {
                        openNpsSurvey(uri)
                    }
                } else if ("healthy" == host) {
                    openHealthy(uri)
                } else if ("meals_for_one" == host) {
                    openMealsForOne(uri)
                } else if ("edit_profile" == host) {
                    openEditProfile(uri)
                } else if ("ofse" == host) {
                    openOfse(uri)
                } else if ("delivery_instructions" == host) {
                    openDeliveryInstructions(uri)
                } else if ("gifts" == host) {
                    openGifts(uri)
                } else if ("qr_scan" == host) {
                    openQrScanner(uri)
                } else if ("dine" == host) {
                    openDine(uri)
                } else if ("generic_payment_status" == host) {
                    openPaymentStatus(uri)
                } else if ("otp_login" == host) {
                    openOtpLogin(uri)
                } else if ("zomaland" == host) {
                    openZomaland(uri)
                } else if ("otp_login_mobile" == host) {
                    openMobileOtpLogin(uri)
                } else if ("zfeedback" == host) {
                    openZFeedback(uri)
                } else if (uri.host != null && uri.host == "schedule") {
                    val scheduleQuery = uri.query
                    if (scheduleQuery != null && scheduleQuery.trim { it <= ' ' }.length > 0) {
                        val queryParameterNames = uri.queryParameterNames
                        val scheduleParams = HashMap<String, String?>()
                        if (queryParameterNames != null) {
                            for (queryParam in queryParameterNames) {
                                scheduleParams[queryParam] = uri.getQueryParameter(queryParam)
                            }
                        }
                        handleInvalidDeeplink()
                    }
                } else if (uri.host == "awards2023") {
                    openAwards(uri)
                } else if (uri.host == "collection_v2") {
                    openCollectionV2(uri)
                } else if ("max_safety".equals(host, ignoreCase = true) && "know_more".equals(
                        uri.lastPathSegment,
                        ignoreCase = true
                    )
                ) {
                    openMaxSafetyInfo(uri)
                } else if ("reorder".equals(host, ignoreCase = true)) {
                    openReorder(uri)
                } else if ("share_address".equals(host, ignoreCase = true)) {
                    if (uri.getQueryParameter("hash") != null) {
                        launchIntents(
                            SaveSharedAddressActivity.newIntent(
                                this,
                                uri.getQueryParameter("hash")!!
                            )
                        )
                    }
                } else if ("gift_card_balance".equals(host, ignoreCase = true)) {
                    val giftCardParams =
                        HashMap(NetworkUtils.parseQueryString(uri.query))
                    launchIntents(GiftCardBalanceActivity.createIntent(this, giftCardParams, host))
                } else if ("gift_card_faq".equals(host, ignoreCase = true)) {
                    openGiftCardFaq(uri)
                } else if ("gift_card".equals(host, ignoreCase = true)) {
                    val giftCardPathSegments = uri.pathSegments
                    if (!giftCardPathSegments.isEmpty()) {
                        openGiftCard(uri, giftCardPathSegments)
                    } else {
                        handleInvalidDeeplink()
                    }
                } else if ("wallet".equals(host, ignoreCase = true)) {
                    val walletPathSegments = uri.pathSegments
                    if (walletPathSegments != null && walletPathSegments.size > 0) {
                        val walletPage = walletPathSegments[0]
                        if (walletPage != null) {
                            if (walletPage.equals(
                                    "add_money_cart",
                                    ignoreCase = true
                                )
                            ) {
                                val amount = uri.getQueryParameter("amount")
                                if (amount != null && amount.isInteger) {
                                    runWhenReady(
                                        w(
                                            this,
                                            14,
                                            Integer.valueOf((amount).toInt())
                                        )
                                    )
                                } else {
                                    runWhenReady(
                                        w(
                                            this,
                                            14,
                                            null
                                        )
                                    )
                                }
                            } else if (walletPage.equals(
                                    "manage_autopay",
                                    ignoreCase = true
                                )
                            ) {
                                openManageAutopay()
                            } else if (walletPage.equals("home", ignoreCase = true)) {
                                openWalletHome()
                            }
                        }
                    }
                } else if ("upi".equals(host, ignoreCase = true) || "upi-pay".equals(
                        host,
                        ignoreCase = true
                    )
                ) {
                    val paymentSdkClient = PaymentSdkClient(
                        this,
                        TokenRequest("DELIVERY", OrderUtils.getCountryId2().toString()),
                        true
                    )
                    paymentSdkClient.openUpiPayment(
                        this,
                        deeplink,
                        FirebaseRemoteConfig.getInstance().getValue("should_enable_integrity_checker").asBoolean()
                    )
                    mIsDeeplinkActionHandled = true
                    if (callingActivity == null) {
                        finish()
                    }
                } else {
                    handleUnknownHost(host)
                }
                if (!isAppResumed && !mFromNotification && !Strings.isEmpty(cityId)) {
                    val deeplinkEventBuilder = CustomEventMetric.builder()
                    deeplinkEventBuilder.setEventName(cityId)
                    deeplinkEventBuilder.setPrimaryValue(firstPathSegment)
                    deeplinkEventBuilder.setSecondaryValue(referralCode)
                    deeplinkEventBuilder.markAsDeeplinkEvent()
                    deeplinkEventBuilder.setDeeplink(deepLinkUrl)
                    JumboLogger.log(deeplinkEventBuilder.build())
                }
            } else if ("upi" == uri.scheme && "pay" == uri.host) {
                val upiPaymentClient = PaymentSdkClient(
                    ZomatoApp.getInstance().applicationContext,
                    TokenRequest("DELIVERY", OrderUtils.getCountryId2().toString()), true
                )
                upiPaymentClient.openUpiPayment(
                    this,
                    deeplink,
                    FirebaseRemoteConfig.getInstance().getValue("should_enable_integrity_checker").asBoolean()
                )
                mIsDeeplinkActionHandled = true
                finish()
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

}
