/*
 * Shows an address correction prompt as a bottom sheet, built from a serializable init model that
 * carries an image, a title, a subtitle, up to two buttons, map data and a type. onViewCreated
 * binds the model to the views and lays the buttons out side by side or stacked. It also starts
 * the map through LocationCorrectionMapCallback, and when the secondary button's deeplink holds an
 * address_id it sends a prompt action request. Button taps go through handleButtonClick, which
 * dismisses, opens a deeplink or saves the address, and onOrderActionResult reacts to request code
 * 2403 by storing the returned address as the user location. The fragment registers as an order
 * event listener when constructed and unregisters in dismiss, while the map view, blank view,
 * location and logging flag live in the companion object and are shared by all instances.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.application.zomato.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.UploadAddressData
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.network.LocationRetrofitApi
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.android.locationkit.CustomMapView
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable
import kotlin.jvm.internal.Ref

class LocationCorrectionPromptFragment : BaseBottomSheetProviderFragment(), OrderEventListener {
    /**
     * These views are bound in onViewCreated. initModel is read from the saved state first and the
     * arguments second, and it is written back in onSaveInstanceState so a recreated sheet shows
     * the same content.
     */
    var initModel: LocationCorrectionPromptInitModel? = null
    var bannerImage: ZRoundedImageView? = null
    var mapFrame: FrameLayout? = null
    var primaryButton: ZButton? = null
    var separator: ZSeparator? = null
    var secondaryButton: ZButton? = null
    var subtitleView: ZTextView? = null
    var titleView: ZTextView? = null
    var constraintLayout: ConstraintLayout? = null

    /**
     * The fragment registers at construction, before any view exists. dismiss is the only place
     * that removes it, and onDestroyView calls dismiss so that losing the view also unregisters.
     */
    init {
        AddressAndBookmarkManager.addListener(this)
    }

    /**
     * The model is serializable so it can travel in the arguments and the saved Bundle under
     * INIT_MODEL. Only a buttonOrientation of "vertical" changes the layout. type goes to the
     * prompt action request and to analytics, and onViewCreated writes default type and size into
     * the button data objects.
     */
    class LocationCorrectionPromptInitModel(
        var image: ImageData?,
        var primaryButton: ButtonData?,
        var secondaryButton: ButtonData?,
        var title: ZTextData,
        var subtitle: ZTextData,
        var type: String,
        var buttonOrientation: String?,
        var map_data: MapData?
    ) : Serializable

    /**
     * Nothing happens while the fragment has no context. The checks run in order, so an action
     * type of dismiss_page wins over any action data. A deeplink logs "2", opens the URL and
     * dismisses; UploadAddressData logs "1" and saves; anything else, including null data, just
     * dismisses.
     */
    fun handleButtonClick(data: ButtonData?) {
        context?.let {
            when {
                data?.clickAction?.actionType == "dismiss_page" -> dismiss()
                data?.clickAction?.actionData is DeeplinkActionData -> {
                    logCorrectionEvent("2")
                    AppIntentUtils.openDeepLink(
                        it,
                        (data?.clickAction?.actionData as DeeplinkActionData).url, null
                    )
                    dismiss()
                }
                data?.clickAction?.actionData is UploadAddressData -> {
                    logCorrectionEvent("1")
                    val addressData = data?.clickAction?.actionData as UploadAddressData
                    // A missing address id is sent as 0.
                    val addressId = addressData.addressId ?: 0
                    // The sheet stays open after this call and is closed in onOrderActionResult.
                    // The address's own coordinates are sent along with the device's current
                    // latitude, longitude, accuracy preference, permission state and
                    // location-enabled state, all read from LocationController.
                    AddressAndBookmarkManager.saveAddress(
                        "",
                        "",
                        "",
                        "0",
                        "",
                        addressId, (""),
                        LocationSearchSource.LOCATION_CORRECTION_PROMPT.source,
                        addressData.addressLatitude,
                        addressData.addressLongitude,
                        addressData.placeData, false,
                        "",
                        ZomatoNetworkHelper.getGson().toJson(addressData.poiData),
                        ZomatoNetworkHelper.getGson().toJson(addressData.addressTemplate),
                        LocationController.LocationHelper.getInstance().locationStore.latitude.toString(),
                        LocationController.LocationHelper.getInstance().locationStore.longitude.toString(),
                        LocationController.LocationHelper.getInstance().accuracyPreference,
                        false,
                        LocationController.LocationHelper.hasLocationPermission(),
                        LocationController.LocationHelper.isLocationEnabled(),
                        true, "",
                        LocationFlow.LOCATION_FLOW_USER_LOCATION, 0.0, 0.0,
                        null, AddressEndpointConfig.DONT_FORCE, null, null, null)
                }
                else -> dismiss()
            }
        }
    }

    /**
     * Status updates are ignored.
     */
    override fun onStatusChanged(code: Int, extra: Int, response: Any?) { }

    /**
     * Other request codes are ignored. Both outcomes for 2403 end with a toast and a dismiss.
     */
    override fun onOrderActionResult(requestCode: Int, status: Int, position: Int, data: Any?, message: String?, title: String?, success: Boolean) {
        if (requestCode == 2403) {
            // Success needs all of these: the success flag, the expected container type, no error
            // message, a user address and no save error action. Failing any one of them shows the
            // failure toast.
            if (success && data != null &&
                data is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer &&
                data.responseContainer?.errorMessage == null &&
                data.responseContainer?.userAddress != null &&
                data.responseContainer?.addressSaveErrorAction == null) {
                    val userAddress = data.responseContainer!!.userAddress!!
                    // The address is stored in the shared companion field, then set as the user
                    // location.
                    location = UserAddressConverter.toZomatoLocation(userAddress)
                    LocationController.LocationHelper.getInstance()
                        .setUserLocation(location!!, "")
                    Toast.makeText(
                        context,
                        ResourceHelper.getString(R.string.address_updation_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
            } else {
                Toast.makeText(
                    context,
                    ResourceHelper.getString(R.string.address_updation_failed),
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }
        }
    }

    /**
     * dismiss is reached from buttons, the close icon, results and onDestroyView, so it must
     * tolerate repeats. Removing the listener and the once-only log both do, and the actual
     * dismissal runs only while the activity exists and the dialog is showing. Logging "0" has no
     * effect if a button tap already logged.
     */
    override fun dismiss() {
        AddressAndBookmarkManager.removeListener(this)
        logCorrectionEvent("0")
        if (!AppIntentUtils.isActivityGone(activity) && dialog != null && dialog!!.isShowing) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns null without an activity. The layout is inflated with AppTheme wrapped around the
     * activity. The map view is created with no saved state and resumed at once, and both found
     * views go into the shared companion fields.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        return if (activity == null) {
            null
        } else {
            val contextThemeWrapped = ContextThemeWrapper(activity, R.style.AppTheme)
            val inflateView = View.inflate(
                contextThemeWrapped,
                R.layout.layout_location_correction_prompt,
                viewGroup
            )
            mapView = inflateView.findViewById(R.id.mapView)
            blankView = inflateView.findViewById(R.id.blankView)
            mapView?.onCreate(null)
            mapView?.onResume()
            inflateView
        }
    }

    /**
     * The map is destroyed before the super call and the shared reference is cleared afterwards,
     * so later lifecycle forwards through mapView do nothing.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
        mapView = null
    }

    /**
     * The shared blankView is cleared only if it is the one inflated into this view, so another
     * instance's view is left untouched. Ending with dismiss unregisters the listener even when no
     * button was tapped.
     */
    override fun onDestroyView() {
        if ((mapView?.childCount ?: 0) > 0) {
            mapView?.removeAllViews()
        }
        if (view?.findViewById<ImageView>(R.id.blankView) === blankView) blankView = null
        super.onDestroyView()
        dismiss()
    }

    /**
     * This and the next two overrides forward lifecycle events to the shared map view, which has
     * to receive them. Each forward does nothing once mapView is null.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Nothing is saved when initModel is null, and onViewCreated then falls back to the arguments.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        initModel?.let { bundle.putSerializable(INIT_MODEL, it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        mapFrame = view.findViewById(R.id.mapFrame)
        primaryButton = view.findViewById(R.id.primaryButton)
        secondaryButton = view.findViewById(R.id.secondaryButton)
        subtitleView = view.findViewById(R.id.subtitle)
        titleView = view.findViewById(R.id.title)
        bannerImage = view.findViewById(R.id.bannerImage)
        separator = view.findViewById(R.id.seperatorTS)
        constraintLayout = view.findViewById(R.id.constraint_layout)
        // The saved bundle is preferred when present. A missing or wrongly typed value leaves
        // model null and leads to dismiss.
        initModel = (bundle?:arguments)?.getSerializable(INIT_MODEL) as? LocationCorrectionPromptInitModel
        val model = initModel
        if (model == null) {
            dismiss()
        } else {
            //set UI params
            this.view?.findViewById<ZRoundedImageView>(R.id.bannerImage)?.let { ZImageLoader.loadIntoGradient(
                it,
                model.image?.url,
                createPlaceholderDrawableDefault(model.image?.placeHolderColor, it)
            ) }
            // The banner becomes visible only when there is an image URL. The load above runs
            // either way, with a placeholder built from placeHolderColor.
            if (model.image?.url != null) bannerImage?.visibility = View.VISIBLE
            titleView.bindTextDataWithDefaults(model.title)
            subtitleView.bindTextDataWithDefaults(model.subtitle)
            this.view?.findViewById<ZIconFontTextView>(R.id.icon_close_font)
                ?.setOnClickListener {
                    dismiss()
                }
            // With "vertical", both buttons are constrained to the parent's start and end with the
            // macro margin, and the secondary is pinned below the primary, which stacks them. Any
            // other value keeps the XML layout.
            if (initModel?.buttonOrientation == "vertical") {
                //Handling the button's orientation.
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                primaryButton?.let { constraintSet.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)) }
                primaryButton?.let { constraintSet.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)) }
                secondaryButton?.let { secondary ->
                    primaryButton?.let { primary ->
                        constraintSet.connect(secondary.id, ConstraintSet.TOP, primary.id, ConstraintSet.BOTTOM,
                            ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_10)
                        )
                    }
                }
                secondaryButton?.let { constraintSet.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)) }
                secondaryButton?.let { constraintSet.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ResourceHelper.getDimensionPixelSize(
                    R.dimen.sushi_spacing_macro
                )
                )
                }
                constraintSet.applyTo(constraintLayout)
            }
            // Missing type and size are written into the model's ButtonData itself. The primary
            // defaults to solid and the secondary to outline, and both default to large.
            if (model.primaryButton!=null){
                primaryButton?.visibility = View.VISIBLE
                //Setting default button type if not set.
                if (model.primaryButton?.type == null) model.primaryButton?.type = "solid"
                //Setting default button size if not set.
                if (model.primaryButton?.size == null) model.primaryButton?.size = "large"
                primaryButton?.setButtonData(model.primaryButton)
            } else {
                primaryButton?.visibility = View.GONE
            }
            // The listener is set even when the button is hidden. With null button data, a tap
            // dismisses.
            primaryButton?.setOnClickListener {
                handleButtonClick(model.primaryButton)
            }

            if (model.secondaryButton!=null) {
                secondaryButton?.visibility = View.VISIBLE
                //Setting default button type if not set.
                if (model.secondaryButton?.type == null) model.secondaryButton?.type = "outline"
                //Setting default button size if not set.
                if (model.secondaryButton?.size == null) model.secondaryButton?.size = "large"
                secondaryButton?.setButtonData(model.secondaryButton)
            }
            else secondaryButton?.visibility = View.GONE

            secondaryButton?.setOnClickListener {
                handleButtonClick(model.secondaryButton)
            }

            //init map
            val mapData = model.map_data
            // Shared with the map callback, which fills it in
            val markerList = Ref.ObjectRef<MutableList<LatLng>?>()
            // The list starts empty, and the callback receives this same Ref.
            markerList.element = ArrayList()
            // An empty listener makes the view clickable, so taps on it are consumed.
            blankView?.setOnClickListener { }
            // The callback receives this fragment, the map data and the shared marker list. The
            // map becomes ready only asynchronously.
            mapView?.getMapAsync(
                LocationCorrectionMapCallback(
                    this,
                    mapData,
                    markerList
                )
            )
            // The prompt action request needs a non-blank type and a secondary-button deeplink
            // with a non-blank address_id. For a URL with ?address_id=42 the call is sent with
            // "42"; without that parameter nothing is sent. ResponseCallback handles the reply.
            val userDetailsUrl = (((initModel?.secondaryButton?.clickAction?.actionData) as? DeeplinkActionData)?.url)
            val type = initModel?.type
            if (!type.isNullOrBlank() && !userDetailsUrl.isNullOrBlank()) {
                val addId = Uri.parse(userDetailsUrl).getQueryParameter("address_id")?.takeIf { it.isNotBlank() }
                if (addId != null) {
                    RetrofitHelper.createRetrofitService(LocationRetrofitApi::class.java, "Zomato").promptAction(NetworkUtils.getLocaleParams(), initModel?.type!!, addId)
                        .enqueue(
                            ResponseCallback()
                        )
                }
            }
            //logs for address correction
            LocationAnalytics.trackHomeSetPreciseLocationImpression(initModel?.type)
        }
        // This runs after layout even when the model was missing. If the view's parent is not a
        // View, it returns without expanding.
        view.post {
            // Show the sheet fully expanded once it has been laid out
            val bottomSheet = view.parent as? View ?: return@post
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Companion state is shared by every instance and outlives each fragment. mapView and
     * blankView are replaced on each onCreateView, location holds the last saved address, and
     * addressCorrectionLogged stops repeated analytics.
     */
    companion object {
        private const val INIT_MODEL = "init_model"
        var mapView: CustomMapView? = null
        var location: ZomatoLocation? = null
        val zoomLevel: Float = 17f
        var markerIcon: BitmapDescriptor? = null
        var blankView: ImageView? = null
        var addressCorrectionLogged = false
        /**
         * Sends the impression and tap events with the given action on the first call only. Once
         * the flag is set, later calls log nothing, including the "0" sent by dismiss.
         */
        fun logCorrectionEvent(buttonAction: String) {
            if (!addressCorrectionLogged) {
                LocationAnalytics.trackLocationHomePromptImpression("Address correction", buttonAction, "")
                LocationAnalytics.trackLocationHomePromptTapped("Address correction", buttonAction, "", "")
                addressCorrectionLogged = true
            }
        }
    }
}
