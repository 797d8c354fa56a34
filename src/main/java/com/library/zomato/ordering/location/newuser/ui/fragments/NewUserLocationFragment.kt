/*
 * Hosts the new-user location screen: a map preview, a list of address form rows and a confirm
 * button, all driven by a view model built from the init config passed in the fragment arguments.
 * The view model's LiveData streams are observed against the view lifecycle, and each emission
 * rewrites the matching views. One-shot events are turned into Android side effects: a toast,
 * finishing the activity with a result, launching location search, or scrolling the list. Location
 * search results come back through an activity-result launcher and go straight to the view model.
 * A screen-impression analytics event is logged once the form has been activated.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.view.CartTouchListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.databinding.FragmentNewUserLocationBinding
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.library.zomato.ordering.location.newuser.repo.address.UploadManagerAddressRepo
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.NewUserLocationRepoImpl
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.impl.NewUserLocationViewModelFactory
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.NewUserLocationUiState
import com.library.zomato.ordering.location.newuser.utils.setupZToolbar
import com.library.zomato.ordering.location.newuser.utils.tracking.DefaultLocationTracker
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkServiceImpl
import com.library.zomato.ordering.order.address.v2.rv.AddressItemDecoration
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressFieldRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagRenderer
import com.library.zomato.ordering.order.address.v2.views.LocationSearchDiffCallback
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextWithIcons
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Every lateinit below except map is assigned in onViewCreated, so none may be read before that
 * call.
 */
