/*
 * Backs the tabbed home screen: it turns a device, login, splash or chosen location into a
 * home-data request on HomeRepo, exposes the repo's tab and side-menu data as LiveData, and turns
 * user actions into SingleEventLiveData signals the screen observes. A device location request
 * starts in startLocationFetch, which registers this object as the listener; onLocationChanged or
 * onLocationError then ends it, removing the listener each time, and either loads home data or
 * falls back on what is already shown. Tab selection drives analytics, the per-tab UI config and
 * the highlight badges, whose seen state is kept in TabHighlightPref by checksum. init subscribes
 * cart observers and the upload listener on shared objects, and onCleared undoes them.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.app.AppNavigator
import com.application.zomato.location.gps.validators.LocationValidator
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.daldelia.blinkitanalytics.identification.UserIdentification
import com.daldelia.blinkitanalytics.identification.model.DeeplinkData
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.TabHighlightNetworkData
import com.library.zomato.ordering.home.TabVisitStore
import com.library.zomato.ordering.location.LocationCacheConfig
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.LocationStatusUtils
import com.application.zomato.location.ZomatoLocationManager
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.preferences.data.UserPreferenceOptionsData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.CartSyncEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.utils.GlobalCartEvent
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.OrderCartEvent
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.notifications.permission.PermissionPromptData
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.zdatakit.upload.UploadListener
import kotlinx.coroutines.launch

/**
 * Listens for location results, bottom-bar tab changes and upload progress itself, so the same
 * instance is handed to the location manager and UploadManager and must be removed from both when
 * cleared.
 */
