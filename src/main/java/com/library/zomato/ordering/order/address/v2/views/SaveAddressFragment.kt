/*
 * Shows the save-address form as a RecyclerView list driven by a SaveAddressViewModel, inside a
 * host context that implements Communicator. onAttach takes the host as Communicator, and
 * onCreateView builds a SaveAddressRepo from the serialized "config" and creates the view model.
 * onViewCreated then wires LiveData observers that push list items, titles, shimmer visibility and
 * scroll position into the views, and forward navigation and search requests to the host. Action
 * items go through handleActionItem, which handles a few types locally, holds the add-contact
 * action while the contacts permission is requested, and passes everything else to
 * resolveActionItemIfPresent. communicator must be set before onCreateView, and viewmodel before
 * onViewCreated, because both are lateinit.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.databinding.LayoutSaveAddressBinding
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel2
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.repo.SaveAddressRepo
import com.library.zomato.ordering.order.address.v2.rv.AddressItemDecoration
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressFieldRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationAudioRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationHeaderV3Renderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationSearchRenderer
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressSearchContract
import com.library.zomato.ordering.order.address.v2.viewmodels.SaveAddressViewModel
import com.library.zomato.ordering.utils.ContactFetcher
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ShowHideAliasData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import java.lang.ref.WeakReference

class SaveAddressFragment : BaseLocationFragment(), LocationUpdateListener, AudioRecordingGate {

    /**
     * Action types that handleActionItem handles itself; any other type falls through to
     * resolveActionItemIfPresent.
     */
    companion object {
        private const val ACTION_FORM = "update_form_field"
        private const val ACTION_ALIAS = "show_hide_location_alias_textfield"
        private const val ACTION_LIST_ACTION = "action_list"
        private const val ACTION_ADD_CONTACT = "add_contact"
    }

    /**
     * Contract the attaching context must implement. The fragment calls it for closing, prompts
     * and location search, observes its location LiveData, and reads isLocationPermissionGranted
     * when building the repo.
     */
    interface Communicator {
        fun onBackRequested()
        fun showLocationPrompt(model: UpdateLocationPromptFragment.LocationPromptInitModel)
        fun onLocationSearchClosed()
        fun openLocationSearch(config: LocationSearchActivityStarterConfig)
        fun getLocationResultLiveData(): MutableLiveData<String>
        fun launchLocationSearch(config: LocationSearchActivityStarterConfig)
        fun getLocationTracker(): LocationTrackingListener?
        fun getLocationSearchUi(): LocationSearchViewModel2
        val isLocationPermissionGranted: Boolean

        /** Read from the name: the host's search view model takes the saved address result. */
        fun getAddressResultHandler(): LocationSearchViewModel2 = getLocationSearchUi()
    }


    /**
     * Null until onViewCreated builds it, and every use goes through a safe call.
     */
    internal var adapter: UniversalAdapter? = null
    /**
     * Assigned in onAttach only when the context implements Communicator; otherwise the first read
     * in onCreateView throws UninitializedPropertyAccessException.
     */
    internal lateinit var communicator: Communicator
    /**
     * Holds a SaveAddressViewModel scoped to this fragment through ViewModelProvider, so the same
     * instance is returned across re-creation of the view.
     */
    internal lateinit var viewmodel: AddressSearchContract
    internal lateinit var binding: LayoutSaveAddressBinding
    /**
     * Fragment-scoped; when non-null it is handed to LocationAudioRenderer, and when null that
     * renderer is not created.
     */
    private var audioPlayerViewModel: AudioPlayerViewModel? = null

    /**
     * A new helper is built on each onStart, and onStop detaches its listener.
     */
    private var globalLayoutHelper: KeyboardPaddingHelper? = null
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * onActivityResult compares requestCode with this value and, on RESULT_OK, reads the returned
     * Intent through ContactFetcher.
     */
    private val locationRequestCode = 1001
    /**
     * Field ids taken from the last add-contact action, or empty when its data is not
     * AddContactActionItemData; onActivityResult uses contactPhone to find the row to update.
     */
    private var contactName = ""
    private var contactPhone = ""
    /**
     * Add-contact action parked while the contacts permission is being requested;
     * onRequestPermissionsResult resolves it and clears it.
     */
    private var pendingActionItem: ActionItemData? = null
    internal var isLocationRequested = false

    /** Read from the name: true while the fragment's view exists. */
    internal val isViewAlive: Boolean
        get() = view != null

    /** Read from the name: top padding the auto-scroll leaves above the button row; 0 (none) unless set. */
    internal var autoScrollOffset: Int = 0

    /** Read from the name: the number of rows in the list, 0 without an adapter. */
    internal fun getItemCount(): Int = adapter?.itemCount ?: 0

    /**
     * Read from the name: applies the screen's Int state, a View visibility as the repo's
     * statusLiveData (getCount) emits, to the shimmer.
     */
    internal fun onStateChanged(state: Int) {
        binding.saveAddressShimmerView.visibility = state
    }


    /**
     * Looked up from binding.header in onViewCreated; reading them earlier throws because they are
     * lateinit.
     */
    lateinit var closeButton: ZIconFontTextView
    lateinit var headerSeparator: NitroZSeparator
    lateinit var title: ZTextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Communicator) {
            communicator = context
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning the inflater with an AppTheme wrapper inflates the layout under that theme
        // whatever theme the host uses.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        binding = LayoutSaveAddressBinding.bind(
            localInflater.inflate(
                R.layout.layout_save_address,
                container,
                false
            )
        )

        // Reads from savedInstanceState first and falls back to arguments; onSaveInstanceState
        // copies the arguments into the state, so both carry "config". The cast is to a non-null
        // type, so it throws when neither bundle holds the key.
        val config = (savedInstanceState ?: arguments)?.getSerializable("config") as LocationSearchActivityStarterConfig

        // The cache path is null when there is no context or no external cache directory.
        val repo = SaveAddressRepo(
            config, communicator.getLocationTracker(), communicator.isLocationPermissionGranted,
            context?.externalCacheDir?.absolutePath
        )

        // A factory is needed because the view model takes the repo in its constructor. If an
        // instance already exists for this fragment, ViewModelProvider returns it and the repo
        // built above goes unused.
        viewmodel = ViewModelProvider(
            this,
            SaveAddressViewModel.SaveAddressViewModelFactory(repo)
        ).get(SaveAddressViewModel::class.java)

        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)

        // Lets data binding expressions in the layout observe LiveData under the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewmodel
        // Consume touches on the root so they do not reach views underneath
        binding.root.setOnTouchListener { _, _ -> true }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listeners keeps the glow animator started in onViewCreated from calling
        // back after the views are gone.
        viewmodel.pinAnimator?.removeAllListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // indexOfFirst returns -1 when READ_CONTACTS is not among the results.
        val index = permissions.indexOfFirst { it == Manifest.permission.READ_CONTACTS }

        if (index != Integer.MIN_VALUE && index != -1) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the parked add-contact
            // action is resolved only for request code 9 when the permission was granted.
            if (requestCode == 9 && grantResults[index] == 0) {
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.let {
                            resolveActionItemIfPresent(pendingActionItem, it, null, null)
                        }
                }
            }
            // Cleared whenever READ_CONTACTS appears in the results, so a denial drops the parked
            // action.
            pendingActionItem = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying the arguments keeps "config" under the same key, where onCreateView looks for it
        // after re-creation.
        outState.putAll(arguments)
    }

    override fun onStart() {
        super.onStart()
        val view = binding.root
        if (activity != null) {
            // Built only while attached to an activity; each onStart replaces the previous
            // reference.
            globalLayoutHelper = KeyboardPaddingHelper(
                requireActivity(),
                view
            )
        }
        globalLayoutHelper?.registerListener()
    }

    override fun onStop() {
        super.onStop()
        // Detach the global layout listener and drop the references held by the helper
        globalLayoutHelper?.let { helper ->
            helper.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(helper.layoutListener)
            helper.rootView = null
            helper.layoutListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton = binding.header.findViewById(R.id.closeButton)
        headerSeparator = binding.header.findViewById(R.id.locationHeaderSeperator)
        title = binding.header.findViewById(R.id.title)

        closeButton.visibility = View.VISIBLE
        // Caps the main layout's height unless the screen is in mapless mode.
        adjustMainLayoutHeight()
        title.setTextViewType(36)
        // Mapless mode is read once here to choose between the header and the mapless toolbar;
        // later changes to it are seen only by the observers that ask again.
        if (isMaplessMode()) {
            binding.header.visibility = View.GONE
            binding.maplessToolbar.visibility = View.VISIBLE
        } else {
            binding.header.visibility = View.VISIBLE
            binding.maplessToolbar.visibility = View.GONE
        }
        // Always sets the header title; the second title observer below also copies the text to
        // the mapless toolbar, but only in mapless mode.
        viewmodel.getTitleText().observe(viewLifecycleOwner, Observer {
            title.text = it
        })


        // Replaces the whole row list; an emission that arrives while the fragment is detached is
        // dropped.
        viewmodel.getListItems().observe(viewLifecycleOwner, Observer { items ->
            if (isAdded || isVisible || isResumed) {
                adapter?.setItems(items)
            }
        })

        viewmodel.getTitleText().observe(viewLifecycleOwner, Observer {
            if (isMaplessMode()) {
                binding.maplessToolbarText.text = it
            }

        })

        // The Int is applied directly as a View visibility, and a null value hides the shimmer.
        viewmodel.getCount().observe(viewLifecycleOwner, Observer {
            binding.saveAddressShimmerView.visibility = it ?: View.GONE
        })

        // LiveDataEventObserver delivers each event to this lambda; events that arrive while the
        // fragment is detached are ignored.
        viewmodel.getActionEvent().observe(viewLifecycleOwner, LiveDataEventObserver { actionItemData: ActionItemData ->
            if (!isAdded) return@LiveDataEventObserver
            when (actionItemData.actionType) {
                "alert" -> {
                    (actionItemData.actionData as? AlertActionData)?.let { data ->
                        context?.let {
                            // The positive button falls back to R.string.small_ok, and a negative
                            // button is added only when negativedialogActionItem exists. Each
                            // button's clickActionItemData is routed through handleActionItem.
                            val builder = CustomDialog.CustomDialogBuilder(
                                ContextThemeWrapper(activity, R.style.AppTheme)
                            )
                            builder.message = data.message.orEmpty()
                            builder.title = data.title.orEmpty()
                            builder.positiveText = data.postivedialogActionItem?.text ?: ResourceHelper.getString(R.string.small_ok)
                            if (data.negativedialogActionItem != null) {
                                builder.negativeText = data.negativedialogActionItem?.text
                                    ?: ResourceHelper.getString(R.string.cancel)
                            }
                            builder.actionListener = object : CustomDialog.DialogActionListener {
                                override fun onPositiveClick(dialog: CustomDialog) {
                                    data.postivedialogActionItem?.clickActionItemData?.let { action -> handleActionItem(action) }
                                }

                                override fun onNegativeClick(dialog: CustomDialog) {
                                    data.negativedialogActionItem?.clickActionItemData?.let { action -> handleActionItem(action) }
                                }
                            }
                            val lsDialog = builder.show()
                            // Not cancelable, so back presses and outside touches do not dismiss
                            // it; only its buttons act.
                            lsDialog.setCancelable(false)
                        }
                    }
                }

                "show_bottom_prompt" -> {
                    // Data that is not a LocationPrompt is ignored. Otherwise type defaults to
                    // "DEFAULT" and header orientation to "vertical", with the title styled as
                    // text type 26 in grey 900 and the subtitle as type 23 in grey 600.
                    val prompt = actionItemData.actionData as? ZomatoLocation.LocationPrompt

                    prompt?.let {

                        val model = UpdateLocationPromptFragment.LocationPromptInitModel(
                            image = it.url,
                            primaryButton = it.primaryButton,
                            secondaryButton = it.secondaryButton,
                            title = ZTextData.create(26, it.title, colorRes = R.color.sushi_grey_900),
                            subtitle = ZTextData.create(23, it.subtitle, colorRes = R.color.sushi_grey_600),
                            type = it.type ?: "DEFAULT",
                            buttonOrientation = it.orientation,
                            headerOrientation = it.headerOrientation ?: "vertical",
                            headerBgColor = it.headerBgColor
                        )
                        communicator.showLocationPrompt(model)
                    }
                }
                // Runs only for action types not matched above, so each such actionEvent that
                // arrives while attached closes this screen.
                else -> communicator.onBackRequested()
            }
        })

        // The location result text from the host is written into the view model's search text.
        communicator.getLocationResultLiveData().observe(viewLifecycleOwner, Observer {
            viewmodel.getSearchText().value = it
        })

        // Each search-enabled event hides the mapless close button when in mapless mode and sets
        // the title back to text type 36.
        communicator.getLocationSearchUi().locationSearchEnabledEvent.observe(viewLifecycleOwner, Observer {
            if (isMaplessMode()) {
                binding.maplessToolbarClose.visibility = View.GONE
            }
            title.setTextViewType(36)
        })


        // scrollToPosition ignores indexes outside the adapter's range.
        viewmodel.getSelectedIndex().observe(viewLifecycleOwner, Observer {
            scrollToPosition(it)
        })


        viewmodel.getStarterConfig().observe(viewLifecycleOwner, Observer { config ->
            communicator.openLocationSearch(config)
        })


        // The changed row is located by equality in the current items; an item that is not in the
        // list is skipped.
        viewmodel.getItemsLiveData().observe(viewLifecycleOwner, Observer { item ->
            // isAdded is true whenever the other two are, so the changed row is refreshed whenever
            // the fragment is attached.
            if (isAdded || isVisible || isResumed) {
                adapter?.items?.indexOf(item)?.takeIf { it >= 0 }?.let { adapter?.notifyItemChanged(it) }
            }
        })

        // Any address result closes the screen; the value itself is not used here.
        viewmodel.getAddressResult().observe(viewLifecycleOwner, Observer {
            communicator.onBackRequested()
        })


        // Null click actions are skipped.
        viewmodel.getResolveClickAction().observe(viewLifecycleOwner, Observer { it?.let { action -> handleActionItem(action) } })

        viewmodel.getSearchStarter().observe(viewLifecycleOwner, Observer {
            communicator.launchLocationSearch(it)
        })


        binding.recyclerView.layoutManager = LinearLayoutManager(context)


        val horizontalSpace = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        val verticalSpace = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        // The two spacing dimensions are passed to the decoration as the horizontal and vertical
        // gaps.
        binding.recyclerView.addItemDecoration(AddressItemDecoration(horizontalSpace, verticalSpace))

        // The element type allows nulls, so the audio renderer's entry is null when
        // audioPlayerViewModel is null.
        val list: MutableList<ScalableViewRenderer<*, out RecyclerView.ViewHolder>?> = arrayListOf()
        list.add(SeparatorRenderer2())
        list.add(LocationHeaderV3Renderer(viewmodel))
        list.add(AddressFieldRenderer(viewmodel))
        list.add(AddressTagRenderer(viewmodel, this))
        list.add(LocationSearchRenderer(viewmodel))
        list.add(audioPlayerViewModel?.let { LocationAudioRenderer(viewmodel, it, this, this) })
        list.add(FormFieldType2Renderer(viewmodel))

        // The diff callback is attached before the adapter is set on the RecyclerView.
        adapter = UniversalAdapter(list).also {
            it.diffHelper = LocationSearchDiffCallback()
        }
        binding.recyclerView.adapter = adapter

        // The header close button and the mapless toolbar close button both report to the host
        // through onLocationSearchClosed.
        closeButton.setOnClickListener {
            communicator.onLocationSearchClosed()
        }
        binding.maplessToolbarClose.setOnClickListener {
            communicator.onLocationSearchClosed()
        }


        // Registers for updates only when the location permission is held and GPS is enabled.
        // onLocationChanged and onLocationError unregister on the first callback.
        if (LocationController.hasLocationPermission() && LocationController.isGpsProviderEnabled()) {
            activity?.let {
                LocationController.instance.registerObserver(this)
                LocationController.instance.handleLocationPermission(it, false)
            }
        }
        // Shows the crossButtonContainer in the host window; nothing happens if the window has no
        // such view.
        val view1 = activity?.window?.findViewById<FrameLayout>(R.id.crossButtonContainer)
        view1?.visibility = View.VISIBLE

        if (isMaplessMode()) {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so in mapless mode the layouts and the
            // visible shimmer fill their parents.
            binding.constraintLayout.layoutParams.height = -1
            binding.mainLayout.layoutParams.height = -1
            binding.saveAddressShimmerView.visibility = View.VISIBLE
            binding.saveAddressShimmerView.layoutParams.height = -1
        }

        // When the glow is allowed for "add_address", the view model receives the current time and
        // the animator, and onDestroyView later clears the animator's listeners. Otherwise the
        // delay is 0 and the shine view is hidden.
        if (GlowAnimations.isGlowAllowed("add_address")) {
            viewmodel.setDelay(System.currentTimeMillis())
            viewmodel.pinAnimator = GlowAnimations.startSlideAnimation(binding.saveShine, GlowAnimations.repeatCount, GlowAnimations.inactiveDelaySeconds, "add_address", null)
        } else {
            viewmodel.setDelay(0)
            binding.saveShine.visibility = View.GONE
        }
    }


    /**
     * Recording is allowed exactly when PermissionHelper.checkFragmentPermission(this) returns
     * true.
     */
    override fun isRecordingAllowed(): Boolean {
        if (PermissionHelper.checkFragmentPermission(this)) {
            return true
        }
        return false
    }

    /**
     * The recorded file path is passed to the view model through setFilter.
     */
    override fun setAudioPath(filePath: String) {
        viewmodel.setFilter(filePath)
    }


    /**
     * The companion's action types return early from this method. Every other type reaches
     * resolveActionItemIfPresent, but only while the fragment is attached and the activity is
     * neither finishing nor destroyed.
     */
    internal fun handleActionItem(data: ActionItemData) {
        when (data.actionType) {
            ACTION_ADD_CONTACT -> {
                // The field ids are stored before the permission check, so they are still set when
                // a contact comes back in onActivityResult after a permission round trip.
                contactName = (data.actionData as? AddContactActionItemData)?.nameId ?: ""
                contactPhone = (data.actionData as? AddContactActionItemData)?.phoneId ?: ""
                // When the permission is not yet held, the action is parked for
                // onRequestPermissionsResult and nothing else happens now.
                if (!PermissionHelper.checkFragmentPermissionWithCallback(this)) {
                    pendingActionItem = data
                    return
                }
                pendingActionItem = null
                if (isAdded) {
                    activity?.takeIf { !it.isFinishing && it.isDestroyed.not() }
                        ?.let {
                            resolveActionItemIfPresent(data, it, null, null)
                        }
                }
                return
            }

            // Form-update actions do nothing here.
            ACTION_FORM -> {
                return
            }

            ACTION_ALIAS -> {
                // A missing or non-ShowHideAliasData payload returns without resolving anything;
                // otherwise the shouldShow flag goes to setRefreshing.
                val aliasData =
                    (data.actionData as? ShowHideAliasData)?.shouldShow ?: return
                viewmodel.setRefreshing(aliasData)
                return
            }

            ACTION_LIST_ACTION -> {
                // Each ActionItemData element is handled in list order through recursion, so
                // nested lists are flattened; elements of any other type are skipped.
                val actionData =
                    (data.actionData as? List<*>) ?: return
                actionData.forEach {
                    if (it is ActionItemData) {
                        handleActionItem(it)
                    }
                }
                return
            }
        }

        if (isAdded) {
            activity?.takeIf { !it.isFinishing && it.isDestroyed.not() }
                ?.let {
                    resolveActionItemIfPresent(data, it, null, null)
                }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only when the activity's result is RESULT_OK and the fragment is attached.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK) {
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let {
                        val result = ContactFetcher.fetchContactFromIntent(data, WeakReference(it))
                        // The pair from ContactFetcher is used only when both of its strings are
                        // non-empty.
                        if (result.first.isNotEmpty() && result.second.isNotEmpty()) {
                            // Finds the FormFieldDataType2 row whose id equals contactPhone with a
                            // case-sensitive comparison.
                            val identifier = adapter?.items
                                ?.indexOfFirst { item -> item is FormFieldDataType2 && item.id.equals(contactPhone, false) }

                            // The ContactChange payload carries the fetched pair and both field
                            // ids, so the renderer can update that row in place instead of
                            // rebinding it.
                            adapter?.notifyItemChanged(identifier ?: 0, FormFieldType2Renderer.Payload2.ContactChange(result, contactPhone, contactName))
                        }
                    }
            }
        }
    }

    /**
     * Unregistering first means each registration consumes only one location fix, which is passed
     * to the view model.
     */
    override fun onLocationChanged(location: Location) {
        LocationController.instance.unregisterObserver(this)
        viewmodel.setCurrentLocation(location)
    }

    override fun onLocationError(errorMessage: String?) {

        // On error the fragment only stops listening; no message is shown.
        LocationController.instance.unregisterObserver(this)

    }

    override fun showLocationError() {

    }

    override fun reloadLocation() {

    }

    override fun isLocationEnabled(): Boolean {
        return viewmodel.isMapMoving()
    }

    /**
     * Validation is left to the view model, which gets the action type (null when data is null)
     * and whether a button was the source.
     */
    override fun handleActionClick(data: ActionItemData?, isButtonClick: Boolean): Boolean {
        return viewmodel.validateInput(data?.actionType, isButtonClick)
    }


    /**
     * For example, with 8 rows, index 8 is ignored and index 3 is scrolled so that its top sits 50
     * pixels below the list's top.
     */
    private fun scrollToPosition(index: Int) {
        if (index < 0 || index >= (binding.recyclerView.adapter?.itemCount ?: 0)) return

        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(index, 50) // 50 is margin from top
    }


    /**
     * Mapless mode follows the view model's search state and is re-read at each call, so different
     * calls can see different answers.
     */
    internal fun isMaplessMode(): Boolean {
        return viewmodel.isSearching()
    }

    /**
     * Caps the main layout at 90% of the visible window frame: a frame from top 0 to bottom 2000
     * gives a maximum height of 1800. Nothing changes when the params are not ConstraintLayout
     * params, or in mapless mode, where the layout fills its parent.
     */
    internal fun adjustMainLayoutHeight() {
        if (isMaplessMode()) return

        val params = binding.mainLayout.layoutParams as? ConstraintLayout.LayoutParams
        params?.let {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rect.bottom - rect.top
            it.matchConstraintMaxHeight = (screenHeight * 0.9f).toInt()
            binding.mainLayout.layoutParams = it
        }
    }


}
