package com.application.zomato.routers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.genericcart.GenericCartActivity
import com.application.zomato.genericcart.GenericCartInitModel
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.tabbed.home.HomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.edition.EditionIntentRouter
import com.zomato.ui.android.baseClasses.BaseActivity

open class DeepLinkRouter : BaseActivity() {

    @JvmField
    var isAppResumed = false

    @JvmField
    var deepLinkUri: String? = ""

    @JvmField
    var handled = false

    @JvmField
    var fromNotification = false

    @JvmField
    var flowName: String? = ""

    @JvmField
    var sourceSnippetId: String? = ""

    @JvmField
    var isDeferred = false

    fun openExpressMenu(
        resId: Int,
        cartItemPrice: String?,
        quantity: Int,
        cartItemNameVariantIds: Array<String>?,
        isPickup: Boolean,
        queryParamString: String?,
        deliveryMode: String?,
        deliveryFeeCheck: Boolean
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("Source", "Router")
            bundle.putInt("res_id", resId)
            if (cartItemPrice != null && quantity != -1) {
                // The price string itself is the key and the quantity its value; a quantity of -1
                // means no preset item count, so nothing is added.
                bundle.putInt(cartItemPrice, quantity)
            }
            if (cartItemNameVariantIds != null) {
                bundle.putStringArray("expressItem", cartItemNameVariantIds)
            }
            bundle.putString("preferred_mode", "express")
            bundle.putBoolean("is_pickup", isPickup)
            if (deliveryMode != null && !deliveryMode.isEmpty()) {
                bundle.putString("delivery_mode", deliveryMode)
            }
            // Marked handled before the bundle is finished, so it stays true even if a later step
            // throws and is caught below.
            handled = true
            // A blank flow name falls back to "Deeplink".
            if (!Strings.isBlank(flowName)) {
                bundle.putString("Flow", flowName)
            } else {
                bundle.putString("Flow", "Deeplink")
            }
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            if (deliveryFeeCheck) {
                bundle.putInt("init_mode", 1)
            }

            // Put even when null or empty.
            bundle.putString("source_snippet_id", sourceSnippetId)
            val extras = intent.extras
            // Extras are forwarded only when the incoming intent carries them. post_body is
            // renamed to post_body_params on the way.
            if (extras != null && extras.getString("post_body") != null) {
                bundle.putString(
                    "post_body_params",
                    getIntent().extras!!.getString("post_body")
                )
            }
            if (extras != null && extras.getString("key_interaction_source") != null) {
                bundle.putString(
                    "key_interaction_source",
                    getIntent().extras!!.getString("key_interaction_source")
                )
            }
            if (extras != null && extras.getString("key_interaction_deeplink_params") != null) {
                bundle.putString(
                    "key_interaction_deeplink_params",
                    getIntent().extras!!.getString("key_interaction_deeplink_params")
                )
            }
            // Only a true value is copied, so false is never written into the bundle.
            if (extras != null && extras.getBoolean("isSourceAerobar")) {
                bundle.putBoolean(
                    "isSourceAerobar",
                    extras.getBoolean("isSourceAerobar", false)
                )
            }

            val tabDataBundle = Bundle().apply {
                putString("bundleContext", "OrderOnline")
                putString("query_param", queryParamString)
            }
            val startActivityIntent = buildRestaurantMenuIntent(resId, tabDataBundle)
            // The prepared menu intent travels nested inside the bundle as well as being used
            // directly below.
            bundle.putParcelable(Intent.EXTRA_INTENT, startActivityIntent)

            bundle.putString(
                OrderUtils.queryParamsKey, queryParamString
            )
            // If the app is already running, the menu opens over the existing task. From a cold
            // start, a fresh back stack of home plus menu is built instead.
            if (isAppResumed) {
                OrderSDK.openMenu(resId, this, bundle, null, "Router")
                finish()
            } else {
                // Set before the menu activity is started, so the flag is already in place when
                // the menu starts up.
                LocationController.getInstance().locationStore.menuOpenedFromDeeplink = true
                PerfTraceManager.startTrace("open_menu_page")
                val intent1 = ResMenuCartActivity.createIntent(
                    this,
                    bundle,
                    resId,
                    ResMenuInitModel.Flow.MENU,
                    null
                )
                // The menu opens on top of the home screen
                val tabActivityIntent = Intent(this, HomeActivity::class.java)
                tabActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Home is placed below the menu so that Back from the menu lands on home.
                // CLEAR_TOP with SINGLE_TOP reuses a running home instance instead of stacking a
                // second one.
                startActivities(arrayOf(tabActivityIntent, intent1))
                finish()
            }
        } catch (e: Exception) {
            // On any failure nothing is launched and finish() is skipped, so this activity stays
            // open.
            CrashReporter.logException(e)
        }
    }

    fun openRestaurantMenu(resId: Int, location: String?) {
        runAfterLogin(RouterTask(this, resId, location, 0))
    }

    fun openFindFriends() {
        val action = Runnable {
            val intent = Intent(this@DeepLinkRouter, NitroFindFriendsActivity::class.java)
            intent.putExtra("fromShowNotification", fromNotification)
            startIntentsWithBackStack(intent)
        }
        runAfterLogin(action)
    }

    fun openSinglePost(postId: Int, userId: String?, deeplinkHash: String?) {
        startIntentsWithBackStack(
            SinglePostPage.createIntent(this, postId, userId, deeplinkHash)
        )
    }

    fun handleUnsupportedHost(host: String?) {
        // Nothing is launched or logged once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        // The config value is comma separated, with whitespace around commas ignored, e.g. "a , b"
        // gives ["a", "b"].
        val supportedHosts = FirebaseRemoteConfig.getInstance().getString(
            "handle_unsupported_deeplink_hosts"
        ).split("\\s*,\\s*".toRegex()).toTypedArray()
        // Hosts are matched case-insensitively. A match defers the link and goes home, and the
        // event below is logged whether or not it matched.
        if (supportedHosts.any { it.equals(host, ignoreCase = true) }) {
            handled = true
            isDeferred = true
            launchHomeOrLogin()
        }
        // Track the deep link that could not be handled
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = "DeepLinkNotSupported"
        trackingEvent.eventData = deepLinkUri
        JumboLogger.logEvent(trackingEvent.build())
    }

    fun openGenericCart(dpData: Uri) {
        runAfterLogin(Runnable {
            val serviceType = dpData.getQueryParameter("service_type")
            val pageType = dpData.getQueryParameter("page_type")
            val cartId = dpData.getQueryParameter("cart_id")

            // The full query string is passed on, including the three parameters already read
            // above.
            val otherParams = NetworkUtils.parseQueryString(dpData.query)
            val initModel = GenericCartInitModel(serviceType, otherParams, pageType, cartId)

            val intent = Intent(this@DeepLinkRouter, GenericCartActivity::class.java)
            intent.putExtra("init_model", initModel)
            startIntentsWithBackStack(intent)
        })
    }

    fun openProHomePage(dpData: Uri) {
        val otherParams = NetworkUtils.parseQueryString(dpData.query)
        val initModel = ProHomePageInitModel(otherParams)
        startIntentsWithBackStack(ProHomePageActivity.createIntent(this, initModel))
    }

    fun openEditionTab(dpData: Uri) {
        // A missing edition_tabs parameter counts as false and uses the generic edition routing.
        val isEditionTabRequest = dpData.getBooleanQueryParameter("edition_tabs", false)
        if (!isEditionTabRequest) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *EditionIntentRouter.resolveDeepLinkIntents(this, dpData)
            )
            return
        }
        val segments = dpData.pathSegments
        // With no path segments, this returns without starting anything.
        if (segments.isNullOrEmpty()) {
            return
        }
        val pathSegment1 = segments[0]
        val tabIdString = dpData.getQueryParameter("tab_id")
        // valueOf needs the exact enum name. A missing tab_id (null) or an unknown name falls back
        // to the generic edition routing.
        val tabId: TabEnum = try {
            TabEnum.valueOf(tabIdString!!)
        } catch (ex: IllegalArgumentException) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *EditionIntentRouter.resolveDeepLinkIntents(this, dpData)
            )
            return
        } catch (ex: NullPointerException) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *EditionIntentRouter.resolveDeepLinkIntents(this, dpData)
            )
            return
        }

        val track = dpData.getQueryParameter("track")
        val forceReload = dpData.getBooleanQueryParameter("force_refresh", false)

        // Only the onboarding, lifecycle and card_tracking paths with a track value open a home
        // sub tab. Everything else uses generic routing.
        if (track != null) {
            when (pathSegment1) {
                "onboarding" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                "lifecycle" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                "card_tracking" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                else -> startIntentsWithOptions(
                    ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                    *EditionIntentRouter.resolveDeepLinkIntents(this, dpData)
                )
            }
        } else {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *EditionIntentRouter.resolveDeepLinkIntents(this, dpData)
            )
        }
    }

    fun routeUri(dpData: Uri) {
        runAfterLogin(androidx.camera.camera2.internal.i(this, 15, dpData))
    }

    fun openReviewChooser() {
        runAfterLogin(Runnable {
            val intent = Intent(this@DeepLinkRouter, ChooseRestaurantActivity::class.java)
            intent.putExtra(
                "target",
                ChooseRestaurantActivity.Target.TARGET_REVIEW
            )
            startIntentsWithBackStack(intent)
        })
    }

    fun openLogin(dpData: Uri) {
        val hash = dpData.getQueryParameter("hash")
        val token = dpData.getQueryParameter("token")
        dpData.getQueryParameter("lc")

        var msg: String?
        if (AppNavigator.isLoggedIn()) {
            msg = ResourceHelper.getString(R.string.already_logged_in_toast)
            // The toast is shown only while the activity is alive and the message is non-empty.
            if (!isFinishing && !isDestroyed && !TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
            launchHomeOrLogin()
        } else {
            val intent = LoginActivityV2.createIntent(this, "DeepLink")
            intent.putExtra("hash", hash)
            intent.putExtra("token", token)
            startIntentsWithBackStack(intent)
        }
    }

    fun openPlayStore() {
        // Marked handled before the attempt. finish() follows whether or not the store opened.
        handled = true
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.application.zomato")
                )
            )
        } catch (e: ActivityNotFoundException) {
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        finish()
    }

    companion object {

        var defaultRequestCode: Int = 0
            private set
    }
}
