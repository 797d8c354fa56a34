package com.application.zomato.routers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.h0
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.BrandReferralHelper
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.NitroCollectionActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel
import com.application.zomato.legendsCalendar.view.LegendsCalendarActivity
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.application.zomato.subscription.view.SubscriptionActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.getMfoSearchResultType
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.webview.WebViewActivity
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.book.activities.BookingHistoryActivity
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.edition.faq.views.EditionFaqActivity
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.isValidNumber
import java.util.ArrayList
import java.util.HashMap

// Activity that turns incoming deep links into the screens they point at.
open class DeepLinkRouter : BaseActivity() {

    /**
     * This flag decides which path startIntentsWithBackStack and startIntentsWithOptions take.
     */
    @JvmField
    var isAppResumed: Boolean = false

    /**
     * Set by every route that finishes this activity or hands the link on, including the
     * picture-in-picture branch of openCrystalTab, which starts nothing.
     */
    @JvmField
    var handled: Boolean = false

    @JvmField
    var retryCount = 0

    /**
     * Sharing waits until the user is logged in. auto_share defaults to false when the parameter
     * is absent.
     */
    fun shareAppAfterLogin(uri: Uri, packageName: String?, category: String?) {
        runAfterLogin {
            shareApp(packageName, category, uri.getBooleanQueryParameter("auto_share", false))
        }
    }

    /**
     * Signed-out users get the login screen, which carries the link as an extra. Every path
     * finishes this activity.
     */
    fun openCalvizoDeepLink(deepLinkUrl: String) {
        handled = true
        val intent: Intent =
            if (AppNavigator.isLoggedIn()) {
                Intent(this, HomeActivity::class.java)
            } else {
                LoginActivityV2.newIntent(this, "DeepLink")
            }
        intent.putExtra("calvizo_deeplink", deepLinkUrl)
        // When this check passes or this activity is the task root, a new back stack is built
        // around the intent. Otherwise the link goes to QuickDeliveryInit.openDeeplink with the
        // raw URL.
        if (androidx.core.app.o.a.c(this, intent) || isTaskRoot) {
            val stackBuilder = h0(this)
            stackBuilder.d(intent)
            stackBuilder.h()
        } else {
            QuickDeliveryInit.openDeeplink(this, deepLinkUrl)
        }
        finish()
    }

