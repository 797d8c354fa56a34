/*
 * Connects the ordering library to the host app by implementing OrderingHost and SavedCartListener
 * over app-level singletons and activities. Saved-cart callbacks go to a private
 * SavedCartAerobarProviderImpl. Instant-cart and saved-cart state is read from and written to
 * InstantCartManagerImpl and HomeStaticState, so every caller shares the same process-wide cart
 * data. Boolean answers come mostly from FirebaseRemoteConfig values, SharedPrefs or AppNavigator.
 * The remaining methods either build intents for the caller to start, or start screens and
 * fragments directly, in several cases routing deeplinks through DeepLinkRouter with a uri and
 * isSourceInApp bundle.
 */
package com.application.zomato.app.orderkit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.ZomatoFeatures
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.appRating.AppRatingManager
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.gallery.ZGallery
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.network.ZomatoNetworkConfig
import com.application.zomato.newRestaurant.models.data.v14.SectionTypeTokenResolver
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeStaticState
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3InitModel
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.utils.RemoteConfigFlagEnabledStatus
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.address.models.LocationAndAddressAppRefresh
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.init.OrderingHost
import com.library.zomato.ordering.listeners.SavedCartListener
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.ui.android.restaurantCarousel.CarouselListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.utils.LoginStateTracker
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.edition.form.views.EditionFormActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Created with any Context, but keeps only its application context; apart from that context and
 * the aerobar provider it holds no state, and every other read or write goes to static objects.
 */
