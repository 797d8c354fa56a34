/*
 * Implements the edition module's activation handler on top of the app's own routing, location,
 * OTP, dialog and event-bus helpers. Creating an instance has side effects: it installs itself as
 * EditionIntentRouter's activation handler and as EditionDialogHelper's verification listener, and
 * it sets up the "EditionTSP" network tag. Calls from the edition side then open app screens
 * (home, location search, OTP verification, the KYC deeplink) or read static state in
 * LocationController. Token access goes through EditionTSPTokenFetcher: awaitConfirmation calls
 * its fetch and getReferrer reads its fetchedToken.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.location.gps.LocationFetchConfig
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.network.EditionNetworkConfig
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.gps.DeviceLocationFetcher
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.EditionRefreshEvent
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.UiUtils
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.events.EventType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.EditionIntentRouter.EditionActivationHandler
import com.zomato.edition.address.views.EditionAddressFragment
import com.zomato.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.edition.misc.helpers.EditionActionHelper
import com.zomato.edition.network.EditionTSPTokenFetcher
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionLocationListener
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.data.AlertBottomContainer
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.zdatakit.utils.AppIntentUtils
import java.util.HashMap

class EditionAppBridge : EditionActivationHandler {

    private val helper = EditionActionHelper()

    /**
     * This is always the application context of the ZomatoApp singleton and never an activity
     * context, and init uses it for network setup.
     */
    override fun getContext(): Context = ZomatoApp.getInstance().applicationContext

    init {
        EditionIntentRouter.activationHandler = this

        EditionDialogHelper.apply {
            verificationListener = this@EditionAppBridge
        }
        val context = this@EditionAppBridge.getContext()

        val networkConfig =
            NetworkConfig(EditionNetworkConfig())
        NetworkKitInitializer.appContext = context

        // A communicator is installed only when none exists yet, so an earlier registration is
        // kept. ResourceHelper gets its context in the same branch, and only there.
        if (NetworkRegistry.communicator == null) {
            ResourceHelper.context = context
            NetworkRegistry.setCommunicator(ZomatoApp.getInstance())
        }

        // The hasTag guard stops a second EditionAppBridge instance from registering "EditionTSP"
        // twice. When the tag already exists, its existing config stays in place.
        if (!NetworkRegistry.hasTag("EditionTSP")) {
            NetworkRegistry.register("EditionTSP", networkConfig)
        }

        // Pinning and Retrofit setup for the tag run on every construction, after the tag has been
        // registered above.
        PinningHelper.setPinningEnabled("EditionTSP", true)

        RetrofitHelper.initializeTag("EditionTSP")
    }

    override fun performAction(
        activity: Activity?,
        actionItemData: ActionItemData?,
        finishForDeeplink: Boolean,
    ) {
        // A null activity or null action data is ignored: no action runs and no finish happens.
        if (activity == null || actionItemData == null) return
        // Delegates to the shared resolveActionItem with no callback, so the edition caller gets
        // no API-call result. finishForDeeplink runs only after the action has been dispatched.
        resolveActionItem(activity, actionItemData, null)
        if (finishForDeeplink) {
            EditionActionHelper.finishForDeeplink(actionItemData, activity)
        }
    }

    /**
     * Reads the AddressResultModel stored under "extra_user_address" and returns its address id,
     * e.g. 42 for a result whose userAddress id is 42. A null intent, a missing or differently
     * typed extra, or a null userAddress gives -1.
     */
    override fun parseResultCode(intent: Intent?): Int =
        (intent?.extras?.getSerializable("extra_user_address")
                as? AddressResultModel)?.userAddress?.id ?: -1

    /**
     * Returns LocationController's current city id, so the value changes with the selected city.
     */
    override fun getRequestCode(): Int = LocationController.cityId

    override fun openKycWebView(activity: EditionKYCWebViewActivity?, kycUrl: String?) {
        // A null activity returns without opening anything; otherwise the KYC URL is opened as a
        // deeplink with no extra data.
        AppIntentUtils.openDeepLink(activity ?: return, kycUrl, null)
    }

    override fun sendAnalyticsEvent(
        activity: Activity?,
        requestCode: Int,
        phoneNumber: String?,
        countryId: Int,
        verificationType: Int,
        countryCode: String?,
        retryCount: Int,
        source: String?,
        eventName: String?,
        trackId: String?,
        extras: HashMap<*, *>?,
    ) {
        // Launches OTPVerificationActivity for a result under the given requestCode instead of
        // sending an event. A null activity does nothing.
        if (activity == null) return
        // A null phone number or country code becomes an empty string. The trailing boolean flags
        // are passed by position, so their order must match the factory's parameter list.
        val intent = OTPVerificationActivity.IntentFactory.createIntent(
            activity,
            phoneNumber.orEmpty(),
                countryId,
                verificationType,
                countryCode.orEmpty(),
                retryCount,
                null,
                null,
                source,
                eventName,
                trackId,
                extras,
                true,
                true,
                true,
                false,
                false,
                true,
                false
        )
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns whatever token EditionTSPTokenFetcher currently holds, which may be null.
     */
    override fun getReferrer(): String? = EditionTSPTokenFetcher.fetchedToken

    /**
     * Edition pages subscribe under the same key that RefreshDispatcher posts "edition" page
     * refreshes to.
     */
    override fun getEventKey(): EventType = EditionRefreshEvent

    /**
     * With location permission (isActive), asks DeviceLocationFetcher to check location settings
     * and routes its callbacks through EditionLocationCallbackForwarder. Without permission, only
     * the permission request is made, and the communicator gets no callback from this call.
     */
    override fun requestLocation(activity: Activity?, communicator: EditionLocationListener?) {
        if (activity == null || communicator == null) return
        if (isActive()) {
            DeviceLocationFetcher(
                    LocationFetchConfig,
                    EditionLocationCallbackForwarder(communicator)
                ).requestLocationSettings(activity)
        } else {
            PermissionHelper.requestLocationPermission(activity)
        }
    }

    override fun createIntent(context: Context?): Intent? {
        // FLAG_ACTIVITY_CLEAR_TOP is assigned, not added, so it is the only flag: an existing
        // HomeActivity in the task has the activities above it cleared. A null context returns
        // null.
        return Intent(context ?: return null, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    override fun showAddressFragment(activity: Activity?, fragment: EditionAddressFragment?) {
        if (activity == null || fragment == null) return
        // Starts location search from the fragment, so the result for request code 12099 arrives
        // in the fragment's onActivityResult and not the activity's.
        val intent = Intent(activity, ConsumerLocationSearchActivity::class.java)
        val citySearchHint = ResourceHelper.getString(R.string.location_search_city_hint)
        val locationSearchSource = LocationSearchSource.EDITION_CARD
        val pageTitle = ResourceHelper.getString(R.string.select_address)
        val location = LocationController.location
        // Configures a default search with EDITION_CARD as its source, ResultType.EXTERNAL, and a
        // map seeded with LocationController's current location. The arguments are passed by
        // position, so their order must follow the config's constructor.
        val activityStarterConfig =
            LocationSearchActivityStarterConfig(
                SearchType.DEFAULT,
                false,
                false,
                false,
                false,
                null,
                null,
                citySearchHint,
                null,
                locationSearchSource,
                pageTitle,
                false,
                false,
                false,
                false,
                ResultType.EXTERNAL,
                true,
                MapConfig(null, location, true, false)
            )
        intent.putExtras(OrderingHelper.toBundle(activityStarterConfig))
        fragment.startActivityForResult(intent, 12099)
    }

    override fun showAlertDialog(
        fragmentManager: androidx.fragment.app.FragmentActivity?,
        alertData: EditionAlertDialogData?,
        callback: (Any?) -> Unit,
    ) {
        // Nothing is shown for null alert data, and the callback is then never invoked.
        if (alertData == null) return
        // Only bgColor and titleData of the bottom container are carried over, and a null
        // container stays null.
        val bottomContainer = alertData.bottomContainer?.let {
            AlertBottomContainer().apply {
                bgColor = it.bgColor
                titleData = it.titleData
            }
        }
        // Maps the edition dialog model field by field onto AlertData, where shouldDismissOnTap
        // becomes tapsToDismiss. Results go to the caller's callback, and the last lambda passed
        // does nothing.
        AlertDialogHelper.showAlertDialog(
            AlertData().apply {
                type = alertData.type
                alignment = alertData.alignment
                isBlocking = alertData.isBlocking
                tapsToDismiss = alertData.shouldDismissOnTap
                icon = alertData.icon
                title = alertData.titleData
                subtitle1 = alertData.subtitleData
                subtitle2 = alertData.subtitle2Data
                image = alertData.image
                overlayAnimation = alertData.overlayAnimation
                bgImage = alertData.bgImage
                message = alertData.message
                positiveAction = alertData.positiveAction
                negativeAction = alertData.negativeAction
                neutralAction = alertData.neutralAction
                alertId = alertData.alertId
                this.bottomContainer = bottomContainer
            },
            fragmentManager,
            { callback(it) },
            {}
        )
    }

    /**
     * Being active here means only that location permission is held, and requestLocation branches
     * on it.
     */
    override fun isActive() = LocationController.hasLocationPermission()

    /**
     * Suspends until EditionTSPTokenFetcher.fetchTSPToken finishes with the given timeoutMs, then
     * returns its result.
     */
    override suspend fun awaitConfirmation(timeoutMs: Int): Boolean =
        EditionTSPTokenFetcher.fetchTSPToken(timeoutMs)

    /**
     * Does nothing, so this call does not clear state in EditionTSPTokenFetcher or
     * LocationController.
     */
    override fun reset() {}

    /**
     * Posts the side menu refresh event on the EventBus (edition calls this for
     * "edition_home_side_menu_refresh" and after a redeem), and its subscribers decide what to
     * reload.
     */
    override fun finishFlow() {
        EventBus.post(EventMessage(UiUtils.sideMenuEvent, null))
    }
}
