// Members of k0 (k0.kt) that nothing in the source reaches: the project builds k0 only as
// k0(fragment, 4) (a View.OnClickListener, BeenHereFragment's retry) and k0(this, 7) (DeliveryMapFragment's
// OnInfoWindowClickListener). These members read members the source does not hold
// (AppIntentUtils.hasValidIntent, ZUtilKT.launchNextScreen, RestaurantAdapterInteractionImpl.getRestaurantViewModel,
// CrystalMapFragment's selected/highlighted marker state, DateRangePickerViewModel's date callback and debounce,
// EmailLoginFragment.handleActivityResult, CartFragment.getCartViewModel, GiftAddressUtils.buildGiftRequest,
// Splash/DeepLinkRouter.runnable, ProductListingViewModel.onRetryClicked), so they stay outside the build.
// k0 does not call these functions; their lines stand here as they stood in k0 (only the first line of each
// changed from `override fun X` to an extension). The supertypes they implemented were dropped from k0:
// MainCallback, ActivityResultCallback<ActivityResult>, ValueConsumer, UploadManager.UpdateListener,
// DateRangePickerView.DateRangeChangeListener, GoogleMap.OnMarkerClickListener.
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.login.v2.EmailLoginFragment
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.MainCallback
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.view.RestaurantKnowMoreFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.reviewv2.views.GenericReviewListFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.RouterRestartTask
import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessFragment
import com.calvizo.calvizoCommonsKit.base.gms.DeliveryMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalFragmentV2VMImpl
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftAddressUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.library.zomato.ordering.dateRangePicker.views.DateRangePickerView
import com.library.zomato.ordering.feed.ui.fragment.base.BaseApiFragment
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.MiscUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagAdapter
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.zdatakit.interfaces.ValueConsumer
import com.zomato.zdatakit.utils.AppIntentUtils
import java.io.Serializable
import java.util.Date

/**
 * Whatever value arrives in o is ignored, so every call, null included, comes down to the same
 * intent check on the login activity. The next screen is launched only when AppIntentUtils reports
 * no valid intent.
 */
internal fun k0.unheldAccept(o: Any?) {
        val activity = target as LoginActivityV2
        if (!AppIntentUtils.hasValidIntent(activity)) {
            ZUtilKT.launchNextScreen(activity)
        }
    }

/**
 * Asks the interaction for its restaurant view model. When there is one, only the item keyed
 * "upload_progress_review" is refreshed through its page callbacks. A null view model turns the
 * update into a no-op, and no other item is touched.
 */
internal fun k0.unheldOnUpdate() {
        val interaction = target as RestaurantAdapterInteractionImpl
        val restaurantViewModel = interaction.getRestaurantViewModel()
        if (restaurantViewModel != null) {
            restaurantViewModel.pageCallbacks.refreshItem("upload_progress_review")
        }
    }

/**
 * The retry goes straight to the product listing view model, and this function returns whatever
 * onRetryClicked returns.
 */
internal fun k0.onUnheldProductListingRetry() = (target as ProductListingViewModel).onRetryClicked()

/**
 * Before reading the title, any selection is cleared. A selected marker wins over a highlighted
 * one, so at most one of the two clear calls runs per click. The function returns true on every
 * path, including unknown titles, so the click always counts as handled here.
 */
internal fun k0.unheldOnMarkerClick(marker: Marker): Boolean {
        val mapFragment = target as CrystalMapFragment
        if (mapFragment.selectedMarker != null) {
            mapFragment.clearSelectedMarker()
        } else if (mapFragment.highlightedMarker != null) {
            mapFragment.clearHighlightedMarker()
        }
        // Only the exact titles "restaurant" and "destination" lead to an action. A null or any
        // other title skips both branches but still returns true after the clearing above.
        val title = marker.title
        if (title == "restaurant") {
            val activity: Activity? = mapFragment.activity
            // The non-short-circuit `and` evaluates both isFinishing and isDestroyed. The action
            // fires only for a non-null activity that is neither finishing nor destroyed.
            if (activity != null && !activity.isFinishing and !activity.isDestroyed) {
                val markerData = mapFragment.restaurantMarkerData
                if (markerData != null) {
                    val infoWindowData = markerData.getInfoWindowData()
                    if (infoWindowData != null) {
                        val clickAction = infoWindowData.getClickAction()
                        if (clickAction != null) {
                            // The marker data is read a second time just for tracking. The click
                            // is tracked only when its info-window data exists and does not
                            // disable click tracking. A null logger or tracking provider skips the
                            // tracking silently, without stopping the action below.
                            val trackingMarkerData = mapFragment.restaurantMarkerData
                            if (trackingMarkerData != null) {
                                val trackingData: BaseTrackingData? = trackingMarkerData.getInfoWindowData()
                                if (trackingData != null && !trackingData.disableClickTracking()) {
                                    val providers = com.zomato.crystal.data.ResourceHelper.logger
                                    if (providers != null) {
                                        val tracker = providers.getTrackingProvider()
                                        if (tracker != null) {
                                            tracker.trackClick(trackingData)
                                        }
                                    }
                                }
                            }
                            // The click action is forwarded whether or not tracking ran. A null
                            // clickListener drops it.
                            mapFragment.clickListener?.onActionClick(clickAction)
                        }
                    }
                }
            }
        } else if (title == "destination") {
            // This branch mirrors the restaurant branch step for step but reads
            // destinationMarkerData. A change to one branch needs the same change in the other.
            val activity: Activity? = mapFragment.activity
            if (activity != null && !activity.isFinishing and !activity.isDestroyed) {
                val markerData = mapFragment.destinationMarkerData
                if (markerData != null) {
                    val infoWindowData = markerData.getInfoWindowData()
                    if (infoWindowData != null) {
                        val clickAction = infoWindowData.getClickAction()
                        if (clickAction != null) {
                            val trackingMarkerData = mapFragment.destinationMarkerData
                            if (trackingMarkerData != null) {
                                val trackingData: BaseTrackingData? = trackingMarkerData.getInfoWindowData()
                                if (trackingData != null && !trackingData.disableClickTracking()) {
                                    val providers = com.zomato.crystal.data.ResourceHelper.logger
                                    if (providers != null) {
                                        val tracker = providers.getTrackingProvider()
                                        if (tracker != null) {
                                            tracker.trackClick(trackingData)
                                        }
                                    }
                                }
                            }
                            mapFragment.clickListener?.onActionClick(clickAction)
                        }
                    }
                }
            }
        }
        return true
    }

