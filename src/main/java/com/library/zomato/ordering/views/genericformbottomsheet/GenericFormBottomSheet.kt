/*
 * Shows a server-driven form as a bottom sheet: a list of snippets in a RecyclerView, up to two
 * bottom buttons, a header and overlays, all driven by LiveData from GenericFormBottomSheetVM.
 * Setup runs in lifecycle order: onCreate sets the style and lifecycle observer, onViewCreated
 * binds the views, and onActivityCreated reads the init data, builds the view model and adapter,
 * registers the observers and then loads content. Every tap, whether from snippets, the error view
 * or the view model, goes through handleAction, which handles some action types inside the sheet
 * and passes the rest to OrderingUtils.communicator. buildFormJson turns the form answers,
 * including those of parent forms, into JSON for API submits and cart refreshes. Picking a contact
 * spans a permission check, onRequestPermissionsResult and onActivityResult, which share
 * pendingContactAction and the contact field ids.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.crystalrevolution.view.BottomSheetShowListener
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.CartEvent
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.library.zomato.ordering.utils.ContactFetcher
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.library.zomato.ordering.views.ActionItemListener
import com.library.zomato.ordering.views.GenericFormErrorView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2ViewRenderer
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

/**
 * The lateinit views below are bound in onViewCreated, and onActivityCreated uses them, so that
 * order must hold before any view field is touched.
 */
class GenericFormBottomSheet : BaseBottomSheetProviderFragment() {

    private lateinit var gbsOverlay: NitroOverlay<NitroOverlayData?>
    private lateinit var dataContainer: View
    private lateinit var crossButtonIcon: ZIconFontTextView
    private lateinit var crossButtonContainer: FrameLayout
    internal lateinit var bottomButton: ZButton
    internal lateinit var bottomButton2: ZButton
    private lateinit var customErrorOverlay: GenericFormErrorView
    private lateinit var header: View
    /**
     * Spinner shown in place of bottomButton's text while an api_call_on_tap request runs;
     * showCustomError does nothing while it is visible.
     */
    internal lateinit var progress: ZProgressView
    private lateinit var recyclerView: RecyclerView
    private lateinit var backButton: ZIconFontTextView
    private lateinit var closeButton: ZIconFontTextView
    private lateinit var title: ZTextView
    private lateinit var subtitle: ZTextView
    /**
     * Spinner for bottomButton2, shown instead of progress when useSecondButton is true.
     */
    internal lateinit var progress1: ZProgressView
    lateinit var coordinatorLayout: CoordinatorLayout
    /**
     * Filled in onActivityCreated from the saved state or the arguments under KEY_INIT_MODEL, and
     * passed to loadBottomSheetContent there.
     */
    var initData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetVM? = null
    var lifecycleObserver = ZLifecycleObserver()
    /**
     * Field ids taken from the last add_contact action. onActivityResult sends them with the
     * picked contact so the form field renderer knows which fields to fill. They stay empty until
     * such an action arrives.
     */
    var contactNameId: String = ""
    var contactPhoneId: String = ""
    /**
     * Request code that onActivityResult matches before it reads a picked contact from the result
     * intent.
     */
    private val CONTACT_REQUEST_CODE = 1001
    /**
     * Holds an add_contact action while the read-contacts permission is requested.
     * onRequestPermissionsResult resolves it if access is granted and clears it either way.
     */
    private var pendingContactAction: ActionItemData? = null

    companion object {
        /**
         * Bundle key for the serialized GenericFormBottomSheetData, in both the fragment arguments
         * and the saved state.
         */
        private const val KEY_INIT_MODEL = "init_model"
    }

    /**
     * Implemented by the host context if it wants to know about teardown; onDestroy calls it only
     * when the context implements it.
     */
    interface SheetDestroyListener {
        fun onSheetDestroyed()
    }

    /**
     * Calls dismiss only while AppIntentUtils reports the activity is not gone; otherwise it does
     * nothing, so callers can call it without checking first.
     */
    internal fun dismissIfNotAttached() {
        if (!AppIntentUtils.isActivityGone(activity)) {
            dismiss()
        }
    }

