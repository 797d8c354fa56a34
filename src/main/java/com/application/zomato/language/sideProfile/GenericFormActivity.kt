/*
 * Shows a server-driven form as a list of snippets in a RecyclerView, with data loaded by
 * GenericFormViewModel through GenericFormRepo and a network service created on first use.
 * onCreate binds the views, builds the adapter and decorations, and registers LiveData observers.
 * It then copies any intent query params into the view model's request params before the first
 * fetch. Field interactions write into viewModel.formValues, recompute whether the submit button
 * is enabled, and may run an action whose progress is shown on the matching form section through
 * pendingFieldIndex. resolveClickActions sends formValues as an API call body, or first asks for
 * confirmation when chosen fields have changed, and this activity's own ApiCallActionListener
 * callbacks drive the submit button's loader.
 */
package com.application.zomato.language.sideProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener as ActivityActionClickListener
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener as ActionSheetClickListener
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.domain.CartFlowObserver
import com.application.zomato.feedingindia.cartPage.domain.LoginFlowObserver
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.usermanager.UserManager
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillRenderer
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import com.zomato.zdatakit.interfaces.StringPairListener
import java.util.ArrayList
import java.util.LinkedHashMap
import okhttp3.Request
import org.json.JSONObject

/**
 * Implements several listener interfaces, but most page-refresh and pill callbacks are no-ops
 * here. Only showProfile, onSuggestedPillClicked, onValues, onActionClicked and the
 * ApiCallActionListener callbacks change the screen or the view model.
 */
