/*
 * Runs the UPI account-management screen: it asks for the SMS and phone-state permissions, detects
 * the device SIMs, creates or reuses a process-wide UPI onboarding manager, and then acts on a
 * start deeplink, a start action item, or a page load through the view model. After that, the
 * screen is driven by view-model LiveData, each stream watched by a numbered observer class, and
 * by EventBus events for refresh, finish, action, deeplink and reclaim. Taps from bottom sheets,
 * snippets and the bus reach onActionSelected or onActionClick, which try several handlers in
 * turn. Companion helpers take the fragment as a parameter to open sheets, add child fragments and
 * finish the host activity with a result. sharedViewModel is lateinit and assigned in
 * onViewCreated, so nothing may touch it before then.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ActivityTracker
import com.library.zomato.ordering.utils.CoroutineUtils
import com.library.zomato.ordering.utils.QueryStringParser
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.android.zcommons.permissions.PermissionCallback
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventObserver
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payments.npci.NPCIInitModel
import payments.npci.UpiOnboardingManager
import payments.zomato.upibind.flows.UpiActionListener
import payments.zomato.upibind.flows.UpiFlowHost
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.SheetListener
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse
import payments.zomato.upibind.flows.reclaim.ReclaimFlowState
import payments.zomato.upibind.flows.reclaim.ReclaimSheetListener
import payments.zomato.upibind.generic.bottomsheet.BottomSheetCallback
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.curator.UpiSnippetCurator
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData
import payments.zomato.upibind.generic.views.fragments.snippetfrag.SnippetActionHandler
import payments.zomato.upibind.generic.views.fragments.snippetfrag.UpiSnippetFragment
import payments.zomato.upibind.network.ApiCallOnTap
import payments.zomato.upibind.sushi.data.FinishUpiFlowEvent
import payments.zomato.upibind.sushi.data.ReclaimFlowEvent
import payments.zomato.upibind.sushi.data.RefreshUpiHomeEvent
import payments.zomato.upibind.sushi.data.UpiActionItemEvent
import payments.zomato.upibind.sushi.data.UpiDeeplinkEvent
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2
import payments.zomato.upibind.sushi.helpers.UpiGenericFetcher
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertDialog
import payments.zomato.upibind.utils.ExceptionTracker
import payments.zomato.upibind.utils.MediaPlayerReleaseListener
import payments.zomato.upibind.utils.SimDetectionListener
import payments.zomato.upibind.utils.SimDetector
import payments.zomato.upibind.utils.UpiUtils

/**
 * Acts as its own CoroutineScope, backed by a job created per instance on the IO dispatcher;
 * onDestroyView cancels it.
 */
