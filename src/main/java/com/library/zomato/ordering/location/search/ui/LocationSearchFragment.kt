/*
 * Runs a location search screen whose state and results live in a view model supplied by the host.
 * onAttach takes the host's SearchCallbacks and asks its factory for that view model. onCreate
 * reads the config, onCreateView sizes the view, and onViewCreated finds the header views, all
 * before onActivityCreated uses them to wire the adapter, LiveData observers, click listeners and
 * search bar. requestLocation checks permissions, then registers with LocationController; a fix,
 * an error, a failed permission or settings result, or onDestroy unregisters it again. The view
 * model and the host are held only through weak references, and every call through them is
 * null-safe.
 */
package com.library.zomato.ordering.location.search.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.login.v2.ViewTouchListener
import com.application.zomato.views.customViews.EditorActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.WindowInsetsHandler
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.databinding.FragmentLocationSearchBinding
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationUpdateListener
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationActivityResult
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchFragmentFactory
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.recyclerview.data.ImageTextSnippetDataType33ItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import java.lang.ref.WeakReference

/**
 * Gets device location callbacks while it is registered with LocationController, and gets
 * voice-search text back from VoiceListeningBottomsheet through onResult.
 */
class LocationSearchFragment : BaseLocationFragment(), LocationUpdateListener,
  VoiceListeningBottomsheet.ResultCallback {
  /** The host side that takes a location found after the confirm screen opens. */
  interface Interaction {
    fun getLocationActionListener(): LocationSearchViewModel2?
  }

  /**
   * The host context must implement this for the fragment to get a view model;
   * createSearchFragment, from LocationSearchFragmentFactory, builds it in onAttach.
   */
  interface SearchCallbacks : LocationSearchFragmentFactory, Interaction {
    fun onAddressSelected(footer: LocationMapFooter?)
    fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel)
    fun getSearchData(): LocationSearchViewModel2?
    fun getSearchViewModel(): LocationSearchViewModel2?

    /** The search view model, which the confirm screen observes for fetched locations. */
    override fun getLocationActionListener(): LocationSearchViewModel2? = getSearchViewModel()
  }

  /**
   * Read from the "config" argument in onCreate; while null, every `config?.x == true` check below
   * counts as false, so the sheet is not full screen and location is not auto-detected.
   */
  internal var config: LocationSearchActivityStarterConfig? = null
  /**
   * Created in onActivityCreated, so it is null before then and calls through it do nothing.
   */
  internal var recyclerAdapter: LocationSearchAdapter? = null
  /**
   * Set in onCreateView; anything that touches it (onResult, showLocationError,
   * postRecyclerViewUpdate) needs the view to exist first, or the lateinit access throws.
   */
  internal lateinit var binding: FragmentLocationSearchBinding
  private lateinit var closeButton: ZIconFontTextView
  private lateinit var title: ZTextView
  private lateinit var titleSubtitleContainer: LinearLayout
  private lateinit var backButton: ZIconFontTextView
  /**
   * Set in onAttach only when the host implements SearchCallbacks; get() can return null once the
   * referent is collected.
   */
  internal var callbacksRef: WeakReference<SearchCallbacks>? = null
  /** The host reference under the name the delayed confirm-location step reads (same as callbacksRef). */
  internal val interactionRef: WeakReference<SearchCallbacks>?
    get() = callbacksRef
  /**
   * The object the host factory returned; if it is missing or collected, each call through it
   * becomes a no-op.
   */
  internal var viewModelRef: WeakReference<LocationSearchContract>? = null
  /**
   * Makes the focus-and-keyboard step in showLocationError run at most once for this fragment
   * instance.
   */
  private var hasFocusedSearchBar = false

