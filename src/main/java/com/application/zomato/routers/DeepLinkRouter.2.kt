package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.feedback.FeedbackMailHelper
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trBookingFlowV2.TrBookingInitModel
import com.application.zomato.trBookingFlowV2.view.TrBookingActivity
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.application.zomato.zplv2.view.ZPLMatchActivity
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.history.view.GenericHistoryActivity
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.history.OrderHistoryActivity
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.genericSearchResultType
import com.library.zomato.ordering.searchv14.data.healthyMealsSearchResultType
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.helpers.CustomTabLauncher
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

// Handlers that turn deep link URIs into screens.
open class DeepLinkRouter : BaseActivity() {

    companion object {
        const val FLOW: String = "Flow"
        const val SOURCE: String = "Source"
        private const val TRIGGER_IDENTIFIER_TYPE_KEY: String = "trigger_identifier"
    }

    var title: String? = null
    var handled = false
    var fromNotification: Boolean = false
    var flowName = ""

    fun handleWebViewLink(uri: Uri) {
        var backgroundColorHex: String? = uri.getQueryParameter("primary_color")
        // Blank colours become empty strings, so the non-null assertions passed to
        // WebViewIntentModel below hold.
        backgroundColorHex = if (Strings.isBlank(backgroundColorHex)) "" else backgroundColorHex
        var lightColor: String? = uri.getQueryParameter("primary_color_dark")
        lightColor = if (Strings.isBlank(lightColor)) "" else lightColor
        var textColorHex: String? = uri.getQueryParameter("text_color")
        textColorHex = if (Strings.isBlank(textColorHex)) "" else textColorHex
        val matchGuarantee = uri.getQueryParameter("url")
        // Presence and value are read separately. The match flag is appended only when the
        // parameter actually appears, and any value other than "false" or "0" counts as true.
        val matchGuaranteeParamPresent = !TextUtils.isEmpty(uri.getQueryParameter("match_guaranteed"))
        val matchGuaranteeValue = uri.getBooleanQueryParameter("match_guaranteed", false)
        if (!Strings.isBlank(matchGuarantee)) {
            var url = Strings.urlDecode(matchGuarantee)
            if (matchGuaranteeParamPresent)
                url = AppNavigator.appendMatchGuaranteed(url, matchGuaranteeValue)
            // Urls outside the Zomato domain open in a custom tab and the router finishes. Only
            // Zomato urls get the in-app web view.
            if (!UrlValidator.isZomatoUrl(url)) {
                openUrlAndFinish(url)
                return
            }

            var title: String? = uri.getQueryParameter("header_title")
            // A non-blank header title is url-decoded. A blank one becomes an empty string.
            title = if (Strings.isBlank(title)) "" else Strings.urlDecode(title)
            var navigationBarType: String? = ""
            // getBooleanQueryParameter is true whenever the parameter is present and is not
            // "false" or "0". So a value such as "transparent" passes this check and is kept. An
            // absent parameter leaves the type empty, which keeps the navigation bar shown.
            if (uri.getBooleanQueryParameter("navigation_bar_type", false)) {
                navigationBarType = uri.getQueryParameter("navigation_bar_type")
            }
            startIntentsWithBackStack(
                RedWebView.createIntent(
                    this,
                    WebViewIntentModel(url, title, !"transparent".equals(navigationBarType), backgroundColorHex!!, lightColor!!, textColorHex!!)
                )
            )
        } else {
            // Without a url nothing is launched, and handled is reset to false.
            handled = false
        }
    }

    fun openWebPage(url: String?, title: String?) {
        // Non-Zomato urls leave the app through a custom tab and end the router.
        if (UrlValidator.isZomatoUrl(url)) {
            startIntentsWithBackStack(WebViewActivity.createIntent(this, url, title))
        } else {
            openUrlAndFinish(url)
        }
    }

