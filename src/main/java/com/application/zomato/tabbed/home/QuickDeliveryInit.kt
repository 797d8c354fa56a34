/*
 * Connects the host app to the quick-delivery SDK by acting as its callbacks object. initialize
 * does the one-time setup: it sets the SDK's context, preferences file, Room database, action-type
 * registry and host constants, then hands a location and address snapshot to
 * QuickDeliveryLib.init2. After that the SDK calls the overrides here for tokens, tracking,
 * logging, navigation, location refresh and loading or error overlays, and they forward to
 * LocationController, CrashReporter, JumboTracker and the app's navigators. The access token is
 * cached under "b_access_token" in SharedPrefs; getAccessToken reads that cache and falls back to
 * a network fetch, which CalvizoAccessTokenCallback bridges into a coroutine and writes back to
 * the cache. Overlays come in pairs: getLoadingErrorOverlay builds a NitroOverlay for a request
 * type and state, and updateLoadingErrorOverlay puts a new item on an overlay built earlier.
 */
package com.application.zomato.tabbed.home

import com.zomato.commons.helpers.SharedPrefs
import java.util.Locale
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.room.Room
import com.application.zomato.R
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.app.uikit.startActivitySafely
import com.application.zomato.tabbed.data.CalviZoAccessTokenData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.utils.ThreadUtils
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.AppVersion
import com.calvizo.calvizoCommonsKit.utils.hostapp.models.HostAppConstants
import com.daldelia.blinkitanalytics.identification.UserIdentification
import com.daldelia.blinkitanalytics.identification.model.DeeplinkData
import com.daldelia.quickdelivery.QuickDeliveryActionHandler
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.InitModel
import com.daldelia.quickdelivery.base.init.UserDetails
import com.daldelia.quickdelivery.base.BackgroundServiceManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoReInitCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoRefreshCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSyncUserSessionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.init.ApiExceptionData
import com.daldelia.quickdelivery.base.init.RenderedPage
import com.daldelia.quickdelivery.service.database.AppDatabase
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.cart.views.CartLocationListener
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.jumbo2.JumboTracker
import com.library.zomato.jumbo2.tables.JumboAppEvent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.zdatakit.utils.AppIntentUtils
import com.library.zomato.ordering.webview.WebViewActivity
import com.library.zomato.ordering.utils.OrderingSdkUtils
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.android.beacon.BeaconApplicationHolder as CrystalApplicationHolder
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.vernac.contextwrapper.VernacContextWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * As a Kotlin object this is a single process-wide instance, so the init flags and the lazily
 * built service are shared by every caller, Java callers included.
 */
object QuickDeliveryInit : com.daldelia.quickdelivery.base.init.QuickDeliveryCallbacks {
    /**
     * Built on first use, not at class load; the default lazy delegate is synchronized, so
     * concurrent first callers share one instance.
     */
    val service: HomeApi by lazy {
        RetrofitHelper.createNormalClientService(HomeApi::class.java, "Zomato")
    }

    /**
     * This suspends until CalvizoAccessTokenCallback resumes it. A missing body or token resumes
     * with an empty string, and a network failure resumes with an exception.
     */
    override suspend fun fetchAccessToken(): String? =
            suspendCancellableCoroutine { callback ->
                service.fetchCalviZoAccessToken().enqueue(CalvizoAccessTokenCallback(callback))
            }

    /**
     * Returns the cached token when there is one and otherwise suspends on fetchAccessToken. For
     * example, a stored "abc" is returned with no network call, while a stored "" starts a fetch
     * whose callback fills the cache for later calls. A network failure reaches the caller as an
     * exception.
     */
    override suspend fun getAccessToken(): String
    {
        // The "" default means a missing key and an empty stored token are handled the same way.
        val accessToken = SharedPrefs.getString("b_access_token", "")
        // The null fallback only covers the nullable return type; the callback itself resumes with
        // "" rather than null.
        return if (accessToken.isNotEmpty()) accessToken else fetchAccessToken() ?: ""
    }