    /**
     * Walks from the given form data up through parentData, making one JsonObject of answers per
     * level and storing it in the result under that level's pageId. For example, a child page "b"
     * opened from page "a" gives {"b":{...},"a":{...}}. A level with a null pageId is collected
     * but not stored, and a repeated pageId is replaced by the later (parent) level. The
     * parentData chain must end in null for the loop to stop.
     */
    private fun buildFormJson(data: GenericFormBottomSheetData?): JsonObject {
        var fd: GenericFormBottomSheetData? = data
        val result = JsonObject()
        while (fd != null) {
            val formDataList = JsonObject()
            // The first when picks a key and the object holding the answer for each item. Only
            // items that yield a non-null key reach the second when; timer and type-2 fields write
            // their values directly instead.
            fd.items?.forEach { snippet ->
                val formObj: Any?
                val key: String? = when (val item = snippet.snippetData) {
                    is FormFieldData -> {
                        formObj = item
                        item.id
                    }

                    is SnippetItemListResponse<*> -> {
                        // The list entry whose id matches the radio button currently selected in the adapter
                        val selectedItem = item.itemList?.filterIsInstance<Identifiable>()?.find { listItem ->
                            listItem.id == adapter?.items?.filterIsInstance<ZRadioButtonData>()?.find { it.isSelected }?.radioButtonData?.id
                        }
                        // Only the selected entry's id becomes the key. If no radio button is
                        // selected, or no id matches, the key is null and this list adds nothing.
                        formObj = selectedItem
                        selectedItem?.id
                    }

                    is TimerSnippetDataType2 -> {
                        // Reads the first timer item that is currently in the adapter, not the
                        // form data, and parses its title text as an Int (a title of "45" gives
                        // 45). The text must be a plain integer, because toInt throws otherwise,
                        // and a missing timer gives a JSON null.
                        val secs = adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)?.timerData?.title?.text?.toInt()
                        formDataList.addProperty("remaining_seconds", secs)
                        formObj = null
                        null
                    }

                    is FormFieldDataType2 -> {
                        // Stores the whole field's jsonObject as a JSON string under the field's
                        // id, or under "no_id" when the id is null, rather than as a nested
                        // object.
                        formDataList.addProperty(item.id ?: "no_id", GsonHelper.toJson(item.jsonObject, "Zomato"))
                        formObj = null
                        null
                    }

                    else -> {
                        formObj = null
                        null
                    }
                }
                key?.let {
                    // Value by type: a checkbox gives a boolean, text fields give their text or ""
                    // when it is null, and a radio button is always written under the fixed key
                    // selected_id with its own id as the value.
                    when (formObj) {
                        is CheckBoxModel -> formDataList.addProperty(key, formObj.isChecked)
                        is TextFieldType2Data -> formDataList.addProperty(key, formObj.text?.text ?: "")
                        is RadioButtonData -> formDataList.addProperty("selected_id", key)
                        is TextFieldData -> formDataList.addProperty(key, formObj.text?.text ?: "")
                        else -> {}
                    }
                }
            }
            fd.pageId?.let { result.add(it, formDataList) }
            fd = fd.parentData
        }
        return result
    }

    /**
     * Five action types are handled inside the sheet, and each returns early. Any other type goes
     * to the shared communicator, but only while the fragment is added and its activity is neither
     * finishing nor destroyed. A null action falls through and is ignored.
     */
    internal fun handleAction(data: ActionItemData?) {
        when (data?.actionType) {
            "open_generic_form_bottom_sheet" -> {
                // Links a nested form to the current one, unless it already has a parent, so
                // buildFormJson can later gather the answers of every form opened along the way.
                // The new content replaces the old in this same sheet.
                val fd = data?.actionData as? GenericFormBottomSheetData
                fd?.let {
                    it.parentData = it.parentData ?: viewModel?.getBottomSheetData
                    viewModel?.loadBottomSheetContent(fd)
                }
                return
            }

            "dismiss_page" -> {
                // The sheet is dismissed first, then the refresh carried in actionData is
                // dispatched. Of the refresh targets, only the generic cart does anything: it gets
                // the current form JSON as a string and is posted on the EventBus as a CartEvent.
                dismissIfNotAttached()
                val refreshData = data?.actionData as? ActionItemData
                refreshData?.let {
                    RefreshDispatcher.dispatchRefresh(refreshData, object : RefreshDispatcher.RefreshPageView {
                        override fun showSearch(data: SearchRefreshData?) {}
                        override fun showGenericCart(refreshCartData: RefreshGenericCartData?) {
                            refreshCartData?.let {
                                refreshCartData.formValue =
                                    "${viewModel?.getBottomSheetData?.let {
                                        buildFormJson(it)
                                    }}"

                            }
                            EventBus.post(EventMessage(CartEvent, refreshCartData))
                        }

                        override fun showProfile(refreshProfileData: RefreshProfileData?) {}
                        override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}
                        override fun showContactPermissions() {}
                        override fun showOrp(data: ORPRefreshPageData?) {}
                        override fun showMenu(data: MenuRefreshPageData?) {}
                        override fun showGenericListing(data: GenericRefreshData?) {}
                        override fun showRestaurant() {}
                        override fun showGdpCart(refreshGdpCartData: ZomatoPayRefreshCartActionData?) {}
                        override fun showCart(refreshCartData: CartRefreshPageData?) {}

                    })
                }
                return
            }

            "custom_alert" -> {
                val alertData = data?.actionData as? AlertData
                alertData?.run {
                    OfferPopupHelper.showAlertPopup(context, activity, alertData, null)
                }
                return
            }

            "api_call_on_tap" -> {
                // Runs only when the view model has sheet data. The button that was tapped, chosen
                // by useSecondButton, is blanked and its click listener removed so it cannot be
                // tapped again while the request runs. Its old text is passed to
                // SubmitResponseCallback.
                viewModel?.getBottomSheetData?.let { formData ->
                    val buttonText: CharSequence?
                    if (useSecondButton) {
                        buttonText = bottomButton2.text
                        bottomButton2.text = ""
                        bottomButton2.setOnClickListener(null)
                    } else {
                        buttonText = bottomButton.text
                        bottomButton.text = ""
                        bottomButton.setOnClickListener(null)
                    }
                    if (useSecondButton) progress1.visibility = View.VISIBLE
                    else progress.visibility = View.VISIBLE
                    // The request body is {"feedbacks": <buildFormJson result>}, written as a
                    // string into the action's customData before ApiCallHelper sends it.
                    val anchorForm = buildFormJson(formData)
                    val actionData = data?.actionData as? ApiCallActionData
                    actionData?.run {
                        val parent = JsonObject().apply {
                            add("feedbacks", anchorForm)
                        }
                        customData = "$parent"
                        ApiCallHelper.callApi(
                            actionData,
                            SubmitResponseCallback(
                                this@GenericFormBottomSheet,
                                actionData, buttonText
                            )
                        )
                    }
                }
                return
            }

            "show_custom_error_state" -> {
                // Shows the error overlay in the sheet, subject to the progress check in
                // showCustomError.
                val errorData = data?.actionData as? ErrorType1Data
                errorData?.run {
                    showCustomError(errorData)
                }
                return
            }
        }
        // Fallback for every other action type: it needs an added fragment whose activity is still
        // alive.
        val activity = (if (isAdded) this else null)?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            data?.let { it1 ->
                OrderingUtils.communicator?.handleItemAction(activity, it1, null)
            }
        }
    }

    /**
     * Sends taps on the error view's buttons back through handleAction, so they are handled the
     * same way as snippet taps.
     */
    private val errorActionListener = object : ActionItemListener {
        override fun onAction(actionItemData: ActionItemData) {
            handleAction(actionItemData)
        }
    }

    /**
     * Does nothing while the main button's spinner is visible. Otherwise non-null data shows the
     * overlay with that data, and null hides it.
     */
    private fun showCustomError(data: ErrorType1Data?) {

        if (progress.visibility == View.VISIBLE) return

        if (data != null) {
            customErrorOverlay.visibility = View.VISIBLE
            customErrorOverlay.setErrorData(data, errorActionListener)
        } else {
            customErrorOverlay.visibility = View.GONE
        }
    }

    /**
     * Each bottom button sets useSecondButton before it calls the view model. The api_call_on_tap
     * branch of handleAction reads this flag to choose which button and spinner to use, so the
     * assignment must come first.
     */
    internal fun setClickListeners() {
        backButton.setOnClickListener {
            dismissIfNotAttached()
        }
        bottomButton.setOnClickListener {
            useSecondButton = false
            viewModel?.onMainButtonClicked()
        }
        bottomButton2.setOnClickListener {
            useSecondButton = true
            viewModel?.onMainButton2Clicked()
        }
    }

    /**
     * Setup order matters: init data, then the view model, click listeners, adapter and
     * decorations, then the LiveData observers, and loadBottomSheetContent last, so every observer
     * is registered before the first content arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            // Saved state takes precedence over the fragment arguments when it holds the init model.
            with(savedInstanceState?.takeIf { it.containsKey(KEY_INIT_MODEL) } ?: arguments) {
                // If neither bundle holds a valid model, initData stays null and the check below
                // closes the sheet.
                initData = this?.getSerializable(KEY_INIT_MODEL) as? GenericFormBottomSheetData
            }
            // The sheet needs either inline items or an API URL. With neither (including a null
            // initData) it is dismissed, the event is logged, and setup stops before the view
            // model is created, so viewModel stays null.
            if (initData?.items == null && initData?.apiData?.url == null) {
                dismissIfNotAttached()
                CrashReporter.logException(Throwable("Generic Form BottomSheet opened with no data"))
                return
            }
            // Snippet taps reach handleAction with only the ActionItemData; the click handler
            // data, callbacks and view are ignored.
            val factory = GenericFormBottomSheetVMImpl.ViewModelFactory(object :
                SnippetInteractionProvider(requireActivity(), "key_interaction_source_generic_bottomsheet") {
                override fun handleClickActionEvent(
                    actionItemData: ActionItemData?,
                    snippetClickHandlerData: SnippetClickHandlerData?,
                    apiCallActionListener: ApiCallActionListener?,
                    actionItemsCallback: ActionItemsCallback?,
                    view: View?
                ) {
                    handleAction(actionItemData)
                }
            })
            // Scoped to this fragment, so the view model lives as long as the sheet does.
            viewModel = ViewModelProvider(this@GenericFormBottomSheet, factory)[GenericFormBottomSheetVMImpl::class.java]
            setClickListeners()
            closeButton.visibility = View.GONE

            viewModel?.let { vm ->
                val snippetRenderers = SnippetRendererFactory.createSnippetRenderers(
                    vm,
                    listOf(TimerType2ViewRenderer(vm, lifecycleObserver))
                )
                adapter = UniversalAdapter(snippetRenderers)
                // Span sizes come from ItemProvider. recycleChildrenOnDetach returns child views
                // to the pool when the RecyclerView is detached.
                recyclerView.layoutManager =
                    object : SpanLayoutConfigGridLayoutManager(
                            this@GenericFormBottomSheet.requireContext(),
                            itemLookup = ItemProvider(this@GenericFormBottomSheet)
                        ) {}.apply {
                        recycleChildrenOnDetach = true
                    }

                // Three decorations apply in this order: spacing from SpacingProvider, generic
                // bottom sheet spacing based on the adapter's items, and gradient dividers
                // coloured by SnippetColorProvider.
                recyclerView.addItemDecoration(SpacingItemDecoration(SpacingProvider(this@GenericFormBottomSheet)))
                recyclerView.addItemDecoration(SpacingItemDecoration(GenericBottomSheetSpacingProvider(adapter = adapter)))
                recyclerView.addItemDecoration(GradientDividerDecoration(SnippetColorProvider(this@GenericFormBottomSheet)))

                recyclerView.adapter = adapter

                // The dismiss callback closes the sheet only while the fragment is added and its
                // activity is alive.
                BottomSheetUtils.setupBottomSheet(dialog, dataContainer, crossButtonContainer, crossButtonIcon) {
                    if (this@GenericFormBottomSheet.isAdded) {
                        val sheetActivity = this@GenericFormBottomSheet.activity
                        if (sheetActivity != null && !sheetActivity.isFinishing && !sheetActivity.isDestroyed) {
                            dismissIfNotAttached()
                        }
                    }
                }
            }

            viewModel?.run {
                headerDataLD.observe(viewLifecycleOwner, Observer { headerData ->
                    header.visibility = if (headerData != null) View.VISIBLE else View.GONE
                })
                // Null entries are dropped before the items are replaced. A null list leaves the
                // adapter unchanged, but the list is still made visible, which also undoes an
                // earlier overlay that hid it.
                pageContent.observe(viewLifecycleOwner, Observer {
                    recyclerView.visibility = View.VISIBLE
                    it?.let { items -> adapter?.replaceItems(items.filterNotNull()) }
                })
                // Overlay type 1 hides the header and button with GONE, so they take no space;
                // type 2 uses INVISIBLE, which keeps the layout in place. Any other type,
                // including null, only hides the overlay and leaves the other views as they were.
                overlayLiveData.observe(viewLifecycleOwner, Observer<NitroOverlayData?> {
                    gbsOverlay.setItem(it)
                    when (it?.overlayType) {
                        1 -> {
                            recyclerView.visibility = View.INVISIBLE
                            bottomButton.visibility = View.GONE
                            header.visibility = View.GONE
                            gbsOverlay.visibility = View.VISIBLE
                        }

                        2 -> {
                            recyclerView.visibility = View.INVISIBLE
                            header.visibility = View.INVISIBLE
                            bottomButton.visibility = View.INVISIBLE
                            gbsOverlay.visibility = View.VISIBLE
                        }

                        else -> {
                            gbsOverlay.visibility = View.GONE
                        }
                    }
                })
                customOverlayLiveData.observe(viewLifecycleOwner, Observer {
                    showCustomError(it)
                })
                // Fills in size "large" and type "solid" only when they are missing, changing the
                // ButtonData object itself. The button is enabled unless isActionDisabled equals
                // 1. Null data hides the button.
                bottomButtonLD.observe(
                    viewLifecycleOwner,
                    Observer<ButtonData?> { buttonData ->
                        buttonData?.run {

                            this.size = this.size ?: "large"
                            this.type = this.type ?: "solid"
                            bottomButton.setButtonData(this, R.dimen.dimen_0)
                            bottomButton.isEnabled = isActionDisabled != 1
                        } ?: run { bottomButton.visibility = View.GONE }

                    })
                // Same rules as the first button, applied to bottomButton2.
                bottomButton2LD.observe(
                    viewLifecycleOwner,
                    Observer<ButtonData?> {
                        it?.run {
                            this.size = this.size ?: "large"
                            this.type = this.type ?: "solid"
                            bottomButton2.setButtonData(this, R.dimen.dimen_0)
                            bottomButton2.isEnabled = isActionDisabled != 1
                        } ?: run { bottomButton2.visibility = View.GONE }

                    })

                // Affects only the first button, and a null value counts as disabled.
                bottomButtonEnabledLD.observe(
                    viewLifecycleOwner,
                    Observer<Boolean?> { isEnabled ->
                        bottomButton.isEnabled = isEnabled == true
                    })

                // Marks as selected every radio item whose id equals the chosen item's id, so
                // usually exactly one. If both ids are null, null equals null and every item
                // without an id is marked. buildFormJson reads these flags to find the selected
                // entry.
                radioButtonStateChangeLD.observe(viewLifecycleOwner, Observer { pair ->
                    adapter?.items?.filterIsInstance<ZRadioButtonData>()?.forEach {
                        it.isSelected = pair.first.radioButtonData?.id == it.radioButtonData?.id
                    }
                    adapter?.notifyDataSetChanged()
                })
                // For add_contact (compared case-sensitively), the field ids are stored first.
                // Without read-contacts permission, the action is parked in pendingContactAction
                // and handled after the permission result. With permission, it is cleared and
                // resolved at once like any other action.
                resolveClickAction.observe(viewLifecycleOwner, Observer { actionData ->
                    if (actionData?.actionType.equals("add_contact", ignoreCase = false)) {
                        contactNameId = (actionData?.actionData as? AddContactActionItemData)?.nameId ?: ""
                        contactPhoneId = (actionData?.actionData as? AddContactActionItemData)?.phoneId ?: ""
                        if (!PermissionHelper.ensureReadContactsPermission(this@GenericFormBottomSheet, coordinatorLayout)) {
                            pendingContactAction = actionData
                            return@Observer
                        }
                        pendingContactAction = null
                    }
                    val sheet = this@GenericFormBottomSheet
                    val activity = (if (sheet.isAdded) sheet else null)?.activity ?: return@Observer
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        actionData?.resolveActionItemIfPresent(
                            activity,
                            null,
                            null
                        )
                    }
                })
                // initData is non-null here, because the check above returns whenever it is null.
                loadBottomSheetContent(initData!!)
            }
        }
    }

    /**
     * Handles a contact picked under CONTACT_REQUEST_CODE. Both the name and the number must be
     * non-empty; the contact is then sent as a ContactChange payload, with the stored field ids,
     * to the first FormFieldDataType2 item in the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val activity = (if (isAdded) this else null)?.activity ?: return
            if (!activity.isFinishing && !activity.isDestroyed) {
                val map = ContactFetcher.fetchContactFromIntent(data, WeakReference(activity))
                if (map.first.isEmpty() || map.second.isEmpty()) return
                val formFieldTypeIndex = adapter?.items?.indexOfFirst { it is FormFieldDataType2 }
                adapter?.notifyItemChanged(
                    formFieldTypeIndex ?: 0,
                    FormFieldType2Renderer.Payload2.ContactChange(map, contactPhoneId, contactNameId)
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        // Ties the shared observer to this fragment's lifecycle; onDestroy removes it.
        lifecycleObserver.observe(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the app theme and rounds the bottom corners by the base spacing dimension.
        val view: View = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.layout_generic_form_bottomsheet, container).apply {
            setBottomRoundOutline(ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        }
        // The show listener is set while onCreateView runs, before the dialog is shown.
        dialog?.setOnShowListener(BottomSheetShowListener())
        return view
    }

    override fun onDestroy() {
        // Detaches the observer that onCreate added, then tells the host about teardown before the
        // base class finishes.
        lifecycle.removeObserver(lifecycleObserver)
        (context as? SheetDestroyListener)?.onSheetDestroyed()
        super.onDestroy()
    }

    /**
     * Acts only when READ_CONTACTS is in the result. With request code 9 and a grant result of 0
     * (PERMISSION_GRANTED), the parked add_contact action is resolved while the activity is alive.
     * The parked action is cleared whenever READ_CONTACTS was in the result, whether access was
     * granted or not.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val readContactIndex = permissions.indexOf("android.permission.READ_CONTACTS")
        if (readContactIndex != Int.MIN_VALUE && readContactIndex != -1) {
            if (requestCode == 9 && grantResults[readContactIndex] == 0) {
                val activity = (if (isAdded) this else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    pendingContactAction.resolveActionItemIfPresent(activity, null, null)
                }
            }
            pendingContactAction = null
        }
    }

    /**
     * Set by the bottom button click listeners and read by the api_call_on_tap branch, so it names
     * the button that was tapped last.
     */
    var useSecondButton = false
    /**
     * Binds every lateinit view that the later setup uses. Most of them are children of
     * dataContainer, and the title, subtitle and buttons are children of header.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
        crossButtonIcon = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        bottomButton = dataContainer.findViewById(R.id.bottom_button)
        bottomButton2 = dataContainer.findViewById(R.id.bottom_button2)
        customErrorOverlay = dataContainer.findViewById(R.id.gbs_custom_error_overlay)
        gbsOverlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progress = dataContainer.findViewById(R.id.progress)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        backButton = header.findViewById(R.id.backButton)
        closeButton = header.findViewById(R.id.closeButton)
        subtitle = header.findViewById(R.id.subtitle)
        title = header.findViewById(R.id.title)
        progress1 = dataContainer.findViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        // Sets the peek height to 80% of the screen height, so a 2000 px screen gives 1600 px. The
        // parent view must carry a BottomSheetBehavior, because BottomSheetBehavior.from throws
        // otherwise.
        this.view?.let {
            // Limit the sheet to 80% of the screen height
            val peekHeightHalfScreen = (ViewUtils.getScreenHeight() * 0.80).toInt()
            val parent = it.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.peekHeight = peekHeightHalfScreen
        }
    }

    /**
     * Removes any fragment tagged "GenericFormBottomSheet" and adds this one under the given tag
     * in the same transaction. It uses commit, so it must be called before the host saves its
     * state, since FragmentManager throws after that.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("GenericFormBottomSheet")
        prev?.let { ft.remove(it) }

        ft.add(this, tag)
        ft.commit()
    }

}