    fun routeBookingPath(ddLink: Uri) {
        val segments = ddLink.pathSegments
        // A link with no path segments falls through without launching anything or touching
        // handled.
        if (segments != null && segments.size > 0) {
            val firstPathSegment = segments[0]
            if (firstPathSegment == "booking") {
                val queryParams = HashMap<String, String>()
                // Every query parameter is copied. getQueryParameter returns the first value, so a
                // repeated key keeps only its first occurrence.
                if (ddLink.queryParameterNames != null && ddLink.queryParameterNames.size > 0) {
                    val paramNames = ddLink.queryParameterNames
                    if (paramNames != null) {
                        for (key in paramNames) {
                            queryParams[key] = ddLink.getQueryParameter(key)
                        }
                    }
                }
                val initModel = TrBookingInitModel(queryParams)
                val bookingFlowIntent = Intent(this, TrBookingActivity::class.java)
                bookingFlowIntent.putExtra("init_model", initModel)
                startIntentsWithBackStack(bookingFlowIntent)

            } else if (firstPathSegment == "get_history") {
                openSearchPage(ddLink, "/gw/dining/tr/booking-history")
            } else {
                launchHomeOrLogin()
            }
        }
    }

    fun openGoldThankYou(uri: Uri) {
        // The whole raw query string is passed to the thank-you screen unparsed.
        GoldThankYouActivity.start(this, null, uri.query, null)
        handled = true
        finish()
    }

    fun openReferral(uri: Uri) {
        val intent = Intent(this, ZFragmentContainerActivity::class.java)
        val type = uri.getQueryParameter("type")
        intent.putExtra("ReferralFragment", true)
        intent.putExtra("type", type)
        startIntentsWithBackStack(intent)
    }

