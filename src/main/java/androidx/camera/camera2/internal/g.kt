/*
 * Routes callbacks from swipe-refresh, map, scroll, activity-result and Task listeners to the
 * object held in target. Only onRefresh, onFailure and onActivityResult branch on dispatchType;
 * every other override always casts target to one fixed type. Each branch casts target to the type
 * it expects, so pairing an instance with the wrong target throws ClassCastException when the
 * callback fires, not at construction.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.MainCallback
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.upload.UploadManager
import com.calvizo.calvizoCommonsKit.base.gms.DeliveryMapFragment
import com.google.android.gms.maps.GoogleMap
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.sushilib.organisms.stacks.StackLayout
import com.zomato.ui.android.activities.phoneverification.OtpHelper

import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * Shared callback implementation; [dispatchType] selects which behaviour applies to [target].
 */
class g(@JvmField val target: Any?, @JvmField val dispatchType: Int) :
    MainCallback,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnMapLoadedCallback,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    ActivityResultCallback<Any?>,
    GoogleMap.OnCameraMoveListener,
    NestedScrollView.OnScrollChangeListener {

    /**
     * dispatchType 4 and 6 pick their own fragments; any other value lands in the HomeListFragment
     * branch.
     */
    override fun onRefresh() {
        when (dispatchType) {
            4 -> {
                val fragment = target as HomeListGenericHeaderFragment
                fragment.viewModel.onSwipeRefresh()
            }
            6 -> {
                val fragment = target as ProPlanPageV2Fragment
                fragment.viewModel?.loadPage(false)
            }
            // 23 (FeedFragment's refresh) stands in gUnheldCases.kt.
            else -> {
                val fragment = target as HomeListFragment
                // The pull-to-refresh flag is set before the view model refresh starts, so it is
                // already true while that call runs.
                fragment.isPullToRefresh = true
                fragment.viewModel.onPullToRefresh()
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when (dispatchType) {
            // 22: Firebase Performance's RemoteConfigManager failure lambda, moved to gCases.kt.
            else -> {
                // The cast is to a nullable type, so a null target makes this a no-op; the
                // exception itself is not passed on.
                val listener = target as OtpHelper.OtpCallback?
                listener?.onError()
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (dispatchType) {
            // 24 (CalvizoPrintActivity's file pick) stands in gUnheldCases.kt.
            else -> {
                val fragment = target as NotificationPermissionFragment
                // The result must be a non-null Boolean, as a permission request gives; a null
                // result throws here rather than counting as denied.
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.listener?.onPermissionGranted()
                } else {
                    fragment.listener?.onPermissionDenied()
                }
            }
        }
    }

    override fun onComplete() {
        val activity = target as Activity
        // A stored uid of 0, or no uid at all since 0 is the default, means no signed-in user, so
        // a toast shows and the login screen opens with fromSplash set. In every case the activity
        // finishes afterwards.
        if (SharedPrefs.getInt("uid", 0) == 0) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show()
            val intent = LoginActivityV2.newIntent(activity, "Logout")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        activity.finish()
    }

    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        // A successful task's result goes to setResult; otherwise setException is called only with a
        // non-null exception, so a task with neither leaves source untouched.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception!!)
        }
        // The continuation's own result is always null; the outcome reaches callers only through
        // source.
        return null
    }

    /**
     * Runs on success and failure alike; cancel(false) stops a pending scheduled run but does not
     * interrupt one already running.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }


    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        // The search loading state is raised only while the pin is shown and no POI animation is
        // in progress.
        if (!fragment.isPoiAnimating && fragment.shouldShowPin) {
            val searchHost = fragment.listenerRef?.get()
            searchHost?.getSearchViewModel()?.setLoading(true)
        }
        // Title views are cleared on every camera move, whatever the conditions above.
        fragment.binding.poiTitleContainer.removeAllViews()
        // The live data is reset only once the pin has a nonzero measured width and no camera
        // animation is pending; for example, a width of 0 before the first layout skips the reset.
        if (fragment.binding.poiTitlePinV2.measuredWidth > 0 && !fragment.shouldAnimateCamera) {
            fragment.viewmodel.liveData.setValue(null)
        }
    }

    override fun onMapLoaded() {
        val mapFragment = target as DeliveryMapFragment
        // Does nothing if no camera listener is set.
        mapFragment.onCameraListener?.onComplete()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the scrolled view is passed on; the scroll offsets are not used.
        StackLayout.onNestedScrollChanged(target as StackLayout, v)
    }

}