class OrderKitBridgeImpl(contextApp: Context) :
    OrderingHost, SavedCartListener {

    /**
     * Every SavedCartListener callback and getItemCount below forwards unchanged to this one
     * provider, so it sees every cart change reported through this bridge instance.
     */
    private val savedCartAerobarProvider = SavedCartAerobarProviderImpl()

    /**
     * Storing the application context rather than the passed one keeps the bridge from holding on
     * to an Activity that may later be destroyed.
     */
    private val appContext: Context = contextApp.applicationContext

    override fun getContext(): Context = appContext

    /**
     * The count comes from the provider rather than from the cart maps below, so it reflects only
     * what has been reported through onCartItemChanged and the related callbacks.
     */
    override fun getItemCount(identifier: SavedCartIdentifier): Int =
        savedCartAerobarProvider.getItemCount(identifier)

    override fun onCartItemChanged(count: Int, identifier: SavedCartIdentifier) {
        savedCartAerobarProvider.onCartItemChanged(count, identifier)
    }

    override fun onCartCleared() {
        savedCartAerobarProvider.onCartCleared()
    }

    override fun onCartEmptied() {
        savedCartAerobarProvider.onCartEmptied()
    }

    override fun onCheckoutStarted() {
        savedCartAerobarProvider.onCheckoutStarted()
    }

    override fun onCartRefreshed() {
        savedCartAerobarProvider.onCartRefreshed()
    }

    override fun removeSavedCart(identifier: SavedCartIdentifier) {
        savedCartAerobarProvider.removeSavedCart(identifier)
    }

    /**
     * Returns the configHolder's isLocationSnappingDelegateEnabled flag as read at call time;
     * nothing about app launches is tracked here.
     */
    override fun isFirstLaunch(): Boolean =
        ZomatoApp.getInstance().configHolder.isLocationSnappingDelegateEnabled

    /**
     * Picks a deterministic subset of users from a remote divider: the result is true when the
     * user id is an exact multiple of the divider.
     */
    override fun isNetworkAvailable(): Boolean {
        val config = FirebaseRemoteConfig.getInstance()
        val divider: Long = config.getValue("preload_image_enable_id_divider").asLong()
        val uId = UserPrefsHelper.getUid2().toLong()

        // The divider check runs first so a zero divider returns false instead of throwing
        // ArithmeticException from the modulo; with divider 10, uid 120 gives true and uid 123
        // gives false.
        return divider != 0L && uId % divider == 0L
    }

    /**
     * True once the in-app update flag is on and more than the configured number of days has
     * passed since in_app_shown_time was stored.
     */
    override fun isTrialActive(): Boolean {
        val config = FirebaseRemoteConfig.getInstance()
        val cartDuration = config.getValue("in_app_update_delay").asLong()
        val showInAppUpdates = config.getValue("enable_in_app_updates").asBoolean()
        // The remote value is in days and is converted to milliseconds; 0 falls back to 14 days
        // (1,209,600,000 ms), and a value of 3 gives 259,200,000 ms.
        val cartSeconds = if (cartDuration == 0L) {
            14 * 24 * 60 * 60 * 1000L
        } else {
            cartDuration * 24 * 60 * 60 * 1000L
        }
        // A missing in_app_shown_time reads as 0, so the elapsed time equals the current epoch
        // time and passes any realistic window; the result then depends only on
        // enable_in_app_updates.
        return (cartSeconds < System.currentTimeMillis() - SharedPrefs.getLong(
            "in_app_shown_time",
            0L
        ) && showInAppUpdates)
    }

    override fun openDeepLink(activity: Activity, deeplink: String?) {
        AppIntentUtils.openDeepLink(activity, deeplink, null)
    }

    /**
     * Builds the plan page as an embedded, result-returning fragment; when data is null the init
     * model gets null params.
     */
    override fun getProPlanPage(data: GoldPlanPageActionData?): ProPlanPageV2Fragment {
        // The params map is cast unchecked, so non-String values would only fail later, when an
        // entry is read as a String.
        @Suppress("UNCHECKED_CAST")
        val model = ProHomePageInitModel(data?.params as Map<String, String>?)
        // Both flags are set on the model before newInstance so the fragment is created with them.
        model.startedForResult = true
        model.useSmallDesign = true
        data?.pageType
        return ProPlanPageV2Fragment.newInstance(model)
    }

    /**
     * Opens location search on behalf of a fragment so the result comes back to that fragment's
     * onActivityResult rather than the activity's.
     */
    override fun startFromFragment(
        fragment: Fragment,
        config: LocationSearchActivityStarterConfig?
    ) {
        val activity = if (fragment.isAdded) fragment else null
        // Nothing starts unless the fragment is attached and its host activity is neither
        // finishing nor destroyed; in those cases the call is silently dropped.
        activity?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            // A null config is replaced by a default LocationSearchActivityStarterConfig, and the
            // slide animation is applied only when the fragment's context is an Activity.
            fragment.context?.let { strongContext ->
                fragment.startActivityForResult(
                    ConsumerLocationSearchActivity.createIntent(strongContext, config ?: LocationSearchActivityStarterConfig()),
                    323
                )
                (strongContext as? Activity)?.overridePendingTransition(
                    R.anim.location_slide_in_bottom,
                    R.anim.location_slide_out_bottom
                )
            }
        }
    }

    /**
     * Exposes InstantCartManagerImpl.instantCart as is, keyed by String; clearInstantCart in
     * onCartUpdated acts on the same manager.
     */
    override fun getCartItemsMap(): HashMap<String, ArrayList<OrderItem>> =
        InstantCartManagerImpl.instantCart

    override fun getSavedCartItemsMap(): HashMap<String, ArrayList<OrderItem>> =
        HomeStaticState.cartItemsByKey

    /**
     * Clears the map held in HomeStaticState.cartItemsByKey, the same property
     * getSavedCartItemsMap returns.
     */
    override fun clearCart() {
        HomeStaticState.cartItemsByKey.clear()
    }

    /**
     * A new resolver is constructed on every call; nothing is cached between calls.
     */
    override fun getRestaurantData(): SectionTypeTokenResolver = SectionTypeTokenResolver()

    /**
     * The message is handed to the network client's setAccessUuid; this method shows no UI itself.
     */
    override fun showError(message: String?) {
        MiscUtils.getNetworkClient().setAccessUuid(message)
    }

    override fun isPickupEnabled(): Boolean {
        val value = FirebaseRemoteConfig.getInstance().getValue("enable_map_poi_experiment").asBoolean()
        return value
    }

    /**
     * Opens a new DraftDBWrapper on the app instance for each call and counts the entries stored
     * for the current SharedPrefs uid.
     */
    override suspend fun fetchCartCount(): Int =
        DraftDBWrapper(ZomatoApp.getInstance()).getCount(SharedPrefs.getUid())

    override fun onCartUpdated() {
        InstantCartManagerImpl.clearInstantCart()
    }

    override fun addItemToCart(item: OrderItem) {
        InstantCartManagerImpl.updateRestaurantInfo(item)
    }

    override fun handleItemAction(
        context: Context,
        data: ActionItemData?,
        actionListener: ApiCallActionListener?
    ) {
        // A null action is ignored; otherwise the context and optional listener go to
        // resolveActionItem.
        data?.let { resolveActionItem(context, it, actionListener) }
    }

    /**
     * Three-state remote flag: NONE (case-insensitive) turns it off, INTERNAL limits it to
     * employees via AppNavigator.isEmployee, and any other value, including unrecognised ones,
     * turns it on for everyone.
     */
    override fun isMenuLoaded(): Boolean =
        FirebaseRemoteConfig.getInstance().getValue("location_loop_control_group").asString()
            .let { value ->
                if (!value.equals(
                        RemoteConfigFlagEnabledStatus.NONE.enabledStatus,
                        ignoreCase = true
                    )
                ) {
                    if (!value.equals(
                            RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus,
                            ignoreCase = true
                        )
                    )
                        true
                    else
                        ZomatoApp.getInstance().applicationContext.let {
                            AppNavigator.isEmployee()
                        }

                } else false
            }

    /**
     * Two extra layouts for ZGallery: a lightweight one carrying only photo ids, and a full one
     * carrying the serialized photos.
     */
    override fun buildPhotoGalleryIntent(
        context: Context,
        photos: List<ZPhotoDetails>,
        position: Int,
        usePhotoIdArray: Boolean,
        useBottomIndicator: Boolean
    ): Intent {

        // The return inside apply exits the whole method, so the bundle below is built only when
        // usePhotoIdArray is false; useBottomIndicator is read only on that path.
        if (usePhotoIdArray) {
            AppNavigator.getPhotoIds(photos).apply {
                val totalPhotoCount = photos.size
                return Intent(context, ZGallery::class.java).also {
                    it.putExtra("photo_id_array", this)
                    it.putExtra("position", position)
                    it.putExtra("total_photo_count", totalPhotoCount)
                }
            }
        }
        val bundle = Bundle().apply {
            // Copying into an ArrayList gives putSerializable a Serializable container, which the
            // List interface does not guarantee.
            putSerializable("photos", ArrayList(photos))
            putString("source", "open_gallery")
            putBoolean("photos_prefetched", true)
            putBoolean("hide_footer", true)
            putInt("total_photo_count", photos.size)
            putBoolean("showComments", false)

            putInt("position", position)
            putBoolean("use_pager_indicator", useBottomIndicator)
        }
        return Intent(context, ZGallery::class.java).putExtras(bundle)
    }

    /**
     * Builds a dining-flow menu intent for a restaurant; the caller starts it.
     */
    override fun createIntentForAction(
        resId: Int,
        activityContext: Context
    ): Intent {
        val bundle = Bundle()
        bundle.putInt("res_id", resId)
        val intent = ResMenuCartActivity.createIntent(
            activityContext,
            bundle,
            resId,
            ResMenuInitModel.Flow.DINING,
            null
        )
        // The same bundle holding res_id is given to createIntent and also attached under Init, so
        // the restaurant id reaches the screen both ways.
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun refreshCart() {
        InstantCartManagerImpl.updateAeroBar()
    }

    /**
     * Returns the ZomatoLocationManager object itself; no new manager is constructed.
     */
    override fun createLocationManager(): ZomatoLocationManager =
        ZomatoLocationManager

    /**
     * Returns InstantCartManagerImpl.restaurantId unchanged, null included.
     */
    override fun getCartCount(): Int? = InstantCartManagerImpl.restaurantId

    /**
     * Logged-in users go to HomeActivity; CLEAR_TOP with SINGLE_TOP finishes the activities above
     * an existing Home instance and hands it the intent through onNewIntent instead of creating a
     * new one. Logged-out users get Splash.
     */
    override fun openCart(context: Activity) {
        val intent = if (AppNavigator.isLoggedIn()) {
            Intent(context, HomeActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        } else {
            Intent(context, Splash::class.java)
        }
        context.startActivity(intent)
    }

    override fun showDialogFragment(activity: FragmentActivity?, tabId: String) {
        activity?.let {
            // A null activity means no event is recorded; the numeric event code and tabId go to
            // the rating manager unchanged.
            AppRatingManager.getInstance(activity).recordEvent(4, tabId)
        }
    }

    /**
     * Same three-state NONE / INTERNAL / other decision as isMenuLoaded, driven by
     * is_menu_search_optimisation_enabled.
     */
    override fun isUserLoggedIn(): Boolean {
        val value =
            FirebaseRemoteConfig.getInstance().getValue("is_menu_search_optimisation_enabled").asString()
        return if (!value.equals(
                RemoteConfigFlagEnabledStatus.NONE.enabledStatus,
                ignoreCase = true
            )
        ) {
            if (!value.equals(
                    RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus,
                    ignoreCase = true
                )
            )
                true
            else
                ZomatoApp.getInstance().applicationContext.let {
                    AppNavigator.isEmployee()
                }

        } else false
    }

    /**
     * True only when a rating manager instance exists for the context and the manager says the
     * rating prompt should show.
     */
    override fun hasPermission(context: Context?): Boolean =
        AppRatingManager.getInstance(context) != null && AppRatingManager.shouldShowRating()

    override fun resetState() {
    }

    override fun hideLoader() {
    }

    /**
     * Opens the app's store listing through a market scheme URI.
     */
    override fun finishWithResult(activity: Activity) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.application.zomato")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // When no installed app handles the market scheme, the exception is logged and
            // swallowed, so the caller carries on as if nothing happened.
            CrashReporter.logException(e)
        }
    }

    override fun showReview(
        activity: FragmentActivity,
        resId: Int,
        reviewObject: Review
    ) {
        // The rating and review id come from the given Review, so an existing review opens for
        // editing; order_page is passed as the fixed source.
        WriteReviewActivity.startWriteReview(
            activity,
            resId,
            reviewObject.rating,
            reviewObject.reviewId,
            "order_page"
        )
    }

    override fun openScreenWithBundle(
        activity: Activity,
        deeplink: String,
        bundle: Bundle
    ) {
        // Writes uri and isSourceInApp into the caller's own bundle, overwriting any existing
        // values under those keys; the caller sees these changes after the call.
        bundle.apply {
            putString("uri", deeplink)
            putBoolean("isSourceInApp", true)
        }
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * A null reviewId is turned into a non-null String with orEmpty before the detail intent is
     * built.
     */
    override fun showDialog(activity: FragmentActivity, reviewId: String?) {
        activity.startActivity(
            ReviewDetailActivity.createIntent(
                activity,
                reviewId.orEmpty()
            )
        )
    }

    override fun onViewCreatedHost(activity: FragmentActivity, bundle: Bundle) {
        val intent = Intent(activity, ShowcaseActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        // Passing 0 for both animations right after startActivity shows ShowcaseActivity with no
        // transition.
        activity.overridePendingTransition(0, 0)
    }

    override fun isGoldUser(): Boolean =
        FirebaseRemoteConfig.getInstance().getValue("poll_on_crystal").asBoolean()

    /**
     * Reads the is_user_red preference; a missing value counts as false.
     */
    override fun isLoggedOut(): Boolean = SharedPrefs.getBoolean("is_user_red", false)

    override fun onLocationSelected(
        locationId: Int,
        locationCoordinates: ZLatLng?,
        locationTitle: String?,
        locationSubtitle: String?,
        displayText: String?,
        locationType: String?
    ) {
        // A selection without coordinates is ignored entirely.
        locationCoordinates?.let { safeCoordinates ->
            UserAddress(
                if (locationId == 0) -1 else locationId,
                LocationDetails(safeCoordinates.latitude, safeCoordinates.longitude),
                locationTitle,
                locationSubtitle,
                displayText,
                null,
                locationType
            ).apply {
                // The address is only published once QuickDeliveryInit has been initialised.
                // currentAddress is assigned before the refresh is triggered, so the provider
                // already holds the new address when the refresh fires.
                if (QuickDeliveryInit.isInitCalled) {
                    // location here is the UserAddress's own property, read inside apply, so the
                    // provider and the refresh payload get the same location and address pair.
                    LocationProvider.currentAddress = LocationAndAddress(location, this)
                    AppRefreshHelper.triggerAppRefresh(
                        AppRefreshTrigger.LOCATION_CHANGE,
                        LocationAndAddressAppRefresh(
                            location,
                            this,
                            AppRefreshState.TRIGGERED
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a two-entry task stack and starts it with startActivities, so no result is delivered
     * to the calling activity despite the method name.
     */
    override fun startActivityForResult(activity: Activity?, intent: Intent) {
        activity?.let {
            // Home goes below the target so back navigation lands on it
            TaskStackBuilder.create(it).apply {
                Intent(it, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.also { homeIntent -> addNextIntent(homeIntent) }
                addNextIntent(intent)
            }.also { builder ->
                builder.startActivities()
            }
            // The caller is finished after the stack starts, so back from the target goes to Home,
            // not to the screen that called this.
            it.finish()
        }
    }

    override fun registerListener(activity: BaseActivity) {
        // Brings an existing HomeActivity to the front with CLEAR_TOP and SINGLE_TOP, clearing the
        // activities above it; no listener is registered here.
        Intent(activity, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }.also {
            activity.startActivity(it)
        }
    }

    /**
     * Same three-state NONE / INTERNAL / other decision as isMenuLoaded, driven by
     * is_menu_optimisation_enabled.
     */
    override fun isDeliveryAvailable(): Boolean =
        FirebaseRemoteConfig.getInstance().getValue("is_menu_optimisation_enabled").asString()
            .let { value ->
                if (!value.equals(
                        RemoteConfigFlagEnabledStatus.NONE.enabledStatus,
                        ignoreCase = true
                    )
                ) {
                    if (!value.equals(
                            RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus,
                            ignoreCase = true
                        )
                    )
                        true
                    else
                        ZomatoApp.getInstance().applicationContext.let {
                            AppNavigator.isEmployee()
                        }

                } else false
            }

    /**
     * False when allowedLogins is null or its flag is unset; only an explicit true locks.
     */
    override fun isCartLocked(): Boolean =
        LoginStateTracker.allowedLogins?.shouldDisableCouponText == true

    /**
     * Returns InstantCartManagerImpl.maxOutCartMsg unchanged, null included.
     */
    override fun getCurrentRestaurantId(): String? =
        InstantCartManagerImpl.maxOutCartMsg

    override fun start(
        activity: Activity,
        config: LocationSearchActivityStarterConfig?
    ) {
        // Uses the fixed request code 17011, so the caller's onActivityResult must check for that
        // code; a null config falls back to the default one.
        activity.startActivityForResult(
            ConsumerLocationSearchActivity.createIntent(activity, config ?: LocationSearchActivityStarterConfig()),
            17011
        )
        // The slide animation is set right after starting the activity so it applies to that
        // transition.
        activity.overridePendingTransition(
            R.anim.location_slide_in_bottom,
            R.anim.location_slide_out_bottom
        )
    }

    /**
     * Same as start, except the caller chooses the request code and must pass a config.
     */
    override fun startForResult(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            ConsumerLocationSearchActivity.createIntent(activity, starterConfig),
            requestCode
        )
        activity.overridePendingTransition(
            R.anim.location_slide_in_bottom,
            R.anim.location_slide_out_bottom
        )
    }

    /**
     * Only builds the intent; starting it and any slide animation are left to the caller.
     */
    override fun getLocationSearchIntent(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ): Intent = ConsumerLocationSearchActivity.createIntent(activity, starterConfig)

    override fun createCarouselViewModel(config: CarouselListener?): PhotoCarouselViewModel =
        PhotoCarouselViewModel(config)

    /**
     * Returns null for any activity other than ResMenuCartActivity; otherwise the header is shown
     * only when the selected tab is menu (case-insensitive), and hidden when the view model or tab
     * id is null.
     */
    override fun createHeaderView(fragmentActivity: FragmentActivity?): View? {
        return (fragmentActivity as? ResMenuCartActivity)?.let { activity ->
            if (activity.viewModel?.selectedTabId?.equals("menu", ignoreCase = true) == true)
                activity.binding?.headerView?.visibility = View.VISIBLE
            else
                activity.binding?.headerView?.visibility = View.GONE

            // The header view is returned after its visibility is set, and is null when binding is
            // null.
            return@let activity.binding?.headerView
        }
    }

    override fun dismissLoader() {
        // Only sets the cartLoaded flag; no loader view is touched here.
        InstantCartManagerImpl.cartLoaded = true
    }

    /**
     * Maps an interaction source key to a fresh, unstarted intent; a null or unknown key matches
     * no branch and yields null.
     */
    override fun buildDeepLinkIntent(
        context: Context,
        interactionSource: String?
    ): Intent? =
        when (interactionSource) {
            "qr_capture" -> {
                Intent(context, QrCaptureActivity::class.java)
            }

            "key_interaction_source_search" -> {
                SearchV14Activity.myGetIntent(context, null)
            }

            "key_interaction_source_auto_suggestion" -> {
                AutoSuggestionV14Activity.createIntent(
                    context,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false
                )
            }

            "key_interaction_source_restaurant" -> {
                // The restaurant source opens the dining-flow menu with restaurant id 0 and an
                // empty bundle.
                ResMenuCartActivity.createIntent(
                    context,
                    Bundle(),
                    0,
                    ResMenuInitModel.Flow.DINING,
                    null
                )
            }

            "key_interaction_source_crystal" -> {
                Intent(context, OrderSummaryActivity::class.java)
            }

            "key_interaction_source_order_tracking" -> {
                Intent(context, CrystalActivityV2::class.java)
            }

            "dine_table_view" -> {
                Intent(context, DineTableReviewActivity::class.java)
            }

            "init_source_deeplink", "key_interaction_source_home" -> {
                Intent(context, HomeActivity::class.java)
            }

            else -> null
        }

    override fun openRestaurantPage(activity: Activity, resId: String?, requestCode: String) {

    }

    /**
     * Same routing as openScreenWithBundle, but with a new bundle, so no caller-owned bundle is
     * changed.
     */
    override fun openWebView(activity: Activity, deeplink: String) {
        Bundle().apply {
            putString("uri", deeplink)
            putBoolean("isSourceInApp", true)
        }.let { bundle ->
            Intent(activity, DeepLinkRouter::class.java).apply {
                putExtras(bundle)
            }.apply {
                activity.startActivity(this)
            }
        }
    }

    /**
     * Same DeepLinkRouter routing, started for a result so the caller receives requestCode back.
     */
    override fun openRestaurantPage(activity: Activity, deeplink: String, requestCode: Int) {
        Bundle().apply {
            putString("uri", deeplink)
            putBoolean("isSourceInApp", true)
        }.let { bundle ->
            Intent(activity, DeepLinkRouter::class.java).apply {
                putExtras(bundle)
            }.apply {
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    /**
     * Each API field is null when apiCallActionData is null; header and background data are read
     * from the action directly.
     */
    override fun openListingPage(activity: Activity, data: OpenGenericListingPageAction) {
        val urlString = data.apiCallActionData?.url
        val postParams = data.apiCallActionData?.postParams
        val headerData = data.headerData
        val postBody = data.apiCallActionData?.postBody
        val bgColorData = data.bgColorData
        val intent = GenericListingActivity.IntentFactory.createIntent(
            activity,
            urlString,
            postParams,
            headerData,
            postBody,
            bgColorData
        )
        activity?.startActivity(intent)
    }

    override fun openActivity(activity: Activity, bundle: Bundle) {
        // Looks up the delivery entry in the search deeplink cache; when the cache or the entry is
        // missing, openDeepLink receives an empty deeplink together with the bundle.
        val deeplink = SearchDeeplinkCache.deeplinks?.get("delivery")
        AppIntentUtils.openDeepLink(activity, deeplink ?: "", bundle)
    }

    /**
     * Starts ZGallery, copying the given extras only when a bundle is supplied.
     */
    override fun openLoginScreen(context: Context, bundle: Bundle?) {
        val intent = Intent(context, ZGallery::class.java)
        bundle?.run { intent.putExtras(this) }
        context.startActivity(intent)
    }

    /**
     * Shows the pay cart inside the menu cart screen instead of starting a new activity.
     */
    override fun openMenuCart(activity: MenuCartActivity, data: HashMap<String, String>) {
        val model = ZomatoPayV3InitModel(data)
        ZomatoPayV3CartFragment().let {
            // The init model is placed in the fragment's arguments before the replace, so the
            // fragment can read it once it is created.
            Bundle().apply { putSerializable("init_model", model) }.let { bundle ->
                it.arguments = bundle
                // Replaces whatever is in cart_full_container with this fragment, tagged
                // ZomatoPayV3CartFragment so it can be found later.
                FragmentUtils.replaceFragment(
                    it,
                    R.id.cart_full_container,
                    activity.getSupportFragmentManager(),
                    "ZomatoPayV3CartFragment"
                )
            }
        }
    }

    /**
     * REVIEW: the app's only KYC screen taking a kyc type is the edition form's "kyc" step, so the
     * cart's KYC flow opens it; postbackParams has no reader there and is not passed on.
     */
    override fun openKycVerification(activity: Activity, kycType: String, postbackParams: String) {
        activity.startActivity(Intent(activity, EditionFormActivity::class.java).apply {
            putExtra("form_type", "kyc")
            putExtra("kyc_type", kycType)
        })
    }

    /**
     * REVIEW: the ZomatoPay cart fragment is added by openMenuCart with its own init model; nothing
     * in the app needs setting up before it, so this does nothing.
     */
    override fun prepareZomatoPayCart() {
    }

    /**
     * Reads res_id from the same bundle that is passed as init data, defaulting to 0, and opens
     * the menu-flow screen; createIntentForAction opens the dining flow instead.
     */
    override fun launchFeature(activtyContext: Context, data: Bundle) {
        val i = data.getInt("res_id", 0)
        activtyContext.startActivity(
            ResMenuCartActivity.createIntent(
                activtyContext,
                data,
                i,
                ResMenuInitModel.Flow.MENU,
                null
            )
        )
    }
}