    fun openAwardsPage(uri: Uri) {
        var path = uri.getQueryParameter("path")

        // A missing path or one made only of whitespace falls back to the details page
        var onlyWhiteSpace = true
        if (path != null) {
            var index = 0
            while (index < path.length) {
                val codePoint = path.codePointAt(index)
                if (!Character.isWhitespace(codePoint)) {
                    onlyWhiteSpace = false
                    break
                }
                index += Character.charCount(codePoint)
            }
        }
        if (path == null || onlyWhiteSpace) {
            path = "page-details"
        }
        val apiCallActionData = ApiCallActionData(
            "/gw/gamification/awards/$path", null, null, null, null, null, null, null, null, null
        )
        val uriParamsMap = NetworkUtils.parseQueryString(uri.query)
        var postBody: String? = null
        // The post body comes from the extras of the intent that launched this router, not from
        // the uri.
        if (intent.extras != null) {
            postBody = intent.extras!!.getString("post_body")
        }
        val searchPageTitle = uri.getQueryParameter("page_type")
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            uriParamsMap,
            null,
            genericSearchResultType,
            false,
            searchPageTitle ?: "",
            postBody, null, apiCallActionData, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.AWARDS_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.Launcher.createIntent(this, searchV14InitModel)
        )
    }

    fun openHealthyMealsSearch(uri: Uri) {
        // Unlike openSearchPage, no post body is forwarded for healthy meals search.
        val apiParamsMap = NetworkUtils.parseQueryString(uri.query)
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            apiParamsMap,
            null,
            healthyMealsSearchResultType,
            false,
            "",
            null, null, null, null, null, SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        val searchIntent = SearchV14Activity.Launcher.createIntent(this, searchV14InitModel)
        startIntentsWithBackStack(searchIntent)
    }

    fun openAfterLaunch(finalUrl: String?) {
        // The link is parsed and routed only after runAfterLogin runs the callback.
        runAfterLogin(Runnable { openDeepLink(Uri.parse(finalUrl)) })
    }

    fun openZplMatch(uri: Uri) {
        try {
            val keys = uri.queryParameterNames
            val initModelMap: HashMap<String, String> = HashMap()
            if (keys != null) {
                for (key in keys) {
                    initModelMap[key] = uri.getQueryParameter(key)
                }
            }
            val matchInitModel = ZPLMatchInitModel(initModelMap)
            val landingIntent = Intent(this, ZPLMatchActivity::class.java)
            landingIntent.putExtra("init_model", matchInitModel)
            startIntentsWithBackStack(landingIntent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    fun routeDefault(ddLink: Uri) {
        openDelivery(ddLink)
    }

    fun openFaqs(uri: Uri) {
        val keys = uri.queryParameterNames
        val queryParams = HashMap<String, String>()
        if (keys != null && keys.size > 0) {
            for (key in keys) {
                // Each key is read in its own try, so one failing parameter is logged and the rest
                // are still copied.
                try {
                    queryParams[key] = uri.getQueryParameter(key)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }
        }
        val pathSegments = uri.pathSegments
        // Only a first segment of "faqs" launches the FAQ screen and sets handled. Any other path
        // leaves handled as it was.
        if (pathSegments.size > 0 && pathSegments[0].equals("faqs")) {
            val zplInitModel = GoldFaqInitModel(null, null, null, queryParams, FaqPageType.TYPE_ZPL)
            startIntentsWithBackStack(GoldFAQActivity.Launcher.createIntent(this, zplInitModel))
            handled = true
        }
    }

    fun routeZomalandLink(uri: Uri) {
        val pathSegments = uri.pathSegments
        if (pathSegments.size > 0) {
            // A first segment not listed here launches nothing.
            when (pathSegments[0]) {
                "collection" -> openGatewayPath(uri, "res-listing")
                "home" -> {
                    // The parsed query is copied into a HashMap before it is passed on as the
                    // request's query parameters.
                    val queryParams = HashMap(NetworkUtils.parseQueryString(uri.query))
                    val config = GenericFragmentConfig(
                        ApiCallActionData(
                            "/gw/zomaland/home", null, null, null, null, null, null, null, null, queryParams
                        )
                    )
                    val fiHomeActivityIntent = Intent(this, FeedingIndiaHomeActivity::class.java)
                    fiHomeActivityIntent.putExtra("api_action_data", config)
                    fiHomeActivityIntent.putExtra("light_status_bar", true)
                    fiHomeActivityIntent.putExtra("trigger_v17_flow", null as Serializable?)
                    startIntentsWithBackStack(fiHomeActivityIntent)
                }
                "gallery" -> openGatewayPath(uri, "gallery")
                "event_schedule" -> openGatewayPath(uri, "event-schedule")
                "get_tickets_history" -> openGatewayPath(uri, "get-tickets-history")
                "faq_tag" -> {
                    val cityId = uri.getQueryParameter("city_id")
                    val tagId = uri.getQueryParameter("tag_id")
                    val initModel = GoldFaqInitModel(cityId, tagId, null, null, FaqPageType.TYPE_ZOMALAND)
                    startIntentsWithBackStack(GoldFAQActivity.Launcher.createIntent(this, initModel))
                }
            }
        }
    }

    fun openOrderHistory(ddLink: Uri) {
        var historyType = OrderHistoryType.ALL
        val typeParam = ddLink.getQueryParameter("type")
        if (!TextUtils.isEmpty(typeParam)) {
            // Matching is exact and case-sensitive: "favorite" and "favorites" select FAVORITES,
            // and any other value stays ALL.
            if ("favorite".contentEquals(typeParam) || "favorites".contentEquals(typeParam)) {
                historyType = OrderHistoryType.FAVORITES
            }
        }
        val historyVersion = SharedPrefs.getString("o2_history_page_type", "v1")

        // The generic history screen is used only when the stored page type is "v2" (any case) and
        // the type is ALL. Favorites, or the default "v1", always use OrderHistoryActivity.
        if (!historyVersion.equals("v2", ignoreCase = true) || OrderHistoryType.ALL != historyType) {
            val intent = Intent(this, OrderHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("order_history_type", historyType)
            bundle.putBoolean("extra_top_padding", false)
            bundle.putBoolean("KEY_DISABLE_PAGE_HEADER", false)
            intent.putExtras(bundle)
            startIntentsWithBackStack(intent)
        } else {
            val obj = SearchV14Activity.InitModel(
                pageType = SearchResultType.GENERIC_HISTORY,
                screenName = "your_orders"
            )
            val intent = Intent(this, GenericHistoryActivity::class.java)
            intent.putExtra("KEY_CONFIG", obj)
            startIntentsWithBackStack(intent)
        }

    }

    fun routeAlternate(ddLink: Uri) {
        openDelivery(ddLink)
    }

    fun openUrlAndFinish(finalUrl: String?) {
        CustomTabLauncher.openInCustomTab(finalUrl, this)
        // The router is marked handled and closed as soon as the custom tab is requested.
        handled = true
        finish()
    }

    fun sendFeedbackMail(toEmailId: String?, message: String?) {
        var m = message
        // An empty or null message becomes "" before being passed to the mail helper.
        m = if (TextUtils.isEmpty(m)) "" else m
        FeedbackMailHelper.sendMail(
            this,
            arrayOf(toEmailId), m, ResourceHelper.getString(R.string.ui_kit_send_mail), -1
        )
        handled = true
        finish()
    }

    fun openHomeOrLogin(flagKey: String?, id: String?, entityType: String?, initialTab: TabEnum?) {
        try {
            val intentHome: Intent
            if (AppNavigator.isUserLoggedIn()) {
                intentHome = Intent(this, HomeActivity::class.java)
                intentHome.addFlags(603979776)
                val extrasBundle = Bundle()
                extrasBundle.putString(SOURCE, "DeepLinkRouter")
                if (!Strings.isBlank(entityType)) extrasBundle.putString("entity_type", entityType)
                // A non-numeric id makes parseInt throw. The catch below then only logs it:
                // nothing is started, handled keeps its earlier value and the router stays open.
                if (!Strings.isBlank(id)) extrasBundle.putInt("entity_id", Integer.parseInt(id!!))
                if (initialTab != null) extrasBundle.putSerializable("initial_tab_enum", initialTab)
                extrasBundle.putBoolean(flagKey, true)
                intentHome.putExtras(extrasBundle)
            } else {
                // Logged-out users go straight to login, and the entity, tab and flag extras are
                // dropped.
                intentHome = LoginActivityV2.createIntent(this, "DeepLink")
            }
            startActivity(intentHome)
            handled = true
            finish()
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }

    fun openMenuGallery(resId: Int) {
        val intentMenuGallery = Intent(this, MenuGallery::class.java)
        intentMenuGallery.putExtra("type", "menu")
        intentMenuGallery.putExtra("res_id", resId)
        intentMenuGallery.putExtra("res_phone", "")

        intentMenuGallery.putExtra("fromShowNotification", fromNotification)
        intentMenuGallery.putExtra(TRIGGER_IDENTIFIER_TYPE_KEY, "deeplink")
        startIntentsWithBackStack(intentMenuGallery)
    }

    fun openSearchWithParams(params: HashMap<String, String>) {
        val searchV14Intent = SearchV14Activity.Launcher.getIntentWithParams(this,params)
        startIntentsWithBackStack(searchV14Intent)
    }

    fun openHomeSubTab(subTabTrackID: String?, initialTab: TabEnum?, requestFreshFeed: Boolean) {
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        // Same flag set as openHomeOrLogin and openHomeWithParams, so every home entry from this
        // router launches HomeActivity the same way.
        homeActivityIntent.addFlags(603979776)
        val subTabSelectionBundle = Bundle()
        subTabSelectionBundle.putString("source", "DeepLinkRouter")
        subTabSelectionBundle.putString("initial_sub_tab_track_id", subTabTrackID)
        subTabSelectionBundle.putSerializable("initial_tab_enum", initialTab)
        // force_refresh is added only on request. Otherwise the key is absent, not false.
        if (requestFreshFeed) {
            subTabSelectionBundle.putBoolean("force_refresh", true)
        }
        homeActivityIntent.putExtras(subTabSelectionBundle)
        startActivity(homeActivityIntent)
        handled = true
        finish()
    }

    fun openResMenuCart(resId: Int) {
        val extras = Bundle()
        extras.putString(SOURCE, "Router")
        extras.putInt("res_id", resId)
        extras.putString("MenuPageSource", "Router")
        // Reads the class-level title. The local title in handleWebViewLink shadows it and never
        // sets it.
        if (!TextUtils.isEmpty(title)) {
            extras.putString("title", title)
        }
        extras.putBoolean("is_pickup", false)
        // An empty flowName falls back to the "Deeplink" flow label.
        if (!TextUtils.isEmpty(flowName))
            extras.putString(FLOW, flowName)
        else
            extras.putString(FLOW, "Deeplink")
        extras.putInt("init_mode", 0)
        val loadFlow = ResMenuInitModel.Flow.MENU
        startIntentsWithBackStack(ResMenuCartActivity.createIntent(this, extras, resId, loadFlow, null))
    }

    fun openGatewayPath(uri: Uri, path: String?) {
        val uriHost = uri.host
        // The gateway path is built from the uri host. E.g. host "zomaland" with path "gallery"
        // gives "/gw/zomaland/gallery".
        openSearchPage(
          uri,
          StringBuilder("/gw/").append(uriHost).append("/").append(path).toString()
        )
    }

    fun openHomeWithParams(subTabTrackID: String?, initialTab: TabEnum?, requestFreshFeed: Boolean, params: HashMap<String, String>) {
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        homeActivityIntent.addFlags(603979776)
        val bundle = Bundle()
        // Every extra depends on a sub-tab id. Without one, HomeActivity receives an empty bundle
        // and neither the tab nor the params.
        if (subTabTrackID != null) {
            bundle.putString("source", "DeepLinkRouter")
            bundle.putString("initial_sub_tab_track_id", subTabTrackID)
            bundle.putSerializable("initial_tab_enum", initialTab)
            bundle.putSerializable("query_params", params)
            if (requestFreshFeed) {
                bundle.putBoolean("force_refresh", true)
            }
        }
        homeActivityIntent.putExtras(bundle)
        startActivity(homeActivityIntent)
        handled = true
        finish()
    }

    fun openResPage(resId: Int, bundle: Bundle?) {
        // The trace is started before the intent is built, so menu intent construction falls
        // inside it.
        PerfTraceManager.startTrace("open_res_page")
        val resMenuIntent = buildRestaurantMenuIntent(resId, bundle)
        startIntentsWithBackStack(resMenuIntent)
    }

    fun openReviewDetail(reviewId: Int) {
        val id: String = reviewId.toString()
        startIntentsWithBackStack(ReviewDetailActivity.createIntent(this, id))
    }

    fun openResPageWithQuery(ddLink: Uri, resId: Int) {
        // An empty query passes no bundle. Otherwise the raw query string is bundled under
        // "query_param".
        openResPage(resId, if (TextUtils.isEmpty(ddLink.query)) null else BrandReferralHelper.buildStringBundle("query_param", ddLink.query))
    }

    fun openSearchPage(ddLink: Uri, gatewayEndPoint: String?) {
        val apiCallActionData = ApiCallActionData(
            gatewayEndPoint, null, null, null, null, null, null, null, null, null
        )

        val apiParamsMap = NetworkUtils.parseQueryString(ddLink.query)
        var postBody: String? = null
        // The post body is forwarded from the launching intent's extras. A missing extras bundle
        // leaves it null.
        if (intent.extras != null) {
            postBody = intent.extras!!.getString("post_body")
        }
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            apiParamsMap,
            null,
            genericSearchResultType,
            false,
            "",
            postBody, null, apiCallActionData, null, null, SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        val searchIntent = SearchV14Activity.Launcher.createIntent(this, searchV14InitModel)
        startIntentsWithBackStack(searchIntent)
    }

    fun openUserAddresses() {
        startIntentsWithBackStack(Intent(this, UserAddressesActivity::class.java))
    }

    fun openLeaderBoard() {
        // The leaderboard starts only after runAfterLogin runs this callback.
        runAfterLogin(Runnable {
            val intent = Intent(this, LeaderBoardActivity::class.java)
            startIntentsWithBackStack(intent)
        })
    }

    fun openReviewDisplay(resId: Int, reviewId: String?, shortLink: String?, queryParams: HashMap<String, String>) {
        val reviewIds = HashSet<String>()
        // A null review id gives an empty set rather than a set holding null.
        reviewId?.let { reviewIds.add(it) }
        val extras = ReviewDisplayActivity.createArguments(this, resId, "deeplink", null, shortLink, reviewIds, queryParams)
        // The same extras go to the factory and are also stored under "Init" on the resulting
        // intent.
        val intent = ReviewIntentFactory.createReviewIntent(resId, this, extras)
        intent.putExtra("Init", extras)
        startIntentsWithBackStack(intent)
    }
}