/**
 * Stores the range on the view model, reports it to the callback, then restarts a debounced
 * network call. Trace with only a start date: isEndDateSelected becomes false, and the callback
 * gets 12, the formatted start and the endDate string resource. With both dates, it gets 0 and
 * both formatted dates.
 */
internal fun k0.unheldOnDateRangeChanged(startDate: Date, endDate: Date?) {
        val viewModel = target as DateRangePickerViewModel
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        viewModel.isEndDateSelected.setValue(endDate != null)
        var datesSent = false
        if (endDate != null) {
            // The callback is held through a reference read with get() and may be gone. In that
            // case datesSent stays false and the fallback below runs; it reads the reference
            // again, finds null, and sends nothing.
            val callback = viewModel.dateCallbackRef.get()
            if (callback != null) {
                callback.onDatesChanged(
                    0,
                    viewModel.dateFormatter.format(startDate),
                    viewModel.dateFormatter.format(endDate)
                )
                datesSent = true
            }
        }
        if (!datesSent) {
            val callback = viewModel.dateCallbackRef.get()
            callback?.onDatesChanged(
                12,
                viewModel.dateFormatter.format(startDate),
                ResourceHelper.getString(R.string.endDate)
            )
        }
        // The pending runnable is removed before it is updated and posted again. Rapid changes
        // therefore collapse into one call carrying the last dates, fired debounceDelay after the
        // final change. The same runnable object is reused, so its dates must be set before
        // postDelayed.
        viewModel.handler.removeCallbacks(viewModel.debounceNetworkCall)
        val debounceNetworkCall = viewModel.debounceNetworkCall
        debounceNetworkCall.startDate = startDate
        debounceNetworkCall.endDate = endDate
        viewModel.handler.postDelayed(debounceNetworkCall, viewModel.debounceDelay)
    }

/**
 * Kind 3 hands the result to EmailLoginFragment. Every other kind treats the target as a
 * CartFragment, so a target of another type fails the cast.
 */
internal fun k0.unheldOnActivityResult(result: ActivityResult) {
        when (kind) {
            3 -> {
                EmailLoginFragment.handleActivityResult(target as EmailLoginFragment, result)
            }

            else -> {
                val fragment = target as CartFragment
                val resultCode = result.resultCode
                val data: Intent? = result.data
                // Trace by result code. 1010 reloads the cart, 1020 applies a gift built from the
                // "gifting_data_key" extra, and 1030 applies a gift built with false and null. Any
                // other code does nothing.
                if (resultCode != 1010) {
                    if (resultCode != 1020) {
                        if (resultCode == 1030) {
                            fragment.getCartViewModel().applyGift(GiftAddressUtils.buildGiftRequest(false, null))
                        }
                    } else {
                        val serializableExtra: Serializable? = data?.getSerializableExtra("gifting_data_key")
                        // The safe cast turns null data, a missing extra or a value of another
                        // type into null. In those cases buildGiftRequest(true, null) is still
                        // called instead of throwing.
                        val giftingData = serializableExtra as? GiftingData
                        fragment.getCartViewModel().applyGift(GiftAddressUtils.buildGiftRequest(true, giftingData))
                    }
                } else {
                    fragment.getCartViewModel().loadCart()
                }
            }
        }
    }

/**
 * Both branches create a main-looper Handler, store it and the runnable on the target, and post
 * the runnable after 100 ms. Because both are stored, the target keeps the exact handler and
 * runnable that are pending.
 */
internal fun k0.unheldOnComplete() {
        when (kind) {
            // Kind 2 schedules a k1 built for Splash with 8. Every other kind expects a
            // DeepLinkRouter target and schedules RouterRestartTask.
            2 -> {
                val splash = target as Splash
                val handler = Handler(Looper.getMainLooper())
                splash.handler = handler
                val runnable = androidx.appcompat.widget.k1(splash, 8)
                splash.runnable = runnable
                handler.postDelayed(runnable, 100L)
            }

            else -> {
                val router = target as DeepLinkRouter
                val handler = Handler(Looper.getMainLooper())
                router.handler = handler
                val runnable = RouterRestartTask(router, 1)
                router.runnable = runnable
                handler.postDelayed(runnable, 100L)
            }
        }
    }