class GenericFormActivity :
    KeyboardAwareActivity(),
    StringPairListener,
    ApiCallActionListener,
    RefreshDispatcher.RefreshPageView,
    BackPressHandler,
    PillView.PillListener,
    ActionClickListener {

    /**
     * Intent extra keys, verification type values and fixed texts used by this screen.
     */
    companion object {
        const val QUERY_PARAMS_KEY = "queryParams"
        const val INTERACTION_ID_KEY = "interactionID"
        const val DEFAULT_TITLE = "Create business profile"
        const val THUMB_URL_KEY = "thumbURL"
        const val THUMB_URL = "thumbUrl"
        const val MOBILE_KEY = "mobile"
        const val EMAIL_KEY = "email"
        /** Verification2FAData types; Profile2FAActivity takes the same values as its entity_type. */
        const val VERIFICATION_TYPE_EMAIL = "email"
        const val VERIFICATION_TYPE_PHONE = "phone"

        /**
         * Toast text shown by the repoLiveDataE observer in onCreate whenever that LiveData emits.
         */
        const val IMAGE_UPLOAD_FAILED_MESSAGE = "Image upload failed"
        /**
         * Fallback label used by updateSubmitButton when the given ButtonData is null or has no
         * text.
         */
        const val SUBMIT_TEXT = "submit"
    }

    /**
     * View references are assigned in onCreate and stay null before it, so every access goes
     * through a safe call.
     */
    var headerTitleView: ZTextView? = null
    var profileEditContainer: FrameLayout? = null
    var bottomSheetContainer: LinearLayout? = null
    var blankView: View? = null
    var updateProfileButton: ZButtonWithLoader? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var toolbarBackArrow: ZIconFontTextView? = null
    var checkBoxContainer: LinearLayout? = null
    var checkBox: ZCheckBox? = null
    var checkBoxTitle: ZTextView? = null
    var adapter: UniversalAdapter? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Adapter position of the form section whose action is in progress, or -1 when no section
     * matched. It holds one index at a time: each onStarted overwrites it, and onSuccess or
     * onFailure read whatever value it has at that moment.
     */
    var pendingFieldIndex: Int = -1
    /**
     * Starts as an empty map, but onCreate replaces it with the intent extra, so it becomes null
     * when that extra is missing or is not a Map.
     */
    var queryParams: Map<String, String>? = LinkedHashMap()

    /**
     * Lazy, so the service is only created when repo is first built for the view model factory.
     */
    private val service by lazy {
        ZomatoNetworkHelper.createService(GenericFormService::class.java)
    }

    /**
     * Wraps the service; built lazily on the first viewModel access.
     */
    private val repo by lazy {
        GenericFormRepo(service)
    }

    /**
     * ViewModelProvider keeps one GenericFormViewModel per activity scope across configuration
     * changes. The factory and its repo are only used when no instance exists yet.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            GenericFormViewModel.Factory(repo),
        ).get(GenericFormViewModel::class.java)
    }

    /**
     * Returns true to consume the back press only while the photo action panel is showing, and
     * hides it. Otherwise it returns false so normal back handling runs.
     */
    override fun handleBackPress(): Boolean {
        if (profileEditContainer?.visibility == View.VISIBLE) {
            setOverlayVisible(false)
            return true
        }
        return false
    }

    /**
     * Refresh targets this screen does not support are ignored.
     */
    override fun showGenericCart(data: RefreshGenericCartData?) = Unit

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) = Unit

    override fun showRestaurant() = Unit

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) = Unit

    override fun showCart(data: CartRefreshPageData?) = Unit

    override fun showMenu(data: MenuRefreshPageData?) = Unit

    override fun showSearch(data: SearchRefreshData?) = Unit

    override fun showOrp(data: ORPRefreshPageData?) = Unit

    override fun showGenericListing(data: GenericRefreshData?) = Unit

    override fun showContactPermissions() = Unit

    /**
     * A profile refresh swaps the form key and refetches. A null data sets postKey to null before
     * fetching.
     */
    override fun showProfile(data: RefreshProfileData?) {
        viewModel.postKey = data?.postKey
        viewModel.fetchFormData()
    }

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) = Unit

    override fun onAppliedPillClicked(item: FilterObject.FilterItem?) = Unit

    override fun onFilterPillClicked(it: String?, interaction: AtomicTrackingInteraction?) = Unit

    /**
     * The enabled path fills only the null properties of the passed ButtonData with red/white
     * solid large defaults, editing that object in place, and then applies it. The disabled path
     * ignores the passed styling and keeps only its text on a grey style. If data is null and
     * isEnabled is true, the apply block is skipped, so only the enabled flag changes and the
     * button's look is not refreshed.
     */
    fun updateSubmitButton(
        data: ButtonData?,
        isEnabled: Boolean,
    ) {
        // For example, data with text null gives the label SUBMIT_TEXT in both styles.
        val buttonText = data?.text ?: SUBMIT_TEXT
        val disabledButtonData = ButtonData().apply {
            color = ColorData("grey", "500")
            bgColor = ColorData("grey", "100")
            type = "solid"
            size = "large"
            text = buttonText
        }
        val enabledButtonData = ButtonData().apply {
            color = ColorData("white", "600")
            bgColor = ColorData("red", "600")
            type = "solid"
            size = "large"
            text = buttonText
        }

        // The enabled state is set before the styling, so it holds even when no ButtonData is
        // applied.
        updateProfileButton?.setButtonEnabled(isEnabled)
        if (isEnabled) {
            data?.apply {
                color = color ?: enabledButtonData.color
                bgColor = bgColor ?: enabledButtonData.bgColor
                type = type ?: enabledButtonData.type
                size = size ?: enabledButtonData.size
                text = text ?: enabledButtonData.text
                updateProfileButton?.let { ZButtonWithLoader.setButtonData(it, this@apply) }
            }
        } else {
            updateProfileButton?.let { ZButtonWithLoader.setButtonData(it, disabledButtonData) }
        }
    }

    /**
     * Showing makes the container, the bottom sheet and the blank backdrop visible, then slides
     * the sheet with a decelerating translateY animation using the size_50 dimension. Hiding sets
     * all three to GONE at once, with no animation.
     */
    fun setOverlayVisible(isVisible: Boolean) {
        if (isVisible) {
            profileEditContainer?.visibility = View.VISIBLE
            bottomSheetContainer?.visibility = View.VISIBLE
            blankView?.visibility = View.VISIBLE
            bottomSheetContainer?.let {
                val animFactory = ViewAnimations.FACTORY
                val interpolator = DecelerateInterpolator()
                val bottomMargin = ResourceHelper.getDimension(R.dimen.size_50)

                val animation = animFactory.translateY(
                    it,
                    200L,
                    interpolator,
                    bottomMargin,
                    0F,
                )
                animation.start()
            }
        } else {
            profileEditContainer?.visibility = View.GONE
            bottomSheetContainer?.visibility = View.GONE
            blankView?.visibility = View.GONE
        }
    }

    /**
     * Resolves with a null API listener, so API calls started here do not toggle the submit
     * button's loader.
     */
    override fun onActionClicked(actionItemData: ActionItemData?) {
        actionItemData?.let {
            resolveActionItem(this, it, null)
        }
    }

    /**
     * Dispatches on the type of actionData. The confirm and alert branches call back into this
     * method, so nested actions go through the same rules. A null actionItemData falls into the
     * else branch and does nothing.
     */
    fun resolveClickActions(
        actionItemData: ActionItemData?,
    ) {
        when (actionItemData?.actionData) {
            is ApiCallActionData -> {
                // The body is the JSON of formValues as they are at click time. For example,
                // {name=A, city=B} becomes {"name":"A","city":"B"}. Passing this as listener lets
                // onStarted, onSuccess and onFailure drive the submit button's loader.
                val apiCallActionData = actionItemData.actionData as? ApiCallActionData
                apiCallActionData?.postBody =
                    JSONObject(viewModel.formValues as MutableMap<Any?, Any?>).toString()
                resolveActionItem(this, actionItemData, this)
            }

            is ConfirmAndSubmitActionData -> {
                val confirmAndSubmitActionData = actionItemData.actionData as? ConfirmAndSubmitActionData
                if (confirmAndSubmitActionData != null) {
                    // Maps every input field id of every FormFieldDataType2 section in the adapter
                    // to its FormField. When an id repeats, the later field overwrites the earlier
                    // one, and fields with a null id are skipped.
                    val formDataMap = mutableMapOf<String, FormField?>()

                    this.run {
                        val size = adapter?.items?.size ?: 0
                        for (index in 0 until size) {
                            val cell = adapter?.items?.let { getOrNull(index, it) }
                            if (cell is FormFieldDataType2) {
                                cell.inputFields?.forEach {
                                    it.id?.let {
                                        id -> formDataMap[id] = it
                                    }
                                }
                            }
                        }
                    }

                    // Fields are checked in list order, and only ids present in the map whose data
                    // is TextFieldData count. The first one with isValueChanged runs its
                    // confirmAction and stops the scan. For example, with fields [a, b] and only b
                    // changed, b's confirmAction runs and successAction does not. A changed field
                    // with a null confirmAction still suppresses successAction, and a null fields
                    // list runs neither.
                    val fields = confirmAndSubmitActionData.fields
                    var shouldShowModal = false
                    fields?.let {
                        val size = fields.size
                        for (index in 0 until size) {
                            val fieldId = fields[index].fieldID
                            if (formDataMap.containsKey(fieldId)) {
                                val formField = formDataMap[fieldId]
                                val textFieldData =
                                    formField?.formFieldData as? TextFieldData
                                if (textFieldData != null && textFieldData.isValueChanged) {
                                    shouldShowModal = true
                                    val confirmAction = fields[index].confirmAction
                                    if (confirmAction != null) {
                                        this.resolveClickActions(confirmAction)
                                    }
                                    break
                                }
                            }
                        }

                        // Reached only when no listed field has changed, so the submit goes ahead
                        // without confirmation.
                        if (!shouldShowModal) {
                            confirmAndSubmitActionData.successAction?.let { success ->
                                this.resolveClickActions(success)
                            }
                        }
                    }
                }
            }

            is AlertData -> {
                // The dialog is only shown while the activity is still alive. A button press
                // resolves that button's clickAction through this same method, and the second
                // callback does nothing.
                if (!isFinishing && !isDestroyed) {
                    val alertData = actionItemData.actionData as? AlertData
                    AlertDialogHelper.showAlertDialog(
                        alertData,
                        this,
                        { buttonData: ButtonData? ->
                            this.resolveClickActions(buttonData?.clickAction)
                        },
                        {},
                    )
                }
            }

            else -> {
                // Any other action type is resolved with this as the API listener, and only while
                // the activity is alive.
                if (isFinishing.not() && isDestroyed.not()) {
                    actionItemData?.let { resolveActionItem(this, it, this) }
                }
            }
        }
    }

    /**
     * Only request codes 850 and 4105 are handled, each only when the result is RESULT_OK with
     * non-null data. Other codes fall through untouched.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            850 ->
                if (resultCode == RESULT_OK && data != null) {
                    // The extra is cast without a check, so a missing extra gives null and the
                    // upload is skipped.
                    val list = data.getSerializableExtra("selected_media_photo_list") as ArrayList<Photo?>?
                    if (!list.isNullOrEmpty()) {
                        // Only the first selected photo is uploaded. A null entry passes a null
                        // uri to uploadProfilePicture.
                        val imageUrl = list[0]
                        UploadManager.uploadProfilePicture(imageUrl?.imageUri)
                    }
                }

            // After this result, both the form and the user are fetched again.
            4105 ->
                if (resultCode == RESULT_OK && data != null) {
                    viewModel.fetchFormData()
                    UserManager.fetchUser(false)
                }
        }
    }

    /**
     * The steps run in a fixed order: views are bound before listeners and decorations use them,
     * the adapter exists before observers can fill it, and request params are copied in before the
     * final fetchFormData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_form)

        val rootContainer = findViewById<FrameLayout>(R.id.rootLayout)

        headerTitleView = findViewById(R.id.headerTitle)
        profileEditContainer = findViewById(R.id.profile_edit_container)
        bottomSheetContainer = findViewById(R.id.bottom_sheet_container)
        // blank_view is looked up inside profileEditContainer, so it is null if that container is
        // missing.
        blankView = profileEditContainer?.findViewById<View>(R.id.blank_view)
        updateProfileButton = findViewById(R.id.update_profile_button)
        recyclerView = findViewById(R.id.recyclerView)
        toolbarBackArrow = findViewById(R.id.toolbarArrowBack)
        checkBoxContainer = findViewById(R.id.check_box_container)
        checkBox = findViewById(R.id.check_box)
        checkBoxTitle = findViewById(R.id.tv_check_box_title)
        overlay = findViewById(R.id.overlay)

        checkBoxContainer.setBottomRoundOutline(
            ResourceHelper.getDimension(R.dimen.sushi_spacing_base),
        )

        // The back arrow listener is only attached when the activity is not finishing or
        // destroyed.
        if (!isFinishing && !isDestroyed) {
            toolbarBackArrow?.setOnClickListener(FinishActivityClickListener(this))
        }

        updateProfileButton?.setOnClickListener(
            ViewClickDispatcher(
                this,
                3,
            ),
        )

        // Wires the delete, change and cancel buttons of the photo panel to click listeners
        // constructed with this activity.
        profileEditContainer?.apply {
            this.findViewById<View>(R.id.bottom_delete_photo).setOnClickListener(ActivityActionClickListener(this@GenericFormActivity, 2))
            this.findViewById<View>(R.id.bottom_change_photo).setOnClickListener(
                ActionSheetClickListener(
                    this@GenericFormActivity,
                    4,
                ),
            )
            this.findViewById<View>(R.id.bottom_cancel).setOnClickListener(
                MultiTargetClickListener(
                    this@GenericFormActivity,
                    2,
                ),
            )
        }

        // Tapping the backdrop outside the bottom sheet goes to GenericFormClickListener.
        blankView?.setOnClickListener(GenericFormClickListener(this, 0))

        // One adapter renders all snippets. Its interaction provider routes form edits into the
        // view model and photo snippet taps into the bottom sheet, and a HorizontalPillRenderer is
        // added for pills.
        adapter = UniversalAdapter(
            SnippetRendererFactory.createSnippetRenderers(
                object : SnippetInteractionProvider(
                    this@GenericFormActivity,
                    "key_interaction_source_home",
                ) {
                    // Only checkbox fields are recorded from this callback. Other FormFieldData
                    // types are ignored.
                    override fun handleFormField(formField: FormFieldData) {
                        when (formField) {
                            is CheckBoxModel -> {
                                viewModel.updateFormValues(formField)
                            }

                            else -> {
                                // do nothing
                            }
                        }
                    }

                    // formValues is updated before the enabled state is computed and
                    // bottomButtonData is read. If there are no items, all() returns true and the
                    // button is enabled. A section whose allMandatoryFieldsFilled is null counts
                    // as filled, so only an explicit false disables it.
                    override fun onFormFieldType2SnippetInteracted(
                        formFieldDataType2: FormFieldDataType2?,
                        actionItemData: ActionItemData?,
                    ) {
                        viewModel.updateFormValues(formFieldDataType2)
                        val buttonData = viewModel.bottomButtonData
                        // Enabled unless some form section reports unfilled mandatory fields
                        val inputFieldsCollapsed =
                            (0 until (adapter?.items?.size ?: 0)).all { index ->
                                val item = adapter?.items?.let { getOrNull(index, it) }
                                if (item is FormFieldDataType2) {
                                    item.allMandatoryFieldsFilled != false
                                } else {
                                    true
                                }
                            }
                        updateSubmitButton(buttonData, inputFieldsCollapsed)
                        // When the interaction carries an action, it is resolved with a local
                        // listener. That listener shows the loading state on the matching section
                        // while the call runs and clears it on success or failure, leaving the
                        // submit button's loader alone.
                        if (actionItemData != null) {
                            resolveActionItem(
                                this@GenericFormActivity,
                                actionItemData,
                                object : ApiCallActionListener {
                                    override fun onStarted() {
                                        // Matches by section id using nullable equals, so when
                                        // both ids are null the first FormFieldDataType2 with a
                                        // null id matches. No match leaves -1, and no loading
                                        // state is shown.
                                        pendingFieldIndex =
                                            (0 until (adapter?.items?.size ?: 0)).indexOfFirst { idx ->
                                                val item = adapter?.items?.let { getOrNull(idx, it) }
                                                item is FormFieldDataType2 && item.id.equals(
                                                    formFieldDataType2?.id,
                                                )
                                            }
                                        if (pendingFieldIndex != -1) {
                                            adapter?.notifyItemChanged(
                                                pendingFieldIndex,
                                                FormFieldType2Renderer.Payload2.VisibilityChange(
                                                    actionItemData.interactionId,
                                                    true,
                                                ),
                                            )
                                        }
                                    }

                                    // Success and failure both send the same hide payload to the
                                    // section found in onStarted.
                                    override fun onSuccess(data: ApiCallActionResponse?) {
                                        if (pendingFieldIndex != -1) {
                                            adapter?.notifyItemChanged(
                                                pendingFieldIndex,
                                                FormFieldType2Renderer.Payload2.VisibilityChange(
                                                    actionItemData.interactionId,
                                                    false,
                                                ),
                                            )
                                        }
                                    }

                                    override fun onFailure(
                                        data: ApiCallActionResponse?,
                                        error: Request?,
                                    ) {
                                        if (pendingFieldIndex != -1) {
                                            adapter?.notifyItemChanged(
                                                pendingFieldIndex,
                                                FormFieldType2Renderer.Payload2.VisibilityChange(
                                                    actionItemData.interactionId,
                                                    false,
                                                ),
                                            )
                                        }
                                    }
                                },
                            )
                        }
                    }

                    // The keyboard is hidden before the photo panel slides in, so it does not
                    // cover the sheet.
                    override fun onV2ImageTextSnippetType38ItemClicked(
                        data: V2ImageTextSnippetDataType38?,
                    ) {
                        ViewUtils.hideKeyboard(this@GenericFormActivity)
                        setOverlayVisible(true)
                    }
                },
                listOf(HorizontalPillRenderer(this)),
            ),
        )
        recyclerView?.adapter = adapter
        // Span sizes for the grid come from SpanConfigItemProvider, built with this activity.
        val spanItemConfig = SpanConfigItemProvider(this)
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                applicationContext,
                itemLookup = spanItemConfig,
            ),
        )
        // Three decorations share the adapter: two spacing providers and a gradient divider with
        // rounded corners. They are added in this order, and RecyclerView applies decorations in
        // the order they were added.
        adapter?.let { cat ->
            recyclerView?.addItemDecoration(SpacingItemDecoration(SpacingConfigurationProvider(cat)))
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    GenericFormSpacingConfigProvider(
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        cat,
                    ),
                ),
            )
            recyclerView?.addItemDecoration(
                GradientDividerDecoration(
                    RoundedCornerProvider(cat, this),
                ),
            )
        }

        // Form responses go to ScreenObserver, constructed with this activity.
        viewModel.formResponseLiveData.observe(
            this,
            ScreenObserver(this, 1),
        )

        // Null emissions are ignored. Overlay types 1 and 2 both show the overlay on an indigo
        // background, and any other type hides it, although setItem has already been applied.
        viewModel.overlayLiveData.observe(
            this,
            LoginFlowObserver({ data ->
                val overlayData = data ?: return@LoginFlowObserver
                overlay?.setItem(overlayData)
                when (overlayData.overlayType) {
                    1 -> {
                        overlay?.let {
                            it.visibility = View.VISIBLE
                            it.setBackgroundColor(it.resources.getColor(R.color.sushi_indigo_050))
                        }
                    }

                    2 -> {
                        overlay?.let {
                            it.visibility = View.VISIBLE
                            it.setBackgroundColor(it.resources.getColor(R.color.sushi_indigo_050))
                        }
                    }

                    else -> {
                        overlay?.visibility = View.GONE
                    }
                }
            }, 3),
        )

        // Each non-null blocker whose blockerData is an ActionItemData is resolved right away, and
        // only while the activity is alive. An emission that is not a List does nothing.
        viewModel.blockerItemsLiveData.observe(
            this,
            CartFlowObserver({ data ->
                (data as? List<*>)?.forEach { item ->
                    item as BlockerItemData?
                    item?.blockerData?.let { data ->
                        if (isFinishing.not() && isDestroyed.not()) {
                            (data as? ActionItemData).resolveActionItemIfPresent(
                                this,
                                null,
                                null,
                            )
                        }
                    }
                }
            }, 7),
        )

        // Bottom button updates go to ObserverDispatcher, constructed with this activity.
        viewModel.bottomButtonsLiveData.observe(
            this,
            ObserverDispatcher(
                this,
                5,
            ),
        )

        // A failed profile picture upload only shows a toast.
        viewModel.repoLiveDataE.observe(this) {
            Toast.makeText(this, IMAGE_UPLOAD_FAILED_MESSAGE, Toast.LENGTH_SHORT).show()
        }

        // The cast is unchecked. A missing extra leaves queryParams null and no request params are
        // added.
        queryParams = intent.getSerializableExtra(QUERY_PARAMS_KEY) as? Map<String, String>
        queryParams?.let {
            viewModel.requestParams.putAll(it)
        }

        // The first fetch runs last, so it sees the request params copied above.
        viewModel.fetchFormData()
    }

    /**
     * A failed call only stops the loader and leaves the button enabled, so the user can submit
     * again.
     */
    override fun onFailure(
        actionResponse: ApiCallActionResponse?,
        error: Request?,
    ) {
        updateProfileButton?.showLoader(false)
    }

    /**
     * Shows the loader in white while an API call started with this listener runs.
     */
    override fun onStarted() {
        updateProfileButton?.showLoader(true)
        updateProfileButton?.setProgressBartColor(ColorData("white", "400"))
    }

    /**
     * After a successful submit the button stays disabled until updateSubmitButton enables it
     * again on a later field interaction.
     */
    override fun onSuccess(data: ApiCallActionResponse?) {
        updateProfileButton?.showLoader(false)
        updateProfileButton?.setButtonEnabled(false)
    }

    override fun onPillClickListener(
        actionItemData: ActionItemData?,
        item: FilterObject.FilterItem?,
    ) = Unit

    /**
     * Switching to another form clears the old values first, so they are not sent with the new
     * postKey. Tracking is skipped when no logger or tracking provider is present, and the
     * keyboard is hidden only while the activity is alive.
     */
    override fun onSuggestedPillClicked(item: FilterObject.FilterItem) {
        viewModel.formValues.clear()
        viewModel.postKey = item.key
        viewModel.fetchFormData()
        CrystalResourceHelper.logger
            ?.getTrackingProvider()
            ?.let { it.trackClick(item) }

        if (!isFinishing && !isDestroyed) {
            KeyboardPaddingHelper.hideKeyboardForActivity(this)
        }
    }

    /**
     * The date picker sends the formatted date as the value and the field tag as the key.
     */
    override fun onValues(
        value: String,
        key: String,
    ) {
        if (value != null) {
            // The value is stored under the field id, then only the section that has an input
            // field with that id is refreshed with a payload carrying the whole formValues map.
            // For example, key "f1" with value "v" sets formValues["f1"] = "v" and notifies that
            // section. If no section matches, the value is still stored.
            viewModel.formValues[key] = value
            val index = adapter?.items?.indexOfFirst { item ->
                item is FormFieldDataType2 && item.inputFields?.any { it.id == key } == true
            }
            if (index != null && index != -1) {
                adapter?.notifyItemChanged(index, FormFieldType2Renderer.Payload2.DataMapChange(key, viewModel.formValues as Map<String, String?>))
            }
        }
    }
}
