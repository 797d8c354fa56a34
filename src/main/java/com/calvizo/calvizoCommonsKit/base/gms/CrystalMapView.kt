/*
 * Hosts a map fragment inside a layout that also has a directions button and a reset button, and
 * turns each MapData into marker, route-line, button, camera and gesture updates on that fragment.
 * The constructor builds the binding by hand, styles the directions button, creates the fragment
 * and adds it to the host activity's framework fragment manager, then wires the fragment's hide,
 * camera-complete and action callbacks back into this view. setMapData does not touch the map
 * directly: it packs all the work into pendingMapAction, runs it at once when the fragment reports
 * isMapReady, and otherwise leaves it for the camera-complete callback to run once. mapController
 * is the shared state that every step reads and mutates, and onDetachedFromWindow clears the
 * callbacks, detaches the fragment's container listeners and removes the fragment.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.impl.z0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.application.zomato.login.v2.AnimationUpdateHandler
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingAnimatorListener
import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.base.data.PathType
import com.calvizo.calvizoCommonsKit.databinding.CrystalMapBinding
import com.calvizo.calvizoCommonsKit.databinding.MarkerBinding
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as ContextHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.util.ArrayList

class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    defStyleRes: Int = DEFAULT_FLAGS,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned exactly once in init from views looked up one by one; init throws before this is
     * set if any required view is absent, so it is never partially built.
     */
    val binding: CrystalMapBinding
    /**
     * Created in init and never reassigned to null in the shown code, even on detach, so
     * addMapFragment can add the same fragment again later; every use still null-checks it.
     */
    var mapController: DeliveryMapFragment? = null
    /**
     * Holds only the newest closure built by setMapData, because each call overwrites it. It is
     * cleared after running, either at once when the map is ready or inside the camera-complete
     * callback.
     */
    var pendingMapAction: (() -> Unit)? = null
    /**
     * Only cleared on detach in this view.
     */
    var mapSource: ActionItemListener? = null
    /**
     * Invoked on every camera-complete callback before pendingMapAction, and unlike that action it
     * is not cleared after running; only onDetachedFromWindow resets it.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Tri-state: null means neither branch in setMapData's interaction step will fire. Init sets
     * it to false, so the first MapData that does not ask to disable interaction takes the enable
     * branch and sets it to true.
     */
    var areGesturesEnabled: Boolean? = null
    /**
     * Receives every ActionItemData that the fragment passes to the mapListener installed in init;
     * nothing is forwarded while this is null.
     */
    var actionListener: OnActionListener? = null
    /**
     * Last padding list applied to the fragment's bounds. It is compared with != (structural list
     * equality), so a new list with the same values skips the bounds and margin update.
     */
    var existingPadding: ArrayList<Int>? = null
    /**
     * Set to the aerial-line drawing closure and cleared right after the closure runs, so it stays
     * non-null only when mapController was null at that moment.
     */
    var aerialPathInitializer: (() -> Unit)? = null
    /**
     * Puts back the container and touchListener that were dropped when map interaction was
     * disabled.
     */
    private var restoreContainerState: (() -> Unit)? = null

    companion object {
        /**
         * Zero means no default style attribute and no default style resource are applied.
         */
        const val DEFAULT_FLAGS = 0

        /**
         * Fills the directions button only once the map is ready; before that the button stays
         * hidden, which keeps it from showing over an empty map.
         */
        private fun updateDirectionsButton(mapView: CrystalMapView, data: ButtonData) {
            val mapFragment = mapView.mapController
            if (mapFragment != null && mapFragment.isMapReady) {
                mapView.setDirectionsButtonData(data)
            } else {
                mapView.binding.directionsButton.visibility =
                    ConstraintLayout.GONE
            }
        }

        /**
         * Walks up android.view.ContextThemeWrapper layers to the Activity. Any other wrapper
         * type, including wrappers that are not this exact ThemeWrapper class, ends the search
         * with null.
         */
        private fun findActivity(context: Context?): Activity? {
            // Example: an Activity wrapped in one ContextThemeWrapper returns the Activity after
            // one recursive step, and an application context returns null.
            return when (context) {
                null -> null
                is Activity -> context
                is ContextThemeWrapper -> findActivity(context.baseContext)
                else -> null
            }
        }
    }

    init {
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view (cast to ConstraintLayout below) rather than this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.qd_crystal_v4_map_item, this, false)
        addView(root)
        // missingId always holds the id being checked next, so the exception below names the first
        // view that was not found. Example: if the prefix icon is absent, the message names
        // directions_button_prefix_icon.
        var missingId = R.id.directions_button
        var viewBinding: CrystalMapBinding? = null
        val directionsButton = ViewFinder.findChildViewById<ConstraintLayout>(R.id.directions_button, root)
        if (directionsButton != null) {
            missingId = R.id.directions_button_prefix_icon
            val directionsButtonPrefixIcon =
                ViewFinder.findChildViewById<ZIconFontTextView>(R.id.directions_button_prefix_icon, root)
            if (directionsButtonPrefixIcon != null) {
                missingId = R.id.directions_button_text
                val directionsButtonText = ViewFinder.findChildViewById<ZTextView>(R.id.directions_button_text, root)
                if (directionsButtonText != null) {
                    missingId = R.id.map_fragment
                    // The map_fragment slot is only checked for presence and not stored in the
                    // binding; fragment transactions find it later by id.
                    if (ViewFinder.findChildViewById<FrameLayout>(R.id.map_fragment, root) != null) {
                        missingId = R.id.reset_button
                        val resetButton = ViewFinder.findChildViewById<ZIconFontTextView>(R.id.reset_button, root)
                        if (resetButton != null) {
                            viewBinding = CrystalMapBinding(
                                root as ConstraintLayout,
                                directionsButton,
                                directionsButtonPrefixIcon,
                                directionsButtonText,
                                resetButton
                            )
                        }
                    }
                }
            }
        }
        // Fails construction outright when any lookup above failed, because binding is a non-null
        // val that the rest of the class relies on.
        val binding = viewBinding
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(missingId)
            )
        this.binding = binding
        // Colours and radius come from ResourceHelper, not from this view's context, so they
        // follow whatever context that helper holds.
        val backgroundColor = ResourceHelper.getColor(R.color.color_white)
        val cornerRadius = ResourceHelper.getDimension(R.dimen.size18)
        val strokeColor = ResourceHelper.getColor(R.color.color_light_grey)
        val rippleColor = ResourceHelper.getColor(R.color.white_feedback_color)
        // GradientDrawable takes eight radii, an x and y pair for each of the four corners; giving
        // all eight the same value rounds every corner equally.
        val roundedCornerRadius = floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )
        val fillDrawable = GradientDrawable()
        fillDrawable.shape = GradientDrawable.RECTANGLE
        fillDrawable.setColor(backgroundColor)
        fillDrawable.cornerRadii = roundedCornerRadius
        // Stroke width is in pixels, so 12 gives a 12-pixel light-grey border whatever the screen
        // density.
        fillDrawable.setStroke(12, strokeColor)

        // The same radii go to both the content and the mask, so the ripple is clipped to the
        // rounded shape.
        binding.directionsButton.background = ViewStyleUtils.createRippleDrawable(
            rippleColor,
            fillDrawable,
            roundedCornerRadius,
            roundedCornerRadius
        )

        // The fragment exists from construction on, so the listeners below can be attached before
        // it is added or its map is ready.
        val controller = DeliveryMapFragment()
        mapController = controller
        // Uses the framework (android.app) fragment manager of the nearest Activity; when
        // findActivity returns null no transaction is made and the fragment stays unadded until
        // addMapFragment is called.
        val transaction =
            findActivity(context)?.fragmentManager?.beginTransaction()
        transaction?.add(R.id.map_fragment, controller)
        // commit only schedules the transaction, so the fragment's view and map are not ready when
        // init returns; that is why setMapData defers its work until isMapReady.
        transaction?.commit()

        // Tapping reset asks the fragment to frame its bounds again; setMapData hides this button
        // on each call, and only the fragment's own logic can bring it back.
        binding.resetButton.setOnClickListener {
            val map = this.mapController
            if (map != null) {
                map.fitCameraToBounds()
            }
        }

        val mapControllerFragment = this.mapController
        if (mapControllerFragment != null) {
            // The fragment calls onHidden through its onUpdateListener, and the view answers by
            // hiding the reset button.
            mapControllerFragment.onUpdateListener =
                (object : OnHideListener {
                    override fun onHidden() {
                        binding.resetButton.visibility = ConstraintLayout.GONE
                    }
                })
        }

        val mapControllerFragment2 = this.mapController
        if (mapControllerFragment2 != null) {
            // When the camera reports completion, pendingCallback runs first, then any
            // pending map action runs once and is cleared.
            mapControllerFragment2.onCameraListener =
                (object : OnCompleteListener {
                    override fun onComplete() {
                        val callback = pendingCallback
                        if (callback != null) {
                            callback()
                        }
                        val action = pendingMapAction
                        if (action != null) {
                            action.invoke()
                        }
                        // Cleared even when no action was pending, so an action runs at most once
                        // per setMapData call.
                        pendingMapAction = null
                    }
                })
        }

        val mapControllerFragment3 = this.mapController
        if (mapControllerFragment3 != null) {
            mapControllerFragment3.mapListener =
                (object : OnActionListener {
                    // Only forwards; actions are dropped while actionListener is null.
                    override fun onActionClick(data: ActionItemData) {
                        val listener = actionListener
                        if (listener != null) {
                            listener.onActionClick(data)
                        }
                    }
                })
        }
        // Starts as false rather than null so that the first setMapData call without a disable
        // flag turns gestures on through applyUiSettings.
        areGesturesEnabled = false
    }

    /**
     * Only called through updateDirectionsButton, so the map is already ready here.
     */
    private fun setDirectionsButtonData(data: ButtonData) {
        binding.directionsButton.visibility = ConstraintLayout.VISIBLE
        // When the data has no text, the previous text is left in place instead of being cleared.
        val text = data.text
        if (text != null) {
            bindTextDataWithDefaults(
                binding.directionsButtonText,
                ZTextData.create(22, text = text, colorRes = R.color.sushi_grey_600)
            )
        }
        binding.directionsButtonPrefixIcon.setIconDataWithFallback(data.prefixIcon)
        // With the directions button visible the reset button gets the narrow macro spacing on
        // this margin; when the button is hidden setMapData puts back the wider page-side spacing.
        binding.resetButton.setMarginsIfChangedWithDefaults(null, null, resources.getDimension(R.dimen.sushi_spacing_macro).toInt(), null)
    }

    /**
     * Undoes in order what setMapData and init set up: callbacks first, then the fragment's
     * container listeners, then fragment state, then the fragment itself.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping these closures frees anything they captured and stops them from running after
        // the view has left the window.
        mapSource = null
        pendingCallback = null
        restoreContainerState = null
        // Same teardown as disabling map interaction, but without saving a restore closure, so the
        // container and touchListener cannot be restored afterwards.
        val containerFragment = mapController
        if (containerFragment != null) {
            val mapContainer = containerFragment.container
            if (mapContainer != null) {
                mapContainer.setOnDragListener(z0(1))
                containerFragment.touchListener = null
            }
            containerFragment.container = null
        }
        // resetState runs before removal so the fragment is cleared even when removal is skipped
        // because the activity is finishing or destroyed.
        val fragment = mapController
        if (fragment != null) {
            fragment.resetState()
        }
        val fragment2 = mapController
        if (fragment2 != null) {
            val activity = findActivity(context)
            // Removal is attempted only while the activity is alive; when no activity is found the
            // safe call below yields no transaction, so nothing happens.
            if (activity == null || !activity.isDestroyed && !activity.isFinishing) {
                val transaction =
                    activity?.fragmentManager?.beginTransaction()
                if (transaction != null) {
                    val transaction2 = transaction.remove(fragment2)
                    if (transaction2 != null) {
                        // commitAllowingStateLoss lets detaching after the activity saved its
                        // state go through without throwing.
                        transaction2.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Puts the map fragment into this view's map slot through the host's activity. containerId is
     * the id this view has in the host's layout (the fragment itself always goes into the inner
     * map_fragment slot). When the fragment is already added it is detached
     * and attached again, which rebuilds its view and asks for a fresh map.
     */
    fun addMapFragment(host: androidx.fragment.app.Fragment, @Suppress("UNUSED_PARAMETER") containerId: Int) {
        // Both early returns leave the fragment where it is; there is no error when there is no
        // controller or no activity.
        val controller = mapController ?: return
        val activity = host.activity ?: return
        // Skipping dying activities keeps a transaction from being committed on a manager that is
        // being torn down.
        if (activity.isDestroyed || activity.isFinishing) return
        val transaction = activity.fragmentManager.beginTransaction()
        // A fragment that is already added cannot be added again, so it is cycled with detach and
        // attach in one transaction.
        if (controller.isAdded) {
            transaction.detach(controller).attach(controller)
        } else {
            transaction.add(R.id.map_fragment, controller)
        }
        // commitAllowingStateLoss keeps this from throwing when called after the host saved its
        // instance state.
        transaction.commitAllowingStateLoss()
    }

    /** Shows or hides the whole map view. */
    fun shouldShowMap(show: Boolean) {
        // GONE rather than INVISIBLE, so the map also gives up its layout space when hidden.
        visibility = if (show) VISIBLE else GONE
    }

    /**
     * pair.first is the MapData and pair.second the padding list; only the first four padding
     * entries are read, in bounds-call order.
     */
    fun setMapData(pair: Pair<MapData?, ArrayList<Int>?>?) {
        // A null pair or null MapData returns before anything changes, so the pending action, the
        // reset button and all map state stay as they were.
        if (pair?.first == null) {
            return
        }

        // The closure captures pair, and each call replaces any closure that has not run yet, so
        // only the latest data reaches the map.
        pendingMapAction = {
            val padding = pair.second
            if (this@CrystalMapView.existingPadding != padding) {
                // Recorded before the fragment call, so equal padding on the next call is skipped
                // even if this update had no fragment to go to.
                this@CrystalMapView.existingPadding = padding
                val fragment = this@CrystalMapView.mapController
                if (fragment != null) {
                    // Missing entries become 0, and the fourth gets 20 more when a directions
                    // button is present. Example: [16, 0, 16, 120] with a button gives
                    // updateBounds(16, 0, 16, 140). With only three entries the fourth is 0 and
                    // the 20 is not added, because the addition only applies to an existing entry.
                    fragment.updateBounds(
                        padding?.getOrNull(0) ?: 0,
                        padding?.getOrNull(1) ?: 0,
                        padding?.getOrNull(2) ?: 0,
                        padding?.getOrNull(3)?.plus(if (pair.first?.directionsButton != null) 20 else 0)
                            ?: 0
                    )
                }

                // Margins change only when the reset button is already laid out and the padding
                // changed; if it lays out later with the same padding, these margins are not
                // applied until the padding changes.
                val bottomPadding = padding?.getOrNull(3)
                    ?.takeIf { ViewCompat.isLaidOut(this@CrystalMapView.binding.resetButton) }
                if (bottomPadding != null) {
                    // Both buttons sit the base spacing above the bottom padding. Example: base
                    // spacing 16 px and padding 120 gives a 136-pixel margin.
                    this@CrystalMapView.binding.resetButton.setMarginsIfChangedWithDefaults(null, null, null, this@CrystalMapView.resources.getDimension(R.dimen.sushi_spacing_base).toInt() + bottomPadding)
                    this@CrystalMapView.binding.directionsButton.setMarginsIfChangedWithDefaults(null, null, null, bottomPadding + this@CrystalMapView.resources.getDimension(R.dimen.sushi_spacing_base).toInt())
                }
            }

            val first = pair.first
            if (first != null) {
                // A marker is drawn only with both coordinates; with either missing, the else
                // branch wipes every customer field on the controller, including
                // previousCustomerData, which the aerial-path check below compares against.
                val customerDetails = first.customerDetails
                if (customerDetails != null && customerDetails.latitude != null && customerDetails.longitude != null) {
                    val controller = this@CrystalMapView.mapController
                    // When the map is not ready nothing happens for this marker, not even
                    // clearing, and the data is not kept for later.
                    if (controller != null && controller.isMapReady) {
                        val factory = LayoutInflater.from(this@CrystalMapView.context)
                        // The inflated marker layout only serves as an image target; the callback
                        // gets the loaded image and passes it on to the controller.
                        val bind = MarkerBinding.inflate(factory)
                        // With an icon URL, the marker is finished asynchronously by
                        // MarkerImageCallback; without one it is placed right away with a null
                        // icon.
                        if (!customerDetails.icon?.url.isNullOrEmpty()) {
                            loadImageWithDefaults(
                                bind.viewThree as ZRoundedImageView, customerDetails.icon, null,
                                MarkerImageCallback(this@CrystalMapView, customerDetails)
                            )
                        } else {
                            val controller2 = this@CrystalMapView.mapController
                            controller2?.updateCustomerMarker(customerDetails, null)
                        }
                    }
                } else {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.customerData = null
                        controller.previousCustomerData = null
                        controller.customerMarker?.remove()
                        controller.customerMarker = null
                        controller.customerLatLng = null
                    }
                }

                // Same flow as the customer marker, but clearing here leaves previousCustomerData
                // alone and only drops the restaurant fields and marker.
                val restaurantDetails = first.restaurantDetails
                if (restaurantDetails != null && restaurantDetails.latitude != null && restaurantDetails.longitude != null) {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null && controller.isMapReady) {
                        val factory = LayoutInflater.from(this@CrystalMapView.context)
                        val bind = MarkerBinding.inflate(factory)
                        if (!restaurantDetails.icon?.url.isNullOrEmpty()) {
                            loadImageWithDefaults(
                                bind.viewThree as ZRoundedImageView, restaurantDetails.icon, null,
                                MarkerIconCallback(this@CrystalMapView, restaurantDetails)
                            )
                        } else {
                            val controller2 = this@CrystalMapView.mapController
                            controller2?.updateRestaurantMarker(restaurantDetails, null)
                        }
                    }
                } else {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.restaurantData = null
                        controller.restaurantMarker?.remove()
                        controller.restaurantMarker = null
                        controller.restaurantLatLng = null
                    }
                }

                // Same flow again for the rider, except that missing coordinates go through
                // clearRider instead of field-by-field clearing.
                val riderDetails = first.riderDetails
                if (riderDetails != null && riderDetails.latitude != null && riderDetails.longitude != null) {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null && controller.isMapReady) {
                        val factory = LayoutInflater.from(this@CrystalMapView.context)
                        val bind = MarkerBinding.inflate(factory)
                        if (!riderDetails.icon?.url.isNullOrEmpty()) {
                            loadImageWithDefaults(
                                bind.viewThree as ZRoundedImageView, riderDetails.icon, null,
                                MarkerBannerCallback(this@CrystalMapView, riderDetails)
                            )
                        } else {
                            val controller2 = this@CrystalMapView.mapController
                            controller2?.updateRiderMarker(riderDetails, null)
                        }
                    }
                } else {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.clearRider()
                    }
                }

                // A null list and an empty list both count as no paths and take the final else
                // branch, which removes the route line and overlay.
                var pathsList = first.paths
                if (pathsList == null || pathsList.isEmpty()) {
                    pathsList = null
                }
                if (pathsList != null) {
                    // Normalized to null without both coordinates so that it can be compared with
                    // the controller's previousCustomerData on the same terms.
                    var customerData2 = first.customerDetails
                    if (customerData2 == null || customerData2.latitude == null || customerData2.longitude == null) {
                        customerData2 = null
                    }
                    val listCopy = if (pathsList.isEmpty()) null else pathsList

                    if (listCopy != null) {
                        // Only the first path is drawn; any further entries are ignored.
                        val pathData = listCopy.getOrNull(0)
                        if (pathData != null) {
                            val controller = this@CrystalMapView.mapController
                            if (controller != null) {
                                // Stored even when the map is not ready, so the controller always
                                // sees the latest path data.
                                controller.pathData = pathData
                            }
                            when (pathData.type) {
                                // Aerial mode drops the road route and draws straight and curved
                                // lines between restaurant and customer instead.
                                PathType.AERIAL -> {
                                    val routeController = this@CrystalMapView.mapController
                                    if (routeController != null) {
                                        routeController.routePolyline?.remove()
                                        routeController.routePolyline?.isVisible = false
                                        routeController.routePolyline = null
                                    }
                                    val currentController = this@CrystalMapView.mapController
                                    // The two aerial lines are torn down only when the customer
                                    // differs from previousCustomerData; otherwise they stay, and
                                    // the drawing closure below finds both present and draws
                                    // nothing new.
                                    if (currentController?.previousCustomerData != customerData2) {
                                        if (currentController != null) {
                                            currentController.secondaryPolyline?.remove()
                                            currentController.secondaryPolyline?.isVisible = false
                                            currentController.secondaryPolyline = null
                                            currentController.tertiaryPolyline?.remove()
                                            currentController.tertiaryPolyline?.isVisible = false
                                            currentController.tertiaryPolyline = null
                                        }
                                    }

                                    // Reads restaurant and customer data from the controller, not
                                    // from this MapData, so it depends on the marker updates above
                                    // having set them.
                                    val aerialPathInitializer: () -> Unit = {
                                        val mapController = this@CrystalMapView.mapController
                                        if (mapController != null) {
                                            // Points the route helper at the current map, because
                                            // both aerial lines are added through routeHelper.map.
                                            mapController.routeHelper.map = mapController.googleMap
                                            // Redraws both lines when either is missing; the
                                            // remaining one is replaced in its field without being
                                            // removed from the map here.
                                            if (mapController.tertiaryPolyline == null || mapController.secondaryPolyline == null) {
                                                val restaurantData = mapController.restaurantData
                                                val customerData = mapController.customerData
                                                // Missing coordinates fall back to 0.0, so a
                                                // half-filled location draws toward latitude or
                                                // longitude zero rather than failing.
                                                val aerialPath = if (restaurantData != null && customerData != null) {
                                                    val sourceLatLng = LatLng(
                                                        restaurantData.latitude ?: 0.0,
                                                        restaurantData.longitude ?: 0.0
                                                    )
                                                    val destinationLatLng = LatLng(
                                                        customerData.latitude ?: 0.0,
                                                        customerData.longitude ?: 0.0
                                                    )
                                                    val source = Coordinates(sourceLatLng.latitude, sourceLatLng.longitude)
                                                    val destination =
                                                        Coordinates(destinationLatLng.latitude, destinationLatLng.longitude)
                                                    AerialPathData(source, destination)
                                                } else null

                                                if (aerialPath != null) {
                                                    // Straight dashed line from source to destination
                                                    val routeHelper = mapController.routeHelper
                                                    // The straight line is built from many short offsets
                                                    // along one constant starting heading instead of two
                                                    // end points, so it keeps that heading on screen.
                                                    val polylineOptions = PolylineOptions()
                                                    val sourceLongitude = aerialPath.source?.longitude
                                                    val sourceLatitude = aerialPath.source?.latitude
                                                    val destinationLongitude = aerialPath.destination?.longitude
                                                    val destinationLatitude = aerialPath.destination?.latitude
                                                    val polyline = if (sourceLongitude != null && sourceLatitude != null &&
                                                        destinationLongitude != null && destinationLatitude != null
                                                    ) {
                                                        val start = LatLng(sourceLatitude, sourceLongitude)
                                                        val end = LatLng(destinationLatitude, destinationLongitude)
                                                        // Distance in metres and heading in degrees from
                                                        // north (range -180 to 180), both from the maps
                                                        // utility library.
                                                        val distance = SphericalUtil.computeDistanceBetween(start, end)
                                                        val heading = SphericalUtil.computeHeading(start, end)
                                                        val dashedRoutePattern = arrayListOf<PatternItem>(Dash(20.0f), Gap(15.0f))
                                                        // Each of the 10000 steps is one ten-thousandth of
                                                        // the distance. Example: 5000 m gives 0.5 m steps,
                                                        // and i = 10000 lands at 5000 m, the destination; i
                                                        // starts at 1, so the start point itself is not
                                                        // added.
                                                        val step = distance / 10000
                                                        for (i in 1 until 10001) {
                                                            polylineOptions.add(SphericalUtil.computeOffset(start, i * step, heading))
                                                        }
                                                        // Pattern lengths and width are in pixels: 20 px
                                                        // dashes with 15 px gaps, 6 px wide, in a
                                                        // translucent grey.
                                                        polylineOptions.pattern(dashedRoutePattern).width(6.0f).geodesic(false)
                                                            .color(
                                                                ContextCompat.getColor(
                                                                    ContextHolder.context,
                                                                    R.color.color_disabled_grey_with_alpha
                                                                )
                                                            )
                                                        polylineOptions.startCap(RoundCap())
                                                        polylineOptions.endCap(RoundCap())
                                                        // addPolyline returns null when the helper has no
                                                        // map, so secondaryPolyline may end up null and
                                                        // trigger a redraw on the next run.
                                                        routeHelper.map?.addPolyline(polylineOptions)
                                                    } else null
                                                    mapController.secondaryPolyline = polyline

                                                    // Curved arc from source to destination around an offset centre
                                                    val curvedRouteHelper = mapController.routeHelper
                                                    val tertiaryPolylineOptions = PolylineOptions()
                                                    var sourceLatLng: LatLng? = null
                                                    var destinationLatLng: LatLng? = null
                                                    // Both end points stay null unless source and
                                                    // destination exist; they always do here, because
                                                    // aerialPath is only built with both.
                                                    if (aerialPath.source != null && aerialPath.destination != null) {
                                                        sourceLatLng = LatLng(
                                                            aerialPath.source?.latitude!!,
                                                            aerialPath.source?.longitude!!
                                                        )
                                                        destinationLatLng = LatLng(
                                                            aerialPath.destination?.latitude!!,
                                                            aerialPath.destination?.longitude!!
                                                        )
                                                    }
                                                    val distance = SphericalUtil.computeDistanceBetween(sourceLatLng, destinationLatLng)
                                                    var heading = SphericalUtil.computeHeading(sourceLatLng, destinationLatLng)
                                                    // The midpoint is half the distance along the
                                                    // straight heading from the source.
                                                    val midPoint = SphericalUtil.computeOffset(sourceLatLng, distance * 0.5, heading)
                                                    val base = 1.0
                                                    val divisor = 2 * 0.25
                                                    // With divisor 0.5 these reduce to centreDistance =
                                                    // 0.9375 × distance and radius = 1.0625 × distance.
                                                    // Example: 1000 m gives a centre 937.5 m from the
                                                    // midpoint and a radius of 1062.5 m, and √(937.5² +
                                                    // 500²) = 1062.5, so the arc passes through both
                                                    // ends.
                                                    val centreDistance = (base - 0.0625) * distance * 0.5 / divisor
                                                    val radius = (base + 0.0625) * distance * 0.5 / divisor
                                                    // Turns the heading a quarter turn so the centre
                                                    // sits off to one side of the line. Example: 45°
                                                    // becomes 135° and -45° becomes -135°, so the side
                                                    // depends on the sign of the heading.
                                                    if (heading <= 0.0 && heading >= -180.0) {
                                                        heading -= 90.0
                                                    } else if (heading > 0.0 && heading <= 180.0) {
                                                        heading += 90.0
                                                    }
                                                    val centre = SphericalUtil.computeOffset(midPoint, centreDistance, heading)
                                                    val curvedRoutePattern = arrayListOf<PatternItem>(Dash(20.0f), Gap(15.0f))
                                                    // The arc is swept by heading around the centre,
                                                    // from the source's bearing to the destination's
                                                    // bearing.
                                                    val startHeading = SphericalUtil.computeHeading(centre, sourceLatLng)
                                                    // The bearing change is split into 100 equal steps.
                                                    // Example: bearings of -30° and 30° give a step of
                                                    // 0.6°; i starts at 1, so the first point is already
                                                    // one step past the source and the hundredth is at
                                                    // the destination.
                                                    val headingStep = (SphericalUtil.computeHeading(centre, destinationLatLng) - startHeading) / 100.0
                                                    for (i in 1..100) {
                                                        tertiaryPolylineOptions.add(SphericalUtil.computeOffset(centre, radius, i * headingStep + startHeading))
                                                    }
                                                    tertiaryPolylineOptions.pattern(curvedRoutePattern).width(6.0f).geodesic(false)
                                                        .color(Color.BLACK)
                                                    tertiaryPolylineOptions.startCap(RoundCap())
                                                    tertiaryPolylineOptions.endCap(RoundCap())
                                                    // The curved line is solid black with the same dash
                                                    // pattern; its points, if it was drawn, are the path
                                                    // the rider marker moves along.
                                                    val curvedPolyline = curvedRouteHelper.map?.addPolyline(tertiaryPolylineOptions)
                                                    mapController.tertiaryPolyline = curvedPolyline

                                                    // The map returns its polyline points as LatLng;
                                                    // they are copied into ZLatLng values so the rider
                                                    // can be indexed along the arc.
                                                    val pathPoints = curvedPolyline?.points
                                                        ?.map { ZLatLng(it.latitude, it.longitude) }
                                                        ?.toList()
                                                    val riderPathPoints = if (pathPoints == null) null else ArrayList(pathPoints)
                                                    if (riderPathPoints != null) {
                                                        val distanceCovered = mapController.riderData?.aerialPathCovered
                                                        // The rider is placed on the arc only when more than
                                                        // 1 percent has been covered; at 1 or less the rider
                                                        // marker is left as the marker step above set it.
                                                        if ((distanceCovered ?: 0.0) > 1.0) {
                                                            val riderData = mapController.riderData
                                                            if (riderData != null) {
                                                                val iconDrawable = ResourceHelper.getDrawable(R.drawable.qd_aerial_rider)
                                                                // Clamped to at most 100 so the index below never
                                                                // passes the last point.
                                                                var coveredDistance = 1.0
                                                                val covered = riderData.aerialPathCovered
                                                                if (covered != null && covered > 100.0) {
                                                                    coveredDistance = 100.0
                                                                } else if (covered != null) {
                                                                    coveredDistance = covered
                                                                }
                                                                // Example: 50 percent covered over 100 arc points
                                                                // gives 0.5 × 99 = 49.5, truncated to index 49; 100
                                                                // percent gives index 99, the last point.
                                                                val riderIndex =
                                                                    (coveredDistance / 100.0 * (riderPathPoints.size - 1)).toInt()
                                                                // Overwrites the rider data's own coordinates, so
                                                                // the rider marker follows the arc rather than the
                                                                // reported position.
                                                                riderData.latitude = riderPathPoints[riderIndex].latitude
                                                                riderData.longitude = riderPathPoints[riderIndex].longitude

                                                                // The rider icon bitmap is built once and cached on
                                                                // the controller; later runs reuse it even if the
                                                                // drawable changes.
                                                                if (mapController.bitmap == null) {
                                                                    // With a dead activity the icon is null, so the
                                                                    // cached bitmap stays null and the next run tries
                                                                    // again.
                                                                    val markerIcon = if (!ActivityStateUtils.isActivityDead(mapController.activity)) {
                                                                        val markerView = LayoutInflater.from(mapController.activity)
                                                                            .inflate(R.layout.qd_item_marker_maps, null, false)
                                                                        val marker = markerView.findViewById<ImageView>(R.id.marker)
                                                                        val params = marker.layoutParams
                                                                        // Sizes are set in pixels on the layout params
                                                                        // before the view is turned into an icon, so the
                                                                        // image is 64 by 64 pixels.
                                                                        params.width = 64
                                                                        params.height = 64
                                                                        marker.layoutParams = params
                                                                        mapController.createMarkerIcon(
                                                                            markerView,
                                                                            "",
                                                                            ContextCompat.getColor(
                                                                                mapController.activity,
                                                                                R.color.sushi_absolute_black
                                                                            ),
                                                                            ContextCompat.getColor(
                                                                                mapController.activity,
                                                                                R.color.color_white
                                                                            ),
                                                                            iconDrawable,
                                                                            null
                                                                        )
                                                                    } else {
                                                                        null
                                                                    }
                                                                    mapController.bitmap = markerIcon?.makeIcon()
                                                                }

                                                                // Called with a null bitmap if the icon could not be
                                                                // built.
                                                                mapController.updateRiderMarker(
                                                                    riderData,
                                                                    mapController.bitmap
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Kept in the field and then run and cleared at once whenever
                                    // the controller exists, which is always the case when this
                                    // action runs.
                                    this@CrystalMapView.aerialPathInitializer = aerialPathInitializer
                                    if (this@CrystalMapView.mapController != null) {
                                        aerialPathInitializer.invoke()
                                        this@CrystalMapView.aerialPathInitializer = null
                                    }
                                }

                                // Solid modes drop both aerial lines and draw the encoded road
                                // route; nothing changes when the map is not ready.
                                PathType.SOLID_ANIMATION, PathType.SOLID -> {
                                    val routeController = this@CrystalMapView.mapController
                                    if (routeController != null && routeController.isMapReady) {
                                        routeController.secondaryPolyline?.remove()
                                        routeController.secondaryPolyline?.isVisible = false
                                        routeController.secondaryPolyline = null
                                        routeController.tertiaryPolyline?.remove()
                                        routeController.tertiaryPolyline?.isVisible = false
                                        routeController.tertiaryPolyline = null

                                        val polyline = pathData.polyline
                                        // The empty-string fallback below is never reached,
                                        // because an empty polyline already fails this check.
                                        if (!polyline.isNullOrEmpty() && pathData.type != null && routeController.isMapReady) {
                                            val type = pathData.type
                                            if (type != null) {
                                                val encoded = pathData.polyline ?: ""
                                                // Decodes the encoded polyline string into points
                                                val decodedPath = run {
                                                    // Standard encoded-polyline decoding: each
                                                    // coordinate is a zigzag-encoded delta in 1e-5
                                                    // degree units spread over 5-bit chunks.
                                                    val points = ArrayList<ZLatLng>()
                                                    val length = encoded.length
                                                    var index = 0
                                                    var lat = 0
                                                    var lng = 0
                                                    // Each pass reads one latitude delta and then one
                                                    // longitude delta and emits one point.
                                                    while (index < length - 1) {
                                                        var shift = 0
                                                        var result = 0
                                                        var chunk: Long
                                                        do {
                                                            // Characters are offset by 63; the low five bits
                                                            // carry data, and a chunk of 32 or more means
                                                            // another chunk follows.
                                                            chunk = (encoded[index++].code - 63).toLong()
                                                            result = result or ((chunk and 0x1fL) shl shift).toInt()
                                                            shift += 5
                                                        } while (chunk >= 32L)
                                                        // The lowest bit is the sign. Example: a result of 3
                                                        // gives 3 shr 1 = 1, which is inverted to -2, a
                                                        // change of -0.00002 degrees; a result of 4 gives
                                                        // +2.
                                                        lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                                                        shift = 0
                                                        result = 0
                                                        do {
                                                            chunk = (encoded[index++].code - 63).toLong()
                                                            result = result or ((chunk and 0x1fL) shl shift).toInt()
                                                            shift += 5
                                                        } while (chunk >= 32L)
                                                        var deltaLng = result shr 1
                                                        if (result and 1 != 0) {
                                                            deltaLng = deltaLng.inv()
                                                        }
                                                        lng += deltaLng
                                                        // Deltas add up in lat and lng, so each point is
                                                        // absolute; dividing by 100000 turns 1e-5 units into
                                                        // degrees.
                                                        points.add(ZLatLng(lat / 100000.0, lng / 100000.0))
                                                    }
                                                    points
                                                }
                                                // The decoded points are kept on the controller, and
                                                // the animation and updatePolyline below both read
                                                // them from there.
                                                routeController.emptyPath = decodedPath
                                                when (type) {
                                                    // The draw-in animation runs only when a route line
                                                    // exists but is hidden and an overlay is present; in
                                                    // every other case only updatePolyline runs.
                                                    PathType.SOLID_ANIMATION -> {
                                                        val routePolyline = routeController.routePolyline
                                                        if (routePolyline != null && !routePolyline.isVisible) {
                                                            val mapOverlay = routeController.mapOverlay
                                                            if (mapOverlay != null) {
                                                                val googleMap = routeController.googleMap
                                                                val allCoordinates = routeController.emptyPath
                                                                val beforeFcColor =
                                                                    ColorUtils.setAlphaComponent(
                                                                        mapOverlay.context.resources.getColor(
                                                                            R.color.sushi_blue_200
                                                                        ), 25
                                                                    )
                                                                val afterFcColor =
                                                                    mapOverlay.context.resources.getColor(
                                                                        R.color.sushi_blue_200
                                                                    )
                                                                // Needs at least one point, because both overlay
                                                                // lines start from the first coordinate.
                                                                if (allCoordinates != null && allCoordinates.size != 0) {
                                                                    val primaryAnimator =
                                                                        mapOverlay.primaryAnimator
                                                                    // Fresh AnimatorSets replace any old ones each time
                                                                    // so earlier sequences and listeners cannot run
                                                                    // again.
                                                                    if (primaryAnimator == null) {
                                                                        mapOverlay.primaryAnimator =
                                                                            AnimatorSet()
                                                                    } else {
                                                                        // Listeners are removed before end and cancel so
                                                                        // that ending the old set cannot fire its end
                                                                        // listener on the new lines.
                                                                        primaryAnimator.removeAllListeners()
                                                                        primaryAnimator.end()
                                                                        primaryAnimator.cancel()
                                                                        mapOverlay.primaryAnimator =
                                                                            AnimatorSet()
                                                                    }
                                                                    val secondaryAnimator =
                                                                        mapOverlay.secondaryAnimator
                                                                    if (secondaryAnimator == null) {
                                                                        mapOverlay.secondaryAnimator =
                                                                            AnimatorSet()
                                                                    } else {
                                                                        secondaryAnimator.removeAllListeners()
                                                                        secondaryAnimator.end()
                                                                        secondaryAnimator.cancel()
                                                                        mapOverlay.secondaryAnimator =
                                                                            AnimatorSet()
                                                                    }
                                                                    // Old overlay lines are removed from the map before
                                                                    // new ones are assigned, so repeated calls do not
                                                                    // stack lines.
                                                                    val oldSecondaryPolyline =
                                                                        mapOverlay.secondaryPolyline
                                                                    if (oldSecondaryPolyline != null) {
                                                                        oldSecondaryPolyline.remove()
                                                                    }
                                                                    val oldPolyLine =
                                                                        mapOverlay.primaryPolyline
                                                                    if (oldPolyLine != null) {
                                                                        oldPolyLine.remove()
                                                                    }
                                                                    // Both lines start with only the first point, faint
                                                                    // below and full colour above; the forward animator
                                                                    // grows them point by point.
                                                                    mapOverlay.primaryPolyline =
                                                                        googleMap.addPolyline(
                                                                            PolylineOptions()
                                                                                .add(allCoordinates[0].toLatLng())
                                                                                .color(
                                                                                    beforeFcColor
                                                                                ).width(
                                                                                    8.0f
                                                                                )
                                                                        )
                                                                    // The options are kept on the overlay so the
                                                                    // secondary line can be extended and rebuilt from
                                                                    // them.
                                                                    mapOverlay.polylineOptions =
                                                                        PolylineOptions()
                                                                            .add(
                                                                                allCoordinates[0].toLatLng()
                                                                            )
                                                                            .color(
                                                                                afterFcColor
                                                                            )
                                                                            .width(8.0f)
                                                                    mapOverlay.secondaryPolyline =
                                                                        googleMap.addPolyline(
                                                                            mapOverlay.polylineOptions
                                                                        )
                                                                    // One pulse animator counts from 0 to 100 over 2
                                                                    // seconds, slowing toward the end.
                                                                    val pulseValueAnimator1 =
                                                                        ValueAnimator.ofInt(0, 100)
                                                                    pulseValueAnimator1.duration = 2000L
                                                                    pulseValueAnimator1.interpolator =
                                                                        DecelerateInterpolator()
                                                                    pulseValueAnimator1.addUpdateListener(
                                                                        AssistedBuyingAnimatorListener(mapOverlay, 2)
                                                                    )

                                                                    pulseValueAnimator1.addListener(
                                                                        PolylineAnimatorListener(mapOverlay, beforeFcColor)
                                                                    )

                                                                    // Fades from the faint colour to the full colour
                                                                    // over 1.2 seconds, speeding up as it goes.
                                                                    val colorAnimation =
                                                                        ValueAnimator.ofObject(
                                                                            ArgbEvaluator(),
                                                                            beforeFcColor,
                                                                            afterFcColor
                                                                        )
                                                                    colorAnimation.interpolator =
                                                                        AccelerateInterpolator()
                                                                    colorAnimation.duration = 1200L
                                                                    colorAnimation.addUpdateListener(
                                                                        AnimationUpdateHandler(mapOverlay, 2)
                                                                    )

                                                                    // ObjectAnimator sets the overlay's
                                                                    // routeIncreaseForward property by reflection,
                                                                    // through its setter, feeding it LatLng values that
                                                                    // LatLngEvaluator interpolates across every decoded
                                                                    // point in order over 1.6 seconds.
                                                                    val valueAnimatorForAnimations1 =
                                                                        ObjectAnimator.ofObject(
                                                                            mapOverlay,
                                                                            "routeIncreaseForward",
                                                                            LatLngEvaluator(),
                                                                            *allCoordinates.toTypedArray()
                                                                        )
                                                                    valueAnimatorForAnimations1.interpolator =
                                                                        AccelerateDecelerateInterpolator()
                                                                    valueAnimatorForAnimations1.addListener(
                                                                        RouteAnimatorStartListener(mapOverlay)
                                                                    )
                                                                    valueAnimatorForAnimations1.duration = 1600L
                                                                    val animatorSet1 =
                                                                        mapOverlay.primaryAnimator
                                                                    if (animatorSet1 != null) {
                                                                        // The primary set draws the route and then pulses;
                                                                        // the same pulse animator object is also placed in
                                                                        // the secondary set below.
                                                                        animatorSet1.playSequentially(
                                                                            valueAnimatorForAnimations1,
                                                                            pulseValueAnimator1
                                                                        )
                                                                    }
                                                                    val animatorSet3 =
                                                                        mapOverlay.primaryAnimator
                                                                    if (animatorSet3 != null) {
                                                                        animatorSet3.addListener(
                                                                            ForwardAnimationEndListener(mapOverlay)
                                                                        )
                                                                    }
                                                                    val animatorSet2 =
                                                                        mapOverlay.secondaryAnimator
                                                                    if (animatorSet2 != null) {
                                                                        // The secondary set fades the colour and then
                                                                        // pulses, starting 400 ms after it is started.
                                                                        animatorSet2.playSequentially(
                                                                            colorAnimation,
                                                                            pulseValueAnimator1
                                                                        )
                                                                    }
                                                                    val animatorSet4 =
                                                                        mapOverlay.secondaryAnimator
                                                                    if (animatorSet4 != null) {
                                                                        animatorSet4.startDelay = 400L
                                                                    }
                                                                    val animatorSet5 =
                                                                        mapOverlay.secondaryAnimator
                                                                    if (animatorSet5 != null) {
                                                                        animatorSet5.addListener(
                                                                            ReverseAnimationEndListener(mapOverlay)
                                                                        )
                                                                    }
                                                                    val animatorSet6 =
                                                                        mapOverlay.primaryAnimator
                                                                    // Only the primary set is started here; the
                                                                    // secondary set is built but not started in this
                                                                    // method.
                                                                    animatorSet6?.start()
                                                                }
                                                            }
                                                        }
                                                        // Runs for SOLID_ANIMATION whether or not the
                                                        // animation was started, so the route line is always
                                                        // refreshed from the new points.
                                                        routeController.updatePolyline(routeController.emptyPath)
                                                    }
                                                    else -> {
                                                        // Plain SOLID cancels any running overlay animation
                                                        // and removes its lines, leaving only the static
                                                        // route.
                                                        val mapOverlay = routeController.mapOverlay
                                                        mapOverlay?.cancelAndRemove()
                                                    }
                                                }
                                                val origin = routeController.emptyPath
                                                if (!origin.isNullOrEmpty()) {
                                                    val routePolyline = routeController.routePolyline
                                                    // Redrawn when there is no route line or it is
                                                    // hidden; for SOLID_ANIMATION this can be a second
                                                    // updatePolyline call on the same points.
                                                    if (routePolyline == null || !routePolyline.isVisible) {
                                                        routeController.updatePolyline(routeController.emptyPath)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    // Any other path type removes the route line and both aerial
                                    // lines, but only when the map is ready.
                                    val routeController = this@CrystalMapView.mapController
                                    if (routeController != null && routeController.isMapReady) {
                                        routeController.routePolyline?.remove()
                                        routeController.routePolyline?.isVisible = false
                                        routeController.routePolyline = null
                                        routeController.secondaryPolyline?.remove()
                                        routeController.secondaryPolyline?.isVisible = false
                                        routeController.secondaryPolyline = null
                                        routeController.tertiaryPolyline?.remove()
                                        routeController.tertiaryPolyline?.isVisible = false
                                        routeController.tertiaryPolyline = null
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no paths the path data, route line and overlay animation are cleared;
                    // this runs whether or not the map is ready.
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.pathData = null
                        controller.routePolyline?.remove()
                        controller.routePolyline?.isVisible = false
                        controller.routePolyline = null
                        controller.mapOverlay?.cancelAndRemove()
                    }
                }

                val riderDetails2 = first.riderDetails
                // && binds tighter than ||, so this clears tag and info-window data when there is
                // no rider, or when the rider has neither a tag nor info-window data.
                if (riderDetails2 == null || riderDetails2.tag == null && riderDetails2.infoWindowData == null) {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.tagData = null
                        controller.markerInfoWindowData = null
                    }
                }

                val customerDetails3 = first.customerDetails
                // The accuracy circle is shown only for a located customer with circle data and no
                // rider or restaurant on the map.
                if (customerDetails3 != null && customerDetails3.latitude != null && customerDetails3.longitude != null &&
                    first.riderDetails == null && first.restaurantDetails == null && customerDetails3.circle != null
                ) {
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.updateAccuracyCircle(customerDetails3)
                    }
                }

                // A button with no click action is filled in and then hidden again by the block
                // below, so it can only stay visible with a clickAction.
                val directionsButton = first.directionsButton
                var hasDirectionsAction = false
                if (directionsButton != null) {
                    updateDirectionsButton(this@CrystalMapView, directionsButton)
                    // The listener receives this view, the action and the button data, so a tap
                    // can be reported with the data it came from.
                    val clickAction = directionsButton.clickAction
                    if (clickAction != null) {
                        this@CrystalMapView.binding.directionsButton.setOnClickListener(
                            ActionClickListener(this@CrystalMapView, clickAction, directionsButton)
                        )
                        hasDirectionsAction = true
                    }
                }

                if (!hasDirectionsAction) {
                    this@CrystalMapView.binding.directionsButton.visibility = ConstraintLayout.GONE
                    this@CrystalMapView.binding.directionsButton.setOnClickListener(null)
                    // Without a directions button the reset button goes back to the wider
                    // page-side spacing on the margin that setDirectionsButtonData narrows.
                    this@CrystalMapView.binding.resetButton.setMarginsIfChangedWithDefaults(null, null, this@CrystalMapView.resources.getDimension(R.dimen.sushi_spacing_page_side)
                            .toInt(), null)
                }

                // For pickup orders the first pending location data is kept and later values are
                // ignored while it is non-null; otherwise the my-location layer is turned off.
                val ifPickupOrder = first.ifPickupOrder
                val pickupController = this@CrystalMapView.mapController
                if (ifPickupOrder != null && pickupController != null) {
                    if (pickupController.locationPendingData == null) {
                        pickupController.locationPendingData = ifPickupOrder
                    }
                } else {
                    val controller = this@CrystalMapView.mapController
                    controller?.disableMyLocation()
                }

                // The camera is fitted on every run with a ready map, after markers and lines are
                // in place, so the bounds include them.
                val cameraController = this@CrystalMapView.mapController
                if (cameraController != null && cameraController.isMapReady) {
                    this@CrystalMapView.mapController?.fitCameraToBounds()
                }

                // Interaction changes only on a state change: disabling needs areGesturesEnabled
                // to be true and enabling needs it to be false, so a null state changes nothing.
                val shouldDisableMapInteraction = first.shouldDisableMapInteraction
                if (shouldDisableMapInteraction == true) {
                    if (this@CrystalMapView.areGesturesEnabled == true) {
                        this@CrystalMapView.areGesturesEnabled = false
                        val controller = this@CrystalMapView.mapController
                        if (controller != null) {
                            controller.googleMap.uiSettings.setAllGesturesEnabled(false)
                        }

                        // The fragment's container and touchListener are saved in
                        // restoreContainerState before they are cleared, so enabling again can put
                        // back exactly these two objects.
                        val containerFragment = this@CrystalMapView.mapController
                        if (containerFragment != null) {
                            val container = containerFragment.container
                            if (container != null) {
                                val savedTouchListener = containerFragment.touchListener
                                this@CrystalMapView.restoreContainerState = {
                                    containerFragment.container = container
                                    containerFragment.touchListener = savedTouchListener
                                }
                                // The drag listener is swapped and the container reference
                                // dropped, so the fragment no longer finds a container to route
                                // touches through.
                                container.setOnDragListener(z0(1))
                                containerFragment.touchListener = null
                            }
                            containerFragment.container = null
                        }
                    }
                } else if (this@CrystalMapView.areGesturesEnabled == false) {
                    // Re-enabling goes through applyUiSettings instead of
                    // setAllGesturesEnabled(true), so the fragment's own gesture settings come
                    // back rather than a blanket on.
                    this@CrystalMapView.areGesturesEnabled = true
                    val controller = this@CrystalMapView.mapController
                    if (controller != null) {
                        controller.applyUiSettings()
                    }
                    val containerFragment = this@CrystalMapView.mapController
                    if (containerFragment != null) {
                        // The restore closure runs once and is dropped; when interaction was never
                        // disabled it is null and the current container is used as it is.
                        this@CrystalMapView.restoreContainerState?.invoke()
                        this@CrystalMapView.restoreContainerState = null
                        val container = containerFragment.container
                        if (container != null) {
                            // The saved touchListener is the drag listener again, undoing the swap
                            // made when interaction was disabled.
                            container.setOnDragListener(containerFragment.touchListener)
                        }
                    }
                }
            }
        }
        // With a ready map the new action runs now; otherwise it waits in pendingMapAction for the
        // camera-complete callback.
        val action = pendingMapAction
        val fragment = mapController
        if (fragment != null && fragment.isMapReady) {
            action?.invoke()
            pendingMapAction = null
        }
        // Runs after the action on every call with MapData, so the reset button starts hidden
        // after each update even when the action ran right away.
        binding.resetButton.visibility = ConstraintLayout.GONE
    }

    /**
     * Implemented in init as the fragment's onUpdateListener, where it hides the reset button.
     */
    interface OnHideListener {
        fun onHidden()
    }

    /**
     * Implemented in init as the fragment's onCameraListener, where it runs pendingCallback and
     * then the pending map action.
     */
    interface OnCompleteListener {
        fun onComplete()
    }

    /**
     * Used both as the fragment's mapListener and as the type of actionListener, so fragment
     * actions pass through this view unchanged.
     */
    interface OnActionListener {
        fun onActionClick(data: ActionItemData)
    }
}