class ManageParentFragment :
    Fragment(),
    BottomSheetCallback,
    SnippetActionHandler,
    SheetListener,
    UpiActionListener,
    UpiGenericBottomSheet.SheetHeightFixListener,
    CoroutineScope {

    private var dialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Only openActionBottomSheet sets this. The other sheet paths find the open sheet through the
     * child fragment manager by the tag "GenericBottomSheet".
     */
    internal var bottomSheet: UpiGenericBottomSheet? = null
    internal var hostActivity: androidx.appcompat.app.AlertDialog? = null

    /**
     * These view references are bound in onCreateView and are null before that. Every use goes
     * through a safe call. They are internal so the numbered observer classes in this package can
     * update them.
     */
    internal var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var fragmentContainer: FrameLayout? = null
    internal var footerContainer: LinearLayout? = null
    internal var linearLayout: LinearLayout? = null
    internal var iconImageView: ZRoundedImageView? = null
    internal var payUsingText: ZTextView? = null
    internal var bankNameNumberText: ZTextView? = null
    internal var changeButton: ZButton? = null
    internal var cancelButton: ZButton? = null
    internal var submitButton: ZButtonWithLoader? = null
    internal var footerBottomLabel: ZTextView? = null

    /**
     * Assigned in onViewCreated before observers are registered or init starts. onStart and every
     * action path assume it is set, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: ManageViewModelImpl
    /**
     * Read in onCreate from the "init_model" argument and null when the argument is absent or of
     * another type. All reads use safe calls, so a null model means no start deeplink or action,
     * pull-to-refresh disabled, and no tab-specific routing.
     */
    internal var initModel: ManageBaseInitModel? = null

    // Region Error Fragment Views
    var overlayContainer: FrameLayout? = null
    internal var noContentView: UpiNoContentView? = null
    /**
     * Looked up inside noContentView rather than the root, so it stays null whenever noContentView
     * is missing.
     */
    internal var errorText: ZTextView? = null
    /**
     * Registered in onAttach and unregistered and cleared in onDetach, so it is non-null only
     * while the fragment is attached.
     */
    internal var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Tag strings for child fragments added through addChildFragment. handleRefreshHomeEvent uses
     * manageFragmentTag to find the home snippet fragment.
     */
    internal val manageFragmentTag = "manageFragmentTag"
    internal val manageUpiFragmentTag = "manageUpiFragmentTag"
    internal val manageAccountFragmentTag = "manageAccountFragmentTag"
    internal val mandateFragmentTag = "mandateFragmentTag"
    internal val mandateHistoryFragmentTag = "mandateHistoryFragmentTag"
    internal val mandateDetailsFragmentTag = "mandateDetailsFragmentTag"

    internal val blockedVPAListFragmentTag = "blockedVPAListFragmentTag"
    internal val complaintListFragmentTag = "complaintListFragmentTag"

    /**
     * Each fragment instance gets a fresh job combined with Dispatchers.IO. Coroutines launched on
     * this scope run off the main thread unless they switch context.
     */
    override val coroutineContext: CoroutineContext = CoroutineUtils.createCoroutineJob() + Dispatchers.IO

    /**
     * Wraps the raw string in DeeplinkActionData with every other field null, so it follows the
     * same tab and router rules as any other deeplink.
     */
    override fun onDeeplinkRequested(deepLink: String) {
        handleDeeplinkAction(DeeplinkActionData(deepLink, null, null, null))
    }

    /**
     * Both SEND_SMS and READ_PHONE_STATE must be granted to go straight to init. A null context
     * counts as not granted and leads to the permission request. That request asks for four
     * permissions, while this check looks at only two.
     */
    fun checkPermissionsAndInit() {
        val context = context

        if (context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        ) {
            // Passing null selects the full init path in initNpciAndProceed: device id, onboarding
            // manager, then deeplink, action or page routing.
            initNpciAndProceed(null)
            return
        }

        // The answer comes back in onRequestPermissionsResult with code 100, which re-checks both
        // permissions and continues from there.
        requestSmsPermissions(SMS_PERMISSION_REQUEST_CODE)
    }

    /**
     * With a callback, SIM detection only refreshes the SIM fields on the view model and then runs
     * the callback. With null, it also sets up NPCI and routes the start content. Below API 22 the
     * whole body is skipped, so no SIM detection or page load happens.
     */
    fun initNpciAndProceed(onSimDetected: (() -> Unit)?) {
        // The device id is read once, before detection, and captured by the listener below.
        val deviceId = UpiUtils.getDeviceId()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // A detached fragment gives a null activity here, which ends the call through the
            // check below.
            val activity = if (isAdded) activity else null

            // Returning early means the listener is never registered, so neither the callback nor
            // the page load runs for this call.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }

            SimDetector.detectSims(activity, object : SimDetectionListener {
                // SIM results go into the shared view model first, so the refresh callback and the
                // full init path both see the current slot.
                override fun onSimDetected(simId: String?, simSlotId: String?, isDualSimSdk: Boolean, isDualSim: Boolean) {
                    sharedViewModel.apply {
                        this.simSlotId = simSlotId
                        this.isLoading = isDualSimSdk
                        this.isFetching = isDualSim
                    }

                    // Refresh events pass a callback, and that path stops here without touching
                    // deviceId or npciFunctions.
                    if (onSimDetected != null) {
                        onSimDetected.invoke()
                        return
                    }

                    sharedViewModel.apply {
                        this.deviceId = deviceId

                        // The onboarding manager is cached on ActivityTracker and shared across
                        // screens. Only the first detection builds it, using the device id, the
                        // detected SIM id and the package string. Later detections reuse it even
                        // if the SIM id has changed.
                        var upiOnboardingManager = ActivityTracker.upiOnboardingManager

                        if (upiOnboardingManager == null) {
                            upiOnboardingManager = UpiOnboardingManager(
                                NPCIInitModel(
                                    deviceId,
                                    simId,
                                    "com.application.zomato",
                                ),
                                activity.applicationContext,
                            )

                            // Storing it here also makes onViewCreated's root-check branch skip
                            // the deferred launch the next time a fragment starts.
                            ActivityTracker.upiOnboardingManager = upiOnboardingManager
                        }

                        this.npciFunctions = upiOnboardingManager
                    }

                    // Set only when the view model consumes the start deeplink. If the deeplink is
                    // handed to the logger instead, this stays false, so the action item or page
                    // load below still runs.
                    var actionHandled = false

                    // Start routing order: deeplink first, then the action item, then a plain page
                    // load as the fallback.
                    initModel?.deepLink?.let { deepLink ->
                        if (sharedViewModel.handleDeeplink(DeeplinkActionData(deepLink, null, null, null))) {
                            actionHandled = true
                        } else if (isAdded) {
                            this@ManageParentFragment.activity
                                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                                ?.let { hostActivity ->
                                    ResourceHelper.logger?.openDeepLink(hostActivity, deepLink)
                                }
                        }
                    }

                    if (!actionHandled) {
                        // Both typed branches report handled, so loadPage runs only when the
                        // action item is null or carries another data type.
                        val actionItemHandled = initModel?.actionItemData?.let { actionData ->
                            val viewModel = sharedViewModel

                            when (actionData.actionData) {
                                is ManageUpiAccountActionItem -> {
                                    val url = (actionData.actionData as ManageUpiAccountActionItem).url

                                    // Navigation needs "manage-account" inside the URL. For
                                    // example, an item whose URL lacks that text navigates
                                    // nowhere, and still counts as handled.
                                    if (url != null && url.contains("manage-account")) {
                                        viewModel.navigateToManageAccount(actionData)
                                    }
                                    true
                                }

                                is ApiCallActionData -> {
                                    (actionData.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                                        try {
                                            // Null postParams falls back to viewModel.emptyJson. A
                                            // malformed string makes JSONObject throw, which the
                                            // catch reports without rethrowing.
                                            val requestBody = JSONObject(
                                                apiCallActionData.postParams ?: viewModel.emptyJson,
                                            ).toString().toRequestBody(
                                                "application/json".toMediaType(),
                                            )
                                            viewModel.fetchGenericHelper(
                                                apiCallActionData.url,
                                                requestBody = requestBody,
                                                type = actionData.actionType.orEmpty(),
                                                headers = UpiUtils.parseUpiNetworkMap(
                                                    apiCallActionData.postParams,
                                                ),
                                            )
                                        } catch (e: Exception) {
                                            ExceptionTracker.reportException(e, null)
                                        }
                                    }
                                    true
                                }

                                else -> false
                            }
                        } ?: false

                        if (!actionItemHandled) {
                            // extraQueryParams is parsed into a query map. The same parse is
                            // repeated by pull-to-refresh, tap-API success and home refresh, so
                            // all of them reload with the same parameters.
                            sharedViewModel.loadPage(
                                queryParams = QueryStringParser.parseQueryString(initModel?.extraQueryParams),
                            )
                        }
                    }
                }

                // Values change only when both slot numbers are non-empty: slot 1 goes into
                // simSlotId and slot 2 into simSubscriptionId. If either is empty, the previous
                // values stay.
                override fun onDualSimDetected(mobileNumberSlot1: String?, mobileNumberSlot2: String?) {
                    sharedViewModel.apply {
                        if (!TextUtils.isEmpty(mobileNumberSlot1) && !TextUtils.isEmpty(mobileNumberSlot2)) {
                            this.simSlotId = mobileNumberSlot1
                            this.simSubscriptionId = mobileNumberSlot2.orEmpty()
                        }
                    }
                }
            })
        }
    }

    /**
     * Dispatches by actionType string, and a null item is ignored. The bitmap matters only for
     * "share_snapshot".
     */
    override fun onActionSelected(actionItemData: ActionItemData?, bitmap: Bitmap?) {
        actionItemData ?: return

        when (actionItemData.actionType) {
            "open_qr_generic_bottom_sheet" -> sharedViewModel.updateAmountQRCode(null)
            "share_snapshot" -> {
                // Writes the bitmap as a PNG under filesDir/images, first deleting earlier PNGs
                // there so one share file remains. It then sends a content URI through a chooser.
                // A null bitmap is reported with no message to the user.
                if (bitmap != null) {
                    val context = context

                    val intent = Intent(Intent.ACTION_SEND).apply {
                        if (!TextUtils.isEmpty(null)) {
                            type = "image/png"
                        }
                    }

                    if (context != null) {
                        try {
                            // The path sits inside app-private storage, which is why it is exposed
                            // through FileProvider rather than as a file URI.
                            val filePath = context.filesDir.toString() + File.separator + "images"
                            val directory = File(filePath)

                            // If the directory neither exists nor can be created, the user gets
                            // the retry toast and nothing is shared.
                            if (directory.exists() || directory.mkdirs()) {
                                try {
                                    // Only names ending in ".png" are removed. A failure while
                                    // deleting is reported but does not stop the new file from
                                    // being written.
                                    val listFiles = directory.listFiles(FilenameFilter { _, name -> name.endsWith(".png") })

                                    listFiles?.forEach { file ->
                                        if (file?.isFile == true) {
                                            val oldFilePath = file.toString()
                                            val f = File(oldFilePath)
                                            f.delete()
                                        }
                                    }
                                } catch (e: Exception) {
                                    ExceptionTracker.reportException(e, null)
                                }

                                try {
                                    // createTempFile adds a random part between "images" and
                                    // ".png", so each share gets a new, unique name.
                                    val file = File.createTempFile("images", ".png", directory)
                                    // use closes the stream even if compress throws. PNG is
                                    // lossless, so the quality value of 100 has no effect.
                                    FileOutputStream(file).use { fout ->
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)
                                        fout.flush()
                                    }

                                    // getUriForFile needs a FileProvider registered under
                                    // packageName + ".fileprovider" whose paths cover this
                                    // directory. Otherwise it throws, which leads to the toast
                                    // below.
                                    val imageUri = FileProvider.getUriForFile(
                                        context,
                                        context.packageName + ".fileprovider",
                                        file,
                                        "Image",
                                    )
                                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                                    // This replaces any type set earlier with the generic image
                                    // type, for the chooser.
                                    intent.type = "image/*"
                                    // Without this grant, the receiving app could not open the
                                    // content URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    context.startActivity(Intent.createChooser(intent, "Share"))
                                } catch (e: Exception) {
                                    ExceptionTracker.reportException(e, null)
                                    Toast.makeText(
                                        context,
                                        R.string.upi_renamederror_try_again,
                                        Toast.LENGTH_LONG,
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    R.string.upi_renamederror_try_again,
                                    Toast.LENGTH_LONG,
                                ).show()
                            }
                        } catch (e: Exception) {
                            // The outer catch covers failures before the inner blocks, such as
                            // reading filesDir. It shows the same retry toast.
                            Toast.makeText(
                                context,
                                R.string.upi_renamederror_try_again,
                                Toast.LENGTH_LONG,
                            ).show()

                            ExceptionTracker.reportException(e, null)
                        }
                    }
                } else {
                    // A missing bitmap is only reported; no toast or share happens.
                    ExceptionTracker.reportException(
                        Exception(Throwable("Error on creation of bitmap")),
                        null,
                    )
                }
            }
            "upi_api_call_on_tap" -> {
                // Runs only while a sheet with the "GenericBottomSheet" tag is attached and has a
                // context, and only for ApiCallOnTap data. Success reloads the page with the start
                // query params; an error shows a short toast using the sheet's context.
                val bottomSheet = childFragmentManager.findFragmentByTag(
                    "GenericBottomSheet",
                ) as? UpiGenericBottomSheet

                bottomSheet
                    ?.context
                    ?.also { context ->
                        (actionItemData.actionData as? ApiCallOnTap)?.also { apiCallOnTap ->
                            UpiGenericFetcher.fetchGenericResponse(
                                apiCallOnTap,
                                actionItemData.actionType ?: "",
                                this,
                                null,
                                onSuccess = { _, _, _ ->
                                    sharedViewModel.loadPage(
                                        queryParams = QueryStringParser.parseQueryString(initModel?.extraQueryParams),
                                    )
                                },
                                onError = {
                                    Toast.makeText(
                                        context,
                                        R.string.upi_renamederror_try_again,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                },
                            )
                        }
                    }
            }
            "raise_upi_complaint" -> {
                // The open sheet is dismissed before the complaint action is handed to UpiUtils
                // with a live activity.
                val bottomSheet = childFragmentManager.findFragmentByTag(
                    "GenericBottomSheet",
                ) as? UpiGenericBottomSheet

                bottomSheet?.dismiss()

                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
                        UpiUtils.handleActionItem(activity, actionItemData)
                    }
                }
            }
            "remove_bank_account" -> {
                // The sheet is dismissed first, then the view model handles the removal.
                val bottomSheet = childFragmentManager.findFragmentByTag(
                    "GenericBottomSheet",
                ) as? UpiGenericBottomSheet

                bottomSheet?.dismiss()
                sharedViewModel.actionItem(actionItemData)
            }
            "copy_to_clipboard" -> {
                // Clipboard actions go to UpiUtils and need an added fragment and a live activity;
                // otherwise they are dropped.
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
                        UpiUtils.handleActionItem(activity, actionItemData)
                    }
                }
            }
            "deregister_upi_account" -> {
                // The view model's handled flag is ignored here, so an unhandled deregister has no
                // fallback.
                sharedViewModel.actionItem(actionItemData)
            }
            "upi_cancel_active_mandate" -> {
                sharedViewModel.actionItem(actionItemData)
            }
            else -> {
                // The fallback order here is view model first, then UpiUtils.handleActionItem,
                // then resolveActionItem. onActionClick tries UpiUtils before the view
                // model.
                actionItemData.let { actionData ->
                    sharedViewModel.apply {
                        // actionItem returns whether the view model handled the item. UpiUtils is
                        // tried only when it did not, and only while a context exists.
                        if (!actionItem(actionData)) {
                            context?.also { context ->
                                if (!UpiUtils.handleActionItem(context, actionData)) {
                                    UpiUtils.resolveActionItem(context, actionData)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inside a tab, DeepLinkRouter2 alone handles the link and its result is ignored. Outside a
     * tab, the router comes first, then the view model, then the logger's openDeepLink. A null URL
     * is passed to the router as an empty string and skips the logger step.
     */
    fun handleDeeplinkAction(deepLinkActionData: DeeplinkActionData) {
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
                if (initModel?.isInsideTab == true) {
                    DeepLinkRouter2.handleDeepLink(activity, deepLinkActionData.url.orEmpty(), true)
                } else {
                    if (!DeepLinkRouter2.handleDeepLink(activity, deepLinkActionData.url.orEmpty(), true) &&
                        !sharedViewModel.handleDeeplink(deepLinkActionData)
                    ) {
                        deepLinkActionData.url?.let { url ->
                            ResourceHelper.logger?.openDeepLink(
                                activity,
                                url,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles only codes 100 and 101. It re-checks both permissions itself rather than reading
     * grantResults, so a grant made elsewhere also counts.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == SMS_PERMISSION_REQUEST_CODE || requestCode == PHONE_STATE_PERMISSION_REQUEST_CODE) {
            val context = context

            if (context != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            ) {
                // Only the SMS request code restarts init; the phone-state code takes the reclaim
                // branch instead.
                if (requestCode == SMS_PERMISSION_REQUEST_CODE) {
                    initNpciAndProceed(null)
                } else {
                    sharedViewModel.reclaimFlowResponseLiveData = sharedViewModel.reclaimFlowLiveData
                }

                return
            }

            // Android delivers empty arrays when the request is interrupted, and then no dialog is
            // shown. The explanation dialog is built for the first permission only.
            if (permissions.isNotEmpty()) {
                val permissionRequest = PermissionRequest(permissions[0], activity).apply {
                    title = getString(R.string.permission_title)
                    message = getString(R.string.upi_permissions)
                }

                // The same requestCode is passed on, so a retry from this dialog returns here
                // under the same branch.
                PermissionDialogHelper.showPermissionDialogForFragment(
                    permissionRequest,
                    this@ManageParentFragment,
                    requestCode,
                    false,
                    object : PermissionCallback {
                        // Shows a custom dialog: "go to settings" opens this app's details page,
                        // and "No" finishes the host activity.
                        override fun onPermissionDeniedPermanently() {
                            val fragment = this@ManageParentFragment

                            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                                val dialogBuilder = CustomDialog.CustomDialogBuilder(activity)
                                dialogBuilder.message = activity.getString(R.string.upi_permissions)
                                val accentColor = ThemeUtils.resolveThemeColor(android.R.attr.colorAccent, activity)
                                dialogBuilder.positiveText = ResourceHelper.getString(R.string.permission_dialog_gotosettings)
                                dialogBuilder.positiveColor = accentColor
                                val greyColor = activity.resources.getColor(R.color.sushi_grey_500)
                                dialogBuilder.negativeText = ResourceHelper.getString(R.string.no)
                                dialogBuilder.negativeColor = greyColor
                                dialogBuilder.actionListener = object : CustomDialog.DialogActionListener {
                                    override fun onPositiveClick(dialog: CustomDialog) {
                                        // If the fragment has lost its context, the positive click
                                        // does nothing and the dialog stays.
                                        val packageName = fragment.context?.packageName ?: return
                                        fragment.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", packageName, null),
                                            ),
                                        )
                                    }

                                    override fun onNegativeClick(dialog: CustomDialog) {
                                        fragment.finishActivity()
                                    }
                                }
                                // Cancelling the settings dialog goes through the callback's
                                // onCancelled, which finishes the activity like a denial
                                // does.
                                dialogBuilder.cancelListener = DialogInterface.OnCancelListener {
                                    onCancelled()
                                }
                                dialogBuilder.show()
                            }
                        }

                        override fun onPermissionDenied() {
                            // A plain denial ends the whole flow by finishing the host activity.
                            finishActivity()
                        }

                        override fun onCancelled() {
                            // Cancelling the permission dialog ends the flow the same way a denial
                            // does.
                            finishActivity()
                        }

                        // If both permissions are now granted, init runs. Otherwise two requests
                        // go out, with codes 100 and 101, each asking for the same four
                        // permissions, and both answers come back through this method.
                        override fun onRetryClicked() {
                            val retryContext = this@ManageParentFragment.context

                            if (retryContext != null &&
                                ContextCompat.checkSelfPermission(retryContext, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(retryContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            ) {
                                initNpciAndProceed(null)
                            } else {
                                requestSmsPermissions(SMS_PERMISSION_REQUEST_CODE)
                                requestSmsPermissions(PHONE_STATE_PERMISSION_REQUEST_CODE)
                            }
                        }

                        // Left empty because a grant is detected by the re-check at the top of
                        // onRequestPermissionsResult.
                        override fun onPermissionGranted() {
                        }
                    },
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers are property initializers, so they already exist at construction, before
        // this subscribe runs. onDestroy unsubscribes the same instances.
        EventBus.apply {
            subscribe(RefreshUpiHomeEvent, refreshHomeObserver)
            subscribe(FinishUpiFlowEvent, finishFlowObserver)
            subscribe(UpiActionItemEvent, actionItemObserver)
            subscribe(UpiDeeplinkEvent, deeplinkObserver)
            subscribe(ReclaimFlowEvent, reclaimFlowObserver)
        }

        // A missing argument or a value of another type gives null through the safe cast.
        initModel = arguments?.getSerializable("init_model") as? ManageBaseInitModel
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unsubscribing must use the exact instances subscribed in onCreate. This is why the
        // observers are stored as fields instead of created inline.
        EventBus.apply {
            unsubscribe(RefreshUpiHomeEvent, refreshHomeObserver)
            unsubscribe(FinishUpiFlowEvent, finishFlowObserver)
            unsubscribe(UpiActionItemEvent, actionItemObserver)
            unsubscribe(UpiDeeplinkEvent, deeplinkObserver)
            unsubscribe(ReclaimFlowEvent, reclaimFlowObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the root's XML layout_* attributes are not resolved
        // against the container.
        return View.inflate(
            context,
            R.layout.layout_upi_manage_fragment,
            null,
        ).apply {
            swipeRefreshLayout = findViewById(R.id.swipe_to_refresh_home)
            fragmentContainer = findViewById(R.id.fragment_container)
            footerContainer = findViewById(R.id.footerContainer)
            linearLayout = findViewById(R.id.linearLayout4)
            iconImageView = findViewById(R.id.iconImageView)
            payUsingText = findViewById(R.id.pay_using)
            bankNameNumberText = findViewById(R.id.bank_name_number_textView)
            changeButton = findViewById(R.id.change_button)
            cancelButton = findViewById(R.id.cancel_button)
            submitButton = findViewById(R.id.submit_button)
            footerBottomLabel = findViewById(R.id.footerBottomLabel)
            overlayContainer = findViewById(R.id.overlay_container)
            noContentView = findViewById(R.id.no_content_view)
            errorText = noContentView?.findViewById(R.id.error_text)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment's ViewModelStore through ManageUpiViewModelFactory. It must be
        // assigned before observerItems and before init, both of which use it.
        sharedViewModel = ViewModelProvider(this, ManageUpiViewModelFactory()).get(ManageViewModelImpl::class.java)
        observerItems()

        // popupData comes from the retained arguments, so the popup appears again on every view
        // creation, such as after returning from the back stack.
        initModel?.popupData?.let { alertData ->
            UpiCustomAlertDialog.showCustomAlert(activity, alertData)
        }

        // Pull-to-refresh reloads with the start query params. It is enabled only when
        // allowPullToRefresh is true, so a null model leaves it off.
        swipeRefreshLayout?.setOnRefreshListener {
            sharedViewModel.loadPage(
                queryParams = QueryStringParser.parseQueryString(initModel?.extraQueryParams),
            )
        }
        swipeRefreshLayout?.isEnabled = initModel?.allowPullToRefresh == true

        // Retry from the empty or error view restarts the full permission and init chain, not just
        // loadPage.
        noContentView?.setRetryClickListener {
            checkPermissionsAndInit()
        }

        if (initModel?.isInsideTab == true) {
            fragmentContainer?.let {
                it.setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, it.paddingBottom)
            }
        }

        // When a root check is requested and no onboarding manager exists yet, init is launched on
        // the activity's lifecycleScope and hops to Main, with failures reported through the
        // handler. Otherwise init runs directly. Both paths end in checkPermissionsAndInit on the
        // main thread.
        if (initModel?.shouldCheckForRoot == true && ActivityTracker.upiOnboardingManager == null) {
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        ExceptionTracker.reportException(Exception(throwable), null)
                    }

                    activity.lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                        withContext(Dispatchers.Main) {
                            checkPermissionsAndInit()
                        }
                    }
                }
            }
        } else {
            checkPermissionsAndInit()
        }
    }

    /**
     * Every stream is observed with viewLifecycleOwner, so the observers are removed when the view
     * is destroyed and added again at the next onViewCreated. The numbered observer classes
     * receive this fragment to reach its views and helpers.
     */
    private fun observerItems() {
        val fragment = this
        with(sharedViewModel) {
            bottomSheetData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem1(fragment)))
            paymentInProgress.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems2(fragment)))
            messageEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems3(fragment)))
            manageUpiLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems4(fragment)))
            tapResponseLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems5(fragment)))
            snippetData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems6(fragment)))
            reclaimFlowLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems7(fragment)))
            reclaimFlowResponseLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems8(fragment)))
            deeplinkActionEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems9(fragment)))
            collectRequestEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem10(fragment)))
            alertEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem11(fragment)))
            imageTextEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem12(fragment)))
            secondAlertEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem13(fragment)))
            actionItemsLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem14(fragment)))
            actionWithBundleEvent.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItem15(fragment)))
            mandateLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems16(fragment)))
            emptyStateLiveData.observe(viewLifecycleOwner, Observer(ManageParentFragmentObserverItems18(fragment)))
            loaderVisible.observe(viewLifecycleOwner) {
                // The loader flag drives only the swipe spinner; the overlay follows
                // progressVisible below.
                swipeRefreshLayout?.isRefreshing = it
            }
            // showFailureState keeps progressVisible true with the loader off, so this flag
            // shows the overlay for both loading and error.
            progressVisible.observe(viewLifecycleOwner) {
                overlayContainer?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // An autopay page reloads each time the fragment starts, unless a request is already
        // running. onStart comes after onViewCreated, so the view model is set by then.
        if (!sharedViewModel.isRequestInProgress && initModel?.pageType == ManagePageType.AUTOPAY) {
            sharedViewModel.reloadPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the instance job when the view goes away, so coroutines on this scope stop with
        // the view.
        coroutineContext.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The legacy callback forwards the caller's own request code, while results from the
        // launcher always arrive as 109.
        handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The sheet lifecycle callbacks from BottomSheetCallback and SheetListener take no action
     * here.
     */
    override fun onSheetHidden() {
    }

    override fun onSheetDismissed() {
    }

    override fun onSheetMessage(message: String?) {
    }

    override fun onSheetShown() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registration happens in onAttach because registerForActivityResult must be called before
        // the fragment is created. Every launcher result is tagged 109, so an OK result falls
        // through handleActivityResult doing nothing, while any other result cancels the flow.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) {
                handleActivityResult(THIRD_ACTIVITY_REQUEST_CODE, it.resultCode, it.data)
            }
    }

    /**
     * Any non-OK result calls onFlowCancelled, whatever its request code. An OK result with code
     * 107 or 108 reloads the page and shows an AlertData found in the "popup" extra. An OK result
     * with any other code does nothing.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FIRST_ACTIVITY_REQUEST_CODE ||
                requestCode == SECOND_ACTIVITY_REQUEST_CODE
            ) {
                sharedViewModel.reloadPage()
                data?.extras?.let { extras ->
                    (extras.get("popup") as AlertData?)?.let { alertData ->
                        UpiCustomAlertDialog.showCustomAlert(
                            activity,
                            alertData,
                        )
                    }
                }
            }
        } else {
            sharedViewModel.onFlowCancelled()
        }
    }

    /**
     * The call is skipped if the activity is already finishing or destroyed, so repeated calls
     * from several denial paths are harmless.
     */
    fun finishActivity() {
        activity?.takeUnless { it.isFinishing || it.isDestroyed }?.finish()
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering releases the launcher's registry entry; it is nulled so a later attach
        // registers a fresh one.
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    /**
     * Below API 23 nothing is requested and no result callback comes. On those versions,
     * permissions declared in the manifest are granted at install time.
     */
    fun requestSmsPermissions(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECEIVE_SMS,
                    Manifest.permission.READ_SMS,
                ),
                requestCode,
            )
        }
    }

    private val refreshHomeObserver = EventObserver { event ->
        handleRefreshHomeEvent(this, event)
    }

    /**
     * Finishes with RESULT_OK and the bundle when the event carries one; otherwise with
     * RESULT_CANCELED.
     */
    private val finishFlowObserver = EventObserver { event ->
        finishWithResult(this, activity, event.data as? Bundle)
    }

    /**
     * Bus actions go through onActionClick, which follows the UpiUtils-first order.
     */
    private val actionItemObserver = EventObserver { event ->
        (event.data as? ActionItemData)?.let { onActionClick(it) }
    }

    private val deeplinkObserver = EventObserver { event ->
        (event.data as? DeeplinkActionData)?.let { handleDeeplinkAction(it) }
    }

    /**
     * Events carrying anything other than a ReclaimFlowResponse are ignored.
     */
    private val reclaimFlowObserver = EventObserver { event ->
        (event.data as? ReclaimFlowResponse)?.let { openReclaimBottomSheet(this, it) }
    }

    /**
     * Only UpiGenericBottomSheetData opens a sheet; other data is ignored. A missing
     * initialHeightPercent defaults to 2, unlike the 10 in openGenericBottomSheet. The sheet is
     * kept in bottomSheet, wired to this fragment, and tagged so later tag lookups find it.
     */
    fun openActionBottomSheet(actionItem: ActionItemData) {
        if (actionItem.actionData is UpiGenericBottomSheetData) {
            val sheetData = actionItem.actionData as UpiGenericBottomSheetData
            sheetData.initialHeightPercent = sheetData.initialHeightPercent ?: 2

            val sheet = UpiGenericBottomSheet.newInstance(sheetData)
            bottomSheet = sheet
            sheet.listener = this
            sheet.show(childFragmentManager, "GenericBottomSheet")
        }
    }

    // Permission and activity request codes
    companion object {
        /**
         * Codes 100 and 101 are permission requests. 107 and 108 are activity requests whose OK
         * result reloads the page. 109 tags results from the registered launcher.
         */
        const val SMS_PERMISSION_REQUEST_CODE = 100
        const val PHONE_STATE_PERMISSION_REQUEST_CODE = 101
        const val FIRST_ACTIVITY_REQUEST_CODE = 107
        const val SECOND_ACTIVITY_REQUEST_CODE = 108
        const val THIRD_ACTIVITY_REQUEST_CODE = 109

        /**
         * The model is stored under "init_model", which onCreate reads back. A null model is
         * stored as null, giving a null initModel.
         */
        fun createInstance(model: ManageBaseInitModel?): ManageParentFragment = ManageParentFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            arguments = bundle
        }

        /**
         * If the home snippet child is present, runs the event's clickAction through the view
         * model and optionally plays the onboarding sound. Then, unless the page is PAY_INFO, it
         * re-runs SIM detection with a callback that reloads the page, so the reload happens only
         * after detection and only on API 22 and above.
         */
        fun handleRefreshHomeEvent(
            parent: ManageParentFragment,
            refreshEvent: Event,
        ) {
            val refreshHomeData = refreshEvent.data as? RefreshUpiHomeData

            val childFragment = parent.childFragmentManager.findFragmentByTag(
                parent.manageFragmentTag,
            )

            if (childFragment is UpiSnippetFragment) {
                // A missing RefreshUpiHomeData passes a null action to the view model.
                parent.sharedViewModel.actionItem(refreshHomeData?.clickAction)

                if (refreshHomeData?.shouldPlaySound == true) {
                    val context = parent.context
                    // Any earlier global player is released before a new one is made, so at most
                    // one player is held in UpiUtils.
                    UpiUtils.mediaPlayer?.release()
                    UpiUtils.mediaPlayer = null
                    // MediaPlayer.create returns null when it fails, and then start and the
                    // completion listener are skipped.
                    val player = MediaPlayer.create(context, R.raw.upi_onboarding_sound)
                    UpiUtils.mediaPlayer = player
                    player?.start()
                    UpiUtils.mediaPlayer?.setOnCompletionListener(MediaPlayerReleaseListener())
                }
            }

            // A null initModel gives a null pageType, which is not PAY_INFO, so the reload still
            // runs.
            if (parent.initModel?.pageType != ManagePageType.PAY_INFO) {
                parent.initNpciAndProceed {
                    parent.sharedViewModel.loadPage(
                        queryParams = QueryStringParser.parseQueryString(parent.initModel?.extraQueryParams),
                    )
                }
            }
        }

        /**
         * Requires the host activity to be an AppCompatActivity; the cast throws otherwise. The
         * helper state collects the response, a ReclaimListener, the sheet, the activity and the
         * success action before the sheet is shown.
         */
        fun openReclaimBottomSheet(
            parent: ManageParentFragment,
            response: ReclaimFlowResponse,
        ) {
            val reclaimFlowHelper = ReclaimFlowState()
            val hostActivity = parent.activity as AppCompatActivity
            val genericSheetListener = ReclaimListener(parent)

            reclaimFlowHelper.flowResponse = response
            reclaimFlowHelper.listener = genericSheetListener

            val imageTextData = ImageTextData(
                response.title,
                response.subtitle,
                response.image,
                true,
                response.footerData,
                response.dualSimButtons,
                null,
                false,
            )
            val bottomSheetRv = UpiGenericBottomSheetWithoutRV.newInstance(imageTextData)

            // The sheet is held only through a WeakReference, so this helper state does not keep
            // it alive.
            reclaimFlowHelper.bottomSheetRef = WeakReference(bottomSheetRv)
            reclaimFlowHelper.context = hostActivity
            reclaimFlowHelper.actionItem = response.successAction

            val fragmentManager = parent.childFragmentManager

            reclaimFlowHelper.getBottomSheet()?.show(
                fragmentManager,
                "GenericBottomSheetWithoutRV",
            )

            // The sheet listener is attached right after show, with the same helper state and
            // response.
            reclaimFlowHelper.getBottomSheet()?.also { sheet ->
                sheet.listener =
                    ReclaimSheetListener(
                        reclaimFlowHelper,
                        response,
                    )
            }
        }

        /**
         * Defaults initialHeightPercent to 10 and height to 1.0, and disables the submit button.
         * If a sheet tagged "GenericBottomSheet" is open, it is updated in place; otherwise a new
         * sheet of type "upi" is shown. This path sets neither the bottomSheet field nor a
         * listener.
         */
        fun openGenericBottomSheet(
            parent: ManageParentFragment,
            sheetData: UpiGenericBottomSheetData,
        ) {
            sheetData.initialHeightPercent = sheetData.initialHeightPercent ?: 10
            sheetData.height = sheetData.height ?: 1.0

            parent.submitButton?.setButtonEnabled(false)

            val bottomSheetRv =
                parent.childFragmentManager.findFragmentByTag(
                    "GenericBottomSheet",
                ) as? UpiGenericBottomSheet

            bottomSheetRv?.also { sheet ->
                val snippetData = UpiSnippetCurator.curateSnippets(
                    sheetData.items,
                )

                // A null adapter gives null here, which is not 0, so the else branch runs.
                if (sheet.adapter?.itemCount == 0) {
                    sheet.viewModel?.setBottomSheetData(sheetData)
                } else {
                    var previousData: UniversalRvData? = null

                    // Spacing depends on the item just before. For example, with items
                    // TextSnippetType16, ImageText43, TextField3, ZTextView: ImageText43 gets base
                    // spacing on all sides; TextField3 gets extra top, 0 bottom and base sides;
                    // ZTextView gets base top and bottom and extra sides.
                    snippetData.forEachIndexed { index, universalData ->
                        if (universalData is ImageTextSnippetDataType43) {
                            // Only ImageTextSnippetDataType43 items are written back into the
                            // existing adapter, at the same index they hold in the curated list.
                            sheet.adapter?.setItem(index, universalData)
                        }

                        if (universalData is ImageTextSnippetDataType43) {
                            if (previousData is TextSnippetType16Data) {
                                universalData.spacingConfiguration = object : SpacingConfiguration {
                                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                            }
                        } else if (universalData is TextFieldSnippetType3Data) {
                            if (previousData is ImageTextSnippetDataType43) {
                                universalData.spacingConfiguration = object : SpacingConfiguration {
                                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                    override val bottomSpacing: Int get() = 0
                                    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                }
                            }
                        } else if (universalData is ZTextViewItemRendererData &&
                            previousData is TextFieldSnippetType3Data
                        ) {
                            universalData.spacingConfiguration = object : SpacingConfiguration {
                                override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }
                        }

                        // Tracks the item immediately before, whatever its type, so each spacing
                        // rule looks one step back.
                        previousData = universalData
                    }
                }
            } ?: run {
                // Only a newly created sheet has its type set to "upi"; an existing sheet keeps
                // its data's type.
                sheetData.type = "upi"
                UpiGenericBottomSheet.newInstance(sheetData).show(
                    parent.childFragmentManager,
                    "GenericBottomSheet",
                )
            }
        }

        /**
         * Each bundle value is turned into a String with toString, so a null value arrives as the
         * text "null" and every extra is a String. If the activity is null or already finishing,
         * nothing happens.
         */
        fun finishWithResult(
            parent: ManageParentFragment,
            parentActivity: Activity?,
            dataToReturn: Bundle?,
        ) {
            parentActivity?.takeUnless {
                it.isFinishing || it.isDestroyed
            }?.also { activity ->
                if (dataToReturn != null) {
                    val resultData = Intent().apply {
                        dataToReturn.keySet().forEach { key ->
                            putExtra(
                                key,
                                dataToReturn.get(key).toString(),
                            )
                        }
                    }
                    activity.setResult(Activity.RESULT_OK, resultData)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }

                activity.finish()
            }
        }

        fun addChildFragment(
            parent: ManageParentFragment,
            childFragment: Fragment,
            childFragmentTag: String,
        ) {
            // Uses add rather than replace, so children stack in fragment_container. commit is
            // asynchronous, so a tag lookup right after this call may not yet find the child.
            parent.childFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                childFragment,
                childFragmentTag,
            ).commit()
        }

        fun sendToHostActivity(
            parent: ManageParentFragment,
            headerData: UpiHeaderData? = null,
            managePageFragment: ManageParentFragment? = null,
        ) {
            // Acts only when the host activity implements UpiFlowHost. The footer is always sent
            // as null, and the header and fragment default to null.
            val hostActivity =
                parent.activity as? UpiFlowHost
            (hostActivity)?.updateHostViews(
                footerData = null,
                headerData = headerData,
                upiManageFragment = managePageFragment,
            )
        }
    }

    override fun onSheetDismissed(dialog: DialogInterface?) {
        // Dismisses the dialog passed in; a null dialog is ignored.
        dialog?.dismiss()
    }

    /**
     * Unlike the "open_qr_generic_bottom_sheet" action, this entry passes the caller's reason
     * through.
     */
    fun onOpenQrBottomSheet(reason: String?) {
        sharedViewModel.updateAmountQRCode(reason)
    }

    /**
     * Always reports true, so generic sheets opened with this listener keep a fixed height.
     */
    override fun shouldFixSheetHeight(): Boolean = true

    /**
     * A null item is dropped. Anything else goes through onActionItemSelected to onActionClick.
     */
    override fun onActionItemClick(itemData: ActionItemData?) {
        itemData?.let { onActionItemSelected(it) }
    }

    /**
     * Dropped unless the fragment is added and the activity is live. Deeplink data goes to
     * handleDeeplinkAction and sheet data to openGenericBottomSheet. Any other item tries
     * UpiUtils.handleActionItem, then the view model, then resolveActionItem.
     */
    override fun onActionClick(actionItemData: ActionItemData) {
        if (isAdded) {
            activity?.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.also { activity ->
                when {
                    actionItemData.actionData is DeeplinkActionData -> handleDeeplinkAction(actionItemData.actionData as DeeplinkActionData)
                    actionItemData.actionData is UpiGenericBottomSheetData -> openGenericBottomSheet(
                        this@ManageParentFragment,
                        actionItemData.actionData as? UpiGenericBottomSheetData ?: return@also,
                    )

                    // The when condition itself runs UpiUtils.handleActionItem. A true result
                    // means handled and ends the when with no further step.
                    !UpiUtils.handleActionItem(activity, actionItemData) -> {
                        if (!sharedViewModel.actionItem(actionItemData)) {
                            UpiUtils.resolveActionItem(activity, actionItemData)
                        }
                    }
                }
            }
        }
    }

    /**
     * SheetListener selections share onActionClick's routing, so sheet taps and bus actions are
     * handled alike.
     */
    override fun onActionItemSelected(actionItemData: ActionItemData) {
        onActionClick(actionItemData)
    }
}