    /**
     * The event is dropped unless both the event type and the UI type are present; a null data
     * string is sent as "".
     */
    override fun logUiEvent(eventType: UI_EVENT_TYPE?, uiType: UI_TYPE?, data: String?) {
        if (eventType != null && uiType != null) CrashReporter.logUiEvent(eventType, uiType, data.orEmpty())
    }

    override fun onPageExit() {
        // Not implemented
    }

    /**
     * Builds one JumboAppEvent per call, with the map serialized to JSON as its data, and sends it
     * at once.
     */
    override fun trackEvent(eventName: String, map: Map<String, Any>?) {
        val event = JumboAppEvent.builder()
        event.eventName = eventName
        event.eventData = CommonsKit.getGson().toJson(map)
        JumboTracker.sendEvent(event.build())
    }

    override fun openChat(activityContext: Context?, param1: String?, param2: String?, param3: String?) {
        // Null parameters are passed on as empty strings, so the chat helper never receives null
        // for them.
        UnifiedChatHelper.openChatActivity(activityContext, param1.orEmpty(), param2.orEmpty(), param3.orEmpty())
    }

    override fun onForeground() {

    }

    /**
     * Read and set only in initialize here. It is set before the SDK check runs, so if that check
     * throws, the flag stays true and later calls without forceInit skip initialization entirely.
     */
    @JvmField
    var isInitCalled: Boolean = false
    @JvmField
    var statusFlag = false

