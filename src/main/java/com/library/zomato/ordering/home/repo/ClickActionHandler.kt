/*
 * Runs the UI effect of a tapped snippet action once a FragmentActivity is available, choosing the
 * effect from the runtime type of the action payload. Before it dispatches, invoke records the
 * wrapper's interaction id. One long if/else chain then handles each payload type: it opens maps,
 * the video player or stories, updates the location, shows bottom sheets, dialogs, toasts and
 * popups, starts downloads, calls or logins. Branches that lead to further actions (auth success,
 * alert buttons, popup items) send them back through the SnippetInteractionProvider's
 * handleClickActionEvent. Payloads no branch matches go to the ordering host together with the
 * ActionItemData. After any branch runs, VideoPreferences is notified of a change.
 */
package com.library.zomato.ordering.home.repo

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData
import com.library.zomato.ordering.crystalrevolution.util.dialNumber
import com.library.zomato.ordering.crystalrevolution.util.makeMaskedCall
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.data.BankOfferData
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.home.data.ShowShowcaseActionData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.ReplaceSearchTextListener
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.utils.OrderPromoMapper
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheet
import com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheetData
import com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheet
import com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheetData
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.PopupMenuActionData
import com.zomato.ui.lib.data.action.ReplaceSearchTextData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.action.VideoViewerData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zdatakit.utils.AppIntentUtils
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * A one-shot callable: the constructor captures everything about the click, and the receiver of
 * the activity later calls invoke(activity) to run it. Several branches ignore the passed activity
 * and use the provider's weakly held or current activity. Those branches do nothing if that
 * activity is gone or not yet set.
 */
class ClickActionHandler : Function1<FragmentActivity, Unit> {

    /**
     * The action wrapper. It supplies the interaction id that is always recorded, and it is the
     * payload handed to the ordering host when actionData matches no known type.
     */
    private val actionItemData: ActionItemData?
    private val actionData: Any?
    private val outerProvider: SnippetInteractionProvider
    /**
     * Forwarded to alert-button follow-ups, masked calls and the ordering host fallback. Other
     * branches drop it.
     */
    private val apiCallActionListener: ApiCallActionListener?
    private val snippetClickHandlerData: SnippetClickHandlerData?
    private val nextActionListener: ActionItemsCallback?
    private val clickedView: View?

    constructor(actionItemData: ActionItemData?, actionData: Any?, snippetInteractionProvider: SnippetInteractionProvider, apiCallActionListener: ApiCallActionListener?, snippetClickHandlerData: SnippetClickHandlerData?, nextActionListener: ActionItemsCallback?, clickedView: View?) {
        this.actionItemData = actionItemData
        this.actionData = actionData
        outerProvider = snippetInteractionProvider
        this.apiCallActionListener = apiCallActionListener
        this.snippetClickHandlerData = snippetClickHandlerData
        this.nextActionListener = nextActionListener
        this.clickedView = clickedView
    }

