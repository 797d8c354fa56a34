/*
 * Hosts the order-tracking screen: one CrystalFragmentV2 under the tag "CrystalFragment" in
 * R.id.fragment_container, with the activity routing back presses, results, permissions, snippet
 * updates and notifications to it. onUserLeaveHint decides whether to shrink into
 * picture-in-picture, and onPictureInPictureModeChanged records the mode in SharedPrefs under
 * "current_pip_mode". handlePipClose reads that flag when a PipCloseEventData arrives on the
 * EventBus. It then restores the screen or finishes. Receivers and the event subscription are
 * registered and released in paired lifecycle callbacks, so callback order matters when changing
 * them.
 */
package com.zomato.crystal.view

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.util.Rational
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.observers.LocationSnappingDelegate
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventObserver
import com.zomato.crystal.view.LambdaObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.data.StringResources
import com.zomato.crystal.data.ResourceHelper.logThrowable
import com.zomato.crystal.communicator.TextPayloadListener.TextPayloadListenerDefaults
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.crystal.util.SystemDialogWatcher
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.bottomsheet.ActionItemListener
import com.zomato.zdatakit.common.ZNotification
import payments.zomato.wallet.WalletSecurity
import java.lang.ref.WeakReference

/**
 * Every fragment lookup here goes through the fixed tag "CrystalFragment", so any code that adds
 * the main fragment must reuse that tag or these callbacks silently do nothing.
 */
class CrystalActivityV2 : KeyboardAwareActivity(), SheetActionListener, ActionItemListener, SnippetUpdateListener {
    /**
     * Stays null when the device lacks picture-in-picture, which turns the receiver registration
     * in onResume and onPause into no-ops.
     */
    var pipHelper: SystemDialogWatcher? = null
    /**
     * Cleared on every resume, so a PiP attempt in onUserLeaveHint needs this to be set true again
     * after the latest onResume.
     */
    var shouldEnterPip = false
    /**
     * Becomes true once PiP is entered and is never reset here; afterwards a back press opens the
     * cart and finishes instead of the normal dismissal.
     */
    var pipClosed = false
    /**
     * Set in onCreate and subtracted in onStop to report on-screen time in milliseconds.
     */
    var screenStartTime: Long = 0
    /**
     * Null when LocationSnappingDelegate.create returns null; otherwise it is attached to the
     * lifecycle in onCreate and detached in onDestroy.
     */
    var locationSnappingDelegate: LocationSnappingDelegate? = null

    // ============================================================
    // Public API
    // ============================================================

    companion object {
        /**
         * The deep-link map goes through an unchecked cast, so only the HashMap type is checked at
         * runtime; any other Map type is stored as a null extra.
         */
        fun createIntent(context: Context, tabID: String, isSourceAerobar: Boolean?, forceRefresh: Boolean, deepLinkParams: Map<*, *>?) =
            Intent(context, CrystalActivityV2::class.java).apply {
                putExtra("tabId", tabID)
                putExtra("isSourceAerobar", isSourceAerobar)
                putExtra("force_refresh", forceRefresh)
                // The deep-link map is attached only when the caller passes one.
                deepLinkParams?.let {
                    @Suppress("UNCHECKED_CAST")
                    putExtra("deeplink_params", it as? HashMap<String, String>)
                }
            }

        /**
         * Writes no "isSourceAerobar" or "force_refresh" extras, so their readers fall back to
         * false. The "order_success_data" and "source_tracking" extras are set only here.
         */
        fun startWithOrderSuccess(
            context: Context, tabID: String, sourceTracking: String?,
            orderFlags: Int?, orderSuccessData: OrderSuccessData?
        ) {
            val intent = Intent(context, CrystalActivityV2::class.java).apply {
                // Null flags leave the intent's flags untouched.
                orderFlags?.let { addFlags(it) }
                putExtra("tabId", tabID)
                putExtra("source_tracking", sourceTracking)
                putExtra("order_success_data", orderSuccessData)
            }
            context.startActivity(intent)
        }
    }