class HomeViewModel(val repo: HomeRepo) : ViewModel(), LocationUpdateListener, BottomNavigationBar.TabSelectedListener,
    ConsumerLocationFragment.Communicator, UploadListener {

    /** The same repository as [repo]. */
    val repository: HomeRepo
        get() = repo

    /**
     * Sub-path of the home (side-menu) data request; read from the name. null selects the default
     * side-menu path.
     */
    var requestParams: String? = null

    /**
     * Sent with retryEndTime in the after-timeout success metric built in onLocationChanged;
     * neither is set in this class.
     */
    var retryStartTime: Long = 0L
    var retryEndTime: Long = 0L
    /**
     * Picks the fallback when location fails: false fires locationFetchFailedEvent, true ends
     * loading with success(null) so existing home content stays.
     */
    var hasCachedHomeData: Boolean = false
    var tabFloatingViewData: TabFloatingViewData? = null
    var pageSource: String? = null
    /**
     * Set in startLocationFetch and subtracted from the clock when a fix or error arrives to get
     * the time taken; onLocationError resets it to 0.
     */
    var locationRequestStartTime: Long = 0L
    var locationAccuracy: Float = 0f
    /**
     * With cachedLongitude, the point a live fix is measured against while isUsingCachedLocation
     * is true.
     */
    var cachedLatitude: Double = 0.0
    var cachedLongitude: Double = 0.0
    /**
     * While true, home was loaded from a cached point, so a failure shows nothing new and a live
     * fix only refetches when it lands far away; reset to false after every fix.
     */
    var isUsingCachedLocation: Boolean = false
    var isHomeDataRequested: Boolean = false
    /**
     * One-shot flag set by fetchUsingLatLng on a retry after timeout and cleared by the next fix,
     * so the retry metric is sent at most once per retry.
     */
    var isRetryingAfterTimeout: Boolean = false

    val instantCartManager = InstantCartManagerImpl
    /**
     * The Void events below carry no payload; code fires them by setting the value to null.
     */
    val openLocationSelectionEvent = SingleEventLiveData<Void>()
    val showLocationErrorEvent = SingleEventLiveData<Void>()
    val selectedTabIndex = MutableLiveData<Int>()
    val actionItemEvent = SingleEventLiveData<ActionItemData>()
    val messageEvent = SingleEventLiveData<String>()
    val webViewEvent = SingleEventLiveData<WebViewIntentModel>()
    val loginRequiredEvent = SingleEventLiveData<Void>()
    /**
     * Carries (showConfig, shouldAnimate, isUserAction) as computed by updateTabUiConfig.
     */
    val tabUiConfigEvent = SingleEventLiveData<Triple<Boolean, Boolean, Boolean>>()
    /**
     * Loading while a location or home request is in flight; success(null) with no data just means
     * the loading state is over.
     */
    val homeDataState = MutableLiveData<Resource<HomeData>>()
    val showLoader = MutableLiveData<Boolean>()
    val locationFetchFailedEvent = SingleEventLiveData<Void>()
    val locationFailureMessageEvent = SingleEventLiveData<String>()
    val isGoldPlanTabSelected = SingleEventLiveData<Boolean>()
    val refreshHomeEvent = SingleEventLiveData<Void>()
    val tabViewedEvent = SingleEventLiveData<Int>()
    /**
     * Replaced in init by the shared manual-update LiveData, so the false default only lasts until
     * then.
     */
    var inAppUpdateAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Latitude and longitude joined with no separator, e.g. 12.9 and 77.6 give "12.977.6"; sent as
     * var1 of the retry metric.
     */
    var locationBeforeRetry: String = ""
    val pushPermissionPromptData = MutableLiveData<PermissionPromptData>()
    val pushPermissionPrompt: LiveData<PermissionPromptData> = pushPermissionPromptData

    /**
     * Derived views of repo.homeTabsResource; the tab lookups below read tabsResource.value, so
     * they return null until tabs load.
     */
    val tabsStatus = LiveDataUtils.map(repo.homeTabsResource) { it?.status }
    val tabsList = LiveDataUtils.map(repo.homeTabsResource) { it?.data }
    val tabsResource = LiveDataUtils.map(repo.homeTabsResource) { it }

    /**
     * Holds one badge entry per tab, index-aligned with the tab list; the other sources edit
     * entries in place and re-set value to notify observers.
     */
    val highlightedTabData: MediatorLiveData<Array<TabHighlightData>> = MediatorLiveData<Array<TabHighlightData>>().apply {
        addSource(tabsResource) { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                // An empty or missing list gives an empty array, which the index checks below then
                // reject.
                val size = resource.data?.size ?: 0
                value = Array(size) { index ->
                    val tab = getOrNull(index, resource.data)
                    // A tab shows its badge only when it has a non-blank checksum different from
                    // the one saved under its trackId; e.g. checksum "b2" with "a1" saved shows
                    // it, "b2" saved hides it.
                    var showHighlight = true
                    if (tab != null) {
                        val highlightChecksum = tab.highlightChecksum
                        // A highlight already seen with this checksum is not shown again
                        if (highlightChecksum.isNullOrBlank() ||
                            highlightChecksum == TabHighlightPref.INSTANCE.getPreferences().getString(tab.trackId, "")
                        ) {
                            showHighlight = false
                        }
                    } else {
                        showHighlight = false
                    }
                    // A default network payload keeps every slot filled even when the tab has
                    // none.
                    TabHighlightData(showHighlight, tab?.highlightNetworkData ?: TabHighlightNetworkData.getDefault())
                }
            }
        }
        // Selecting or viewing a tab counts as seeing its badge; nothing happens before the array
        // is first built.
        addSource(selectedTabIndex) { position ->
            if (position == null) return@addSource
            val datas = value ?: return@addSource
            markTabHighlightSeen(position, datas)
            value = datas
        }
        addSource(tabViewedEvent) { position ->
            if (position == null) return@addSource
            val datas = value ?: return@addSource
            markTabHighlightSeen(position, datas)
            value = datas
        }
        // Turns the first tab of the matching type into a tag badge built from the fetched title,
        // colours and font; returns after it so at most one slot changes, and ignores results
        // without title text or arriving before tabs load.
        addSource(repo.tabTagData) { resource ->
            if (resource == null) return@addSource
            val datas = value ?: return@addSource
            val tagData = resource.data
            if (tagData != null && tagData.titleText != null) {
                tabsResource.value?.data?.forEachIndexed { index, tab ->
                    if (tab.tabType == TabEnum.TAB_TYPE_ZOMATO_MONEY) {
                        val text = TextData(tagData.titleText, tagData.titleColorData, tagData.titleFontData)
                        val tag = TagData(text, tagColorData = tagData.titleBgColorData)
                        datas[index] = TabHighlightData(true, TabHighlightNetworkData("tag", tag))
                        value = datas
                        return@addSource
                    }
                }
            }
        }
    }

    /**
     * Exposed read-only; init and onUploadStatus cast it back to MediatorLiveData to write it.
     */
    val drawerData: LiveData<DynamicDrawerData> = MediatorLiveData<DynamicDrawerData>()
    val drawerStatus = LiveDataUtils.map(repo.sideMenuData) { it?.status }
    val headerData = LiveDataUtils.map(repo.headerResource) { it?.data }
    val isTabsLoaded = LiveDataUtils.map(repo.homeTabsResource) { it?.status == Resource.Status.SUCCESS }
    val tabsCount = LiveDataUtils.map(repo.homeTabsResource) { it?.data?.size ?: 0 }
    val hasTabs = LiveDataUtils.map(repo.homeTabsResource) { !it?.data.isNullOrEmpty() }
    val isTabsNotLoaded = LiveDataUtils.map(repo.homeTabsResource) { it?.status != Resource.Status.SUCCESS }
    val firstTab = LiveDataUtils.map(repo.homeTabsResource) { it?.data?.firstOrNull() }

    /**
     * Passed to preference requests; a success fires refreshHomeEvent so home reloads, a failure
     * is ignored.
     */
    val userPreferenceCallback = object : ResponseCallback<UserPreferenceOptionsData.Container> {
        override fun onSuccess(response: UserPreferenceOptionsData.Container) {
            refreshHomeEvent.value = null
        }

        override fun onFailure(throwable: Throwable?) {
        }
    }

    init {
        LiveDataUtils.map(repo.homeTabsResource) { it }
        inAppUpdateAvailable = InAppUpdateHelperImpl.manualUpdateAvailable
        // Start out of loading, so no loader shows until startLocationFetch or a cache mismatch
        // sets loading.
        homeDataState.value = Resource.success(null)
        (drawerData as MediatorLiveData<DynamicDrawerData>).addSource(repo.sideMenuData) { resource ->
            val drawer = resource?.data
            // Builds the drawer in viewModelScope, so it is cancelled with the ViewModel; the
            // in-app update flag is read at build time and a later change does not rebuild it.
            if (drawer != null) {
                viewModelScope.launch {
                    (drawerData as MediatorLiveData<DynamicDrawerData>).value =
                        DynamicDrawerData.create(drawer, inAppUpdateAvailable.value == true)
                }
            }
        }
        // These registrations are on shared objects that outlive this ViewModel; onCleared removes
        // each one.
        UploadManager.registerListener(this)
        InstantCartManagerImpl.globalCartRegion.errorLiveData.observeForever(InstantCartManagerImpl.exceptionObserver)
        val eventManager = InstantCartManagerImpl.eventManager
        eventManager.subscribe(GlobalCartEvent, InstantCartManagerImpl.globalCartObserver)
        eventManager.subscribe(CartSyncEvent, InstantCartManagerImpl.cartSyncObserver)
        // Posted rather than called directly, so the first global cart fetch runs after
        // construction; onCleared drops it if it is still pending.
        InstantCartManagerImpl.handler.post { InstantCartManagerImpl.fetchGlobalCart() }
        val cartEventManager = HomeCartEventManager.eventManager
        // Unsubscribing first keeps the observer from being added twice when a new ViewModel is
        // created, since onCleared does not remove this one.
        cartEventManager.unsubscribe(OrderCartEvent, HomeCartEventManager.cartEventObserver)
        cartEventManager.subscribe(OrderCartEvent, HomeCartEventManager.cartEventObserver)
    }

    var currentTabId: String = TabEnum.TAB_TYPE_HOME.id

    /** Whether the floating PiP shows its header strip; set from the tab's floating view config. */
    var showPipHeaderView: Boolean? = null

    /**
     * Matches on Tab.id, while getTab matches on tabType.id.
     */
    fun findTabById(tabId: String?): Tab? =
        tabsResource.value?.data?.firstOrNull { it.id == tabId }

    /**
     * indexOfFirst gives -1 when absent, which becomes null, so callers get null for both unloaded
     * and unknown tabs.
     */
    fun findTabIndex(tabId: String?): Int? =
        tabsResource.value?.data?.indexOfFirst { it.id == tabId }?.takeIf { it >= 0 }

    // Saves the tab's highlight checksum so that the highlight is not shown again
    private fun markTabHighlightSeen(position: Int, datas: Array<TabHighlightData>) {
        // Only acts for an index inside the badge array whose badge is still showing, so repeated
        // selections write the preference once.
        if (position > -1 && position < datas.size && datas[position].showHighlight) {
            val tabs = tabsResource.value?.data ?: return
            val tab = getOrNull(position, tabs) ?: return
            val highlightChecksum = tab.highlightChecksum ?: return
            // Saved under trackId, which the highlight builder reads back to hide the badge on
            // later loads.
            TabHighlightPref.INSTANCE.getPreferences().edit().putString(tab.trackId, highlightChecksum).apply()
            datas[position].showHighlight = false
        }
    }

    /**
     * Starts one tag request per tab of the matching type; the result reaches highlightedTabData
     * through repo.tabTagData.
     */
    fun refreshZomatoMoneyTabTag(postbackParams: String? = null) {
        val tabs = tabsResource.value?.data
        if (tabs != null) {
            for (tab in tabs) {
                if (tab.tabType == TabEnum.TAB_TYPE_ZOMATO_MONEY) {
                    viewModelScope.launch { repo.fetchTabTagData(tab.id, postbackParams.orEmpty()) }
                }
            }
        }
    }

    /**
     * Ends the timing and analytics started by startLocationFetch, then detaches this listener
     * before picking a fallback.
     */
    override fun onLocationError(reason: String?) {
        LocationSnappingTracker.primarySnappedConfig = LocationSnappingTracker.SnappedLocConfig(
            timeTaken = System.currentTimeMillis() - locationRequestStartTime
        )
        locationRequestStartTime = 0L
        LocationValidator.reportResult("LOCATION_DETECTION_WITH_DATA", false)
        PerfTraceManager.stopTrace("LOCATION_DETECTION_AUTO", null)
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_AUTO", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
        LocationAnalyticsHelper.trackEvent("lat_lng_fail", LocationAnalyticsHelper.failureCount.toString())
        val builder = CustomEventMetric.Builder()
        builder.eventName = "GPSLocationFetchFailed"
        builder.var4 = LocationStatusUtils.getLocationStatus()
        builder.var5 = reason
        Jumbo.send(builder.build())
        LocationAnalyticsHelper.failureCount++
        ZomatoLocationManager.getInstance().removeListener(this)
        // With a cached location in use, home is already shown, so the error is swallowed.
        if (!isUsingCachedLocation) {
            if (!hasCachedHomeData) {
                locationFetchFailedEvent.value = null
            } else {
                homeDataState.value = Resource.success(null)
                locationFailureMessageEvent.value = ZomatoLocationManager.getLocationErrorMessage(true)
            }
        }
    }

    fun fetchUsingZomatoLocation(location: ZomatoLocation?) {
        LocationAnalyticsHelper.trackEvent("fetch_using_z_loc")
        // The app-launch source applies only to the first call, since isAppLaunch is cleared below
        // whether or not a location was given.
        val source = (if (repo.isAppLaunch) LocationSearchSource.APP_LAUNCH else LocationSearchSource.APP_HOME).source
        if (location != null) {
            PerfTraceManager.startTrace("TAB_REQUEST")
            JumboPerfTrace.startTrace("TAB_REQUEST")
            // Marks tabs as loading before the request so the screen shows progress;
            // repo.homeDataCallback later fills the result.
            repo.updateTabsResource(Resource.loading())
            repo.homeDataRequester.dataFetcher.fetchForLocation(
                location, repo.homeDataCallback, source, latLng = repo.lastLatLng
            )
        }
        repo.isAppLaunch = false
        PerfTraceManager.stopTrace("LOCATION_DETECTION_MANUAL", null)
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_MANUAL", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
    }

    /**
     * Tries sources in a fixed order: forced manual pick, login location, splash location, saved
     * selected location, then either an error or the picker depending on showErrorOnFailure.
     */
    fun fetchUsingLatLng(showErrorOnFailure: Boolean, forceManualSelection: Boolean, isRetryAfterTimeout: Boolean) {
        if (isRetryAfterTimeout) {
            isRetryingAfterTimeout = true
            val locationState = ZomatoLocationManager.getInstance().locationState
            locationBeforeRetry = "${locationState.latitude}${ZomatoLocationManager.getInstance().locationState.longitude}"
        }
        LocationAnalyticsHelper.trackEvent("fetch_using_lat_lng")
        if (forceManualSelection) {
            openLocationSelectionEvent.value = null
        } else {
            if (ZomatoLocationManager.getInstance().locationState.loginLocation != null) {
                LocationAnalyticsHelper.trackEvent("using_login_location")
                val loginLocation = ZomatoLocationManager.getInstance().locationState.loginLocation
                if (loginLocation != null) {
                    // Detached before loading so a late device fix cannot start a second home
                    // load.
                    ZomatoLocationManager.getInstance().removeListener(this)
                    repo.loadHomeForLocation(loginLocation, 0L)
                }
            } else if (ZomatoLocationManager.getInstance().locationState.splashLocation != null) {
                LocationAnalyticsHelper.trackEvent("using_splash_location")
                val splashLocation = ZomatoLocationManager.getInstance().locationState.splashLocation
                if (splashLocation != null) {
                    ZomatoLocationManager.getInstance().removeListener(this)
                    repo.loadHomeForLocation(splashLocation, 0L)
                }
            } else if (ZomatoLocationManager.getSelectedLocation() != null) {
                fetchUsingZomatoLocation(ZomatoLocationManager.getSelectedLocation())
            } else if (showErrorOnFailure) {
                showLocationErrorEvent.value = null
            } else {
                openLocationSelectionEvent.value = null
            }
        }
    }

    /**
     * Handles a fresh device fix: sends the retry metric if one is pending, records timing, then
     * loads home or checks the cache.
     */
    override fun onLocationChanged(location: Location) {
        if (isRetryingAfterTimeout) {
            isRetryingAfterTimeout = false
            val builder = CustomEventMetric.Builder()
            builder.eventName = "location_refreshed_after_timeout_success"
            builder.var1 = locationBeforeRetry
            builder.var2 = location.latitude.toString() + ", " + location.longitude
            builder.var3 = retryStartTime.toString()
            builder.var4 = retryEndTime.toString()
            Jumbo.send(builder.build())
        }
        val timeTaken = System.currentTimeMillis() - locationRequestStartTime
        LocationSnappingTracker.primarySnappedConfig = LocationSnappingTracker.SnappedLocConfig(
            location.latitude, location.longitude, location.accuracy, timeTaken
        )
        PerfTraceManager.stopTrace("LOCATION_DETECTION_AUTO", null)
        JumboPerfTrace.endPageTrace("LOCATION_DETECTION_AUTO", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
        LocationValidator.reportResult("LOCATION_DETECTION_WITH_DATA", true)
        LocationAnalyticsHelper.trackEvent("lat_lng_success", LocationAnalyticsHelper.failureCount.toString())
        // Fired before any load, so observers refresh for every fix, including one that keeps
        // cached data.
        refreshHomeEvent.value = null
        if (!isUsingCachedLocation) {
            isHomeDataRequested = true
            repo.loadHomeForLocation(location, timeTaken)
        } else {
            val results = FloatArray(1)
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(cachedLatitude, cachedLongitude, location.latitude, location.longitude, results)
            val distance = results[0]
            // The cached location is too far from the live one, so home is fetched again
            if (distance > LocationCacheConfig.cacheDistanceThreshold) {
                homeDataState.value = Resource.loading()
                repo.loadHomeForLocation(location, timeTaken)
                LocationAnalyticsHelper.trackEvent("inaccurate_cache_used", distance.toString())
                if (ZomatoLocationManager.getInstance().locationState.locationSelectedBeforeRefresh) {
                    ZomatoLocationManager.getInstance().locationState.locationSelectedBeforeRefresh = false
                    LocationAnalyticsHelper.trackEvent("location_selected_before_refresh")
                }
                ZomatoLocationManager.getInstance().locationState.locationRefreshEvent.value = null
                isHomeDataRequested = true
            } else {
                // Ends loading only if tabs exist; with none, the current state is left as it is.
                val size = tabsResource.value?.data?.size ?: 0
                if (size > 0) {
                    homeDataState.value = Resource.success(null)
                }
            }
        }
        // Both paths end the cache check and detach this listener, so one request yields at most
        // one handled fix.
        isUsingCachedLocation = false
        ZomatoLocationManager.getInstance().removeListener(this)
    }

    /**
     * Handles a bottom-bar tab change, tracking analytics before updating selection.
     */
    override fun onTabSelected(position: Int, tabId: String?) {
        if (tabId != null) {
            TabVisitStore.visitedTabs?.put(tabId, true)
        }
        val tabs = tabsResource.value?.data
        // Runs before selectedTabIndex changes, so the exit event goes to the previously selected
        // tab (index 0 if none).
        OrderingUiKit.trackEvent(getOrNull(selectedTabIndex.value ?: 0, tabs), "tab_exit", null, null, null)
        try {
            val builder = CustomEventMetric.Builder()
            builder.eventName = "ON_TAB_SELECTED"
            builder.var1 = tabId ?: "NO_TAB_ID"
            builder.var2 = position.toString()
            builder.track()
        } catch (e: Throwable) {
            CrashReporter.logException(e)
        }
        // Unit marks that a login prompt fired, in which case the selected index is left
        // unchanged.
        var loginRequested: Unit? = null
        if (tabId != null) {
            val placeName = ZomatoLocationManager.getSelectedLocation()?.displayTitle
            val savedAddress = ZomatoLocationManager.getSelectedLocation()?.entityName
            val cityId = ZomatoLocationManager.getSelectedLocation()?.city?.id ?: 0
            val countryId = ZomatoLocationManager.getSelectedLocation()?.city?.countryId ?: 0
            val event = CleverTapTracker.createEvent("Home_Page_Viewed")
            event.addProperty(tabId, "Page")
            event.addProperty("", "Page_Source")
            event.addProperty(placeName, "Place_Name")
            event.addProperty(savedAddress, "Saved_Address")
            event.addProperty("", "Deeplink")
            event.addProperty("", "Campaign_ID")
            event.addProperty(cityId, "City_ID")
            event.addProperty(countryId, "Deeplink")
            CleverTapUtils.sendEvent(event)
            // TabEnum.valueOf throws unless tabId is exactly a constant name of TabEnum.
            when (TabEnum.valueOf(tabId)) {
                TabEnum.TAB_TYPE_ORDER_FAVORITE -> {
                    if (!AppNavigator.isLoggedIn()) {
                        loginRequiredEvent.value = null
                        loginRequested = Unit
                    }
                }
                TabEnum.TAB_TYPE_CALVIZO -> {
                    val deeplinkSource = DeeplinkData("exampleapp://grocery/home?prev_entity=tab_grocery")
                    val deeplinkAttribute = UserIdentification.deeplinkAttribute
                    // Sets and notifies the attribute only when the stored value's hash differs,
                    // so re-selecting the tab does not notify again.
                    if (deeplinkSource.hashCode() != deeplinkAttribute.value.hashCode()) {
                        deeplinkAttribute.value = deeplinkSource
                        deeplinkAttribute.onValueChanged()
                    }
                }
                else -> {
                }
            }
        }
        if (loginRequested == null) {
            selectedTabIndex.value = position
        }
        // Called even when login was requested, so the UI config follows the tapped position.
        updateTabUiConfig(position, false, true)
        val selectedTabs = tabsResource.value?.data
        if (selectedTabs != null) {
            val tab = getOrNull(position, selectedTabs)
            if (tab != null) {
                // A single-subtab membership tab counts as a gold plan when that subtab is either
                // gold-plan page type; every other tab gives false.
                val isGoldPlan = if (tab.tabType == TabEnum.TAB_TYPE_MEMBERSHIP && tab.subtabs?.size == 1) {
                    val pageTypeEnum = tab.subtabs?.let { getOrNull(0, it) }?.pageTypeEnum
                    pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN || pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN_V15
                } else {
                    false
                }
                isGoldPlanTabSelected.postValue(isGoldPlan)
            }
        }
    }

    /**
     * Maps a TabEnum name to the index of the first tab of that type; null when tabId is null,
     * tabs are not loaded or no tab matches.
     */
    fun getTabPosition(tabId: String?): Int? {
        if (tabId != null) {
            val tabEnum = TabEnum.valueOf(tabId)
            val tabs = tabsResource.value?.data
            if (tabs != null) {
                val position = tabs.indexOfFirst { it.tabType == tabEnum }
                if (position != -1) {
                    return position
                }
            }
        }
        return null
    }

    fun getTab(tabId: String): Tab? {
        return tabsResource.value?.data?.firstOrNull { it.tabType.id == tabId }
    }

    /**
     * Must run before a location result arrives, as the result handlers use the start time stored
     * here and detach this listener.
     */
    fun startLocationFetch() {
        locationRequestStartTime = System.currentTimeMillis()
        homeDataState.value = Resource.loading()
        ZomatoLocationManager.getInstance().requestLocation(this)
    }

    /**
     * Cancels the request and applies the same fallback as a non-cached location error.
     */
    fun stopLocationFetch() {
        ZomatoLocationManager.getInstance().removeListener(this)
        if (!hasCachedHomeData) {
            locationFetchFailedEvent.value = null
        } else {
            homeDataState.value = Resource.success(null)
        }
    }

    /**
     * Posts nothing when the position has no loaded tab; otherwise showConfig is false for search,
     * videos, the money-type tab, ZPL and a single-subtab membership tab whose subtab is
     * PAGE_GOLD_PLAN, and true for the rest.
     */
    fun updateTabUiConfig(position: Int, shouldAnimate: Boolean, isUserAction: Boolean) {
        val tabs = tabsResource.value?.data
        val tab = if (tabs != null) getOrNull(position, tabs) else null
        if (tab != null) {
            var showConfig = true
            if (tab.tabType != TabEnum.TAB_TYPE_SEARCH && tab.tabType != TabEnum.TAB_TYPE_VIDEOS &&
                tab.tabType != TabEnum.TAB_TYPE_ZOMATO_MONEY
            ) {
                var pageTypeEnum: PageTypeEnum? = null
                if (tab.tabType == TabEnum.TAB_TYPE_MEMBERSHIP && tab.subtabs?.size == 1) {
                    pageTypeEnum = tab.subtabs?.get(0)?.pageTypeEnum
                }
                if (pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN) {
                    showConfig = false
                } else if (tab.tabType == TabEnum.TAB_TYPE_ZPL) {
                    showConfig = false
                }
            } else {
                showConfig = false
            }
            tabUiConfigEvent.postValue(Triple(showConfig, shouldAnimate, isUserAction))
        }
    }

    /**
     * Offers the prompt only when the helper allows it, the app has launched at least 3 times, and
     * the stored ask time is far enough back; a missing time reads as 0 and passes.
     */
    override fun checkPushPermissionPrompt() {
        if (!NotificationPermissionHelper.canRequestPermission()) {
            return
        }
        if (SharedPrefs.getInt("get_app_launch_count", 0) >= 3) {
            val askedAt = SharedPrefs.getLong("push_permission_asked_ts", 0L)
            // 15 days
            if (System.currentTimeMillis() - askedAt >= 1296000000L) {
                pushPermissionPromptData.value = PermissionPromptData()
            }
        }
    }

    override fun onUploadStatus(
        uploadType: Int, eventCode: Int, statusCode: Int, data: Any?, progressBytes: Int, success: Boolean, message: String?
    ) {
        // For these two upload types the drawer is rebuilt from the current side-menu data the
        // same way init does; other types are ignored.
        if (uploadType == 1520 || uploadType == 1523) {
            val drawer = repo.sideMenuData.value?.data
            if (drawer != null) {
                viewModelScope.launch {
                    (drawerData as MediatorLiveData<DynamicDrawerData>).value =
                        DynamicDrawerData.create(drawer, inAppUpdateAvailable.value == true)
                }
            }
        }
    }

    /**
     * Undoes init's registrations on shared objects and stops the order poller; without this they
     * would keep a reference to this instance after it is gone.
     */
    override fun onCleared() {
        repo.orderStatusPoller?.explicitStop()
        repo.orderStatusPoller = null
        super.onCleared()
        UploadManager.unregisterListener(this)
        HomeStateHolder.current = null
        ZomatoLocationManager.getInstance().removeListener(this)
        // Also removes a still-pending global cart fetch posted by init.
        InstantCartManagerImpl.handler.removeCallbacksAndMessages(null)
        val eventManager = InstantCartManagerImpl.eventManager
        eventManager.unsubscribe(GlobalCartEvent, InstantCartManagerImpl.globalCartObserver)
        eventManager.unsubscribe(CartSyncEvent, InstantCartManagerImpl.cartSyncObserver)
        InstantCartManagerImpl.globalCartRegion.errorLiveData.removeObserver(InstantCartManagerImpl.exceptionObserver)
    }

    override fun onUploadResult(uploadType: Int, statusCode: Int, data: Any?) {
    }

    /**
     * Returns a HomeViewModel for any requested class, so it must only be used where HomeViewModel
     * is asked for.
     */
    class Factory(val repo: HomeRepo) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeViewModel(repo) as T
        }
    }
}