    fun openSeatedFlow(uri: Uri) {
        runAfterLogin(
            object : Runnable {
                override fun run() {
                    // Both parameters are required. A missing or non-numeric value makes parseInt
                    // throw NumberFormatException inside the post-login Runnable.
                    // isBookingTypeMedio counts as true only when it parses to exactly 1, so "1"
                    // gives true and "2" gives false.
                    val orderId = Integer.parseInt(uri.getQueryParameter("order_id"))
                    val isMedio =
                        Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio")) == 1
                    val intent = Intent(this@DeepLinkRouter, SeatedFlowActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("order_id", orderId)
                    bundle.putBoolean("is_medio", isMedio)
                    intent.putExtras(bundle)
                    startIntentsWithBackStack(intent)
                }
            }
        )
    }

    fun openBookingHistory() {
        startIntentsWithBackStack(Intent(this, BookingHistoryActivity::class.java))
    }

    /**
     * The raw query string is attached under the mycollection extra only when the first path
     * segment is "mycollection". Any other segment, or none, opens bookmarks without it.
     */
    fun openBookmarks(uri: Uri) {
        val firstSegment: String? = getItemSafely(0, uri.pathSegments)
        startIntentsWithBackStack(
            ((firstSegment ?: "") == "mycollection")
                .let {
                    val intent = Intent(this, NitroBookmarksActivity::class.java)
                    if (!it) {
                        return@let intent
                    }
                    // putExtra returns the same Intent, so the let block yields the intent in both
                    // branches.
                    intent.putExtra("mycollection", uri.query)
                }
        )
    }

    fun openCollections(uri: Uri) {
        val intent = Intent(this, NitroCollectionActivity::class.java)
        // Each parameter is copied URL-decoded and only when present. NitroCollectionActivity then
        // sees no key rather than a null value.
        if (uri.getQueryParameter("type") != null) {
            intent.putExtra(
                "type",
                Strings.urlDecode(uri.getQueryParameter("type"))
            )
        }
        if (uri.getQueryParameter("city_id") != null) {
            intent.putExtra(
                "city_id",
                Strings.urlDecode(uri.getQueryParameter("city_id"))
            )
        }
        startIntentsWithBackStack(intent)
    }

    fun openBrandReferral(uri: Uri, deepLinkUrl: String) {
        BrandReferralHelper.trackReferralDeeplink("game", deepLinkUrl)
        // If reading the parameter throws, the exception is logged and an empty string is used. A
        // parameter that is simply absent stays null.
        val partnerIdentifier: String? = try {
            uri.getQueryParameter("type")
        } catch (e: Exception) {
            CrashReporter.logException(e)
            ""
        }
        val urlParams: HashMap<String, String> =
            NetworkUtils.getQueryParamsMap(uri.query)
        val model = BrandReferralInitModel(partnerIdentifier, urlParams)
        val intent = Intent(this, BrandReferralActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        bundle.putSerializable("page_content", null)
        intent.putExtras(bundle)
        startIntentsWithBackStack(intent)
    }

    fun openLegendsCalendar(uri: Uri) {
        // Same fallback as openBrandReferral: a thrown exception gives an empty string, an absent
        // parameter gives null.
        val type: String? = try {
            uri.getQueryParameter("type")
        } catch (e: Exception) {
            CrashReporter.logException(e)
            ""
        }
        val urlParams: HashMap<String, String> =
            NetworkUtils.getQueryParamsMap(uri.query)
        val model = LegendsCalendarInitModel(type, urlParams)
        val intent = Intent(this, LegendsCalendarActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        intent.putExtras(bundle)
        startIntentsWithBackStack(intent)
    }

    fun openLocationVideos() {
        startIntentsWithBackStack(Intent(this, LocationVideosActivity::class.java))
    }

    fun openReferralHome(uri: Uri) {
        val useCase = uri.getQueryParameter("use_case")
        val gameIdentifier = uri.getQueryParameter("game_identifier")
        val requiresLogin = uri.getQueryParameter("requires_login")
        val snowplowHome = Intent(this, HomeActivity::class.java)
        snowplowHome.putExtra("nu_referral", true)
        snowplowHome.putExtra("use_case", useCase)
        snowplowHome.putExtra("game_identifier", gameIdentifier)
        snowplowHome.putExtra("requires_login", requiresLogin)
        snowplowHome.addFlags(603979776)
        // Either branch starts HomeActivity with the referral extras. Query values may be null and
        // are passed through as they are.
        if (androidx.core.app.o.a.c(this, snowplowHome) || isTaskRoot) {
            val stackBuilder = h0(this)
            stackBuilder.d(snowplowHome)
            stackBuilder.h()
        } else {
            androidx.core.app.o.a.b(this, snowplowHome)
        }
        handled = true
        finish()
    }

    fun openWebUrl(uri: Uri) {
        val headerTitle = uri.getQueryParameter("header_title")
        var url = ""
        // A missing url parameter becomes an empty string, so the decode and check below never
        // receive null.
        if (uri.getQueryParameter("url") != null) {
            url = uri.getQueryParameter("url")!!
        }

        val decodedUrl = Strings.urlDecode(url)
        // The check runs on the decoded URL, but both branches pass on the original encoded value.
        // Rejected URLs go to openUrlAndFinish; accepted ones open WebViewActivity.
        if (!UrlValidator.canOpenInWebView(decodedUrl)) {
            openUrlAndFinish(url)
            return
        }
        startIntentsWithBackStack(
            WebViewActivity.newIntent(
                this,
                url,
                headerTitle,
                false
            )
        )
    }

    fun shareApp(packageName: String?, category: String?, isAutoShare: Boolean) {
        handled = true
        // When the activity was relaunched from recents, the share is not repeated. The user is
        // sent to home or login instead.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            launchHomeOrLogin()
        } else if (!TextUtils.isEmpty(packageName)) {
            OrderUtils.shareViaApp(this, packageName, category, isAutoShare)
            finish()
        } else {
            try {
                val shareBody = baseContext.getString(R.string.share_zomato_app)
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        resources.getString(R.string.toast_share_longpress)
                    )
                )
            } catch (e: Throwable) {
                // Any failure building or starting the chooser is only logged, and the activity
                // still finishes.
                CrashReporter.logException(e)
            }
            finish()
        }
    }