    /**
     * Records the interaction, runs the branch for actionData's type, then always posts a
     * VideoPreferences change event, even when no branch did anything.
     */
    override operator fun invoke(activity: FragmentActivity) {
        var actionItemData: ActionItemData?
        actionItemData = this.actionItemData
        // Done before dispatch so the interaction id is stored whatever the payload is, including
        // payloads that end up ignored.
        if (actionItemData != null) {
            val interactionId = actionItemData.interactionId
            interactionId?.let { OrderPrefsHelper.addInteractionId(it) }
        }
        // Passes the showcase snippet data and entity id in a Bundle to the ordering host. It uses
        // the weakly held activity, not the invoke argument, so nothing happens if that activity
        // has been collected or the host is null.
        if (actionData is ShowShowcaseActionData) {
            val activity = outerProvider.activityWeakReference.get()
            if (activity != null) {
                val bundle = Bundle()
                bundle.putSerializable(
                    "SNIPPET_RESPONSE_DATA",
                    actionData.showcase
                )
                bundle.putString(
                    "ENTITY_ID",
                    actionData.entityId
                )
                val orderingHost = OrderingUtils.orderingHost
                orderingHost?.onViewCreatedHost(activity, bundle)
            }
        } else if (actionData is MapActionData) {
            // With both source coordinates, an explicit directions URL is built. With either one
            // missing, AppIntentUtils builds directions from the destination alone.
            if (actionData.srcLatitude != null && actionData.srcLongitude != null) {
                val lat = actionData.latitude
                val lng = actionData.longitude
                val srcLat = actionData.srcLatitude
                val srcLng = actionData.srcLongitude
                // Locale.ENGLISH keeps '.' as the decimal separator, and %f prints six decimals.
                // For example, src 12.9/77.6 and dest 13.0/77.7 give
                // saddr=12.900000,77.600000&daddr=13.000000,77.700000&dirflg=d.
                val mapsLink = String.format(Locale.ENGLISH, "https://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&dirflg=%s", srcLat, srcLng, lat, lng, "d")
                val gmmIntentUri = Uri.parse(mapsLink)
                val mapIntent = Intent("android.intent.action.VIEW", gmmIntentUri)
                // Pins the intent to the Maps app component. If that app is missing or disabled,
                // startActivity throws, and the catch below retries.
                mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                try {
                    activity.startActivity(mapIntent)
                } catch (t: Throwable) {
                    // Google Maps is not available, let any app handle the link
                    try {
                        // Same URL without an explicit component, so any installed app that
                        // handles the link can open it.
                        val gmmIntentUri2 = Uri.parse(mapsLink)
                        val mapIntentGeneric = Intent("android.intent.action.VIEW", gmmIntentUri2)
                        activity.startActivity(mapIntentGeneric)
                    } catch (t2: Throwable) {
                        // Reached only when neither the pinned nor the generic intent could start.
                        Toast.makeText(activity, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                // Same "d" mode flag as the explicit URL above, but without a source location.
                AppIntentUtils.openMapsDirections(actionData.latitude, actionData.longitude, activity, "d")
            }
        } else if (actionData is VideoViewerData) {
            // Builds a one-item full-screen player page. The video is wrapped in an
            // ImageTextSnippetDataType20 with every other field null or false, and that wrapper
            // becomes the parent data.
            val videoData = FullScreenVideoPlayer1Data()
            val imageTextSnippetDataType20 = ImageTextSnippetDataType20(
                null, null, null, null, actionData.videoData, null, null, false
            )
            videoData.parentData = imageTextSnippetDataType20
            val videoViewer = actionData
            // Falls back to a fixed aspect ratio only when the action carries no video data.
            // Otherwise it uses the video's own ratio.
            videoData.originalAspectRatio = if (videoViewer.videoData == null) 0.5625f else videoViewer.videoData!!.aspectRatio
            videoData.setFrom(actionData.videoData)
            // The start index is 0 and the list holds just this video, so the player opens on it
            // directly.
            val fullScreenVideoPlayerData = FullScreenVideoPlayer1PageData(0,
                listOf(videoData), null, false, false)
            FullScreenVideoPlayer1Activity.start(activity, fullScreenVideoPlayerData)
        } else if (actionData is OpenStoryClickActionData) {
            // Launches stories with a single piggyback entry. It carries the action's post body,
            // and the action itself is passed on as its ApiCallActionData.
            val zStoryModels = ArrayList<ZStoryPiggybackData>()
            zStoryModels.add(
                ZStoryPiggybackData(
                    0,
                    null, actionData.postBody,
                    null, null,
                    actionData as ApiCallActionData
                )
            )
            // position is treated as 1-based and converted to a 0-based index. Position 3 gives
            // index 2, and a null position becomes 1 and so index 0.
            var i = actionData.position
            if (i == null) {
                i = 1
            }
            val zStoriesPiggybackWrapper = ZStoriesPiggybackWrapper(
                zStoryModels,
                i - 1,
                actionData.orientation
            )
            ZStoriesActivity.IntentLauncher.start(activity, zStoriesPiggybackWrapper)
        } else {
            // Handles location updates first. Every remaining payload type falls to the nested
            // chain.
            val locationState: ZomatoLocation?
            if (actionData is UpdateLocationClickActionData) {
                val zomatoLocation = actionData.zomatoLocation
                if (zomatoLocation == null) {
                    val address = actionData.address
                    if (address != null) {
                        locationState = UserAddressConverter.toZomatoLocation(address)
                        if (locationState != null) {
                            val hostName = ""
                            LocationController.LocationHelper.getInstance().setUserLocation(locationState, hostName)
                        }
                    }
                } else {
                    locationState = zomatoLocation
                    val hostName = ""
                    LocationController.LocationHelper.getInstance().setUserLocation(zomatoLocation, hostName)
                }
            } else {
                // The rest of the payload types, checked in order. Only the first match runs.
                val replaceSearchTextListener: ReplaceSearchTextListener
                if (actionData is DeeplinkActionData) {
                    // Fires only when the url is non-null. The title, image URL and snippet id
                    // come from snippetClickHandlerData and are all null when that is absent.
                    actionData.url?.let {
                        outerProvider.hitDeepLinkEvent(
                            it,
                            snippetClickHandlerData?.title,
                            snippetClickHandlerData?.imageUrl,
                            snippetClickHandlerData?.snippetId,
                            actionData
                        )
                    }
                } else if (actionData is ReplaceSearchTextData) {
                    // Runs only when the weakly held activity implements
                    // ReplaceSearchTextListener. Any other host ignores the action.
                    val activityRef = outerProvider.activityWeakReference.get()
                    if (activityRef is ReplaceSearchTextListener) {
                        replaceSearchTextListener = activityRef
                        replaceSearchTextListener.replaceSearchText(actionData)
                    }
                } else if (actionData is OpenSearchResultBottomsheetData) {
                    // The sheet is shown only on a live AppCompatActivity (not finishing or
                    // destroyed), so it is never committed to a screen that is going away.
                    val astroActivity = outerProvider.activityWeakReference?.get()
                    if (astroActivity is AppCompatActivity) {
                        astroActivity.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let { safeActivity ->
                                val accent = actionData
                                val initModel = SearchV14Activity.InitModel(
                                    searchKeyword = null, hideSearchBar = false,
                                    postBodyParams = accent.postBody,
                                    header = accent.header,
                                    apiData = accent.url?.takeIf { it.isNotBlank() }?.let {
                                        ApiCallActionData(it)
                                    },
                                    searchPageTrackingData = SearchV14Activity.SearchPageTrackingData(
                                        ChatDataMapper.getScreenFailureType(accent.url)
                                    )
                                ).apply {
                                    // The height ratio is set after construction because it is a
                                    // property of InitModel, not a constructor argument.
                                    fixHeightRatioForBottomSheet =
                                        accent.heightRatio
                                }

                                SearchV14BottomSheetFragment.newInstance(initModel).show(
                                    safeActivity.supportFragmentManager,
                                    "SearchV14BottomSheetFragment"
                                )
                            }
                    }
                } else if (actionData is BankOfferData) {
                    // Uses the header title text when present, otherwise the generic
                    // coupon-details string.
                    val title = actionData.headerTitle
                        ?.text
                        ?: ResourceHelper.getString(R.string.coupon_details)
                    // Converts the bank offer into an order promo and shows it in
                    // PromoDetailsFragment on the invoke activity.
                    PromoDetailsFragment.newInstance(
                        PromoDetailsFragment.InitModel(
                            orderPromo = OrderPromoMapper.toOrderPromo(
                                actionData
                            ),
                            title = title
                        )
                    ).show(activity.supportFragmentManager, "PromoDetailsFragment")
                } else if (actionData is OpenSearchClickActionData) {
                    // The auto-suggestion screen gets one right-side icon whose click action wraps
                    // this same payload, so tapping it issues the same search action again.
                    val state: AutoSuggestionStateProviderData =
                        AutoSuggestionStateProviderData(
                            rightIcons = arrayListOf(
                                NavigationIconData().apply {
                                    clickAction = ActionItemData(actionData = actionData)
                                }
                            )
                        )
                    AutoSuggestionV14Activity.start(activity,
                        (actionData as? OpenSearchClickActionData)?.searchKeyword, null, null, state)
                } else if (actionData is ChangeAppLocationData) {
                    // Does nothing without a ZomatoLocation. Otherwise it starts location search
                    // seeded with it, the current LocationSession id, the provider's search source
                    // and the action's postback params.
                    val zomatoLocation = actionData.zomatoLocation
                    if (zomatoLocation != null) {
                        val app = activity
                        val builder = LocationSearchActivityStarterConfig(zomatoLocation,
                            LocationSession.getSessionId(), outerProvider.locationSearchSource,
                                actionData.postbackParams)
                        app?.let { LocationController.LocationHelper.getInstance()
                            .start(it, builder) }
                    }
                } else if (actionData is ShareActionData) {
                    // Shares text and url joined by a newline, e.g. "Try this" and "u" become "Try
                    // this\nu".
                    val shareData: ShareActionData = actionData
                    OrderUtils.shareText(activity, (shareData.text + "\n"
                        + actionData.url))
                } else if (actionData is SubCartBottomSheetData) {
                    // Each sheet below is shown on the invoke activity's fragment manager under a
                    // fixed tag.
                    val sheet = SubCartBottomSheet.newInstance(actionData)
                    sheet.show(activity.supportFragmentManager, "SubCartBottomSheet")
                } else if (actionData is ECardBottomSheetData) {
                    val sheet = ECardBottomSheet()
                    val bundle = Bundle()
                    // ECardBottomSheet has no factory here, so the payload goes in under the
                    // "init_model" arguments key directly.
                    bundle.putSerializable("init_model", actionData)
                    sheet.arguments = bundle
                    sheet.show(activity.supportFragmentManager, "ECardBottomSheet")
                } else if (actionData is GenericBottomSheetData) {
                    val sheet = GenericBottomSheet.newInstance(actionData)
                    sheet.show(activity.supportFragmentManager, "GenericBottomSheet")
                } else if (actionData is GenericFormBottomSheetData) {
                    // Form sheets are opened by the provider, not by this class.
                    outerProvider.openGenericFormBottomSheet(actionData)
                } else if (actionData is GenericDialogData) {
                    val fragment = GenericSnippetDialogFragment.newInstance(
                        actionData
                    )
                    // The tag differs from the class name shown; fragment lookups by tag must use
                    // "GenericSnippetListFragment".
                    fragment.show(activity.supportFragmentManager, "GenericSnippetListFragment")
                } else if (actionData is TabularBottomSheetData) {
                    val factory: TabularBottomSheet.Factory = TabularBottomSheet.Factory
                    // Created through the Factory companion rather than a constructor.
                    val fragment = factory.newInstance(actionData)
                    fragment.show(activity.supportFragmentManager, "TabularBottomSheet")
                } else if (actionData is ToastActionData) {
                    val toastActionData: ToastActionData = actionData
                    // Prefers message over the title text. The toast is skipped when both are
                    // null, when the text is blank (e.g. "  "), or when the weak activity is gone.
                    val message = (toastActionData.message
                        ?: toastActionData.title?.text)
                    val context = outerProvider.activityWeakReference.get()
                    if (!(message == null || context == null || message.isBlank())) {
                        if (toastActionData.shouldProvideFeedback == true) {
                            // Vibrates for 300 ms only when shouldProvideFeedback is exactly true.
                            // Null or false skips it, and a missing Vibrator service is ignored
                            // via the safe cast.
                            val vibrator = context.getSystemService("vibrator") as? Vibrator
                            vibrator?.vibrate(300L)
                        }
                        // 1 and 0 are the values of Toast.LENGTH_LONG and Toast.LENGTH_SHORT. Only
                        // ToastDuration.LONG gives the long toast; any other or null duration
                        // gives the short one.
                        val toast = Toast.makeText(context, message, if (ToastDuration.LONG == toastActionData.durationType) 1 else 0)
                        toast.show()
                    }
                } else if (actionData is CopyToClipboardData) {
                    // Copies the text and shows the order-copied confirmation string.
                    AppIntentUtils.copyToClipboard(
                        activity,
                        actionData.text, ResourceHelper.getString(R.string.order_copied)
                    )
                } else if (actionData is GoldPlanPageActionData) {
                    // Only MenuCartActivity can open the gold plan page. On any other host, or if
                    // the weak activity is gone, nothing happens.
                    val activityRef = outerProvider.activityWeakReference
                    val app = activityRef?.get()
                    if (app is MenuCartActivity) {
                        val activityRef2 = app
                        activityRef2.openGoldPlanPage(
                            GoldPlanBottomSheetFragment.InitModel(
                                actionData,
                                true,
                                0
                            )
                        )
                    }
                } else if (actionData is AuthActionData) {
                    // The success action is replayed through the provider with no listeners, so it
                    // goes through the same dispatch as a fresh click.
                    val postLoginAction: () -> Unit = {
                        outerProvider.handleClickActionEvent(
                            actionData.successAction, null, null, null, null)
                    }
                    // Logged-in users get the success action at once. Logged-out users get it only
                    // after the host activity's login completes.
                    if (OrderUtils.isLoggedIn()) {
                        postLoginAction.invoke()
                    } else {
                        // Ask the host screen to log the user in first, then run the action
                        val loginlessInteractionCallback = activity as? LoginlessCallback
                        // If the activity does not implement LoginlessCallback, the safe cast
                        // gives null and the action is dropped silently.
                        loginlessInteractionCallback?.requestLogin({ postLoginAction() }, null)
                    }
                } else if (actionData is AlertData) {
                    val alertData: AlertData = actionData
                    val apiCallActionListener = apiCallActionListener
                    val actionItemsCallback = nextActionListener
                    // Each button's clickAction is re-dispatched through the provider with this
                    // handler's API and next-action listeners. The dismiss callback is empty.
                    AlertDialogHelper.showAlertDialog(alertData, activity, { button ->
                        outerProvider.handleClickActionEvent(button.clickAction, null, apiCallActionListener, actionItemsCallback, null)
                    }, {})
                } else if (actionData is OpenGalleryActionData) {
                    // Gallery opening is delegated entirely to the provider.
                    outerProvider.handleGalleryActionData(actionData)
                } else if (actionData is ScrollToItemActionData) {
                    val scrollToItemInteraction = outerProvider.scrollToItemInteraction
                    // No-op when the provider exposes no scroll interaction.
                    scrollToItemInteraction?.onScrollToItem(actionData)
                } else if (actionData is DownloadFileAndShareActionData) {
                    // Uses the provider's activity and proceeds only when it is alive. On API 29
                    // and above no storage permission is checked; below that,
                    // ensureMediaPermission must return true.
                    val activityRef = outerProvider.activity
                    activityRef?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let { safeActivity ->
                            if (Build.VERSION.SDK_INT >= 29 || PermissionHelper.ensureMediaPermission(
                                    safeActivity,
                                    true,
                                    R.string.permission_storage_rationale_generic
                                )
                            ) {
                                try {
                                    // Reads the enabled state of the system downloads provider
                                    // before any DownloadManager call.
                                    val setting = safeActivity.packageManager
                                        .getApplicationEnabledSetting("com.android.providers.downloads")
                                    // 2, 3 and 4 mean the download manager app is disabled
                                    if (!(setting == 2 || setting == 3 || setting == 4)) {
                                        val actionData: DownloadFileAndShareActionData =
                                            actionData
                                        // A null url means nothing is enqueued and no toast is
                                        // shown.
                                        actionData.url?.let {
                                            val downloadManager =
                                                outerProvider.activity
                                                    ?.getSystemService(Context.DOWNLOAD_SERVICE)
                                            // getSystemService returns Any?, and this check also
                                            // covers the provider's activity having become null.
                                            if (downloadManager is DownloadManager) {
                                                val downloadUri =
                                                    Uri.parse(it)
                                                val request =
                                                    DownloadManager.Request(downloadUri)
                                                // Title and description are set only when their text
                                                // is present. Otherwise DownloadManager uses its
                                                // defaults.
                                                actionData.title?.text?.let { title ->
                                                    request.setTitle(
                                                        (title)
                                                    )
                                                }
                                                actionData.subtitle?.text?.let { description ->
                                                    request.setDescription(
                                                        (description)
                                                    )
                                                }
                                                // In non-share mode the download shows a completion
                                                // notification and is saved to the public Downloads
                                                // folder. In share mode neither is set.
                                                if (actionData.openShareSheet != true)
                                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                                try {
                                                    if (actionData.openShareSheet != true)
                                                        request.setDestinationInExternalPublicDir(
                                                            Environment.DIRECTORY_DOWNLOADS,
                                                            actionData.fileName ?: "-1"
                                                        )
                                                } catch (e: NullPointerException) {
                                                    CrashReporter.logException(e)
                                                }
                                                // In share mode the returned download id is written
                                                // to shared prefs under "download_manager_id".
                                                // Otherwise it is discarded.
                                                val id = downloadManager.enqueue(request)
                                                if (actionData.openShareSheet == true)
                                                    SharedPrefs.putLong(
                                                        "download_manager_id",
                                                        id
                                                    )
                                                // An optional confirmation toast, shown right after
                                                // enqueueing rather than on completion.
                                                val toastText = actionData.toast?.text
                                                if (toastText != null) {
                                                    Toast.makeText(
                                                        outerProvider.activity,
                                                        toastText, Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }
                                    } else {
                                        // Shows a dialog about the disabled download manager. Its
                                        // positive button goes through SettingsOpenerListener with
                                        // the same activity.
                                        CustomDialog.CustomDialogBuilder(safeActivity).apply {
                                            setMessage(R.string.download_manager_disabled_title)
                                            setPositiveText(R.string.permission_dialog_gotosettings)
                                            actionListener =
                                                SettingsOpenerListener(safeActivity)
                                            show()
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // Any exception from the settings lookup, the request setup or
                                    // enqueueing is logged here and not rethrown, so the click
                                    // just ends.
                                    CrashReporter.logException(ex)
                                }
                            }
                        }
                } else if (actionData is OpenGenericStickyPageAction) {
                    // Re-wraps the payload as an "open_generic_sticky_listing" ActionItemData and
                    // lets the ordering host handle it, with no API listener.
                    val orderingHost = OrderingUtils.orderingHost
                    orderingHost?.handleItemAction(
                        activity,
                        ActionItemData(
                            "open_generic_sticky_listing",
                            actionData
                        ),
                        null
                    )
                } else if (actionData is MaskCallAction) {
                    // Uses the weakly held activity, which may be null, and forwards the API
                    // listener to makeMaskedCall.
                    val activity = outerProvider.activityWeakReference.get()
                    val data = actionData as? MaskCallAction
                    makeMaskedCall(activity, data, apiCallActionListener)
                } else if (actionData is CallAction) {
                    val activityRef = outerProvider.activityWeakReference.get()
                    val data = actionData as? CallAction
                    // Dials only when a number is present.
                    data?.number?.let { dialNumber(activityRef, it) }
                } else if (actionData is DishSearchCartDataModel) {
                    // Only an explicit true opens the customization sheet. False or null opens the
                    // restaurant menu instead.
                    if (actionData.isCustomizable == true) {
                        val activity = outerProvider.currentActivity
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let { safeActivity ->
                                val dishSearchCartDataModel =
                                    actionData
                                // The customization sheet receives the whole cart model as its
                                // action item, tagged with the "dish_search" source.
                                val customizationHelperData = CustomizationHelperData(
                                    itemId = dishSearchCartDataModel.itemId ?: "",
                                    source = "dish_search",
                                    actionItemData = dishSearchCartDataModel
                                )
                                // The data travels in the fragment's arguments under
                                // "customizationHelperData".
                                val fragment = CustomizationContainerFragment().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("customizationHelperData", customizationHelperData)
                                    }
                                }
                                fragment.show(
                                    safeActivity.supportFragmentManager,
                                    "CustomizationContainerFragment"
                                )
                            }
                    } else {
                        // Requires the provider's current activity. A null resId becomes 0, and
                        // the menu bundle is built from that activity.
                        val activity = outerProvider.currentActivity
                        activity?.let {
                            val cartModel = actionData
                            val resId = cartModel.resId ?: 0
                            OrderSDK.openMenu(
                                resId,
                                it,
                                cartModel.getMenuCartBundle(it),
                                null,
                                ""
                            )
                        }
                    }
                } else if (actionData is PopupMenuActionData) {
                    val currentActivity = outerProvider.currentActivity
                    // The liveness check uses the current activity, but the popup is built with
                    // the invoke activity.
                    currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            val actionData = actionData as PopupMenuActionData
                            // The popup is shown as a drop-down under clickedView. Each selected
                            // item's actionItemData is re-dispatched through the provider with no
                            // listeners.
                            ViewStyleUtils.showPopupMenu(
                                activity,
                                actionData,
                                { popup -> clickedView?.let { popup.showAsDropDown(it) } },
                                { item -> outerProvider.handleClickActionEvent(item?.actionItemData, null, null, null, null) }
                            )
                        }
                } else {
                    // Fallback for unrecognised payloads: the ordering host handles the wrapper
                    // with the API listener. Nothing happens if the wrapper or the host is null.
                    val actionItemData = actionItemData
                    if (actionItemData != null) {
                        val helper = OrderingUtils.orderingHost
                        if (helper != null) {
                            helper.handleItemAction(activity, actionItemData, apiCallActionListener)
                        }
                    }
                }
            }
        }
        // Outside the if/else chain, so it runs after every branch, including ones that did
        // nothing.
        VideoPreferences.Companion.getInstance().notifyChange(VideoPreferences.ChangeEvent())
    }
}