class NewUserLocationFragment : BaseFragment() {
    /**
     * Assigned only when the arguments hold a NewUserLocationInitConfig under ARG_INIT_CONFIG;
     * without it, the first read while building the adapter throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: NewUserLocationViewModel
    private lateinit var binding: FragmentNewUserLocationBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: UniversalAdapter
    /**
     * Not assigned in this class, so onMapDataChanged must not run before it is set.
     */
    internal lateinit var map: GoogleMap
    /**
     * Registered while the fragment is constructed, because AndroidX requires result launchers to
     * be registered before the fragment is created; every search result, including a cancelled
     * one, is handed to the view model unchanged.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.onLocationSearchResult(result)
    }
    /**
     * Read again at the end of onViewCreated for the impression event's session id.
     */
    internal lateinit var initConfig: NewUserLocationInitConfig
    /**
     * The same instance is given to the view model factory, so both share one tracker.
     */
    internal lateinit var tracker: DefaultLocationTracker
    companion object {
        /**
         * Bundle key under which callers must put the NewUserLocationInitConfig.
         */
        const val ARG_INIT_CONFIG = "arg_init_config"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewUserLocationBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle rather than the
        // fragment's, so they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /** Moves the camera to the map data's location (MapReadyListener and the map callback). */
    internal fun onMapDataChanged(mapData: GetPageDataResponse.Success.MapData) {
        // Does nothing when the map data has no coordinates; otherwise the camera points north at
        // zoom 15 over 1 ms, which is effectively a jump.
        mapData.latLng?.let { latLng ->
            map.animateCamera(
                /* update = */    CameraUpdateFactory.newCameraPosition(
                    /* position = */
                    CameraPosition.Builder()
                        .target(latLng.toLatLng())
                        .bearing(0f)
                        .zoom(15f)
                        .build()
                ),
                1,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.get(ARG_INIT_CONFIG) as? NewUserLocationInitConfig)?.let {
            initConfig = it
            tracker = DefaultLocationTracker()
            // ViewModelProvider returns the existing instance when one is already stored for this
            // fragment, such as after a configuration change, so the factory and its repositories
            // are only used the first time.
            viewModel = ViewModelProvider(
                this,
                NewUserLocationViewModelFactory(
                    this,
                    NewUserLocationRepoImpl(LocationNetworkServiceImpl()),
                    UploadManagerAddressRepo(),
                    initConfig,
                    tracker
                )
            ).get(NewUserLocationViewModel::class.java)
        }

        layoutManager = LinearLayoutManager(context)
        // The renderers take their templates from the view model, so the view model must exist
        // before this line.
        adapter = UniversalAdapter(
            arrayListOf(
                AddressFieldRenderer(viewModel.getSearchTemplate()),
                AddressTagRenderer(viewModel.getAddressFormTemplate(), viewLifecycleOwner)
            )
        ).apply {
            // Lets the adapter compute row changes with LocationSearchDiffCallback instead of
            // replacing the whole list.
            diffHelper = LocationSearchDiffCallback()
        }

        binding.rvContent.layoutManager = layoutManager
        // Spacing between address rows comes from the design system's loose and extra spacing
        // dimensions.
        binding.rvContent.addItemDecoration(
            AddressItemDecoration(
                ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_loose),
                ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_extra)
            )
        )
        binding.rvContent.adapter = adapter
        // Runs each time a row's view is recycled.
        binding.rvContent.addRecyclerListener(FocusClearListener())

        // When the layout holds no CustomMapFragment, no map callback or overlay listeners are
        // attached, and the rest of the screen still works.
        val frag = childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment
        frag?.let {
            it.mapView.getMapAsync(MapReadyListener(this))
            // Touches land on an overlay view above the map, so the listeners are attached to that
            // overlay and not to the map itself.
            binding.mapInclude.mapOverlay.setOnTouchListener(CartTouchListener(3))
            binding.mapInclude.mapOverlay.setOnDragListener(NewUserDragListener())
        }

        viewModel.uiState.apply {
            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and re-added on the next onViewCreated.
            mapDataLD.observe(viewLifecycleOwner) { data ->
                binding.mapHeader.setTextData(ZTextData.create(45, data.header))
                binding.mapInclude.startIcon.setIconFontData(data.startIcon)
                binding.mapInclude.title.setTextData(ZTextData.create(45, data.title))
                binding.mapInclude.subtitle.setTextData(ZTextData.create(23, data.subtitle))
                binding.mapInclude.endButton.setButtonData(data.endButton, R.dimen.dimen_0)
                // Rebuilt on each emission so that the click handler captures the current map
                // data.
                binding.mapInclude.endButton.setOnClickListener(
                    EndButtonClickListener(data, this@NewUserLocationFragment, viewModel)
                )
                // Falls back to plain white when no header gradient is given; this is skipped if
                // the fragment is detached.
                context?.let { ctx ->
                    binding.mapInclude.topContainer.background = data.headerGradient?.getLinearGradientColorDrawable(
                        ctx,
                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    ) ?: ColorDrawable(ResourceHelper.getColor(R.color.sushi_white))
                }
                val footer = data.footer
                // The footer is shown only when it has a title, and is set to GONE otherwise, so a
                // footer from an earlier emission does not linger.
                if (footer?.title != null) {
                    binding.mapInclude.mapFooterContainer.visibility = View.VISIBLE
                    binding.mapInclude.mapFooterText.setTextData(ZTextData.create(22, footer.title))
                    context?.let { ctx ->
                        val colorData = ZColorData.create(colorData = footer.bgColor)
                        binding.mapInclude.mapFooterContainer.setBackgroundColor(colorData.getColor(ctx))
                    }
                } else {
                    binding.mapInclude.mapFooterContainer.visibility = View.GONE
                }
            }

            pageTitleLD.observe(viewLifecycleOwner) { text ->
                (activity as? KeyboardAwareActivity)?.let {
                    it.setupZToolbar(text, null)
                }
            }

            overlayLD.observe(viewLifecycleOwner) {
                binding.overlay.setItem(it)
            }

            confirmButtonLD.observe(viewLifecycleOwner) { buttonState ->
                binding.bottomButton.apply {
                    // Enabled unless the flag equals exactly 1, so a null buttonData or a null
                    // flag leaves the button enabled.
                    isEnabled = buttonState.buttonData?.isActionDisabled != 1
                }
                binding.bottomButton.setButtonData(buttonState.buttonData)
                // While loading, the label is cleared and clicks are blocked, but the click
                // listener from the previous state stays attached.
                if (buttonState.isLoading) {
                    binding.bottomButton.text = ""
                    binding.bottomButton.isClickable = false
                    binding.bottomButtonProgressView.visibility = View.VISIBLE
                } else {
                    context?.let {
                        binding.bottomButton.compoundDrawablePadding =
                            getDimenPixels(R.dimen.sushi_spacing_micro, it)
                    }
                    context?.let { ctx ->
                        val buttonData = buttonState.buttonData
                        // The label is drawn with its prefix and suffix icon codes; the text color
                        // falls back to white when the button data has no resolvable color.
                        binding.bottomButton.setTextWithIcons(
                            buttonData?.text,
                            getColorResolved(ctx, buttonData?.color)
                                ?: ContextCompat.getColor(ctx, R.color.sushi_white),
                            buttonData?.suffixIcon?.code,
                            buttonData?.prefixIcon?.code,
                            ResourceHelper.getDimensionAsInt(R.dimen.sushi_textsize_300).toFloat(),
                            true
                        )
                    }
                    binding.bottomButton.isClickable = true
                    binding.bottomButtonProgressView.visibility = View.GONE
                    // A new listener is set for each non-loading state, so it always holds the
                    // latest buttonState.
                    binding.bottomButton.setOnClickListener(
                        ActionButtonClickListener(buttonState, this@NewUserLocationFragment, viewModel)
                    )
                }
            }

            addressLD.observe(viewLifecycleOwner) { addressData ->
                binding.addressHeader.setTextData(ZTextData.create(45, addressData.header))
            }

            rvItemsLD.observe(viewLifecycleOwner) {
                adapter.setItems(it, true)
            }

            eventShowToast.observe(viewLifecycleOwner) { message ->
                val fragment = this@NewUserLocationFragment.takeIf { it.isAdded }
                fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity)
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
            }

            eventFinishActivity.observe(viewLifecycleOwner) { result ->
                val fragment = this@NewUserLocationFragment.takeIf { it.isAdded }
                fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    KeyboardPaddingHelper.hideKeyboardForActivity(fragment.activity)
                    // The activity finishes whether or not a result is present; RESULT_OK with the
                    // extra is set only for a non-null result.
                    result?.let {
                        fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra(
                                "extra_nu_location_result",
                                it
                            )
                        })
                    }
                    fragment.activity?.finish()
                }
            }

            eventStartActivity.observe(viewLifecycleOwner) { data ->
                if (data is NewUserLocationUiState.StartActivityEventData.LocationSearch) {
                    activityResultLauncher.launch(
                        activity?.let { LocationController.getInstance().getLocationSearchIntent(it, data.starterConfig) }
                    )
                }
            }

            eventScrollRvToPosition.observe(viewLifecycleOwner) { position ->
                if (position in 0..adapter.itemCount) {
                    layoutManager.scrollToPositionWithOffset(position, 50)
                }
            }
        }

        // Runs only after all observers are registered, so any state the view model publishes here
        // reaches the views.
        viewModel.activateAddressForm(NewUserLocationViewModel.PageLoadData(false))

        // Screen impression event
        val sessionId = initConfig.sessionId
        // Read after the form is activated; it may be null, in which case formatLatLng receives a
        // null value.
        val location = viewModel.uiState.zomatoLocation
        val event = LocationAnalytics.createBaseEvent().apply {
            eventName = "LocationMapTemplateScreenImpression"
            var4 = sessionId
            var5 = DefaultLocationTracker.formatLatLng(location?.latLng)
        }
        JumboLogger.log(event.build())
    }
}
