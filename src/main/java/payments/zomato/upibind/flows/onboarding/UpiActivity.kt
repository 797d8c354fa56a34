/*
 * Runs a multi-step onboarding flow in one activity. Step fragments are swapped into a single
 * container, and a shared footer, dual-SIM chooser, timeline stepper and loading overlay are
 * driven from LiveData streams on one shared view model. onCreate binds the views, reads the init
 * model from the intent, picks a starting branch from the flow type and the extra data, then
 * subscribes a handler object to each stream. Most starting branches store a pendingFlowAction and
 * check SMS and phone-state permissions, which leads to SIM detection. The submit button, back
 * press and SMS sending all feed actions back into the view model. lifecycleState records whether
 * a pending external flow must be cancelled on stop and its error screen re-posted on start.
 */
package payments.zomato.upibind.flows.onboarding

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import kotlin.text.Regex
import org.json.JSONObject
import payments.npci.OnboardingFlowType
import payments.npci.data.request.SendSmsRequest
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.flows.manage.data.request.VerifyMobileClickAction
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.flows.onboarding.viewmodel.SmsCallback
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiOnboardingInitModel
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.flows.search.SearchActivityStarterData
import payments.zomato.upibind.generic.alertbox.AlertBoxDialog
import payments.zomato.upibind.generic.alertbox.GenericAlertBoxData
import payments.zomato.upibind.generic.commondata.UpiFooterData
import payments.zomato.upibind.utils.SimDetector
import payments.zomato.upibind.utils.UpiUtils
import unnamed.ViewBuilderUtils

/**
 * The companion helpers take the activity explicitly and read and write its public fields, so
 * those fields form the state shared between the class body and the companion.
 */
class UpiActivity : UpiBaseActivity() {
    /**
     * Created lazily on first use; it handles the exit confirmation dialog and the runtime
     * permission requests.
     */
    val onboardingHelper by lazy { UpiPermissionHelper() }
    lateinit var sharedViewModel: UpiSharedViewModelImpl
    /**
     * Assigned only by setupDefaultFlow and the mobile-verify branch of onCreate, just before
     * permissions are checked, so the next step of the flow is held until SIM detection can run.
     */
    var pendingFlowAction: (() -> Unit)? = null
    /**
     * The lateinit view fields below are assigned in onCreate; touching any of them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var fragmentContainer: FrameLayout
    lateinit var timelineStepper: ZTimelineProgressStepperView
    lateinit var footerContainer: View
    lateinit var separatorOfFooterContainer: View
    lateinit var dualSimContainer: View
    lateinit var separatorOfDualSimContainer: View
    lateinit var infoLayout: View
    lateinit var footerTopLabel: ZTextView
    lateinit var footerImage: ZRoundedImageView
    lateinit var submitButton: ZButtonWithLoader
    lateinit var bottomButton: ZButton
    lateinit var dualSimLeftButton: ZButton
    lateinit var dualSimRightButton: ZButton
    lateinit var dualSimFooterTopLabel: ZTextView
    lateinit var infoLayoutLabel: ZTextView
    lateinit var infoLayoutImage: ZRoundedImageView
    /**
     * The root view; applyScreenResponse rounds its bottom corners and resets its background to
     * white on each screen.
     */
    lateinit var view: View

    // ON_START: waiting on the NPCI flow, ON_STOP: stopped while waiting, ON_RESET: nothing pending
    var lifecycleState: Int = ON_RESET

