// Cases of g (g.kt) that nothing in the source constructs: the project builds g for onRefresh's last
// branch (HomeListFragment), onActivityResult's last branch (NotificationPermissionFragment), onMapLoaded
// (DeliveryMapFragment), onCameraMove (LocationMapReadyCallback) and then (o1Cases). These cases need
// members the source does not hold (QuickDeliveryLib.getInstance/onFeedRefresh, PrintConstants,
// CalvizoPrintLandingPageFragment.viewModel/showErrorState, RestaurantAdapterInteractionImpl.viewModel), so
// they stay outside the build. g does not call these functions; the lines stand here as they stood in g
// (onUpdate's first line changed to an extension; UploadManager.UpdateListener was dropped from g).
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
import com.daldelia.quickdelivery.ui.screens.print.PrintConstants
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
 * This acts only when dispatchType is 23; any other value falls through the when and does nothing.
 */
internal fun g.unheldOnRefresh() {
        when (dispatchType) {
            23 -> {
                val fragment = target as FeedFragment
                // The library refresh hook runs before the view model refetch, and both run on the
                // calling thread in that order.
                QuickDeliveryLib.getInstance().onFeedRefresh()
                fragment.viewModel.fetchRefreshData()
            }
        }
}

/**
 * Only dispatchType 24 acts. The result is read as a nullable Uri, and a null Uri returns with no
 * UI change.
 */
internal fun g.unheldOnActivityResult(result: Any?) {
        when (dispatchType) {
            24 -> {
                val activity = target as CalvizoPrintActivity
                val uri = result as Uri?
                if (uri != null) {
                    // The extension is derived from the MIME type the content resolver reports for
                    // the uri. If the resolver or the map returns null, the extension is null and
                    // fails the membership check below.
                    val extensionFromMimeType = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(activity.contentResolver.getType(uri))
                    // For example, an extension of "pdf" goes on to size checking only if
                    // PrintConstants.SUPPORTED_FILE_EXTENSIONS contains it; otherwise the
                    // invalid-file error is shown.
                    if (extensionFromMimeType in PrintConstants.SUPPORTED_FILE_EXTENSIONS) {
                        // The file is opened read-only. A null descriptor skips the size check and
                        // falls through to the general error.
                        val descriptor = activity.contentResolver?.openFileDescriptor(uri, "r")
                        if (descriptor != null) {
                            // Files above 10 MB are rejected
                            val handled: Unit? = if (descriptor.use { it.statSize } <= 10000000L) {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    // fileType is assigned directly, while postValue delivers the
                                    // uri later on the main thread, so fileType is already set
                                    // when observers of fileUriObserver react.
                                    it.viewModel.fileType = extensionFromMimeType
                                }
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    it.viewModel.fileUriObserver.postValue(uri)
                                }
                            } else {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    // This is reached for, say, a 12,000,000-byte file. The limit
                                    // is inclusive, so a file of exactly 10,000,000 bytes is
                                    // accepted, and use has already closed the descriptor after
                                    // reading statSize.
                                    it.showErrorState(
                                        R.drawable.qd_ic_uploading_error,
                                        true,
                                        ResourceHelper.getString(R.string.file_size_too_large_title),
                                        ResourceHelper.getString(R.string.file_size_too_large_subtitle)
                                    )
                                }
                            }
                            // handled is the value of the last let in the branch taken, so it is
                            // null only when the current fragment is not the landing page. That
                            // case falls through to the general error call, which does nothing
                            // then because of the same safe cast.
                            if (handled != null) {
                                return
                            }
                        }
                        // The file could not be opened or no landing page is shown
                        (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            R.drawable.qd_ic_uploading_error,
                            true,
                            ResourceHelper.getString(R.string.general_error_title),
                            ResourceHelper.getString(R.string.general_error_subtitle)
                        )
                    } else {
                        (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            R.drawable.qd_ic_uploading_error,
                            true,
                            ResourceHelper.getString(R.string.invalid_file_title),
                            ResourceHelper.getString(R.string.invalid_file_subtitle_beginning) +
                                extensionFromMimeType?.uppercase(Locale.getDefault()) +
                                ResourceHelper.getString(R.string.invalid_file_subtitle_end)
                        )
                    }
                }
            }
        }
}

/**
 * Unlike the other two extensions, this one has no dispatchType check and casts target directly,
 * so a target of another type throws ClassCastException.
 */
internal fun g.unheldOnUpdate() {
        val interaction = target as RestaurantAdapterInteractionImpl
        // When viewModel is null, nothing is refreshed. Otherwise the repository refreshes the
        // snippet keyed "upload_progress_photo".
        interaction.viewModel?.let {
            it.repository.refreshSnippet("upload_progress_photo")
        }
    }