override fun isLocationEnabled(): Boolean {
    return false
}

  /**
   * Writes the recognised voice text into the search bar and puts the cursor at its end, but only
   * while the activity is neither finishing nor destroyed.
   */
  override fun onResult(input: String) {
    activity?.let {
      if (!it.isFinishing && !it.isDestroyed) {
        binding.searchBar.setText(input)
        binding.searchBar.setSelection(input.length)
      }
    }
  }

  /**
   * Handles only one fix: it unregisters on the first update, then passes the location on with the
   * error flag false.
   */
  override fun onLocationChanged(location: Location) {
    LocationController.getInstance().unregisterObserver(this)
    viewModelRef?.get()?.onLocationChanged(location, false)
  }

  /**
   * On failure it refreshes the current item, stops location updates and tells the view model
   * there is no location, with the error flag true.
   */
  override fun onLocationError(cause: String?) {
    postRecyclerViewUpdate(false)
    LocationController.getInstance().unregisterObserver(this)
    viewModelRef?.get()?.onLocationChanged(null, true)
  }

override fun reloadLocation() {
    viewModelRef?.get()?.hideKeyboard()
  }
  
      /**
       * The flag is set even when permission is missing, so later calls never try to focus again;
       * every call still ends with the view model's onBackPressed.
       */
      override fun showLocationError() {
        if (!hasFocusedSearchBar) {
          if (viewModelRef?.get()?.isLocationPermitted() == true) {
            binding.searchBar.setEditTextFocus(true)
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.searchBar.getEditText(), InputMethodManager.SHOW_IMPLICIT)
          }
          hasFocusedSearchBar = true
        }
        viewModelRef?.get()?.onBackPressed()
      }
  
      override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        title.setTextViewType(36)

        backButton.isVisible = config?.isLocationFullScreen == true
        if (config?.isLocationFullScreen == true) {
          view?.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 1))
        }
  
        // The view model becomes the item listener only if it implements
        // LocationSearchAdapter.LocationItemListener; otherwise the adapter gets null.
        recyclerAdapter = LocationSearchAdapter(viewModelRef?.get() as? LocationSearchAdapter.LocationItemListener)
        binding.recyclerView.layoutManager = DisabledAnimationsLinearLayoutManager(context)
        binding.recyclerView.adapter = recyclerAdapter
        binding.recyclerView.setOnTouchListener(ViewTouchListener(this, 1))
  
        // Both GPS provider and location services must be on, and the config must request
        // auto-detection, before the view model is told to detect.
        val hasPermissions = LocationController.isGpsProviderEnabled() and LocationController.isLocationEnabled()
        if (hasPermissions && config?.shouldAutoDetectLocation == true) {
          viewModelRef?.get()?.onShareStateChanged(false, false)
        }
  
        // observers
        viewModelRef?.get()?.let { viewModel ->
          with(viewModel) {
              // Every LiveData here is observed with viewLifecycleOwner, so the observers go away
              // with the view; the nullable streams are skipped when they are null.
              getLifecycleOwner().observe(viewLifecycleOwner, LocationSearchObserver(this@LocationSearchFragment, 0))
              // Reads the list from the same LiveData observed just above. For position 200 and a
              // dimen_10 offset of d pixels, each type-33 snippet gets tooltipPositionX = 200 - d
              // and is redrawn. LocationItemData rows only stop notifying the share button
              // position. A position of 0 or less changes nothing.
              selectedIndex?.observe(viewLifecycleOwner, Observer<Int> { position ->
                // Only a positive position moves the tooltip of the share snippets
                (viewModelRef?.get()?.getLifecycleOwner()?.value as? CuratedData)?.list
                  ?.takeIf { _ -> position > 0 }
                  ?.forEachIndexed { index, btnSnippet ->
                    if (btnSnippet is ImageTextSnippetDataType33ItemData) {
                      btnSnippet.snippetData.tooltipPositionX =
                        (position - ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)).toFloat()
                      recyclerAdapter?.notifyItemChanged(index)
                    } else if (btnSnippet is LocationItemData) {
                      btnSnippet.shouldNotifyShareButtonPosition = false
                    }
                  }
              })
              event?.observe(viewLifecycleOwner, LocationSearchEventObserver(this@LocationSearchFragment, 0))
              actionEvent?.observe(viewLifecycleOwner, SearchNavigationObserver(this@LocationSearchFragment, 1))
              zomatoLocationResult?.observe(viewLifecycleOwner, SearchLocationObserver(this@LocationSearchFragment, 3))
              footerData?.observe(viewLifecycleOwner, LocationSearchObserver(this@LocationSearchFragment, 4))
              warningMessage?.observe(viewLifecycleOwner, SearchBarObserver(this@LocationSearchFragment, 2))
              buttonData?.observe(viewLifecycleOwner, SearchNavigationObserver(this@LocationSearchFragment, 2))
              pinLocationInfo?.observe(viewLifecycleOwner, LocationSearchEventObserver(this@LocationSearchFragment, 3))
              locationFromLatLng?.observe(viewLifecycleOwner, SearchResultObserver(this@LocationSearchFragment, 4))
              completionEvent?.observe(viewLifecycleOwner, SearchLocationObserver(this@LocationSearchFragment, 4))
              locationInfo?.observe(viewLifecycleOwner, LocationSearchObserver(this@LocationSearchFragment, 5))
              locationNames?.observe(viewLifecycleOwner, SearchResultObserver(this@LocationSearchFragment, 0))
              addressResultEvent?.observe(viewLifecycleOwner, SearchLocationObserver(this@LocationSearchFragment, 0))
              permissionEvent?.observe(viewLifecycleOwner, LocationSearchObserver(this@LocationSearchFragment, 1))
              refreshEvent?.observe(viewLifecycleOwner, SearchBarObserver(this@LocationSearchFragment, 0))
              toastEvent?.observe(viewLifecycleOwner, SearchNavigationObserver(this@LocationSearchFragment, 0))
              errorEvent?.observe(viewLifecycleOwner, LocationSearchEventObserver(this@LocationSearchFragment, 1))
              confirmLocationEvent?.observe(viewLifecycleOwner, SearchResultObserver(this@LocationSearchFragment, 1))
              loadState?.observe(viewLifecycleOwner, SearchLocationObserver(this@LocationSearchFragment, 1))
              zomatoLocationEvent?.observe(viewLifecycleOwner, LocationSearchObserver(this@LocationSearchFragment, 2))
              dismissEvent?.observe(viewLifecycleOwner, SearchBarObserver(this@LocationSearchFragment, 1))
              initModel?.observe(viewLifecycleOwner, LocationSearchEventObserver(this@LocationSearchFragment, 2))
              getLocationItem().observe(viewLifecycleOwner, SearchResultObserver(this@LocationSearchFragment, 2))
              message?.observe(viewLifecycleOwner, SearchLocationObserver(this@LocationSearchFragment, 2))
          }
        }
        
              // This address-selected event comes from the host's search data, not from the
              // fragment's own view model.
              callbacksRef?.get()?.getSearchData()?.addressSelectedEvent?.observe(viewLifecycleOwner, LocationSearchObserver(this, 3))
        // click listeners
        CommonUtils3.setBackContentDescription(closeButton)
        closeButton.setOnClickListener(SearchClickListener(this, 0))
        if (config?.isLocationFullScreen == true) {
            backButton.setOnClickListener(SwitchingClickListener(this, 18))
            titleSubtitleContainer.setOnClickListener(ClickActionListener(this, 10))
        }
        viewModelRef?.get()?.internalStoreOwner?.observe(viewLifecycleOwner, SearchResultObserver(this, 3))
  
        // The hint falls back to an empty string when the view model has no selectedText; the IME
        // action is Done.
        binding.searchBar.apply {
          setHint(viewModelRef?.get()?.selectedText ?: "")
          setOnTextChangeListener(SearchBarTextListener(this@LocationSearchFragment))
          setOnClickListener(SearchClickListener(this@LocationSearchFragment, 1))
          setOnEditorActionListener(EditorActionHandler(this@LocationSearchFragment, 1))
          setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
  
        // The same isSearchEnabled flag also picks the wrap-content layout in onCreateView; here
        // it shows the tag with a rounded orange background.
        if (viewModelRef?.get()?.isSearchEnabled() == true) {
          binding.multiAddressDetectedTag.isVisible = true
          val tagColor = ResourceHelper.getColor(R.color.sushi_orange_100)
          ViewUtils.setCornerBackground(ResourceHelper.getDimension(R.dimen.sushi_spacing_mini),
            tagColor, binding.multiAddressDetectedTag)
        } else {
          binding.multiAddressDetectedTag.isVisible = false
        }
  
          title.text = viewModelRef?.get()?.query
        activity?.let {
          // Shows the host window's crossButtonContainer, if that view exists there.
          it.window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.visibility = View.VISIBLE
        }
      }
  
      override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive after the fragment is detached are dropped before any state changes.
        if (!isAdded) return
        super.onActivityResult(requestCode, resultCode, data)
  
        when (requestCode) {
          // Request 1: OK asks for the location again without a new permission prompt. Otherwise
          // LocationController decides from the result code whether to refresh the device location
          // anyway, or to stop loading and unregister.
          1 -> {
            if (resultCode == Activity.RESULT_OK) {
              requestLocation(shouldRequestPermission = false)
            } else {
              if (LocationController.isLocationAvailableFor(resultCode)) {
                LocationController.getInstance().refreshDeviceLocation()
              } else {
                postRecyclerViewUpdate(false)
                callbacksRef?.get()?.getSearchViewModel()?.setLoading(false)
                LocationController.getInstance().unregisterObserver(this)
              }
            }
          }
          // Request 2 reads a NewUserLocationActivityResult from "extra_nu_location_result" and
          // selects its address; a missing extra or a wrong type is ignored.
          2 -> {
            if (resultCode == Activity.RESULT_OK) {
              val locationResult =
                data?.getSerializableExtra("extra_nu_location_result") as? NewUserLocationActivityResult
              locationResult?.userAddress?.let {
                viewModelRef?.get()?.selectAddress(it)
              }
            }
          }
          // Request 291 reads a UserAddress directly from the "address" extra and selects it.
          291 -> {
            if (resultCode == Activity.RESULT_OK) {
              val userAddress = data?.getSerializableExtra("address") as? UserAddress
              userAddress?.let {
                viewModelRef?.get()?.selectAddress(it)
              }
            }
          }
        }
      }
  
      override fun onAttach(context: Context) {
      super.onAttach(context)
        // If the host does not implement SearchCallbacks, both references stay null and the screen
        // runs without a view model.
        if (context is SearchCallbacks) {
          callbacksRef = WeakReference(context)
          // The factory gets this fragment's arguments and the fragment itself; viewModelRef is
          // set only if it returns something.
          callbacksRef?.get()?.createSearchFragment(arguments, this)?.apply {
            viewModelRef = WeakReference(this)
          }
          viewModelRef?.get()?.hideKeyboard()
        }
      }
  
      override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches read the fragment arguments, so config comes from there whether or not a
        // state bundle exists.
        config = if (savedInstanceState == null) {
          arguments?.getSerializable("config") as? LocationSearchActivityStarterConfig
        } else {
          arguments?.getSerializable("config") as? LocationSearchActivityStarterConfig
        }
      }
  
      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with a copy of the inflater themed with AppTheme, so the layout uses that theme
        // whatever the activity's theme is.
        val clonedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        binding =
          DataBindingUtil.inflate(clonedInflater, R.layout.fragment_location_search, container, false)
        // With search enabled the root wraps its content and the list is capped by
        // getSheetHeight(true); otherwise the root gets the fixed height from
        // getSheetHeight(false).
        if (viewModelRef?.get()?.isSearchEnabled() == true) {
          binding.root.apply {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
          }
          binding.recyclerView.setPadding(0, 0, 0,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
          (binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            matchConstraintMaxHeight = getSheetHeight(true)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
          }?.let {
            binding.recyclerView.layoutParams = it
          }
        } else {
            binding.root.apply {
                layoutParams.height = getSheetHeight(false)
            }
        }
        return binding.root
      }
  
      override fun onDestroy() {
        super.onDestroy()
        // Unregisters in case no fix or error arrived before the fragment went away.
        LocationController.getInstance().unregisterObserver(this)
      }
  
      override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!isAdded) return
        when (requestCode) {
          // Code 10 is the fine-location request sent by requestLocation. For code 3, success
          // means PermissionHelper now sees location permission; for code 10, it means fine
          // location is granted.
          3, 10 -> {
            if (grantResults.isNotEmpty()) {
              if (requestCode == 3 && PermissionHelper.hasLocationPermission(requireActivity())) {
                CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Location_Permission_Given"))
                // Passing false keeps requestLocation from asking for fine location again, which
                // would come straight back here.
                requestLocation(shouldRequestPermission = false)
                return
              } else if (requestCode == 10 && LocationController.isFineLocationGranted()) {
                CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Location_Permission_Given"))
                requestLocation(shouldRequestPermission = false)
                return
              }
            }
            // On denial the list and loading state are reset, and a permission dialog for the
            // first permission is shown with the same request code. An empty permissions array, as
            // in an interrupted request, just stops loading and unregisters.
            if (permissions.isNotEmpty()) {
              postRecyclerViewUpdate(false)
              callbacksRef?.get()?.getSearchViewModel()?.setLoading(false)
              PermissionDialogHelper.showPermissionDialogForFragment(PermissionRequest(permissions[0], activity), this, requestCode, true, null)
            } else {
              postRecyclerViewUpdate(false)
              callbacksRef?.get()?.getSearchViewModel()?.setLoading(false)
              LocationController.getInstance().unregisterObserver(this)
            }
          }
        }
      }
  
      override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments, including "config", into the saved state.
        outState.putAll(arguments)
      }
  
      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These four views must be found here, because onActivityCreated uses them and runs after
        // this.
        closeButton = view.findViewById(R.id.closeButton)
        title = view.findViewById(R.id.title)
        titleSubtitleContainer = view.findViewById(R.id.titleSubtitleContainer)
        backButton = view.findViewById(R.id.backButton)
      }
  
      /**
       * Checked in order: with no location permission at all, PermissionHelper asks for it. When
       * the caller wants fine location and it is missing, a request with code 10 goes out and its
       * answer arrives in onRequestPermissionsResult. Otherwise the fragment registers for updates
       * and LocationController takes over.
       */
      fun requestLocation(shouldRequestPermission: Boolean) {
        if (!isAdded) return
        activity?.let {
          when {
            !LocationController.hasLocationPermission() -> {
              PermissionHelper.requestLocationPermission(it)
            }
            shouldRequestPermission && !LocationController.isFineLocationGranted() -> {
              ActivityCompat.requestPermissions(
                it,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                10
              )
            }
            else -> {
              if (LocationController.hasLocationPermission()) {
                // Refreshes the current item before registering for updates.
                postRecyclerViewUpdate(true)
              }
              LocationController.getInstance().registerObserver(this)
              LocationController.getInstance().handleLocationPermission(it, false)
            }
          }
        }
      }
  
      // Refreshes the item at the view model's position after a short delay
      fun postRecyclerViewUpdate(recyclerRefresh: Boolean) {
        // Reads the position when called, not when the delayed task runs; a null position makes
        // the task do nothing.
        val position = viewModelRef?.get()?.getPosition()
        binding.recyclerView.postDelayed({
          position?.let {
            recyclerAdapter?.notifyItemChanged(it)
          }
        }, 300L)
      }


      private fun getSheetHeight(canTakeFullHeight: Boolean = false): Int {
        // A full-screen config always gives MATCH_PARENT (-1). Otherwise, with a 2000 px screen,
        // false gives 2000 × 0.835 = 1670 px and true gives 2000 × 0.4 = 800 px.
        return if (config?.isLocationFullScreen == true) {
          ViewGroup.LayoutParams.MATCH_PARENT
        } else {
          (ViewUtils.getScreenHeight() * if (canTakeFullHeight) SheetPeekHeightMultiplier else SheetHeightMultiplier).toInt()
        }
      }

      /**
       * Fractions of the screen height used by getSheetHeight when the sheet is not full screen.
       */
      companion object {
          private val SheetHeightMultiplier: Float = 0.835f
          private val SheetPeekHeightMultiplier: Float = 0.4f
      }
  
      /**
       * Turns off predictive item animations for the search list.
       */
      class DisabledAnimationsLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean {
          return false
        }
      }
  }