    companion object {
        private const val ON_START = 0
        private const val ON_STOP = 1
        private const val ON_RESET = 2

        /**
         * Lives in the companion, so it is shared by every instance and outlives any single
         * activity.
         */
        var searchFlow: SearchActivityStarterData? = null

        /**
         * onCreate reads the model back under the same "init_model" key as a serializable extra,
         * so the two key strings must stay in sync.
         */
        fun createIntent(context: Context, model: UpiOnboardingInitModel?) = Intent(
            context,
            UpiActivity::class.java
        ).apply {
            putExtra("init_model", model)
        }

        /**
         * Tracks the click first. It then sets lifecycleState to ON_START only when
         * useAlternateFlow is true, so that a later onStop cancels the pending external flow;
         * otherwise the state is reset. After hiding the keyboard it dispatches on the button's
         * click action, and does nothing if that action is null.
         */
        fun onSubmitButtonClick(activity: UpiActivity) {
            ResourceHelper.logger?.getTrackingProvider()
                ?.trackClick(activity.submitButton.button?.currentData)
            activity.lifecycleState = if (activity.useAlternateFlow) {
                ON_START
            } else {
                ON_RESET
            }
            SoftKeyboardHelper.hideKeyboardFromActivity(activity)
            val actionItem = activity.submitButton.button?.currentData?.clickAction
            if (actionItem != null) {
                // For a mobile-verify action, Regex.matches needs the whole VPA prefix to match.
                // With a regex of [0-9]{10}, the prefix 9876543210 matches and a confirmation
                // alert is shown before submitting, while alice does not match and is submitted
                // directly.
                if (actionItem.actionData is VerifyMobileClickAction) {
                    val vpa = activity.sharedViewModel.vpaPrefix
                    val actionData =
                        actionItem.actionData as? VerifyMobileClickAction
                    val mobileRegex = actionData?.mobileNumberRegex ?: ""
                    if (vpa != null && Regex(mobileRegex).matches(vpa)) {
                        AlertDialogHelper.showAlertDialog(
                            actionData?.alertData,
                            activity,
                            {
                                // The loader turns on only when the user confirms; the empty
                                // second lambda leaves the dismiss path with no loader and no
                                // submit.
                                activity.submitButton.showLoader(true)
                                activity.sharedViewModel.submitSuggestedVpa()
                            },
                            {}
                        )

                    } else {
                        // The loader stays on until a new footer arrives, because showFooter calls
                        // showLoader(false).
                        activity.submitButton.showLoader(true)
                        activity.sharedViewModel.submitSuggestedVpa()
                    }
                } else if (actionItem.actionType == "open_upi_onboarding_landing_page") {
                    // Reloads suggestions without turning on the loader.
                    activity.sharedViewModel.loadSuggestions()
                } else if (actionItem.actionType == "dismiss_page") {
                    // Dismissal is handled locally by UpiUtils rather than sent to the view model.
                    UpiUtils.handleActionItem(activity, actionItem)
                } else {
                    // Every other action type goes to the view model with the loader shown.
                    activity.submitButton.showLoader(true)
                    activity.sharedViewModel.onActionClicked(actionItem)
                }
            }
        }

        /**
         * Applies the common parts of a screen response: header, rounded bottom, optional stepper,
         * footer and a page_success tracking event. With a null response the header gets null, no
         * stepper is shown, the footer is hidden and nothing is tracked.
         */
        fun applyScreenResponse(activity: UpiActivity, response: BaseOnboardingScreenResponse?) {
            with(activity) {
                showHeader(response?.header?.toString(), null, null)
                // Rounds the bottom corners by the same sushi_spacing_extra radius that onCreate
                // uses for the fragment container outline.
                setBottomRoundOutline(view, resources.getDimension(R.dimen.sushi_spacing_extra))

                response?.timelineStepper?.let { timelineStepperData ->
                    showTimelineStepper(
                        ZTimelineProgressStepperData.from(timelineStepperData).apply {
                            progressViewSize = ResourceHelper.getDimensionPixelOffset(R.dimen.size_28)
                            connectingViewSize = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                            areSubtitlesCenterAligned = true
                            marginStartForProgressView =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        }
                    )
                }
                // A null footerData hides the whole footer area; see showFooter.
                showFooter(response?.footerData)
                response?.let { screenResponse ->
                    ResourceHelper.logger?.getTrackingProvider()
                        ?.trackEvent(screenResponse, "page_success")
                }
                view.setBackgroundColor(resources.getColor(R.color.sushi_white))
            }
        }

        /**
         * Replaces whatever is in fragment_container. Each fragment is tagged, and onBackPressed
         * picks its exit dialog from that tag, so the tag strings must match the ones listed
         * there.
         */
        fun showFragment(activity: UpiActivity, fragment: Fragment, tag: String) {
            with(activity) {
                val fragmentTransaction =
                    ViewBuilderUtils.beginTransaction(supportFragmentManager, supportFragmentManager)
                val topFragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container)
                // The slide animation runs only when an existing top fragment has a different,
                // non-null tag. The very first fragment, or re-showing the same tag, replaces
                // without animation. Pop animations are 0, and this transaction is never added to
                // the back stack.
                if (topFragment?.tag != tag && topFragment?.tag != null) {
                    fragmentTransaction.setCustomAnimations(
                        R.anim.payments_slide_in_right,
                        R.anim.payments_slide_out_left,
                        0,
                        0
                    )
                }
                fragmentTransaction.replace(R.id.fragment_container, fragment, tag)
                // commit is asynchronous, so findFragmentById returns the new fragment only once
                // the transaction has executed. Committing after the state has been saved throws
                // IllegalStateException.
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * setData is posted so that it runs on a later UI message, after the stepper has been made
     * visible.
     */
    fun showTimelineStepper(data: ZTimelineProgressStepperData) {
        timelineStepper.visibility = View.VISIBLE
        timelineStepper.post {
            timelineStepper.setData(data)
        }
    }

    fun handleDeeplinkAction(actionItemData: ActionItemData) {
        (actionItemData.actionData as? DeeplinkActionData)?.url
            ?.let { url ->
                val path = Uri.parse(url).pathSegments.getOrNull(0)
                if (path.equals("send_sms", ignoreCase = false)) {
                    with(actionItemData.actionData as? DeeplinkActionData) {
                        // postbackParams is passed as a JSON string; sendSmsWithSim reads its sim
                        // key. The dual-SIM chooser is then hidden.
                        sendSmsWithSim(this?.postbackParams)
                        showDualSimButtons(null)
                    }
                }
            }
    }

    /**
     * Handles the result of the bank search screen under request code 107. Both extras are read
     * with safe casts, so a missing or mistyped extra turns into null arguments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 107) {
                val selectedBankResponse = data?.getSerializableExtra("SELECTED_BANK_KEY") as?
                    ImageTextSnippetDataType26

                val nextScreenData = data?.getSerializableExtra("next_screen_data") as?
                    NextScreenData

                sharedViewModel.showSearchingAndSelectBank(
                    selectedBankResponse?.clickAction,
                    nextScreenData?.nextScreenTitle,
                    selectedBankResponse?.titleData,
                    nextScreenData?.nextScreenAnimation,
                    null
                )
            }
        }
    }


    /**
     * Tracks every back tap, using an empty source when sourcePage is null. A visible loading
     * overlay always leads to the exit confirmation, whichever fragment is on top.
     */
    override fun onBackPressed() {
        val source = sourcePage?.type
        UpiCommunicatorHolder.communicator.track("onboarding_back_button_tapped", source ?: "", null)

        if (overlay.visibility == View.VISIBLE) {
            onboardingHelper.showExitConfirmation(this)
            return
        }

        val topFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val flowType = initModel?.onboardingFlowType

        // For these three flow types, the early steps ask to confirm and then finish the activity.
        // Bank-linked steps use a different message, and their confirm listener clears the shared
        // view model. select_vpa uses the helper's confirmation. Untagged or unknown fragments
        // fall back to default back handling.
        when (flowType) {
            OnboardingFlowType.DEFAULT, OnboardingFlowType.MOBILE_VERIFY, OnboardingFlowType.ONBOARDING_ADD_ACCOUNT -> {
                when (topFragment?.tag) {
                    "SelectBankFragment", "ERROR_FRAGMENT_TAG", "VERIFY_MOBILE_FRAGMENT_TAG" -> {
                        AlertBoxDialog.show(
                            this,
                            GenericAlertBoxData(ResourceHelper.getString(R.string.exit_confirm)),
                            FinishActivityClickListener(this),
                            ExitAlertDismissListener()
                        )
                    }

                    "UpiPinFragment", "FINDING_BANK_FRAGMENT_TAG", "AccountListFragment" -> {
                        AlertBoxDialog.show(
                            this,
                            GenericAlertBoxData(ResourceHelper.getString(R.string.exit_confirm_bank)),
                            SharedViewModelClearListener(sharedViewModel),
                            ExitAlertDismissListener()
                        )
                    }

                    "select_vpa" -> {
                        onboardingHelper.showExitConfirmation(this)
                    }

                    else -> super.onBackPressed()
                }
            }

            else -> {
                // Any other flow type, including a null initModel, shows the helper's confirmation
                // for every known step tag.
                when (topFragment?.tag) {
                    "SelectBankFragment", "UpiPinFragment", "FINDING_BANK_FRAGMENT_TAG"
                    , "select_vpa", "VERIFY_MOBILE_FRAGMENT_TAG",
                    "ERROR_FRAGMENT_TAG", "AccountListFragment" -> {
                        onboardingHelper.showExitConfirmation(this)
                    }

                    else -> super.onBackPressed()
                }
            }
        }
    }

    /**
     * Set in onCreate from the intent; it is null when the extra is missing or of another type.
     */
    var initModel: UpiOnboardingInitModel? = null
    /**
     * Only read here, for the back-tap tracking source.
     */
    var sourcePage: OnboardingSourcePage? = null

    /**
     * Decides whether a submit arms ON_START, and so whether onStop cancels the external flow.
     */
    var useAlternateFlow = false


    /**
     * The views are bound before the listeners and handlers that use them, and the view model is
     * obtained before the init branch calls into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upi_binding)
        submitButton = findViewById(R.id.submit_button)
        bottomButton = findViewById(R.id.bottom_button);
        timelineStepper = findViewById(R.id.timeline_stepper)
        overlay = findViewById(R.id.no_content_view)
        separatorOfFooterContainer = findViewById(R.id.separatorOfFooterContainer)
        separatorOfDualSimContainer = findViewById(R.id.separatorOfDualSimContainer)
        dualSimContainer = findViewById(R.id.dualSimContainer)
        footerContainer = findViewById(R.id.footerContainer)
        infoLayout = findViewById(R.id.infoLayout)
        dualSimLeftButton = dualSimContainer.findViewById(R.id.left_button)
        dualSimRightButton = dualSimContainer.findViewById(R.id.right_button)
        dualSimFooterTopLabel = dualSimContainer.findViewById(R.id.topLabel)
        footerTopLabel = footerContainer.findViewById(R.id.footerTopLabel)
        footerImage = footerContainer.findViewById(R.id.footer_image)
        infoLayoutImage = infoLayout.findViewById(R.id.infoLayoutImage)
        infoLayoutLabel = infoLayout.findViewById(R.id.infoLayoutLabel)
        view = findViewById(R.id.view)
        submitButton.setOnClickListener {
            onSubmitButtonClick(this)
        }

        bottomButton.setOnClickListener {
            bottomButton.currentData?.clickAction?.let { clickAction ->
                UpiUtils.handleActionItem(this, clickAction)
            }
        }

        fragmentContainer = findViewById(R.id.fragment_container)
        fragmentContainer.setRoundOutline(
            resources.getDimension(R.dimen.sushi_spacing_extra),
            SideConfig.BOTH
        )

        // getSerializableExtra(String) is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        initModel =
            intent?.getSerializableExtra("init_model") as? UpiOnboardingInitModel

        // ViewModelProvider returns the same instance across configuration changes and to anything
        // else scoped to this activity, which is how fragments and this activity share state.
        sharedViewModel =
            ViewModelProvider(this, UpiSharedViewModelFactory()).get(
                UpiSharedViewModelImpl::class.java
            )

        // The let block ends in Unit, so shouldSetupDefaultFlow is null only when initModel is
        // null; that case falls through to setupDefaultFlow below.
        val shouldSetupDefaultFlow = initModel?.let { model ->
            val deviceId = model.deviceId
            val mobileNumber = model.mobileNumber
            // Initialises the native functions with the model's device id and mobile number before
            // any branch can use them.
            sharedViewModel.initNpciFunctions(applicationContext, deviceId, mobileNumber)

            // Branches on the runtime type of extraData. A String is parsed as a URI.
            when (val extraData = model.extraData) {
                is String -> {
                    val uri = Uri.parse(extraData)
                    when (model.onboardingFlowType) {
                        OnboardingFlowType.ADD_ACCOUNT, OnboardingFlowType.ONBOARDING_ADD_ACCOUNT -> {
                            sharedViewModel.showLoadingOverlay()
                            sharedViewModel.showError(uri.getQueryParameter("flow_type"))
                        }

                        OnboardingFlowType.MOBILE_VERIFY -> {
                            sharedViewModel.showLoadingOverlay()
                            // Mobile verification is set up only after the permission check and
                            // SIM detection, through the stored action.
                            pendingFlowAction = SetupMobileVerifyAction(uri, this)
                            requestSmsPermissions()
                        }

                        else -> setupDefaultFlow()
                    }
                }

                is SetUpiPinRequest -> {
                    // A pin request goes straight to the view model, with no permission check and
                    // no pending action.
                    sharedViewModel.handleSetUpiPinRequest(extraData)
                }

                else -> setupDefaultFlow()
            }
            Unit
        }

        if (shouldSetupDefaultFlow == null) {
            setupDefaultFlow()
        }


        // Each stream gets one handler object, built once here. Several streams drop values first:
        // null upiPinPostEvent and actionItems values, a null pair or null first element for
        // banksWithNextScreen, and a null first element for smsResponse.
        val sendSmsObserver = ObserveAllSharedViewModels1(this)
        sharedViewModel.sendSmsEvent.observe(this) { sendSmsObserver.invoke(it) }
        val upiPinPostObserver = ObserveAllSharedViewModels2(this)
        sharedViewModel.upiPinPostEvent.observe(this) { it?.let { upiPinPostObserver.invoke(it) } }
        val suggestionsObserver = ObserveAllSharedViewModels3(this)
        sharedViewModel.suggestionsLiveData.observe(this) { suggestionsObserver.invoke(it) }
        val titleImageWithFlowObserver = ObserveAllSharedViewModels4(this)
        sharedViewModel.titleImageWithFlowLiveData.observe(this) { titleImageWithFlowObserver.invoke(it) }
        val verifyMobileObserver = VerifyMobileResponseHandler(this)
        sharedViewModel.verifyMobileLiveData.observe(this) { verifyMobileObserver.invoke(it) }
        val errorScreenObserver = ErrorScreenHandler(this)
        sharedViewModel.errorScreenLiveData.observe(this) { errorScreenObserver.invoke(it) }
        val selectBankObserver = SelectBankResponseHandler(this)
        sharedViewModel.selectBankLiveData.observe(this) { selectBankObserver.invoke(it) }
        val titleImageResultObserver = FindingBankHandler(this)
        sharedViewModel.titleImageResult.observe(this) { titleImageResultObserver.invoke(it) }
        val upiPinObserver = UpiPinResponseHandler(this)
        sharedViewModel.upiPinLiveData.observe(this) { upiPinObserver.invoke(it) }
        val accountListObserver = ObserveAllSharedViewModels10(this)
        sharedViewModel.accountListLiveData.observe(this) { accountListObserver.invoke(it) }
        val alertObserver = ObserveAllSharedViewModels11(this)
        sharedViewModel.alertLiveData.observe(this) { alertObserver.invoke(it) }
        val actionItemsObserver = ObserveAllSharedViewModels12(this)
        sharedViewModel.actionItemsLiveData.observe(this) { it?.let { actionItemsObserver.invoke(it) } }
        val banksWithNextScreenObserver = ObserveAllSharedViewModels13(this)
        sharedViewModel.banksWithNextScreenLiveData.observe(this) { pair -> pair?.let { p -> p.first?.let { banksWithNextScreenObserver.invoke(Pair(it, p.second)) } } }
        val isLoadingObserver = ObserveAllSharedViewModels14(this)
        sharedViewModel.isLoading.observe(this) { isLoadingObserver.invoke(it) }
        val smsResponseObserver = ObserveAllSharedViewModels15(this)
        sharedViewModel.smsResponseLiveData.observe(this) { pair -> pair.first?.let { smsResponseObserver.invoke(Pair(it, pair.second)) } }
        sharedViewModel.overlayLiveData.observe(this, ScreenStateObserver(this, 9))
        // Only non-blank messages raise a toast.
        sharedViewModel.errorMessageEvent.observe(this) { message ->
            if (!message.isNullOrBlank()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Code 100 comes from requestSmsPermissions and code 101 from sendSmsWithSim. Both need
     * SEND_SMS and READ_PHONE_STATE. If either is denied, a toast is shown and the activity
     * finishes. When both are granted, only code 100 goes on to SIM detection.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100 || requestCode == 101) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                if (requestCode == 100) {
                    SimDetector.detectSims(applicationContext, UpiActivityCallbacks(this))
                }
            } else {
                Toast.makeText(
                    this,
                    R.string.payments_premission_not_granted,
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        }
    }

    /**
     * Runs only when the activity stopped while a flow was pending. It re-posts the stored server
     * error screen, updated with the status and header of the latest verify-mobile response.
     * postValue delivers on the main thread later, and lifecycleState is left at ON_STOP here.
     */
    override fun onStart() {
        super.onStart()
        if (lifecycleState == ON_STOP) {
            sharedViewModel.serverErrorScreen?.let { serverErrorScreen ->
                serverErrorScreen.status = sharedViewModel.verifyMobileLiveData.value?.status
                serverErrorScreen.header =
                    sharedViewModel.verifyMobileLiveData.value?.header
                (sharedViewModel.errorScreenLiveData as MutableLiveData<BaseOnboardingScreenResponse>)
                    .postValue(serverErrorScreen)
            }
        }
    }

    /**
     * Example: a submit with useAlternateFlow sets ON_START; backgrounding the app cancels the
     * flow and sets ON_STOP; returning re-posts the error screen in onStart; the next stop resets
     * the state to ON_RESET.
     */
    override fun onStop() {
        super.onStop()
        if (lifecycleState == ON_START) {
            sharedViewModel.npciFunctions.onCancelled()
            lifecycleState = ON_STOP
        } else
            lifecycleState = ON_RESET
    }

    /**
     * Sends the verification SMS only when both permissions are held. Otherwise it requests them
     * with code 101 and hides the footer.
     */
    fun sendSmsWithSim(postback: String?) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // optInt falls back to 0 when the key is absent, and a null postback also gives 0. So
            // {"sim":2} gives 2, while a missing postback keeps SIM 0.
            val simNumber = postback?.let { JSONObject(it).optInt("sim") } ?: 0
            // Any non-zero SIM index replaces verifyMobileFlowId with payerVpa; index 0 keeps the
            // current id.
            sharedViewModel.verifyMobileFlowId =
                if (simNumber == 0) sharedViewModel.verifyMobileFlowId else sharedViewModel.payerVpa

            val sendSmsRequest = SendSmsRequest(
                sharedViewModel.deviceId!!,
                sharedViewModel.verifyMobileFlowId,
                sharedViewModel.flowType,
                postback
            )
            sharedViewModel.npciFunctions.sendSms(
                sendSmsRequest,
                SmsCallback(sharedViewModel, simNumber)
            )
        } else {
            onboardingHelper.requestSmsPermissions(
                101,
                this
            )
            showFooter(null)
        }
    }