    fun openCollectionListing(uri: Uri) {
        val path = uri.getQueryParameter("path")
        var urlV2 = "/gateway/search/v1/get_listing_by_usecase"
        // For example, path "top" gives "/gateway/search/v1/get_listing_by_usecase/top". An empty
        // or missing path keeps the base URL.
        urlV2 = if (!TextUtils.isEmpty(path)) {
            urlV2 + "/" + path
        } else {
            urlV2
        }
        val data = ApiCallActionData(
            urlV2, null, null,
            null, null, null,
            null, null, null, null
        )
        val urlParams: HashMap<String, String> =
            NetworkUtils.getQueryParamsMap(
                uri.query
            )
        var postJson: String? = null
        val extras = intent.extras
        // post_body comes from the launching intent's extras, not from the URI, and stays null
        // when absent.
        if (extras != null && extras.getString("post_body") != null) {
            postJson = intent.extras!!.getString("post_body")
        }
        val pageType = uri.getQueryParameter("page_type")
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            SearchResultType.COLLECTION_V2,
            false,
            pageType
                ?: "",
            postJson,
            null,
            data,
            null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.COLLECTION_V2_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.newIntent(this, model)
        )
    }

    fun routeToHome() {
        runAfterLogin( Runnable { launchHomeOrLogin() })
    }

    // Starts the screens directly when the app is already running; otherwise opens them
    // on top of a fresh home screen.
    fun startIntentsWithBackStack(vararg intents: Intent?) {
        // When the app is already running, the targets start on top of the current task. Otherwise
        // a fresh task is built with HomeActivity underneath.
        if (isAppResumed) {
            // Only retryCount equal to 1 triggers the slide-in-from-bottom transition. Any other
            // value uses the default animation.
            if (retryCount == 1) {
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
            }
            startActivities(intents)
        } else {
            val ctx: Context = applicationContext
            // The session is marked as opened from a deep link before the fresh task starts.
            LocationController.getInstance().sessionData.isOpenedFromDeeplink = true

            val intentList1 = ArrayList<Intent?>()
            // HomeActivity always goes first, so pressing Back from the target screens lands on
            // home. Null entries in intents are skipped.
            val startIntent = Intent(this, HomeActivity::class.java)
            startIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intentList1.add(startIntent)
            for (i in intents.indices) {
                if (intents[i] != null) {
                    intentList1.add(intents[i])
                }
            }

            if (intentList1.isEmpty()) {
                throw IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities"
                )
            }
            val arrayOfIntents = intentList1.toTypedArray()
            // Only the first intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME. Together they wipe
            // any existing task and root the new one at HomeActivity. A copy of that intent is
            // flagged and put back in the array.
            arrayOfIntents[0] = Intent(
                arrayOfIntents[0]
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            // The application context is used here, which is why the first intent must carry
            // NEW_TASK.
            ctx.startActivities(arrayOfIntents, null)
        }
        // Both branches end the same way: the link is marked handled and this activity finishes.
        handled = true
        finish()
    }

    fun openKnowMoreRestaurant(uri: Uri) {
        val resId = uri.getQueryParameter("res_id")
        // An empty or missing res_id falls back to home or login.
        if (!TextUtils.isEmpty(resId)) {
            val intent = Intent(this, KnowMoreRestaurantActivity::class.java)
            intent.putExtra("restaurant_id", resId)
            startIntentsWithBackStack(intent)
        } else {
            launchHomeOrLogin()
        }
    }

    fun openSinglePost(postId: Int, userId: String) {
        startIntentsWithBackStack(SinglePostPage.newIntent(this, postId, userId, "event"))
    }

    /**
     * The options are applied only when the app is running and a single intent is passed. Several
     * intents start without them, and the fresh-task branch never uses them.
     */
    fun startIntentsWithOptions(options: androidx.core.app.c.a, vararg intents: Intent?) {
        if (isAppResumed) {
            if (intents != null) {
                if (intents.size > 1) {
                    startActivities(intents)
                } else {
                    startActivity(intents[0], options.c())
                }
            }
        } else {
            val ctx: Context = applicationContext
            val intentList1 = ArrayList<Intent?>()
            val startIntent = Intent(this, HomeActivity::class.java)
            startIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intentList1.add(startIntent)
            if (intents != null) {
                for (i in intents.indices) {
                    if (intents[i] != null) {
                        intentList1.add(intents[i])
                    }
                }
            }
            if (intentList1.isEmpty()) {
                throw IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities"
                )
            }
            val arrayOfIntents = intentList1.toTypedArray()
            arrayOfIntents[0] = Intent(
                arrayOfIntents[0]
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            ctx.startActivities(arrayOfIntents, null)
        }
        handled = true
        finish()
    }

    fun openDelivery(uri: Uri) {
        // The cached mapping for "delivery" is handed to appendOldDeeplink, or an empty string
        // when the cache or key is absent. The result is routed again through handleDeepLink.
        val urlMap = SearchDeeplinkCache.deeplinkMap
        val index = urlMap?.get("delivery")
        val updatedUri =
            appendOldDeeplink(
                uri,
                index ?: ""
            )
        handleDeepLink(updatedUri)
    }

    fun openHomeSearch(uri: Uri) {
        val urlParams: HashMap<String, String> =
            NetworkUtils.getQueryParamsMap(
                uri.query
            )
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            SearchResultType.SINGLE_SERVE,
            false,
            "",
            null,
            null,
            null, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.newIntent(this, model)
        )
    }

    fun openResMenuCart(uri: Uri) {
        val pathSegments = uri.getPathSegments()
        if (pathSegments != null) {
            // An empty path, or a res_id that isValidNumber rejects, leaves this method without
            // starting a screen or finishing. The first path segment is taken as the order id.
            if (pathSegments.size <= 0) {
                return
            }
            val orderId = pathSegments[0]
            val resIdStr = uri.getQueryParameter("res_id")
            if (resIdStr.isValidNumber()) {
                val resId = resIdStr!!.toInt()
                val extras = Bundle()
                extras.putInt("res_id", resId)
                extras.putString("order_id", orderId)
                startIntentsWithBackStack(
                    ResMenuCartActivity.newIntent(
                        this,
                        extras,
                        resId,
                        ResMenuInitModel.Flow.MENU,
                        null
                    )
                )
            }
        }
    }

    fun openGold(uri: Uri) {
        // Same re-routing as openDelivery, keyed by "gold".
        val urlMap = SearchDeeplinkCache.deeplinkMap
        val index = urlMap?.get("gold")
        val updatedUri =
            appendOldDeeplink(
                uri,
                index ?: ""
            )
        handleDeepLink(updatedUri)
    }

    fun openSubscription(uri: Uri) {
        // Only type=faq opens the subscription FAQ with plan_type. Any other type, or none, opens
        // SubscriptionActivity with the full query map.
        if (uri.getQueryParameter("type") == "faq") {
            val planType = uri.getQueryParameter("plan_type")
            val intent = Intent(this, EditionFaqActivity::class.java)
            intent.putExtra("faq_type", "subscription")
            intent.putExtra("faq_params", planType)
            startIntentsWithBackStack(intent)
        } else {
            val type: String? = try {
                uri.getQueryParameter("type")
            } catch (e: Exception) {
                CrashReporter.logException(e)
                ""
            }
            val urlParams: HashMap<String, String> =
                NetworkUtils.getQueryParamsMap(
                    uri.query
                )
            val model = SubscriptionsInitModel(type, urlParams)
            val intent = Intent(this, SubscriptionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            intent.putExtras(bundle)
            startIntentsWithBackStack(intent)
        }
    }

    fun openMfoSearch(uri: Uri) {
        val urlParams: HashMap<String, String> =
            NetworkUtils.getQueryParamsMap(
                uri.query
            )
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            getMfoSearchResultType(),
            false,
            "",
            null,
            null,
            null, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.newIntent(this, model)
        )
    }

    fun openDineout(uri: Uri) {
        // Same re-routing as openDelivery, keyed by "dineout".
        val urlMap = SearchDeeplinkCache.deeplinkMap
        val index = urlMap?.get("dineout")
        val updatedUri =
            appendOldDeeplink(uri, index ?: "")
        handleDeepLink(updatedUri)
    }

    fun openDineoutSection(uri: Uri) {
        // Uses the same "dineout" key as openDineout, so both produce the same re-routed link.
        val urlMap = SearchDeeplinkCache.deeplinkMap
        val index = urlMap?.get("dineout")
        val updatedUri =
            appendOldDeeplink(uri, index ?: "")
        handleDeepLink(updatedUri)
    }

    fun openCrystalTab(
        tab: String,
        deepLinkProps: HashMap<*, *>? = null,
        isNativeDeepLink: Boolean = false,
        shouldResetUiLayer: Boolean = true
    ) {
        JumboTableUtils.logEvent(
            "crystal_funnel",
            "deeplink_router_tab_id",
            tab,
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        // In picture-in-picture mode nothing new is started. If the stored UI layer reference
        // still yields an instance, it is told to close PiP with the requested tab. Otherwise a
        // PipCloseEvent carrying the same data is posted on the EventBus.
        if (SharedPrefs.getBoolean("current_pip_mode", false)) {
            val pipCloseData =
                PipCloseEventData(false, tab, isNativeDeepLink, deepLinkProps)
            if (RecentTasksUtils.pipUiLayerRef != null && RecentTasksUtils.pipUiLayerRef?.get() != null) {
                RecentTasksUtils.pipUiLayerRef?.get()?.onPipClose(pipCloseData)
            } else {
                EventBus.post(
                    EventMessage(
                        CrystalActivityV2.PipCloseEvent,
                        pipCloseData
                    )
                )
            }
            // This branch sets handled but does not call finish.
            handled = true
        } else {
            CrystalActivityV2.newIntent(
                this,
                tab,
                intent.getBooleanExtra(
                    "isSourceAerobar",
                    false
                ), isNativeDeepLink, deepLinkProps
            ).apply {
                // CLEAR_TOP alone recreates an existing CrystalActivityV2 in the task. Adding
                // SINGLE_TOP when shouldResetUiLayer is false delivers the intent to the existing
                // instance instead.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (!shouldResetUiLayer) {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startIntentsWithBackStack(this)
            }
        }
    }

    fun openGoldLeaderboardFaq() {
        // The FAQ starts directly, without HomeActivity behind it, whether or not the app is
        // resumed.
        startActivity(
            GoldFAQActivity.newIntent(
                this,
                GoldFaqInitModel(
                    null,
                    null,
                    null,
                    null,
                    FaqPageType.TYPE_LEADERBOARD
                )
            )
        )
        handled = true
        finish()
    }

    companion object

}