    // ============================================================
    // Callbacks
    // ============================================================
    override fun onSheetDismissRequested() {
        // The aerobar is refreshed before leaving, whether this ends in a new activity or in
        // finish.
        AeroBarHelper.refreshAeroBar("aerobar_api_refresh_source_crystal")
        // Search, auto-suggestion and restaurant sources all return to the home deep link; any
        // other non-blank source is used as the deep link as is. For example,
        // "key_interaction_source_search" leads to "key_interaction_source_home". CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance of the target instead of stacking a new one.
        val targetIntent = intent?.extras?.getString("source_tracking")?.takeIf { it.isNotBlank() }?.let { source ->
            when (source) {
                "key_interaction_source_search", "key_interaction_source_auto_suggestion", "restaurant_context" ->
                    OrderingUtils.orderingCommunicator?.buildDeepLinkIntent(this, "key_interaction_source_home")
                else -> OrderingUtils.orderingCommunicator?.buildDeepLinkIntent(this, source)
            }?.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
        }

        // A missing or blank source, a null communicator or a null built intent all end in finish.
        if (targetIntent != null) startActivity(targetIntent) else finish()
    }

    override fun onRatingSubmitted(rating: String) {
        // Swaps in a fresh fragment, built from the rating string, under the same tag, so later
        // lookups find the new one.
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,
                CrystalFragmentV2.newInstance(rating, "Crystal_Switch_Order", null),
                "CrystalFragment"
            )
        }
    }

    /**
     * Dropped when the main fragment is absent or of another type; clickedView is not passed on.
     */
    override fun onActionItemClick(actionItemData: ActionItemData, clickedView: Any?) {
        (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)
            ?.handleSnippetAction(actionItemData, null, null)
    }


    // ============================================================
    // Fragment Management
    // ============================================================

    fun loadCrystalFragment() {
        // A missing tabId becomes an empty string, not null.
        val tabId = intent?.getStringExtra("tabId").orEmpty()
        @Suppress("UNCHECKED_CAST")
        val deepLinkParams = intent?.getSerializableExtra("deeplink_params") as? HashMap<String, String>
        // The tab id is reported to the funnel on every load, including reloads from
        // handlePipClose.
        TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "crystal_funnel", "crystal_fragment_tab_id", tabId)
        val fragment = CrystalFragmentV2.newInstance(tabId, source = "default_source", queryMap = deepLinkParams)
        // Runs from onCreate whether or not savedInstanceState is null, so a restored fragment is
        // replaced by a new one on recreation.
        supportFragmentManager.commit { replace(R.id.fragment_container, fragment, "CrystalFragment") }
    }

    // ============================================================
    // Lifecycle
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The perf trace is started before the layout is inflated.
        JumboPerfTrace.startTrace("CRYSTAL_SCREEN_RESPONSIVE")

        // The layout must be set before loadCrystalFragment, which commits into
        // R.id.fragment_container.
        setContentView(R.layout.activity_crystal_v2)
        loadCrystalFragment()
        // Lets content draw under the status bar while keeping layout insets stable.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // The weak activity reference, the dialog watcher and the PiP event subscription exist
        // only on devices that support PiP.
        if (RecentTasksUtils.isPictureInPictureSupported(this)) {
            RecentTasksUtils.activityRef = WeakReference(this)
            // The watcher holds the activity weakly; onResume and onPause use that reference to
            // register and unregister its receiver.
            pipHelper = SystemDialogWatcher(WeakReference(this)).apply {
                listener = CrystalActivityListener(this@CrystalActivityV2)
                receiver = SystemDialogReceiver()
            }
            EventBus.subscribe(ActivityEventKey, eventListener)
        }
        screenStartTime = System.currentTimeMillis()

        AeroBarHelper.cachedState = null
        // A null config or a null result from create leaves locationSnappingDelegate unset.
        LocationSnappingDelegate.create(
            this,
            LocationSnappingDelegate.LocationSnappingSource.CRYSTAL,
            AppContextualParamsHelper.gpsSnappingConfig?.crystalConfig
        )?.let {
            locationSnappingDelegate = it
            lifecycle.addObserver(it)
        }
    }

    /**
     * The new intent is not stored with setIntent, so later reads of intent (for example in
     * handlePipClose) still see the launching extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an explicit true "force_refresh" triggers a funnel event and a refresh of the
        // existing fragment.
        if (intent?.getBooleanExtra("force_refresh", false) == true) {
            (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)
                ?.sendFunnelAndRefresh("crystal_activity_on_new_intent", true)
        }
    }

    override fun onDestroy() {
        // Cleared on every destroy, even on devices where onCreate never set it.
        RecentTasksUtils.activityRef = null
        locationSnappingDelegate?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
        // The watcher's references are dropped after super.onDestroy.
        pipHelper?.apply { receiver = null; listener = null }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means a PiP request survives only until the next resume.
        shouldEnterPip = false
        pipHelper?.let { helper ->
            if (helper.receiver != null) {
                // Registered on each resume and unregistered in onPause, so the watcher's receiver
                // is live only while the activity is in the foreground.
                helper.mContextRef.get()?.registerReceiver(helper.receiver, helper.intentFilter)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pipHelper?.let { helper ->
            if (helper.receiver != null) {
                helper.mContextRef.get()?.unregisterReceiver(helper.receiver)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The tab notification receiver lives from onStart to onStop, paired with the unregister
        // in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(tabNotificationReceiver, IntentFilter("gcm-push-tab-notification"))
    }

    override fun onStop() {
        super.onStop()
        // Unsubscribing here drops the PiP event subscription; onPictureInPictureModeChanged
        // subscribes again when PiP is entered.
        EventBus.unsubscribe(ActivityEventKey, eventListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabNotificationReceiver)
        try {
            // Time is reported only for a real finish. It is skipped while
            // RecentTasksUtils.pending is set. For example, a start at 1000 ms and a stop at 6000
            // ms reports "5000" along with the PiP support flag.
            if (isFinishing && !RecentTasksUtils.pending) {
                val timeSpent = System.currentTimeMillis() - screenStartTime
                val isPictureInPictureSupported = RecentTasksUtils.isPictureInPictureSupported(this)
                TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking,
                    "crystal_on_screen_time",
                    timeSpent.toString(),
                    isPictureInPictureSupported.toString()
                )
            }
        } catch (e: Exception) {
            // Analytics failures are logged and never stop the stop sequence.
            logThrowable(e)
        }
    }

    // ============================================================
    // Lifecycle Events
    // ============================================================

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // The PiP permission state is pushed to the fragment's view model on every leave hint,
        // independent of whether PiP is then attempted.
        val crystalFragment = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2

        crystalFragment?.let { fragment ->
            val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

            val pipAllowed = try {
                // Below O, PiP is treated as not allowed. Q and later use unsafeCheckOpNoThrow,
                // and O to P use checkOpNoThrow. A null AppOpsManager gives a null mode and so
                // counts as not allowed.
                when {
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> false
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        val mode = appOps?.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                        mode == AppOpsManager.MODE_ALLOWED
                    }
                    else -> {
                        val mode = appOps?.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                        mode == AppOpsManager.MODE_ALLOWED
                    }
                }
            } catch (e: Exception) {
                // Any failure of the check counts as restricted.
                logThrowable(e)
                false
            }
            val pipState = if (pipAllowed) PIPState.ALLOWED else PIPState.RESTRICTED
            fragment.viewModel?.setPIPState(pipState)
        }

        // The flag is consumed before the checks, so a failed attempt is not retried on the next
        // leave hint.
        if (shouldEnterPip) {
            shouldEnterPip = false
            // hasOpenFullScreenFragments returns true when the screen layout forbids PiP, which
            // blocks the attempt.
            val shouldAttemptPiP = RecentTasksUtils.isPictureInPictureSupported(this) && !isInPictureInPictureMode && !hasOpenFullScreenFragments()
            if (shouldAttemptPiP && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Recents are adjusted and the refresh spinner is stopped before the window
                // shrinks.
                RecentTasksUtils.excludeTasksFromRecents(this)
                crystalFragment?.viewModel?.setRefreshing(false)
                try {
                    // The aspect ratio comes from the two PiP dimens; for example, dimens of 320
                    // and 180 pixels give Rational(320, 180), a 16:9 window.
                    enterPictureInPictureMode(
                        PictureInPictureParams.Builder()
                            .setAspectRatio(
                                Rational(
                                    ResourceHelper.getDimensionPixelSize(R.dimen.pip_default_width),
                                    ResourceHelper.getDimensionPixelSize(R.dimen.pip_default_height)
                                )
                            ).build()
                    )
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from the platform is logged, and the activity stays
                    // full screen.
                    logThrowable(e)
                }
            }
        }
    }

    private fun crystalFragment() = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2

    private fun Fragment.hasAnyOpenFragments(): Boolean {
        // Counts only child fragments that are currently added, so removed or pending ones do not
        // block PiP.
        return childFragmentManager.fragments.any { it.isAdded }
    }

    // True while the hosting activity holds fewer than three fragments
    private fun CrystalFragmentV2.hasOpenFragments(): Boolean {
        // With no host activity the count falls back to 0, which is fewer than three, so the check
        // passes.
        return activity?.supportFragmentManager
            ?.fragments
            ?.size ?: 0 < 3
    }

    private fun hasOpenFullScreenFragments(): Boolean {
        // Without the main fragment, PiP is blocked.
        val crystalFragment = crystalFragment() ?: return true
        val bottomSheetFragment =
            crystalFragment.childFragmentManager.findFragmentByTag("CrystalBottomSheetFragmentV2") as? CrystalBottomSheetFragmentV2
        val supportPageFragment =
            crystalFragment.childFragmentManager.findFragmentByTag("CrystalSupportPageFragment") as? CrystalSupportPageFragment

        val isMapVisible = crystalFragment.viewModel?.isMapVisible() == true
        // PiP is allowed only when the map is visible, the bottom sheet exists with no added
        // children, RecentTasksUtils.enabled is set, no support page is open and the activity
        // holds fewer than three fragments. For example, a visible map with one added child in the
        // bottom sheet makes canEnterPip false, so this returns true and PiP is skipped.
        val canEnterPip = isMapVisible &&
            bottomSheetFragment != null && !bottomSheetFragment.hasAnyOpenFragments() && RecentTasksUtils.enabled &&
            supportPageFragment == null &&
            crystalFragment.hasOpenFragments() && RecentTasksUtils.enabled

        return !canEnterPip
    }


    @Deprecated("")
    override fun onBackPressed() {
        // Back is ignored while shown in PiP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) return
        if (pipClosed) {
            OrderSDK.getInstance().orderingListener?.openCart(this)
            finish()
            return
        }
        // handled is true only when the main fragment exists and order tracking is enabled; in
        // that case back scrolls the content to the top instead of leaving.
        val handled = (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)
            ?.takeIf { it.viewModel?.isOrderTrackingEnabled() == true }
            ?.also { it.viewModel?.scrollToTop() } != null

        if (!handled) onSheetDismissRequested()
    }

    @Deprecated("")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every added top-level fragment; child fragments are not reached
        // from here.
        supportFragmentManager.fragments.forEach { if (it.isAdded) it.onActivityResult(requestCode, resultCode, data) }
    }

    @Deprecated("")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 5 is handled; an empty grantResults, such as a cancelled request, does
        // nothing.
        if (requestCode == 5) {
            // Only the first permission's result is checked. A denial shows the explanation dialog
            // with the download storage message, and a grant replays the fragment's
            // download-invoice action.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDialog(
                    PermissionRequest(
                        permissions[0],
                        this,
                        when (StringResources.PERMISSION_MESSAGE_DOWNLOAD) {
                            StringResources.PERMISSION_MESSAGE_DOWNLOAD -> ResourceHelper.getString(R.string.permission_storage_message_download)
                        } ?: ""
                    ), this, requestCode, null
                )
            } else if (grantResults.isNotEmpty()) {
                (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)?.let {
                    // Nothing is replayed when the fragment or its snippetInteractionProvider is
                    // absent.
                    it.snippetInteractionProvider?.let { provider ->
                        provider.handleAction(
                            data = it.viewModel?.downloadInvoiceHelper()?.downloadInvoiceActionItemData,
                            apiCallActionListener = it.viewModel?.downloadInvoiceHelper()?.apiCallActionListener
                        )
                    }
                }
            }
        }
    }

    @Deprecated("")
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
            }
            // This flag is what handlePipClose checks before acting, so it must be written before
            // any close event can arrive.
            SharedPrefs.putBoolean("current_pip_mode", isInPictureInPictureMode)
            (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)
                ?.let { it.mainHandler.postDelayed({ if (isInPictureInPictureMode) it.handlePipEntered() }, 200) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Other tasks are finished on O and later for both entering and leaving.
                RecentTasksUtils.finishOtherTasks(this, componentName)
            }
            when {
                // Leaving PiP re-excludes tasks from recents and stops listening for close events.
                !isInPictureInPictureMode -> {
                    RecentTasksUtils.excludeTasksFromRecents(this)
                    EventBus.unsubscribe(ActivityEventKey, eventListener)
                }
                else -> {
                    // Entering PiP removes and then adds the subscription, so the subscribe call
                    // always starts from an unsubscribed state, even after onCreate had
                    // subscribed.
                    pipClosed = true
                    EventBus.unsubscribe(ActivityEventKey, eventListener)
                    EventBus.subscribe(ActivityEventKey, eventListener)
                }
            }
        } catch (e: Exception) {
            // Any failure in this handler is logged and swallowed.
            logThrowable(e)
        }
    }

    // ============================================================
    // Internal Listeners
    // ============================================================

    inner class TabNotificationReceiver(val callback: (Intent) -> Unit) : BroadcastReceiver() {
        /**
         * Forwards every received intent to the callback given at construction.
         */
        override fun onReceive(context: Context, intent: Intent) { callback(intent) }
    }

    fun handlePipClose(pipData: PipCloseEventData?) {
        // The call does nothing unless PiP is supported and the stored mode says PiP is active, so
        // stale close events after leaving PiP are ignored.
        if (RecentTasksUtils.isPictureInPictureSupported(this) && SharedPrefs.getBoolean("current_pip_mode", false)) {
            // A null pipData, or a forceCloseCrystal that is null or true, falls through to the
            // else branch, which clears the flag and finishes.
            if (pipData != null && pipData.forceCloseCrystal == false) {
                SharedPrefs.putBoolean("current_pip_mode", false)
                // If the task cannot be brought to the front, a new launch is built. Each pipData
                // value overrides the matching launching extra. For example, a tabId of null with
                // forceRefresh true keeps the original tab but forces a refresh.
                if (!RecentTasksUtils.bringTaskToFront(applicationContext, componentName)) {
                    val tabId = pipData.tabId ?: intent.getStringExtra("tabId").orEmpty()
                    val isSourceAerobar = intent.getBooleanExtra("isSourceAerobar", false)
                    val forceRefresh = pipData.forceRefresh ?: intent.getBooleanExtra("force_refresh", false)
                    @Suppress("UNCHECKED_CAST")
                    val deepLinkParams = (pipData.queryMap ?: intent.extras?.getSerializable("deeplink_params") as? HashMap<String, String>)
                    // This local intent shadows the activity's intent only inside this block; the
                    // reads above use the launching intent.
                    val intent = createIntent(this, tabId, isSourceAerobar, forceRefresh, deepLinkParams)
                    OrderSDK.getInstance().orderingListener?.startActivityForResult(this, intent)
                } else {
                    // When the task came to the front, the activity's own extras are updated and
                    // the fragment is rebuilt from them by loadCrystalFragment.
                    pipData.tabId?.let { intent.putExtra("tabId", it) }
                    intent.putExtra("force_refresh", pipData.forceRefresh)
                    pipData.queryMap?.let { intent.putExtra("deeplink_params", it) }
                    loadCrystalFragment()
                }
            } else {
                SharedPrefs.putBoolean("current_pip_mode", false)
                finish()
            }
        }
    }

    object ActivityEventKey : EventKey {
        /**
         * The canonical class name is the shared key for every subscribe and unsubscribe call in
         * this class.
         */
        override fun getKey(): String = ActivityEventKey::class.java.canonicalName
    }

    // ============================================================
    // Event Listeners
    // ============================================================

    val tabNotificationReceiver = TabNotificationReceiver {
        // Needs a ZNotification under "tabNotification" with a non-blank deepLinkUri; a missing or
        // other-typed extra does nothing. The whole extras bundle goes along with the deep link.
        val extras = it.extras
        val notification = extras?.get("tabNotification") as? ZNotification
        if (!notification?.deepLinkUri.isNullOrBlank()) {
            OrderSDK.getInstance().orderingListener?.openScreenWithBundle(this, notification?.deepLinkUri, extras)
        }
    }

    /**
     * Event data that is not a PipCloseEventData arrives as null; while PiP is active, that closes
     * the activity.
     */
    var eventListener = EventObserver { handlePipClose(it.data as? PipCloseEventData) }

    override fun onSnippetUpdated(updateSnippetActionData: UpdateSnippetActionData) {
        // Updates go to every top-level fragment that implements SnippetUpdateListener, not to
        // their child fragments.
        supportFragmentManager.fragments.forEach { (it as? SnippetUpdateListener)?.onSnippetUpdated(updateSnippetActionData) }
    }

    /**
     * Of these five values, this class itself sets only ALLOWED and RESTRICTED, from
     * onUserLeaveHint.
     */
    enum class PIPState {
        VISIBLE, CLOSED, CANCELLED, ALLOWED, RESTRICTED
    }
}