    /**
     * With both permissions already held, SIM detection starts immediately. Otherwise a request
     * with code 100 is made, and detection then starts from onRequestPermissionsResult.
     */
    fun requestSmsPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) ==
            PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            SimDetector.detectSims(applicationContext, UpiActivityCallbacks(this))
        } else {
            onboardingHelper.requestSmsPermissions(
                100,
                this
            )
        }
    }

    /**
     * A non-null value shows the chooser in place of the footer, with the title bound as text type
     * 13. A null value hides the separator and makes the container INVISIBLE, so it still takes up
     * space, whereas showFooter sets it to GONE.
     */
    fun showDualSimButtons(dualSimButtonsData: DualSimButtonsData?) {
        dualSimButtonsData?.let { dualSimButtonsData ->
            footerContainer.visibility = View.GONE
            dualSimContainer.visibility = View.VISIBLE
            this.dualSimLeftButton.visibility = View.VISIBLE
            dualSimRightButton.visibility = View.VISIBLE

            dualSimFooterTopLabel.bindTextDataWithDefaults(
                ZTextData.create(13, dualSimButtonsData.title)
            )

            dualSimLeftButton.setButtonData(dualSimButtonsData.sim1Button)
            dualSimRightButton.setButtonData(dualSimButtonsData.sim2Button)

            // Each SIM button runs its own deeplink and then hides the chooser.
            // handleDeeplinkAction also hides it when the deeplink is send_sms.
            dualSimLeftButton.setOnClickListener {
                dualSimButtonsData.sim1Button?.clickAction?.let { handleDeeplinkAction(it) }
                showDualSimButtons(null)
            }

            dualSimRightButton.setOnClickListener {
                dualSimButtonsData.sim2Button?.clickAction?.let { handleDeeplinkAction(it) }
                showDualSimButtons(null)
            }

        } ?: run {
            separatorOfDualSimContainer.visibility = View.GONE
            dualSimContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the loading overlay, then stores the next step and starts the permission check. The
     * stored step loads suggestions for DEFAULT flows, and for any other flow it only sets
     * isLoading to true.
     */
    fun setupDefaultFlow() {
        sharedViewModel.showLoadingOverlay()
        pendingFlowAction = {
            if (initModel?.onboardingFlowType == OnboardingFlowType.DEFAULT) {
                sharedViewModel.loadSuggestions()
            } else {
                sharedViewModel.isLoading.value = true
            }
        }
        requestSmsPermissions()

    }

    /**
     * A non-null footer replaces the dual-SIM chooser. The background falls back to white when the
     * colour cannot be resolved. The separator appears only with a checkout button, and the loader
     * is switched off so that a pending submit ends visibly.
     */
    fun showFooter(footerData: UpiFooterData?) {
        footerData?.let { footerData ->
            dualSimContainer.visibility = View.GONE
            footerContainer.visibility = View.VISIBLE

            footerContainer.setBackgroundColor(
                ResourceHelper.getContext().resolveColorData(footerData.bgColor)
                    ?: resources.getColor(R.color.sushi_white)
            )

            separatorOfFooterContainer.visibility =
                if (footerData.checkoutButton == null) View.GONE else View.VISIBLE

            submitButton.setButtonData(footerData.checkoutButton)

            submitButton.showLoader(false)

            bottomButton.setButtonData(footerData.bottomButton, R.dimen.dimen_0)

            footerImage.loadImageAndToggleVisibilityDefault(footerData.bottomImage, null)

            footerTopLabel.setMarkdownTextDataWithDefaults(
                ZTextData.create(11, footerData.topLabel),
                isMarkdown = true
            )

            // Needed so that links in the markdown label respond to taps.
            footerTopLabel.movementMethod = LinkMovementMethod.getInstance()

            infoLayoutLabel.bindTextDataWithDefaults(
                ZTextData.create(11, footerData.topViewData?.title)
            )

            infoLayoutImage.loadImageAndToggleVisibilityDefault(footerData.topViewData?.image, null)

            // The info row follows the label: it is shown only if binding the title left the label
            // visible.
            if (infoLayoutLabel.visibility == View.GONE)
                infoLayout.visibility = View.GONE
            else {
                infoLayout.visibility = View.VISIBLE
            }
        } ?: run {
            separatorOfFooterContainer.visibility = View.GONE
            infoLayout.visibility = View.GONE
            footerContainer.visibility = View.GONE
        }
    }
}
