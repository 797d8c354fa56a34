/*
 * Shows a bottom-sheet screen for confirming a location on a map. It builds a
 * ConfirmLocationViewModel from the InitModel stored in its arguments. It then connects many
 * LiveData streams to observer objects, some from that view model and some from the host's
 * LocationSearchViewModel2. The host activity is held through a weak reference set in onAttach. It
 * supplies the shared search view model, the location LiveData and the tracking listener, and it
 * receives loading-visibility and peek-height calls. onCreateView must run before onViewCreated,
 * because the lateinit binding and viewModel are assigned there and everything afterwards reads
 * them.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ClickAndResultHandler
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel2
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.menucart.views.CallbackObserver
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkServiceImpl
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.rv.LocationSpacingDecoration
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressFieldRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationHeaderRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.LocationHeaderV3Renderer
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressViewModelContract
import com.library.zomato.ordering.order.address.v2.viewmodels.ConfirmLocationViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.ViewUtils2
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Implements the BaseLocationFragment hooks. Location reload and error display are left empty
 * because this screen takes its location state from the view model and the host instead.
 */
class ConfirmLocationFragment : BaseLocationFragment() {

    /**
     * Non-null only while attached to a context that implements ConfirmLocationHost, and cleared
     * in onDetach. Every use goes through ?.get()?, so with no host the related calls and observer
     * registrations are skipped without error.
     */
    var listener: WeakReference<ConfirmLocationHost>? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutConfirmLocationBinding
    var adapter: UniversalAdapter? = null
    /**
     * Assigned in onCreateView through ViewModelProvider. onViewCreated, setupBottomSheet, the
     * action handlers and onDetach all read it.
     */
    lateinit var viewModel: AddressViewModelContract

    /**
     * The header views are looked up in onViewCreated. They stay nullable because the lookup may
     * find nothing.
     */
    var titleView: ZTextView? = null
    var headerSeparator: NitroZSeparator? = null
    var closeButton: ZIconFontTextView? = null

    /**
     * When set, the next call to isLocationEnabled only clears this flag and returns false.
     */
    var skipBackPress = false

    /**
     * Apart from the one-shot skip, the answer is whether the map pin is being dragged. For
     * example, with skipBackPress true the first call returns false and resets the flag, and the
     * second call returns viewModel.isPinDragging().
     */
    override fun isLocationEnabled(): Boolean {
        if (skipBackPress) {
            skipBackPress = false
            return false
        }
        return viewModel.isPinDragging()
    }

    override fun reloadLocation() {
        // no implementation
    }

    override fun showLocationError() {
        // no implementation
    }