    /**
     * Runs the whole setup only on the first call, or on any call with forceInit. The steps run in
     * order: the SDK context and flag, the preferences file, android_id, lifecycle callbacks,
     * resources, the database, the action registry, the vernacular resources, the host constants
     * and finally init2, which reads the location built from LocationController at that moment.
     */
    @JvmStatic
    fun initialize(
        context: Context,
        forceInit: Boolean,
    ) {
        if (QuickDeliveryInit.isInitCalled.not() || forceInit) {
            QuickDeliveryInit.isInitCalled = true

            // Throws IllegalStateException when QuickDeliveryLib is already marked initialised and
            // forceInit is false; forceInit bypasses this check as well as the isInitCalled guard.
            check(QuickDeliveryLib.initialised.not() || forceInit) { "Cannot call init() if SDK is already initialised" }
            // The context and the initialised flag are set before anything below, so SDK code run
            // by later steps already sees them.
            QuickDeliveryLib.appContext = context
            QuickDeliveryLib.initialised = true

            ThreadUtils.executor?.execute(androidx.appcompat.app.l(context, 2))

            val preferences = CommitPreferencesHelper
            // The grocery keeps its own keys (cart_id, access_token, Cookie, ...) in a file of its own.
            preferences.prefs = context.getSharedPreferences("quick_delivery", Context.MODE_PRIVATE)
            // android_id is read from the platform only while no value is stored; once a non-empty
            // id is saved, later inits keep it.
            val storedAndroidId = preferences.getString("android_id", "")
            val contentResolver = context.contentResolver
            if (storedAndroidId == "") {
                try {
                    // A null from the platform fails the assignment to a non-null String and lands
                    // in the catch below, which only logs it, so nothing is stored in that case.
                    val androidId: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                    // An empty id is stored as "", which keeps the stored check true and makes the
                    // next init read the platform again.
                    preferences.putString("android_id", if (androidId.isNotEmpty()) androidId else "")
                } catch (e: Exception) {
                    logAndPrintException(e)
                }
            }

            (context as? Application)?.let { application ->
                CrystalApplicationHolder.application = application
                // Only runs when the given context is the Application object itself; an Activity
                // context skips both the holder assignment and the lifecycle registration.
                application.registerActivityLifecycleCallbacks(QuickDeliveryLib.activityLifecycleHandler)
            }

            // Plain context for now; the vernacular branch below may replace it with a wrapped
            // context, so this assignment must stay before that one.
            ResourceHelper.context = context

            // Reuses a database instance that already exists. Otherwise it builds one under a lock
            // on AppDatabase and stores it for later inits.
            var database = AppDatabase.instance
            if (database == null) {
                synchronized(AppDatabase) {
                    // With fallbackToDestructiveMigration, a schema version Room cannot migrate
                    // makes Room drop and recreate the tables instead of failing, so the stored
                    // data is lost.
                    database = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "quick_delivery",
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    AppDatabase.instance = database
                }
            }
            // Both branches above leave database set, so this non-null assertion holds after
            // either path.
            QuickDeliveryLib.database = database!!

            BackgroundServiceManager.registerObserver()

            // The whole registry is replaced on every init, not merged. Insertion order is kept.
            // "calvizo_deeplink" and "deeplink" resolve to the same class.
            ChatDataMapper.actionDataClassesMap = linkedMapOf(
                "calvizo_deeplink" to CalvizoDeeplinkActionData::class.java,
                "deeplink" to CalvizoDeeplinkActionData::class.java,
                "modify_cart" to CalvizoModifyCartActionData::class.java,
                "reinit_cart" to CalvizoReInitCartActionData::class.java,
                "refresh_cart" to CalvizoRefreshCartActionData::class.java,
                "sync_user_session" to CalvizoSyncUserSessionActionData::class.java,
                "modal" to CalvizoGenericDialogData::class.java,
                "insert_widget" to QdInsertWidgetActionData::class.java,
                "fetch_api" to QdFetchApiActionData::class.java,
                "open_buy_more_bottom_sheet" to ProductBuyMoreResponseModel::class.java,
                "age_consent_dialog" to AgeConsentDialogActionData::class.java,
                "change_page_uri" to ChangePageUriActionData::class.java,
            )
            // The registry's context and handlers are overwritten together with the map above.
            ChatDataMapper.appContext = context
            ChatDataMapper.actionHandlers = arrayListOf(QuickDeliveryActionHandler())
            // The shipped build also set a type resolver here (`kotlin.reflect.q`, a shrunk class with no
            // class behind it in the project); CalvizoActionDeserializer resolves types from the map above.

            if (ZomatoApp.instance.configHolder.isVernacStringsEnabled) {
                // The wrapper is built on the application context, whatever kind of context was
                // passed in.
                val applicationContext = context.applicationContext
                // Uses the language saved by the user, or the device locale's language code when
                // none is saved.
                val language = SharedPrefs.getString("selected_language", Locale.getDefault().language)
                ResourceHelper.context =
                    VernacContextWrapper.wrap(applicationContext, language, null, null)
            }

            // Host app API key, assembled from plain and reversed parts
            val apiKey = StringBuilder().append("YOUR_HOST_KEY_PART_1")
                .append("YOUR_HOST_KEY_PART_2".reversed().toString())
                .append("YOUR_HOST_KEY_PART_3")
                .append("YOUR_HOST_KEY_PART_4".reversed().toString())
                .toString()
            // Host type, flavor, key, two app versions and a number are stored together as the
            // SDK's view of the host app; the SDK reads them through HostAppState.
            HostAppState.hostAppConstants = HostAppConstants(
                HostAppType.ZOMATO,
                HostAppFlavor.DEV,
                apiKey,
                AppVersion(1710017570, "17.5.7"),
                AppVersion(1009002001, "9.2.1"),
                80141015,
            )
            // The SDK's second half: registers its "QuickDelivery" network tag, fetches its config and starts its
            // analytics. The signed-in user's details come later, through UserManager's init2 call.
            QuickDeliveryLib.init2(InitModel(getLocationDetails(), UserDetails(ContactDetails("", ""), ""), null, getUserAddress()))
        }
    }

