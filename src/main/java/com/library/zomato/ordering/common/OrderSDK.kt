package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.init.OrderingHost
import com.library.zomato.ordering.menucart.views.MenuCartActivity

/**
 * The ordering kit's entry point: holds the application context and the host app's callbacks
 * (OrderingHost), and opens the menu/cart screens or builds deeplinks to them.
 *
 * The host sets [applicationContext] and [orderingHost] once at start; every other member reads
 * them.
 */
class OrderSDK private constructor() {

    /** Set by the host app at start. */
    lateinit var applicationContext: Context

    /** The host app's implementation of the ordering callbacks; null until the host sets it. */
    var orderingHost: OrderingHost? = null

    /** Whether review drafts are kept; set by the host. */
    @JvmField
    var draftEnabled: Boolean = false

    /** When true, the phone verification screen does not read the OTP from SMS by itself. */
    @JvmField
    var skipOtpAutoFetch: Boolean = false

    /** Drawable shown where the app's logo stands in for a missing picture; set by the host. */
    @JvmField
    var logoRes: Int = 0

    /** The menu search aliases that AliasConfigCallback loaded; null until it answers. */
    @JvmField
    var globalMenuSearchAliasesData: com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData? = null

    /** Settings the host may change; SnippetCurator reads isTrackingEnabled() from it. */
    @JvmField
    var config: OrderSdkConfig = OrderSdkConfig()

    val context: Context
        get() = applicationContext

    val unsafeContext: Context
        get() = applicationContext

    // The host callbacks are read under several names; all are the one OrderingHost.
    val orderingActionListener: OrderingHost?
        get() = orderingHost
    val orderingListener: OrderingHost?
        get() = orderingHost
    val orderSdkListener: OrderingHost?
        get() = orderingHost
    val listener: OrderingHost?
        get() = orderingHost
    val interactionListener: OrderingHost?
        get() = orderingHost
    val orderCommunicator: OrderingHost?
        get() = orderingHost

    fun isLoggedIn(): Boolean = orderingHost?.isUserLoggedIn() ?: false

    /** Whether the user holds a gold/pro membership, as the host reports it. */
    fun isProMember(): Boolean = orderingHost?.isGoldUser() ?: false

    fun isGoldMember(): Boolean = isProMember()

    // Gold tracking reads the membership state under these names.
    fun getTrackingData(): Boolean = isProMember()

    fun getTrackingInfo(): Boolean = isProMember()

    fun getOrderFlow(): Boolean = isProMember()

    /** Opens the host's login screen; source says where the request came from. */
    fun openLogin(activity: Activity, source: String) {
        orderingHost?.openLoginScreen(activity, Bundle().apply { putString("source", source) })
    }

    fun openLoginScreen(activity: Activity, source: String) = openLogin(activity, source)

    fun openLoginPage(activity: Activity, source: String) = openLogin(activity, source)

    fun startLogin(activity: Activity, source: String) = openLogin(activity, source)

    /** Opens the menu again for the restaurant the activity was showing. */
    fun retry(activity: Activity, source: String) {
        val extras = activity.intent?.extras ?: Bundle()
        openMenu(extras.getInt("res_id", 0), activity, extras, null, source)
    }

    companion object {

        @Volatile
        private var instance: OrderSDK? = null

        @JvmStatic
        fun getInstance(): OrderSDK {
            return instance ?: synchronized(this) {
                instance ?: OrderSDK().also { instance = it }
            }
        }

        @JvmStatic
        fun sharedInstance(): OrderSDK = getInstance()

        /**
         * Starts the menu of restaurant resId with the given extras. flags, when given, replace the
         * intent's flags. source is kept under "source" unless the bundle already has one.
         */
        @JvmStatic
        fun openMenu(resId: Int, context: Context, bundle: Bundle?, flags: Int?, source: String?) {
            val extras = Bundle(bundle ?: Bundle())
            extras.putInt("res_id", resId)
            if (!source.isNullOrEmpty() && !extras.containsKey("source")) {
                extras.putString("source", source)
            }
            val intent = Intent(context, MenuCartActivity::class.java)
            intent.putExtra("init_mode", 0)
            intent.putExtra("init_model", MenuCartActivity.createInitModel(0, extras))
            intent.putExtras(extras)
            if (flags != null) {
                intent.flags = flags
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openMenuPage(resId: Int, context: Context, bundle: Bundle?, flags: Int?, source: String?) =
            openMenu(resId, context, bundle, flags, source)

        @JvmStatic
        fun openMenuCart(resId: Int, context: Context, bundle: Bundle?, flags: Int?, source: String?) =
            openMenu(resId, context, bundle, flags, source)

        @JvmStatic
        fun launch(resId: Int, context: Context, bundle: Bundle?, flags: Int?, source: String?) =
            openMenu(resId, context, bundle, flags, source)

        /**
         * zomato://restaurant/<resId>/order, with the cart identifier and source as query
         * parameters; openCart adds open_cart=1 so the cart opens over the menu. extraParams (if
         * any) are appended as query parameters.
         */
        @JvmStatic
        fun getMenuDeeplink(
            openCart: Boolean,
            resId: Int?,
            identifier: SavedCartIdentifier?,
            source: String?,
            extraParams: Map<String, String>?
        ): String {
            val builder = Uri.Builder()
                .scheme("zomato")
                .authority("restaurant")
                .appendPath((resId ?: 0).toString())
                .appendPath("order")
            identifier?.let { builder.appendQueryParameter("cart_identifier", it.name) }
            if (!source.isNullOrEmpty()) builder.appendQueryParameter("source", source)
            if (openCart) builder.appendQueryParameter("open_cart", "1")
            extraParams?.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
            return builder.build().toString()
        }

        @JvmStatic
        fun getSavedCartDeeplink(
            openCart: Boolean,
            resId: Int?,
            identifier: SavedCartIdentifier?,
            source: String?,
            extraParams: Map<String, String>?
        ): String = getMenuDeeplink(openCart, resId, identifier, source, extraParams)

        /** The menu of resId with its cart open. */
        @JvmStatic
        fun getCartDeeplink(resId: Int?, source: String?): String =
            getMenuDeeplink(true, resId, SavedCartIdentifier.O2_CART, source, null)

        @JvmStatic
        fun getCompoundDeeplink(resId: Int?, source: String?): String = getCartDeeplink(resId, source)
    }
}
