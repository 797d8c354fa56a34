/*
 * Routes callbacks from several listener and future interfaces to an action on a single target,
 * choosing the action by the integer kind. Each callback casts target to the type that its kind
 * expects, so the object must be built with a target that matches every callback it will receive,
 * or the cast throws ClassCastException when the callback fires. The only state is target and
 * kind, which are set once, and each callback runs independently of the others. A kind with no
 * explicit case goes to the else branch of that callback.
 */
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
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.zdatakit.interfaces.ValueConsumer
import com.zomato.zdatakit.utils.AppIntentUtils
import java.io.Serializable
import java.util.Date

/**
 * The kind numbers are reused across interfaces with unrelated meanings. For example, 0 is a
 * capture-session release in attachCompleter but a RestaurantKnowMoreFragment reload in onClick,
 * so a kind means something only together with the callback that reads it.
 */
class k0(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : CallbackToFutureAdapter.Resolver<Void?>, GoogleMap.OnInfoWindowClickListener,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    ViewClickListener, RefreshClickListener {

    /**
     * Only kind 20 is a BaseApiFragment, and every other kind is treated as a SearchV14Fragment
     * whose view model handles the refresh.
     */
    override fun onRefresh() {
        when (kind) {
            20 -> (target as BaseApiFragment<*>).let {
                // The flag is set before onPullToRefresh runs, so the refresh logic already sees a
                // pull-to-refresh in progress.
                it.pullToRefreshActive = true
                it.onPullToRefresh()
            }

            else -> (target as SearchV14Fragment).getSearchViewModel().onPullToRefresh()
        }
    }

    /**
     * The returned string is the tag that CallbackToFutureAdapter attaches to the future it
     * builds. Only kind 0 gives a tag, and every other kind throws instead of giving a completer.
     */
    override fun attachCompleter(n1: CallbackToFutureAdapter.Completer<Void?>): String = when (kind) {
        0 -> {
            val captureSession = target as CaptureSession
            // The session lock guards mReleaseCompleter. checkState rejects a second completer, so at most one
            // release completer is attached per session.
            synchronized(captureSession.mSessionLock) {
                MiscUtils.checkState("Release completer expected to be null", captureSession.mReleaseCompleter == null)
                captureSession.mReleaseCompleter = n1
                "Release[session=$captureSession]"
            }
        }

        else -> {
            // CameraX's shutdown (library internals) is in k0Cases.kt; nothing in the source builds k0 for it.
            throw UnsupportedOperationException("CameraX shutdownInternal")
        }
    }

    /**
     * These are retry and reload handlers. Each kind reloads data for one screen or view model,
     * and any kind above 9 without its own case is treated as a TvShowDetailViewModel.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as RestaurantKnowMoreFragment).fetchData()
            1 -> (target as TabbedRestaurantActivity).restaurantViewModel?.refreshOrLoadPage()
            2 -> {
                val reviewListFragment = target as GenericReviewListFragment
                // The fragment counts only while it is added; a detached fragment becomes null,
                // and the click then does nothing.
                val fragment: Fragment? = if (reviewListFragment.isAdded) reviewListFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // Starting the chooser is skipped when the host activity is finishing or
                        // destroyed. The non-short-circuit and evaluates both checks.
                        if (!activity.isFinishing and !activity.isDestroyed) {
                            ChooseRestaurantActivity.start(
                                fragment.activity,
                                ChooseRestaurantActivity.Target.TARGET_REVIEW
                            )
                        }
                    }
                }
            }

            3 -> (target as OverlayViewModel).onRetryClicked()
            // A null dataSource makes this a no-op, so the click is silently ignored.
            4 -> (target as BeenHereFragment).dataSource?.invalidate()
            5 -> (target as ZomatoPaySuccessFragment).viewModel.repository.fetchData()
            6 -> (target as CrystalFragmentV2VMImpl).getData(true, 0L)
            // Kind 7 (ProductListingViewModel's retry) stands in k0UnheldCases.kt.
            8 -> {
                val activity = target as UserAddressesActivity
                // The progress view is shown and the empty-state container hidden before the fetch
                // starts, so the loading state covers the whole request.
                activity.findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                activity.fetchAddresses()
            }

            9 -> (target as GenericFormBottomSheetVMImpl).onRetryClicked()
            else -> (target as TvShowDetailViewModel).repository.fetchData()
        }
    }

    /**
     * Acts only when the fragment holds info-window data with a click action. Tracking is sent
     * first, then the action goes to the map listener, and any missing piece ends the handler
     * quietly.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val mapFragment = target as DeliveryMapFragment
        val markerData = mapFragment.markerInfoWindowData
        if (markerData != null) {
            val clickAction = markerData.clickAction
            if (clickAction != null) {
                // The same markerInfoWindowData is read again, this time as BaseTrackingData, so
                // clicks whose data opts out through disableClickTracking are not tracked.
                val trackingData: BaseTrackingData? = mapFragment.markerInfoWindowData
                if (trackingData != null && !trackingData.disableClickTracking()) {
                    // Tracking needs both the logger and its tracking provider. If either is null,
                    // only tracking is skipped and the click action below still runs.
                    val providers = com.zomato.crystal.data.ResourceHelper.logger
                    if (providers != null) {
                        val tracker = providers.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(trackingData)
                        }
                    }
                }
                // With no mapListener set, the click action is dropped after any tracking has
                // already been sent.
                mapFragment.mapListener?.onActionClick(clickAction)
            }
        }
    }

    override fun then(p0: com.google.android.gms.tasks.Task<Any?>): Any? {
        // Target is the TaskCompletionSource whose task mirrors the outcome of p0.
        val taskCompletionSource = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        // A successful p0's result goes to trySetResult. Otherwise a non-null exception goes to trySetException. If neither
        // applies, the source is left unchanged. The method always returns null.
        if (p0.isSuccessful) {
            // The try variants return false instead of throwing when the source has already been
            // completed, so a repeated or late completion leaves the first outcome in place.
            taskCompletionSource.trySetResult(p0.result)
        } else if (p0.exception != null) {
            taskCompletionSource.trySetException(p0.exception!!)
        }
        return null
    }


}