    /**
     * Works for every host type; only the identification update above depends on it, and the link
     * is always opened.
     */
    @JvmStatic
    fun openDeeplink(context: Context, deeplink: String) {
        // For a non-Calvizo host, the identification attribute is updated and notified only when
        // the link's hash differs from the stored value's, so reopening the same link does not
        // fire onValueChanged again.
        if (HostAppState.getHostAppType() != HostAppType.CALVIZO) {
            val deeplinkData = DeeplinkData(deeplink)
            val deeplinkAttribute = UserIdentification.deeplinkAttribute
            if (deeplinkData.hashCode() != deeplinkAttribute.value.hashCode()) {
                deeplinkAttribute.value = deeplinkData
                deeplinkAttribute.onValueChanged()
            }
        }
        AppIntentUtils.openDeepLink(context, deeplink.replace("grocery/", ""), null)
    }

    /**
     * Turns an overlay size type into the number that NitroOverlayData.setSizeType takes. A null
     * type gives the caller's default: (null, 5) gives 5, while MINI gives 4 whatever the default
     * is. Since this when is used as an expression over an enum, a new size constant will not
     * compile until a branch is added here.
     */
    @JvmStatic
    fun getOverlaySizeValue(type: LoadingErrorOverlaySizeType?, defaultValue: Int): Int =
        when (type) {
            null -> defaultValue
            LoadingErrorOverlaySizeType.FULL_SCREEN -> 1
            LoadingErrorOverlaySizeType.FULL_SCREEN_NO_BOUNDS -> 5
            LoadingErrorOverlaySizeType.MINI -> 4
        }

    /**
     * Builds the SDK's address from LocationController's current location, with the coordinates
     * taken from getLocationDetails.
     */
    @JvmStatic
    fun getUserAddress(): UserAddress {
        // Any id that is not positive, or a missing location, becomes -1: an addressId of 0 gives
        // -1, and 42 gives 42.
        val addressId =
                LocationController.getLocation()?.addressId?.takeIf { it > 0 } ?: -1
        val locationDetails = getLocationDetails()
        // Label and display line each read getLocation() again; both are null when there is no
        // location.
        val addressType = LocationController.getLocation()?.entityTitle
        val tableId = LocationController.getLocation()?.entityName
        return UserAddress(
                addressId = addressId,
                location = locationDetails,
                label = addressType,
                displayAddressLine = tableId,
        )
    }

    /**
     * Prefers the live location's coordinates and falls back to the location store's saved
     * latitude and longitude.
     */
    @JvmStatic
    fun getLocationDetails(): LocationDetails {
        val zomatoLocation = LocationController.getInstance()
                .getCurrentLocation()
        val zLatLng: ZLatLng? = zomatoLocation?.latLng
        // Latitude and longitude fall back separately, but both depend on the same nullable
        // latLng, so in practice they come from the same source.
        val lat = zLatLng?.latitude ?: LocationController.getInstance().locationStore.latitude
        val lng = zLatLng?.longitude ?: LocationController.getInstance().locationStore.longitude
        return LocationDetails(lat, lng)
    }

    @JvmStatic
    fun getLocationSearchConfig(sourceFeed: AddressSelectionType): LocationSearchActivityStarterConfig {
        // Only SOURCE_FEED gets the DEFAULT search with current-location detection. Every other
        // type, including SOURCE_CART, takes the else branch. The quick-delivery flags (tag hiding,
        // address checks, default pin) have no parameter in the config and are not passed.
        return when (sourceFeed) {
            AddressSelectionType.SOURCE_FEED -> LocationSearchActivityStarterConfig(
                    SearchType.DEFAULT,
                    true,
                    true,
                    source = LocationSearchSource.QUICK_GROCERY,
                    searchTitle = ResourceHelper.getString(R.string.ordersdk_search_location_v3),
            )
            else -> LocationSearchActivityStarterConfig(
                    SearchType.INVALID,
                    true,
                    false,
                    source = LocationSearchSource.QUICK_GROCERY,
                    searchTitle = ResourceHelper.getString(R.string.select_address),
            )
        }
    }

    override fun showAerobar(text: String?, deeplink: String, aerobarId: String) {
        // not implemented
    }

