/*
 * Hosts a location-picking flow as a set of stacked sheets (change location, select location,
 * confirm with map, save address) whose container visibility alone decides which sheet is current.
 * One activity-scoped view model is shared by every fragment through the host interfaces, and its
 * events drive navigation: selection saves the location and goes back, confirm events swap sheets,
 * and a reset reloads fragments. Back presses walk a fixed chain from sheet to sheet; every swap
 * runs as a fade transition, and touches are swallowed from the start of a back-press swap until
 * the transition listener reloads the visible fragments. Keyboard visibility, tracked by a
 * listener, changes the map layout, dim overlay and status bar. Fragments are added only once the
 * enter animation completes.
 */
package com.library.zomato.ordering.location.search.ui

import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.databinding.ActivityLocationSearchBinding
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.api.LocationSearchApiImpl
import com.library.zomato.ordering.location.search.model.LocationSearchViewModelImpl
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.location.useraddress.UserAddressFetcherImpl
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.ViewUtils2
import unnamed.EventTrackingUtils

/**
 * Several overrides below answer different host interfaces with the same fields, so each fragment
 * sees the same view model and live data whichever interface it holds.
 */
open class LocationSearchActivity :
    ToolbarActivity(),
    LocationSearchFragment.SearchCallbacks,
    ConfirmLocationFragment.ConfirmLocationHost,
    LocationMapFragment.SearchHost,
    SaveAddressFragment.Communicator,
    BackPressHandler {

    /**
     * This getter, locationSearchViewModel, getSearchData and getSearchViewModel all return the
     * one activity-scoped model.
     */
    override fun getLocationSearchUi(): LocationSearchViewModel2 = model

    /**
     * Both this and locationLiveData expose selectedAddressData, which onAddressSelected updates
     * only for non-null footers.
     */
    override fun getAddressLiveData(): MutableLiveData<LocationMapFooter> = selectedAddressData

    override val locationLiveData: MutableLiveData<LocationMapFooter>
        get() = selectedAddressData

    /**
     * Each read calls createTrackingHelper again; in this class that yields null.
     */
    override val locationTrackingListener: LocationTrackingListener?
        get() = createTrackingHelper()

    /**
     * Holds the selected footer's title text, or an empty string when the footer or its title is
     * null.
     */
    override fun getLocationResultLiveData(): MutableLiveData<String> = addressTextData

    override val locationSearchViewModel: LocationSearchViewModel2
        get() = model

    override fun getSearchData(): LocationSearchViewModel2 = model

    override fun getSearchViewModel(): LocationSearchViewModel2 = model

    /**
     * Fired with a null value by animateMapContainer(true) just before the map slides in.
     */
    override fun getLoadingLiveData(): SingleEventLiveData<Void> = mapAnimationEvent

    /**
     * Both lateinit fields are set in onCreate; every listener and host callback here reads them,
     * so none may run before onCreate.
     */
    internal lateinit var binding: ActivityLocationSearchBinding
    internal lateinit var model: LocationSearchViewModel2

    /**
     * Null means setMapLayoutExpanded has not run yet, so its first call always applies
     * constraints.
     */
    private var lastMapVisible: Boolean? = null
    /**
     * Deduplicates keyboard callbacks so repeated shown or hidden events do not redo the layout
     * work.
     */
    private var keyboardVisible = false
    /**
     * Set only by onBackRequested and returned as isLocationPermissionGranted.
     */
    private var mapLoaded = false
    /**
     * When true, handleBackPress proceeds even while touchAllowed is false; handleBackPress clears
     * it once it gets past that check.
     */
    internal var dismissHandled = false
    private var setupDone = false
    private val mapAnimationEvent = SingleEventLiveData<Void>()
    private val selectedAddressData = MutableLiveData<LocationMapFooter>()
    private val addressDataLive = MutableLiveData<LocationMapFooter>()
    /**
     * Set false by handleBackPress when it starts a sheet swap and set true again only by
     * refreshFragments, which the transition listener calls.
     */
    private var touchAllowed = true // Avoid touch inputs after back press causes anim

    /**
     * Attached to every Fade that applySheetLayout starts.
     */
    internal val transitionListener = TransitionListener()
    private val keyboardListener = KeyboardListener()
    private val addressTextData = MutableLiveData<String>()

    /**
     * Called when a sheet swap finishes: the confirm container is hidden if change-location or
     * save-address is now on screen, and refreshFragments reloads the visible fragments and
     * re-enables touch. Cancel and resume also refresh, so touch is not left blocked when a fade
     * is interrupted.
     */
    inner class TransitionListener : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            // "Hidden" covers both INVISIBLE and GONE.
            val changeLocationHidden = binding.changeLocationContainer.visibility != View.VISIBLE
            val saveAddressHidden = binding.saveAddressContainer.visibility != View.VISIBLE
            if (!changeLocationHidden || !saveAddressHidden) {
                binding.addAddressContainer.visibility = View.GONE
            }
            // Only reached with the confirm sheet still visible when neither other sheet is
            // showing; it then gets the dark status bar.
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                setStatusBarDark(true)
            }
            refreshFragments()
        }

        override fun onTransitionCancel(transition: Transition) {
            refreshFragments()
        }

        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {
            refreshFragments()
        }
    }

    /**
     * Keeps locationSearchEnabledEvent equal to the keyboard state, which handleBackPress and
     * runAfterKeyboardHidden read as "keyboard shown".
     */
    inner class KeyboardListener : KeyboardVisibilityListener {
        override fun onKeyboardShown() {
            if (keyboardVisible) {
                return
            }
            keyboardVisible = true
            model.locationSearchEnabledEvent.value = true
            // With the confirm sheet up, the keyboard dims the background and, unless the
            // change-location sheet covers it, pins the map at its current pixel height.
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                setDimBackgroundVisible(true)
                if (binding.changeLocationContainer.visibility != View.VISIBLE) {
                    setMapLayoutExpanded(true)
                }
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarDark(true)
            }
        }

        override fun onKeyboardHidden() {
            if (!keyboardVisible) {
                return
            }
            keyboardVisible = false
            model.locationSearchEnabledEvent.value = false

            // The map is only collapsed and the dim removed when the confirm sheet is the only one
            // of the three showing; with save address visible only the status bar is reset.
            if (binding.addAddressContainer.visibility == View.VISIBLE &&
                (binding.changeLocationContainer.visibility != View.VISIBLE &&
                    binding.saveAddressContainer.visibility != View.VISIBLE)
            ) {
                setDimBackgroundVisible(false)
                setMapLayoutExpanded(false)
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarDark(false)
            }
        }
    }

    /**
     * At the end of a hide animation the container becomes GONE; a show animation leaves
     * visibility as set before it ran, and a cancelled hide leaves the container visible.
     */
    class MapAnimatorListener(private val layout: FrameLayout, private val visible: Boolean) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (!visible) {
                layout.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The single source for every tracker getter and for the tracking call in onCreate; returning
     * null skips that tracking.
     */
    open fun createTrackingHelper(): LocationTrackingListener? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppTheme_BackgroundDim)
        setupDone = false
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_location_search) as ActivityLocationSearchBinding
        // Without an intent the bundle is null, and configFromBundle gets null.
        val bundle = if (intent != null) intent.extras else null
        val config = OrderingHelper.configFromBundle(bundle)
        val factory = LocationSearchViewModel2.Factory(config)
        val modelProvider = ViewModelProvider(this, factory)
        // Scoped to the activity, so the factory and its config are used only when no model exists
        // yet.
        model = modelProvider.get(LocationSearchViewModel2::class.java)
        // A tap on the dim overlay or on the parent outside the sheets acts as a back press.
        binding.dimBackground.setOnClickListener { onBackPressed() }
        binding.parentLayout.setOnClickListener { onBackPressed() }
        ViewUtils2.setCornerRadius(
            binding.bottomsheetContainer,
            ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
        )
        // Container tags use the same strings as the fragment tags that addFragmentsIfAbsent and
        // getActiveFragments look up.
        binding.changeLocationContainer.tag = "ChangeLocationFragment"
        binding.selectLocationContainer.tag = "SelectLocationFragment"
        binding.addAddressContainer.tag = "ConfirmLocationFragmentV2"
        binding.mapContainer.tag = "LocationMapFragment"
        binding.saveAddressContainer.tag = "SaveAddressFragment"
        // Without map config the map is collapsed and hidden after the first layout pass; on
        // Android 13 and up with the remote flag on it becomes INVISIBLE and keeps its layout
        // space, otherwise GONE.
        if (model.isMapConfigMissing) {
            setMapLayoutExpanded(false)
            val mapContainer = binding.mapContainer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                FirebaseRemoteConfig.getInstance().getValue("locations_should_use_alt_transition").asBoolean()
            ) {
                mapContainer.post { mapContainer.visibility = View.INVISIBLE }
            } else {
                mapContainer.post { mapContainer.visibility = View.GONE }
            }
        }
        // A failure here is only logged, so the activity still opens without fullscreen layout.
        try {
            ViewUtils.setFullscreenLayout(window)
            ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // Goes back whether or not the value is null; a non-null location is saved first.
        model.locationSelectedEvent.observe(
            this
        ) { v ->
            if (v != null) saveSelectedLocation(v)
            onBackPressed()
        }
        // Saves an updated address's location without navigating.
        model.addressUpdateEvent.observe(
            this
        ) { location -> location?.zomatoLocation?.let { saveSelectedLocation(it) } }
        // A location picked inside the page (the confirm sheet takes it) closes the current sheet too.
        model.resetEvent.observe(
            this
        ) { refreshFragments(); onBackPressed() }
        model.navigateBackEvent.observe(
            this
        ) { onBackPressed() }
        // Fed by the initial value set at the end of onCreate and by later model events.
        model.confirmLocationEvent.observe(
            this
        ) { if (it != null) openConfirmLocation(it) }
        model.startConfigEvent.observe(this, ScreenObserver(this, 28))
        // Slides the map out to the right; the animator listener then makes it GONE.
        model.mapFlowResetEvent.observe(
            this
        ) { animateMapContainer(false) }
        // Tracking runs only outside the new-user flow and only when a tracker exists; a null
        // resId is sent as an empty string.
        if (!model.starterConfig.isNewUserFlow) {
            val tracker: LocationTrackingListener? = createTrackingHelper()
            if (tracker != null) {
                tracker.trackLocationSource(
                    model.starterConfig.sessionId,
                    CommonExtensions.orEmpty(model.starterConfig.resId?.toString()),
                    model.starterConfig.source
                )
            }
        }
        // Picks the first screen: mapless starts from the starter config, otherwise the confirm
        // sheet opens. Its flag is true when the map location id is non-zero, a user address
        // exists or addAddress is true; with no map config the id defaults to 0 and the flag is
        // false.
        if (model.isMapConfigMissing) {
            model.startConfigEvent.value = model.starterConfig
        } else {
            model.confirmLocationEvent.setValue(
                ConfirmLocationFragment.InitModel(
                    model.starterConfig,
                    (model.starterConfig.mapConfig?.zomatoLocation?.locationId ?: 0) != 0 ||
                        model.starterConfig.mapConfig?.userAddress != null ||
                        model.starterConfig.mapConfig?.addAddress == true,
                    confirmUserDismissOnAddAddress = model.starterConfig.confirmUserDismissOnAddAddress
                )
            )
        }
    }

    /**
     * Fragments are added after the enter animation so the slide-in is not slowed by their
     * creation; setupDone keeps this to once per instance.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!setupDone) {
            addFragmentsIfAbsent()
            refreshFragments()
            setupDone = true
        }
    }

    /**
     * Reloads every fragment getActiveFragments reports, skipping null entries, and is the only
     * place touch is re-enabled.
     */
    fun refreshFragments() {
        for (fragment in getActiveFragments()) {
            if (fragment != null) {
                fragment.reloadLocation()
            }
        }
        touchAllowed = true
    }

    /**
     * Each fragment is added only if none is registered under its tag, so fragments restored after
     * recreation are not duplicated.
     */
    fun addFragmentsIfAbsent() {
        val mapFragment =
            supportFragmentManager.findFragmentByTag("LocationMapFragment")
        if (mapFragment == null) {
            val bundle = OrderingHelper.toBundle(model.starterConfig)
            val fragment: Fragment = LocationMapFragment()
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(
                fragment,
                binding.mapContainer.id,
                supportFragmentManager,
                "LocationMapFragment"
            )
        }
        val advancedMapFragment =
            supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")
        if (advancedMapFragment == null) {
            // Passed serialized under "init_model", the key this class also uses for the prompt
            // fragment's model.
            val initModel = ConfirmLocationFragment.InitModel(
                model.starterConfig,
                false,
                null,
                null,
                false,
                true,
                model.confirmUserDismissOnAddAddress
            )
            val fragment: Fragment = ConfirmLocationFragment()
            val bundle = Bundle()
            bundle.putSerializable("init_model", initModel)
            fragment.arguments = bundle
            FragmentUtils.replaceFragment(
                fragment,
                binding.addAddressContainer.id,
                supportFragmentManager,
                "ConfirmLocationFragmentV2"
            )
        }
    }

    /**
     * A missing view makes this a no-op; INVISIBLE keeps the button's layout space.
     */
    fun setCrossButtonVisible(visible: Boolean) {
        val crossButtonContainer: View? = window?.findViewById<FrameLayout>(R.id.crossButtonContainer)
        crossButtonContainer?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Expanded drops the map's bottom constraint and fixes its height to the value read before the
     * change, so it stops following the parent's bottom; collapsed pins the bottom to the parent
     * with a size_120 margin and removes the dim. Repeated calls with the same value return early.
     */
    fun setMapLayoutExpanded(visible: Boolean) {
        if (lastMapVisible != null && lastMapVisible == visible) {
            return
        }
        lastMapVisible = visible
        val set = ConstraintSet()
        set.clone(binding.constraintLayout)
        if (visible) {
            // Read before applyTo, since clearing the bottom constraint can change the measured
            // height.
            val currentHeight = binding.mapContainer.height
            set.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            set.applyTo(binding.constraintLayout)
            ViewUtils.setViewHeight(currentHeight, binding.mapContainer)
        } else {
            set.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            set.connect(
                binding.mapContainer.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                ResourceHelper.getDimensionPixelSize(R.dimen.size_120)
            )
            set.applyTo(binding.constraintLayout)
            setDimBackgroundVisible(false)
        }
    }

    /**
     * Only records that back was requested; nothing else here reacts to it.
     */
    override fun onBackRequested() {
        mapLoaded = true
    }

    /**
     * Showing starts one screen width to the right at alpha 0 and slides to 0 over 300 ms with the
     * cross hidden; hiding shows the cross and slides the map right by its own width, for example
     * to 1080 for a 1080-pixel-wide container, then makes it GONE.
     */
    fun animateMapContainer(visible: Boolean) {
        val container = binding.mapContainer
        if (visible) {
            mapAnimationEvent.setValue(null)
            container.translationX = ViewUtils.getScreenWidth().toFloat()
            container.visibility = View.VISIBLE
            container.alpha = 0f
            setCrossButtonVisible(false)
        } else {
            container.alpha = 1f
            setCrossButtonVisible(true)
        }
        container.animate().translationX(if (!visible) container.width.toFloat() else 0f)
            .alpha(1f).setDuration(300).setListener(MapAnimatorListener(container, visible))
    }

    /**
     * Receives every value onAddressSelected gets, null included, unlike selectedAddressData.
     */
    fun getAddAddressFooterLiveData(): MutableLiveData<LocationMapFooter> =
        addressDataLive

    /**
     * Actions from the prompt are offered to the visible fragments in getActiveFragments order,
     * with a flag telling primary from secondary; the first fragment returning true stops the
     * loop, and the bottom-sheet action is ignored.
     */
    override fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        val fragment = UpdateLocationPromptFragment()
        val args = Bundle()
        args.putSerializable("init_model", initModel)
        fragment.arguments = args
        fragment.show(supportFragmentManager, "UpdateLocationPromptFragment")
        fragment.listener = object : UpdateLocationPromptFragment.LocationActionListener {
            override fun onActionClicked(data: ActionItemData) {
                dispatch(data, true)
            }

            override fun onSecondaryActionClicked(data: ActionItemData) {
                dispatch(data, false)
            }

            override fun onShowLocationBottomSheet(data: ActionItemData) {}

            private fun dispatch(data: ActionItemData?, primary: Boolean) {
                for (fragment in getActiveFragments()) {
                    if (fragment == null) {
                        continue
                    }
                    if (fragment.handleActionClick(data, primary)) {
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets the shared sheet container and the given sheet to the same height mode.
     */
    fun setBottomSheetFullScreen(view: FrameLayout, fullScreen: Boolean) {
        if (fullScreen) {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    val isMapless: Boolean
        get() = model.isMapConfigMissing

    /**
     * Select and change-location sheets follow config.isLocationFullScreen; for any other sheet
     * only the container is set to wrap content. The swap waits for the keyboard to close, then
     * fades next in and current to INVISIBLE; INVISIBLE rather than GONE is what lets
     * handleBackPress tell that save address sat under change location.
     */
    fun applySheetLayout(
        next: FrameLayout,
        current: FrameLayout,
        config: LocationSearchActivityStarterConfig = model.starterConfig
    ) {
        if (next === binding.selectLocationContainer) {
            setBottomSheetFullScreen(next, config.isLocationFullScreen)
        } else if (next === binding.changeLocationContainer) {
            setBottomSheetFullScreen(next, config.isLocationFullScreen)
        } else {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        runAfterKeyboardHidden {
            // Must start before the visibility changes so the fade captures the old state; the
            // listener then reloads fragments and re-enables touch.
            TransitionManager.beginDelayedTransition(
                binding.constraintLayout,
                Fade().addListener(transitionListener)
            )
            next.visibility = View.VISIBLE
            current.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns true when the press is consumed and false when no sheet is left to go back to,
     * leaving the default back handling to the caller. With the keyboard shown, the press only
     * hides the keyboard.
     */
    override fun handleBackPress(): Boolean {
        val searchEnabled = model.locationSearchEnabledEvent.value ?: false
        if (!searchEnabled) {
            val enabledFragment = getActiveFragments().firstOrNull { it != null && it.isLocationEnabled() }

            // A visible fragment consumed the back press, or a sheet transition is still running
            if (enabledFragment != null || !touchAllowed && !dismissHandled) {
                return true
            }
            // Cleared so that a later press while touch is blocked is consumed again.
            dismissHandled = false
            var next: FrameLayout? = null
            var current: FrameLayout? = null
            // Back chain: save address returns to confirm; change location returns to save address
            // if that sheet was hidden by a swap (INVISIBLE), otherwise to confirm; confirm
            // returns to select location only in mapless mode, sliding the map out. Confirm with a
            // map has no earlier sheet.
            if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                next = binding.addAddressContainer
                current = binding.saveAddressContainer
                setDimBackgroundVisible(false)
                setCrossButtonVisible(false)
            } else if (binding.changeLocationContainer.visibility == View.VISIBLE) {
                if (binding.saveAddressContainer.visibility == View.INVISIBLE) {
                    next = binding.saveAddressContainer
                    current = binding.changeLocationContainer
                    setDimBackgroundVisible(true)
                } else {
                    next = binding.addAddressContainer
                    current = binding.changeLocationContainer
                    setDimBackgroundVisible(false)
                    setCrossButtonVisible(false)
                }
            } else if (binding.addAddressContainer.visibility == View.VISIBLE) {
                if (model.isMapConfigMissing) {
                    next = binding.selectLocationContainer
                    current = binding.addAddressContainer
                    animateMapContainer(false)
                    setStatusBarDark(false)
                }
            }
            // Touch is blocked until the swap's transition ends; leaving change location for
            // confirm also clears the search.
            if (next != null && current != null) {
                touchAllowed = false
                applySheetLayout(next, current)
                if (next === binding.addAddressContainer && current === binding.changeLocationContainer) {
                    model.clearSearchEvent.setValue(null)
                }
            } else {
                // No earlier sheet: a dismissal event is tracked with the starter source, empty
                // when null, before returning false.
                val config = model.starterConfig
                val source = config.source
                val trackingSource = CommonExtensions.orEmpty(source?.source)
                val builder = LocationAnalytics.createBaseEvent()
                builder.type = "LocationSheetDismissed"
                builder.sessionId = LocationSession.getSessionId()
                EventTrackingUtils.setVarAndTrack(builder, 14, trackingSource)
                return false
            }
        } else {
            KeyboardPaddingHelper.hideKeyboardForActivity(this)
        }
        return true
    }

    /**
     * False until onBackRequested has run.
     */
    override val isLocationPermissionGranted: Boolean
        get() = mapLoaded

    /**
     * Forwards the flag to model.isOffline.
     */
    override fun setLoadingVisible(visible: Boolean) {
        model.isOffline.value = visible
    }

    /**
     * The fade direction follows the target state; a hidden overlay is GONE.
     */
    fun setDimBackgroundVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(
            binding.dimBackgroundContainer, Fade(
                if (visible) Fade.IN else Fade.OUT
            )
        )
        binding.dimBackground.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The parameter named model shadows the activity's view model, so model.starterConfig here is
     * the init model's config. After the keyboard closes the confirm sheet replaces select
     * location, and the map is expanded unless showAddAddress is set.
     */
    override fun openConfirmLocation(model: ConfirmLocationFragment.InitModel) {
        runAfterKeyboardHidden {
            setDimBackgroundVisible(false)
            setCrossButtonVisible(false)
            applySheetLayout(binding.addAddressContainer, binding.selectLocationContainer, model.starterConfig)
            setMapLayoutExpanded(!model.starterConfig.showAddAddress)
        }
    }

    /**
     * Uses locationSearchEnabledEvent as the keyboard state; when shown, the keyboard is hidden
     * and the runnable posted 200 ms later on the root handler, otherwise it runs at once on the
     * calling thread.
     */
    fun runAfterKeyboardHidden(runnable: Runnable) {
        val isShown = model.locationSearchEnabledEvent.value ?: false
        if (isShown) {
            KeyboardPaddingHelper.hideKeyboardForActivity(this)
            ViewUtils.getRootHandler(binding).postDelayed({ runnable.run() }, 200)
        } else {
            runnable.run()
        }
    }

    /**
     * Dark means the light-status-bar flag, so dark icons, over a grey background; otherwise the
     * flag is cleared and the bar is transparent.
     */
    fun setStatusBarDark(dark: Boolean) {
        if (dark) {
            StatusBarUtils.setLightStatusBar(this)
            StatusBarUtils.setStatusBarColorCompat(this, R.color.sushi_grey_100)
        } else {
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColorCompat(this, R.color.color_transparent)
        }
    }

    /**
     * The footer always reaches addressDataLive and the title text, but selectedAddressData keeps
     * its last value when null arrives.
     */
    override fun onAddressSelected(liveData: LocationMapFooter?) {
        addressDataLive.value = liveData
        addressTextData.value = liveData?.title?.text ?: ""
        if (liveData != null) {
            selectedAddressData.value = liveData
        }
    }

    /**
     * The result is ignored, so when no sheet is left the dismissal is tracked but this call does
     * not finish the activity.
     */
    override fun onLocationSearchClosed() {
        handleBackPress()
    }

    /**
     * Scoped to the given fragment, so each search fragment gets its own view model, built from
     * that fragment's bundle.
     */
    override fun createSearchFragment(bundle: Bundle?, fragment: Fragment): LocationSearchContract? {
        return ViewModelProvider(
            fragment,
            LocationSearchViewModel.Factory(
                LocationSearchViewModelImpl(
                    UserAddressFetcherImpl(true),
                    LocationSearchApiImpl(),
                    OrderingHelper.configFromBundle(bundle)
                )
            )
        )[LocationSearchViewModel::class.java]
    }

    /**
     * Only acts in mapless mode: collapsing shows the save-address overlay, expanding hides it
     * together with the cross button.
     */
    fun onMaplessToggle(collapsed: Boolean) {
        if (isMapless) {
            if (collapsed) {
                showSaveAddress(model.starterConfig)
            } else {
                binding.maplessSaveAddressContainer.visibility = View.GONE
                setCrossButtonVisible(false)
            }
        }
    }

    /**
     * Mapless shows the overlay container raised by size_40 translationZ; with a map, save address
     * replaces the confirm sheet. A new fragment replaces any earlier one under the same tag, and
     * the config's locationFlowType is overwritten before it is bundled.
     */
    fun showSaveAddress(config: LocationSearchActivityStarterConfig) {
        if (isMapless) {
            binding.maplessSaveAddressContainer.translationZ = ResourceHelper.getDimension(R.dimen.size_40)
            binding.maplessSaveAddressContainer.visibility = View.VISIBLE
        } else {
            binding.maplessSaveAddressContainer.visibility = View.GONE
            applySheetLayout(
                binding.saveAddressContainer,
                binding.addAddressContainer
            )
        }
        config.locationFlowType = model.locationFlow
        val bundle = OrderingHelper.toBundle(config)
        val fragment: Fragment = SaveAddressFragment()
        fragment.arguments = bundle
        val container = if (isMapless) {
            binding.maplessSaveAddressContainer
        } else {
            binding.saveAddressContainer
        }
        FragmentUtils.replaceFragment(
            fragment,
            container.id,
            supportFragmentManager,
            "SaveAddressFragment"
        )
        // Dim only in map mode; the dark status bar only in mapless mode.
        setDimBackgroundVisible(!isMapless)
        setStatusBarDark(isMapless)
    }

    /**
     * Does nothing beyond hiding the keyboard when the map config has no location; otherwise it
     * marks that location object for the map flow and pushes it to selectedLocation.
     */
    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        KeyboardPaddingHelper.hideKeyboardForActivity(this)
        config.mapConfig?.zomatoLocation?.let {
            it.actionType = "navigate_to_map"
            it.isMapFlow = true
            it.shouldRefresh = true
            model.selectedLocation.value = it
        }
    }

    /** The confirm or save sheet's search: shown in the change-location sheet over it (back returns to it). */
    override fun startLocationSearch(config: LocationSearchActivityStarterConfig) {
        com.google.firebase.firestore.util.o(this, 3, config).run()
    }

    /**
     * Applies the peek height when the sheet container carries a bottom sheet behavior, and does
     * nothing otherwise.
     */
    override fun setBottomSheetPeekHeight(height: Int) {
        ((binding.bottomsheetContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.peekHeight = height
    }

    /**
     * Replaces the confirm sheet with select location once the keyboard is closed;
     * applySheetLayout waits on the keyboard again.
     */
    override fun launchLocationSearch(config: LocationSearchActivityStarterConfig) {
        runAfterKeyboardHidden {
            applySheetLayout(binding.selectLocationContainer, binding.addAddressContainer, config)
        }
    }

    /**
     * Same value as locationTrackingListener.
     */
    override fun getLocationTracker(): LocationTrackingListener? {
        return createTrackingHelper()
    }

    /**
     * Returning true marks the event handled, so no view receives touches while a swap is running.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (!touchAllowed) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Writes the position into model.errorCode.
     */
    fun setSelectedIndex(position: Int) {
        model.errorCode.value = position
    }

    /**
     * Checks sheets in a fixed order and reports only the first visible one; confirm contributes
     * the map fragment and then the confirm fragment. Entries are null when no fragment has the
     * tag or it is not a BaseLocationFragment, and the list is empty when no sheet is visible.
     */
    fun getActiveFragments(): ArrayList<BaseLocationFragment?> {
        var fragment: Fragment? = null
        val list = ArrayList<BaseLocationFragment?>()
        if (binding.changeLocationContainer.visibility == View.VISIBLE) {
            fragment = supportFragmentManager
                .findFragmentByTag("ChangeLocationFragment")
            list.add(fragment as? BaseLocationFragment)
        } else if (binding.addAddressContainer.visibility == View.VISIBLE) {
            fragment = supportFragmentManager.findFragmentByTag("LocationMapFragment")
            list.add(fragment as? BaseLocationFragment)
            fragment = supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")
            list.add(fragment as? BaseLocationFragment)
        } else if (binding.selectLocationContainer.visibility == View.VISIBLE) {
            fragment = supportFragmentManager.findFragmentByTag("SelectLocationFragment")
            list.add(fragment as? BaseLocationFragment)
        } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
            fragment = supportFragmentManager
                .findFragmentByTag("SaveAddressFragment")
            list.add(fragment as? BaseLocationFragment)
        }
        return list
    }

    /**
     * Results reach only the visible sheet's fragments, so a hidden sheet's fragment never sees
     * them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in getActiveFragments()) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in getActiveFragments()) {
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Registered on every start so keyboard callbacks resume after the activity returns.
     */
    override fun onStart() {
        super.onStart()
        setKeyboardListener(keyboardListener)
    }

    /**
     * The slide-out animation applies only when finishing, not on an ordinary pause.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            overridePendingTransition(
                R.anim.location_slide_in_bottom,
                R.anim.location_slide_out_bottom
            )
        }
    }

    companion object {
        const val DEFAULT_INT = 0

        /**
         * Static so observers and other classes can save without an instance; nothing happens when
         * orderingHost is null, and a null entityTitle is sent as an empty string.
         */
        @JvmStatic
        fun saveSelectedLocation(location: ZomatoLocation) {
            val orderingHost = OrderingUtils.orderingHost
            orderingHost?.onLocationSelected(
                location.addressId,
                location.latLng,
                location.entityTitle.orEmpty(),
                location.displayTitle,
                location.displaySubtitle,
                location.entityName
            )
        }
    }
}