    /**
     * Returns true when this fragment consumed the action. A null actionItemData or any other
     * actionType returns false, leaving handling to the caller.
     */
    override fun handleActionClick(actionItemData: ActionItemData?, isPopup: Boolean): Boolean {
        when (actionItemData?.actionType) {
            "goto_current_location" -> {
                // Returns true even when there is no host or search view model, in which case
                // nothing is reset.
                listener?.get()?.locationSearchViewModel?.resetLocationFetch()
                return true
            }
            "confirm_location" -> {
                viewModel.onLocationPromptShown()
                return true
            }
            else -> return false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement ConfirmLocationHost leave listener null. The weak
        // reference avoids keeping the activity alive through this field.
        if (context is ConfirmLocationHost) {
            listener = WeakReference(context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with an AppTheme wrapper, so the layout resolves its theme
        // attributes from that style rather than from the activity's theme.
        binding = LayoutConfirmLocationBinding.bind(
            inflater.cloneInContext(
                ContextThemeWrapper(activity, R.style.AppTheme)
            ).inflate(R.layout.layout_confirm_location, container, false)
        )
        // Saved state is preferred over arguments. onSaveInstanceState copies the arguments into
        // it, so both hold INIT_MODEL. If neither bundle holds the key, the non-null cast throws.
        val data = (savedInstanceState ?: arguments)?.getSerializable(INIT_MODEL) as InitModel
        // The repository receives the host's tracking listener, which is null when there is no
        // host.
        val model = ConfirmLocationRepo(
            data,
            LocationNetworkServiceImpl(),
            listener?.get()?.locationTrackingListener
        )
        val factory = ConfirmLocationViewModel.Factory(model)
        // Scoped to this fragment, so the same view model instance is returned after configuration
        // changes. In that case the factory is not used again.
        viewModel = ViewModelProvider(this, factory).get(ConfirmLocationViewModel::class.java)
        // Ties data-binding LiveData updates to the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Drops the animator callbacks so none of them run after the fragment leaves its host.
        viewModel.pinAnimator?.removeAllListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies INIT_MODEL and the rest of the arguments into the saved state, which is what lets
        // onCreateView find the model after recreation.
        outState.putAll(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = binding.header.findViewById(R.id.closeButton)
        headerSeparator = binding.header.findViewById(R.id.locationHeaderSeperator)
        titleView = binding.header.findViewById(R.id.title)
        binding.bottomsheetLayout.setMinHeight(ResourceHelper.getDimensionPixelOffset(R.dimen.size_140))
        titleView?.setTextViewType(36)
        // The header and close button start hidden. showFooter later fills in the title and
        // separator state.
        binding.header.visibility = View.GONE
        closeButton?.visibility = View.GONE
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.getFooter().observe(viewLifecycleOwner, ConfirmLocationObserver(this, 0))
        viewModel.getSearchStarterEvent().observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 1))
        viewModel.getAddressResultEvent().observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 3))
        viewModel.getIsNextEnabled().observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 4))
        viewModel.getRefreshEvent().observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 6))
        viewModel.getLocationEvent().observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 6))
        viewModel.getCenterLatLng().observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 5))
        viewModel.getPoiList().observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 6))
        viewModel.getMessage().observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 6))
        viewModel.getMessageData().observe(viewLifecycleOwner, ConfirmLocationObserver(this, 5))
        viewModel.getErrorText().observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 0))
        viewModel.getLocationSearchEvent().observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 0))
        viewModel.getLocationTextEvent().observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 0))
        viewModel.getScrollEvent().observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 0))
        // Streams owned by the host's LocationSearchViewModel2 are observed only when the host and
        // that view model exist at this point. Otherwise these registrations are skipped for this
        // view.
        listener?.get()?.locationSearchViewModel?.selectedLocation
            ?.observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 0))
        listener?.get()?.locationSearchViewModel?.footerData
            ?.observe(viewLifecycleOwner, ConfirmLocationObserver(this, 1))
        viewModel.getPrimaryButton().observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 1))
        viewModel.getSecondaryButton().observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 1))
        listener?.get()?.locationSearchViewModel?.primaryButton
            ?.observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 1))
        listener?.get()?.locationSearchViewModel?.pinLocationInfo
            ?.observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 1))
        listener?.get()?.locationSearchViewModel?.locationFromLatLng
            ?.observe(viewLifecycleOwner, ConfirmLocationObserver(this, 2))
        listener?.get()?.locationSearchViewModel?.triggerClearEvent
            ?.observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 2))
        listener?.get()?.locationSearchViewModel?.noZomatoLocationPopup
            ?.observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 2))
        // A dismiss raised by the shared search view model is handled as a back press on this
        // screen's view model.
        listener?.get()?.locationSearchViewModel?.dismissEvent
            ?.observe(viewLifecycleOwner, CallbackObserver<Unit>({ viewModel.onBackPressed() }, 29))
        listener?.get()?.locationSearchViewModel?.mapCenterEvent
            ?.observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 2))
        listener?.get()?.locationSearchViewModel?.isLoading
            ?.observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 2))
        listener?.get()?.locationSearchViewModel?.isSearchEnabled
            ?.observe(viewLifecycleOwner, ConfirmLocationObserver(this, 3))
        listener?.get()?.locationSearchViewModel?.query
            ?.observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 3))
        listener?.get()?.locationSearchViewModel?.isSearchingEvent
            ?.observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 3))
        listener?.get()?.locationSearchViewModel?.locationFetch
            ?.observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 2))
        listener?.get()?.locationSearchViewModel?.analyticsEvent
            ?.observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 3))
        // Clearing the search is reported to the view model as a denied location permission.
        listener?.get()?.locationSearchViewModel?.clearSearchEvent?.observe(
            viewLifecycleOwner,
            CallbackObserver<Unit>({ viewModel.onLocationPermissionDenied() }, 14)
        )
        viewModel.getAddressState().observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 4))
        viewModel.getPromptInitModel().observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 4))
        listener?.get()?.locationLiveData?.observe(viewLifecycleOwner, ConfirmLocationObserver2(this, 3))
        viewModel.getMapData().observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 4))
        viewModel.getMapBounds().observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 4))
        viewModel.getSnappingConfig().observe(viewLifecycleOwner, ConfirmLocationObserver(this, 4))
        viewModel.getSaveEnabled().observe(viewLifecycleOwner, ConfirmLocationUiObserver(this, 5))
        viewModel.getCurrentLatLng().observe(viewLifecycleOwner, ConfirmLocationSearchObserver(this, 5))
        viewModel.getDismissEvent().observe(viewLifecycleOwner, ConfirmLocationMapObserver(this, 5))
        viewModel.getTertiaryButton().observe(viewLifecycleOwner, ConfirmLocationSearchObserver2(this, 5))
        // Only a value of exactly true shows the host's loading state. Both null and false hide
        // it.
        viewModel.getShimmerState().observe(
            viewLifecycleOwner,
            CallbackObserver<Any?>({ listener?.get()?.setLoadingVisible(it == true) }, 15)
        )
        // hide the shimmer's title and separators
        binding.shimmerView.findViewById<ZTextView>(R.id.title1).visibility = View.GONE
        binding.shimmerView.findViewById<NitroZSeparator>(R.id.separator_1).visibility = View.GONE
        binding.shimmerView.findViewById<NitroZSeparator>(R.id.separator2).visibility = View.GONE
        // The first two shimmer lines get the huge corner radius, and the third gets the smaller
        // macro spacing value.
        val radius = ResourceHelper.getDimension(R.dimen.corner_radius_huge)
        ViewUtils2.setCornerRadius(binding.shimmerView.findViewById(R.id.itemLine1), radius)
        ViewUtils2.setCornerRadius(binding.shimmerView.findViewById(R.id.itemLine2), radius)
        ViewUtils2.setCornerRadius(
            binding.shimmerView.findViewById(R.id.itemLine3),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val x = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        val y = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
        binding.recyclerView.addItemDecoration(LocationSpacingDecoration(x, y))
        // Two of the renderers also receive this fragment, alongside the view model they all
        // share.
        adapter = UniversalAdapter(
            arrayListOf(
                SeparatorRenderer2(),
                LocationHeaderRenderer(viewModel, this),
                LocationHeaderV3Renderer(viewModel),
                AddressFieldRenderer(viewModel),
                AddressTagRenderer(viewModel, this)
            )
        )
        // Runs before the adapter is attached, so the recycler view gets an adapter that is
        // already filled.
        setupBottomSheet()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setMarginsFromDimens(
            R.dimen.dimen_0, R.dimen.dimen_0,
            R.dimen.dimen_0, R.dimen.dimen_0
        )
        // The no-content view's refresh clicks go to a ClickAndResultHandler built with this
        // fragment.
        binding.noContentView.setOnRefreshClickListener(ClickAndResultHandler(this, 10))
    }

    /**
     * Loads the view model's items into the adapter, then gives the host a peek height. The height
     * is sent immediately when layout is complete, or after the next layout pass otherwise.
     */
    fun setupBottomSheet() {
        // Null entries from the view model are dropped before they reach the adapter.
        adapter?.replaceItems(viewModel.getItems().filterNotNull())
        // The sheet's height is only meaningful once it has been laid out and no new layout is
        // pending. Otherwise the height could be zero or out of date.
        if (binding.bottomsheetRoot.isLaidOut && !binding.bottomsheetRoot.isLayoutRequested) {
            // The peek height is the sheet's height minus size_120. For example, a 600 px sheet
            // with a 120 px dimension gives a peek of 480 px.
            listener?.get()?.setBottomSheetPeekHeight(
                binding.bottomsheetLayout.height - ResourceHelper.getDimensionPixelSize(
                    R.dimen.size_120
                )
            )
        } else {
            binding.bottomsheetRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself before doing anything else, so the peek height
                    // is set once and not on every later layout.
                    view.removeOnLayoutChangeListener(this)
                    listener?.get()?.setBottomSheetPeekHeight(
                        binding.bottomsheetLayout.height -
                                ResourceHelper.getDimensionPixelSize(R.dimen.size_120)
                    )
                }
            })
        }
    }

    /**
     * An empty or null title leaves the header unchanged. A non-empty title replaces the text and
     * hides the separator under the header.
     */
    fun showFooter(footerData: FooterData) {
        if (!TextUtils.isEmpty(footerData.title)) {
            titleView?.text = footerData.title
            headerSeparator?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The bundle key under which InitModel is stored in both the arguments and the saved
         * state.
         */
        const val INIT_MODEL = "init_model"
    }

    /**
     * Implemented by the activity that hosts this fragment. onAttach picks it up from the context.
     */
    interface ConfirmLocationHost {

        fun setLoadingVisible(visible: Boolean)

        fun startLocationSearch(config: LocationSearchActivityStarterConfig)

        fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel)

        /**
         * Receives the sheet height minus size_120, as computed in setupBottomSheet.
         */
        fun setBottomSheetPeekHeight(height: Int)

        /**
         * When this is null, every observer registration and the reset call that depend on it are
         * skipped.
         */
        val locationSearchViewModel: LocationSearchViewModel2?

        val locationLiveData: MutableLiveData<LocationMapFooter>?

        val locationTrackingListener: LocationTrackingListener?
    }

    /**
     * Serializable so it can be stored in, and read back from, a Bundle under INIT_MODEL. The
     * location and entity types are mutable, while the other fields keep the values they were
     * given at construction.
     */
    class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        /**
         * Flag denoting that the host activity is the address flow
         */
        val isAddressFlow: Boolean = false,
        var locationType: String? = null,
        var entityType: String? = null,
        val isConfirmedByUser: Boolean = false,
        val isInitialLaunch: Boolean = false,
        val confirmUserDismissOnAddAddress: Boolean = true
    ) : Serializable
}