    /**
     * Does nothing at all when location permission is missing or location is off; no listener is
     * set and no update is requested in that case.
     */
    override fun refreshLocation(
        fragmentActivity: androidx.fragment.app.FragmentActivity?,
        param: CartFragment?,
        locationUpdateType: LocationUpdateType
    ) {
        if (LocationController.hasLocationPermission() && LocationController.isLocationEnabled()) {
            // The callback is set before the request so the result can reach the cart's listener.
            // With no CartFragment, null is passed as the callback.
            LocationController.getInstance().setLocationCallback(
                param?.let { HomeLocationListener2(CartLocationListener(it)) }
            )

            // The activity may be null here, because the parameter is nullable and passed through
            // unchanged.
            LocationController.getInstance().requestLocationUpdate(fragmentActivity, false)
        }
    }

    /**
     * Same as openAddressSelection called with SOURCE_CART, so it gets the else-branch search
     * config.
     */
    override fun openCartAddressSelection(context: Context) {
        // The context must be an Activity; any other kind makes this cast throw
        // ClassCastException.
        val activity = context as Activity
        LocationController
                .getInstance()
                .startForResult(
                        activity,
                        getLocationSearchConfig(AddressSelectionType.SOURCE_CART),
                        666,
                )
    }

    override fun showMessage(context: Context?, message: String?) {
        // The context must be a non-null Activity or the cast throws; a finishing or destroyed
        // activity gets no toast.
        val activity = (context as Activity).takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openAddressSelection(
        context: Context,
        addressSelectionType: AddressSelectionType,
    ) {
        // Unlike the cart variant, the selection type given decides the search config.
        val activity = context as Activity
        LocationController
                .getInstance()
                .startForResult(
                        activity,
                        getLocationSearchConfig(addressSelectionType),
                        666,
                )
    }

    /**
     * Builds a new NitroOverlay for each call. Any request type or state not listed returns a
     * plain empty View, and updateLoadingErrorOverlay later ignores that view because it is not a
     * NitroOverlay.
     */
    override fun getLoadingErrorOverlay(context: Context, errorResolverData: LoadingErrorOverlayDataType): View =
            when (errorResolverData.apiRequestType) {
                ApiRequestType.DEFAULT -> {
                    when (errorResolverData.state) {
                        LoadingErrorState.LOADING -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(3)
                                            // A null size type falls back to the default given in
                                            // each branch; for DEFAULT these are 5 for loading, 1
                                            // for error, 4 for empty and 5 for none.
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 5))
                                            setProgressBarType(1)
                                            // A shimmer layout given by the caller wins; otherwise
                                            // the home-order shimmer is used.
                                            setShimmerLayoutID(errorResolverData.shimmerLayoutId ?: R.layout.shimmer_home_order)
                                        },
                                )
                            }
                        }
                        LoadingErrorState.ERROR -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(1)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 1))
                                            // Connectivity is checked once when the item is built,
                                            // so reconnecting does not change the view until a new
                                            // item is set.
                                            setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                                            setNcvRefreshClickListener {
                                                // Retry does nothing when no refreshClickListener was
                                                // supplied.
                                                errorResolverData.refreshClickListener?.onClick(it)
                                            }
                                        },
                                )
                            }
                        }
                        LoadingErrorState.EMPTY -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(1)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 4))
                                            setNcvType(2)
                                            setNcvRefreshClickListener {
                                                errorResolverData.refreshClickListener?.onClick(it)
                                            }
                                        },
                                )
                            }
                        }
                        LoadingErrorState.NONE -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(0)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 5))
                                        },
                                )
                            }
                        }
                        else -> View(context)
                    }
                }
                // Paginated overlays use 2 as the default size for every state.
                ApiRequestType.PAGINATED -> {
                    when (errorResolverData.state) {
                        LoadingErrorState.LOADING -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(2)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                            setProgressBarType(0)
                                        },
                                )
                            }
                        }
                        LoadingErrorState.ERROR -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(1)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                            // The paginated error passes its connectivity state
                                            // through a NoContentViewState, not through setNcvType
                                            // as the DEFAULT error does.
                                            setNoContentViewData(
                                                    NoContentViewState(if (NetworkUtils.isNetworkConnected()) 1 else 0),
                                            )
                                            setNcvRefreshClickListener {
                                                errorResolverData.refreshClickListener?.onClick(it)
                                            }
                                        },
                                )
                            }
                        }
                        LoadingErrorState.EMPTY -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                this.setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(1)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                            setNcvType(2)
                                            setNcvRefreshClickListener {
                                                errorResolverData.refreshClickListener?.onClick(it)
                                            }
                                        },
                                )
                            }
                        }
                        LoadingErrorState.NONE -> {
                            NitroOverlay<NitroOverlayData>(context).apply {
                                this.setItem(
                                        NitroOverlayData().apply {
                                            setOverlayType(0)
                                            setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                        },
                                )
                            }
                        }
                        else -> View(context)
                    }
                }
                else -> View(context)
            }

    /**
     * Puts a new item on an overlay that getLoadingErrorOverlay built before, for the same request
     * types and states. Unknown types or states leave the view unchanged.
     */
    override fun updateLoadingErrorOverlay(containerView: View?, errorResolverData: LoadingErrorOverlayDataType) {
        @Suppress("UNCHECKED_CAST")
        val nitroOverlay = containerView as? NitroOverlay<NitroOverlayData> ?: return
        when (errorResolverData.apiRequestType) {
            ApiRequestType.DEFAULT -> when (errorResolverData.state) {
                    LoadingErrorState.LOADING -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(3)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 5))
                                    setProgressBarType(1)
                                    setShimmerLayoutID(errorResolverData.shimmerLayoutId ?: R.layout.shimmer_home_order)
                                },
                        )
                    }
                    LoadingErrorState.ERROR -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(1)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 1))
                                    setNcvType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                                    setNcvRefreshClickListener {
                                        errorResolverData.refreshClickListener?.onClick(it)
                                    }
                                },
                        )
                    }
                    LoadingErrorState.EMPTY -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(1)
                                    // The DEFAULT empty state's default here is 5, while
                                    // getLoadingErrorOverlay uses 4, so a null size type gives a
                                    // different size depending on which method set the item.
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 5))
                                    setNcvType(2)
                                    setNcvRefreshClickListener {
                                        errorResolverData.refreshClickListener?.onClick(it)
                                    }
                                },
                        )
                    }
                    LoadingErrorState.NONE -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(0)
                                    // The none state's default is 0 here, while
                                    // getLoadingErrorOverlay uses 5 for DEFAULT and 2 for
                                    // PAGINATED.
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 0))
                                },
                        )
                    }
                    else -> {
                    }
                }
            ApiRequestType.PAGINATED -> when (errorResolverData.state) {
                    LoadingErrorState.LOADING -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(2)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                    setProgressBarType(0)
                                },
                        )
                    }
                    LoadingErrorState.ERROR -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(1)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                    setNoContentViewData(
                                            NoContentViewState(if (NetworkUtils.isNetworkConnected()) 1 else 0),
                                    )
                                    setNcvRefreshClickListener {
                                        errorResolverData.refreshClickListener?.onClick(it)
                                    }
                                },
                        )
                    }
                    LoadingErrorState.EMPTY -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(1)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 2))
                                    setNcvType(2)
                                    setNcvRefreshClickListener {
                                        errorResolverData.refreshClickListener?.onClick(it)
                                    }
                                },
                        )
                    }
                    LoadingErrorState.NONE -> {
                        nitroOverlay.setItem(
                                NitroOverlayData().apply {
                                    setOverlayType(0)
                                    setSizeType(getOverlaySizeValue(errorResolverData.loadingErrorOverlaySizeType, 0))
                                },
                        )
                    }
                    else -> {
                    }
                }
            else -> {
            }
        }
    }

    override fun onSessionStart() {
    }

    override fun onApiException(data: ApiExceptionData) {
        // Logs the throwable's stack trace as the failure text, or "" when there is no throwable.
        ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.QUICK_DELIVERY_SDK, data.throwable?.stackTraceToString().orEmpty(), "calvizo")
    }

    override fun logError(error: String?) {
        CrashReporter.logMessage(error)
    }

    override fun logAndPrintException(tr: Throwable?) {
        // A null throwable is ignored, which is why initialize can pass any caught exception here.
        tr?.let { CrashReporter.logException(it) }
    }

    override fun onPageRendered(renderedPage: RenderedPage) {
    }

    override fun isFeatureEnabled(): Boolean? {
        return OrderingSdkUtils.isFeatureEnabled()
    }

    /**
     * Shows a bottom sheet only when the action data is a QdGenericBottomSheetData; any other
     * data, or none, returns quietly.
     */
    override fun openGenericBottomSheet(managerKmp: androidx.fragment.app.FragmentActivity?, toastActionData: ActionItemData?) {
        val data = toastActionData?.actionData as? QdGenericBottomSheetData ?: return

        // Copies the SDK's sheet fields into the app's GenericBottomSheetData, with null for the
        // positions it does not fill.
        val bottomSheetGenericData = GenericBottomSheetData(
            GenericBottomSheetData.Header(data.header?.title, data.header?.subtitle),
            data.items,
            null,
            data.apiData,
            data.bottomButton,
            data.bottomButton2,
            data.bottomText,
            null,
            data.shouldShowOverlayCross,
            data.type,
            null,
            null,
        )

        // The sheet data is already built when a null activity makes this return, so nothing is
        // shown in that case.
        resolveActionItem(
                managerKmp ?: return,
                ActionItemData(null, bottomSheetGenericData),
                null,
        )
    }

    override fun onSessionEnd() {
    }

    override fun onBackground() {
    }

    override fun onPageEnter() {
    }

    override fun clearErrors() {
        // not implemented, as showAerobar shows nothing
    }

    override fun openWebView(context: Context?, url: String?) {
        // A null context or a null or empty URL opens nothing.
        if (context == null || url.isNullOrEmpty()) return
        startActivitySafely(context, WebViewActivity.createIntent(context, url, null))
    }

    /**
     * The login and about screens open over the top activity; with no activity on screen nothing
     * is opened.
     */
    override fun openLogin() {
        val activity = AeroBarManager.getTopActivity() ?: return
        AppNavigator.openLogin(false, activity, null, null)
    }

    override fun openAboutUs() {
        val activity = AeroBarManager.getTopActivity() ?: return
        startActivitySafely(activity, Intent(activity, AboutUsActivity::class.java))
    }

    override fun onPaymentClientInit() {
    }

    override fun onFeedFetchStarted() {
    }

    // As after an order elsewhere in the app (order tracking), the aerobar is refetched so it shows the new order.
    override fun onOrderPlaced() {
        AeroBarHelper.refreshAeroBar("")
    }

    /**
     * Links a Retrofit call to a suspended coroutine: the failure path resumes it with an
     * exception and the response path with the token. It also writes the same "b_access_token"
     * cache that getAccessToken reads, so after a fetch, later calls skip the network.
     */
    class CalvizoAccessTokenCallback(
        private val continuation: CancellableContinuation<String?>,
    ) : BaseRetrofitCallback<CalviZoAccessTokenData>() {
        override fun onFailureImpl(call: Call<CalviZoAccessTokenData>?, t: Throwable?) {
            // The network error is wrapped in a plain Exception, so callers catch Exception and
            // read the original error from its cause.
            continuation.resumeWithException(Exception(t))
        }

        override fun onResponseImpl(call: Call<CalviZoAccessTokenData>?, response: Response<CalviZoAccessTokenData>?) {
            // Runs for any response, so a response with no body passes null for the token and for
            // both user ids.
            SharedPrefs.putString("b_access_token", response?.body()?.accessToken)
            QuickDeliveryLib.updateUserIdentity(
                response?.body()?.user?.userId,
                response?.body()?.user?.channelUserID,
            )
            // Resumes exactly once per response; a missing body or token gives "" rather than
            // null.
            continuation.resume(response?.body()?.accessToken ?: "")
        }
    }
}
