/*
 * Bundles a target object, an integer action code and an argument into a Runnable, so that a piece
 * of work can be handed to anything that runs a Runnable and carried out later. run() switches on
 * the code, casts the target and argument to the types that action expects, and calls into camera,
 * notification, fragment, list and bottom-sheet code. Several branches check again that a fragment
 * is added or an activity is still alive before touching UI, because the state may have changed
 * since the runnable was built. Any code without its own branch falls into a last branch that
 * treats the target as a View.
 */
package androidx.asynclayoutinflater.view

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import androidx.camera.core.UseCase
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.recyclerview.CenterSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.lang.ref.WeakReference
import java.util.HashSet
import kotlin.Pair
import com.zomato.ui.lib.utils.ProgressAnimation

/**
 * Runs one of several posted actions, chosen by [type], on [target] with [argument].
 */
class b(@JvmField val target: Any?, @JvmField val type: Int, @JvmField val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and argument to its own expected types. A wrong type throws
        // ClassCastException. A null passed where a branch uses a non-null cast also throws, while
        // casts to nullable types let null through to the checks that follow.
        when (this.type) {
            // Types 0-3 (camera2 internals): moved to bCases.kt.
            // The camera refreshes the updated use case's session config.
            4 -> (this.target as UseCase.StateChangeCallback).onUseCaseUpdated(this.argument as UseCase)
            // Types 5-6 (Camera2CameraImpl, lifecycle dispatch queue internals): moved to bCases.kt.
            // Types 7, 10, 24, 25 and 28 stand in bUnheldCases.kt (nothing builds b for them).
            8 -> {
                // The activity is reached through a WeakReference, so this runnable does not keep
                // the activity alive. If it has been collected, get() yields null and nothing is
                // shown.
                val activityReference = this.target as WeakReference<*>?
                val ordersAdapterInteractionListener = this.argument as CrystalCommunicator?
                if (activityReference != null) {
                    // All of these must hold before the dialog is shown: the activity is alive and
                    // not finishing, the helper says the permission dialog should appear, and a
                    // communicator was supplied.
                    val activity = activityReference.get() as FragmentActivity?
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                        NotificationPermissionHelper.shouldShowPermissionDialog() && ordersAdapterInteractionListener != null
                    ) {
                        // The fragment manager comes from the communicator, not from the activity.
                        // A null manager quietly skips the dialog.
                        val fragmentManager = ordersAdapterInteractionListener.getFragmentManager()
                        if (fragmentManager != null) {
                            NotificationPermissionFragment.show(fragmentManager, null)
                        }
                    }
                }
            }
            // Passes the argument view to the fragment's bindView.
            9 -> (this.target as TabsFragment).bindView(this.argument as View)
            // Type 11 (facebook suggested-events internals): moved to bCases.kt.
            // false tells JobScheduler not to reschedule this job.
            12 -> (this.target as JobInfoSchedulerService).jobFinished(this.argument as JobParameters, false)
            // Types 13-21 (exoplayer, Firestore, Firebase internals): moved to bCases.kt.
            22 -> {
                // The fragment may have been detached between posting and running, so isAdded is
                // checked before its activity is used.
                val dinePaymentStatusFragment = this.target as DinePaymentStatusFragment
                // A null message is replaced below by the default string resource, so callers can
                // omit it.
                var message = this.argument as String?
                val fragment: Fragment? = if (dinePaymentStatusFragment.isAdded) dinePaymentStatusFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val tooltipHelper = dinePaymentStatusFragment.tooltipHelper
                        val pageHeaderTitle = dinePaymentStatusFragment.pageHeaderTitle
                        if (message == null) {
                            message = activity.getString(R.string.tour_message_switch_order)
                        }
                        // Anchors the tooltip to the page header title, with an OK button label
                        // from resources. The numeric and boolean arguments are passed through
                        // unchanged.
                        tooltipHelper.showTooltipImmediately(
                            activity, pageHeaderTitle, message, ResourceHelper.getString(R.string.ok), true, true, true,
                            false, 1.0f, R.dimen.sushi_spacing_micro,
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto).toFloat(), null
                        )
                    }
                }
            }
            23 -> {
                // The argument is an optional message that goes into the no-content view built by
                // the fragment.
                val homeListFragment = this.target as HomeListFragment
                val message = this.argument as String?
                val nitroOverlay = homeListFragment.childOverlay
                if (nitroOverlay != null) {
                    var nitroOverlayData: NitroOverlayData? = null
                    // If the fragment's overlay has no data, setItem receives null instead of a
                    // configured overlay.
                    val overlayData = homeListFragment.homeNitroOverlay.getData()
                    if (overlayData != null) {
                        overlayData.setOverlayType(1)
                        overlayData.setSizeType(5)
                        overlayData.setNoContentViewData(homeListFragment.buildNoContentView(message))
                        nitroOverlayData = overlayData
                    }
                    nitroOverlay.setItem(nitroOverlayData)
                }
                // Runs even when childOverlay is null, so the layout is refreshed in both cases.
                homeListFragment.updateChildOverlayLayout()
            }
            26 -> {
                val locationSearchFragment = this.target as LocationSearchFragment
                // The pair carries a flag in first and a location in second. Only whether first is
                // non-null matters, and that is passed on as a boolean.
                val pair = this.argument as Pair<*, *>
                if (locationSearchFragment.isAdded) {
                    val interactionReference = locationSearchFragment.interactionRef
                    if (interactionReference != null) {
                        // The interaction is held weakly. If it is gone or has no action listener,
                        // the location is dropped without error.
                        val interaction = interactionReference.get() as LocationSearchFragment.Interaction?
                        if (interaction != null) {
                            val actionListener = interaction.getLocationActionListener()
                            if (actionListener != null) {
                                actionListener.onLocationReceived(pair.second as Location?, pair.first != null)
                            }
                        }
                    }
                }
            }
            27 -> {
                val recyclerView = this.target as RecyclerView?
                val recommendedItemScrollData = this.argument as RecommendedItemScrollData
                // Looks up the view holder two adapter positions after the position in the scroll
                // data. For position 3 that is adapter position 5. Any step that finds no holder
                // or no RecyclerView gives null.
                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(recommendedItemScrollData.position + 2)
                val itemView = viewHolder?.itemView
                // Only a nested RecyclerView item gets its fling listener cleared. For any other
                // item view this line does nothing.
                val nestedRecyclerView = if (itemView is RecyclerView) itemView else null
                nestedRecyclerView?.setOnFlingListener(null)
                val snapHelper = CenterSnapHelper()
                val snapTarget = viewHolder?.itemView
                // When the item view is not a RecyclerView, the new snap helper is given null and
                // stays unattached.
                snapHelper.attachToRecyclerView(if (snapTarget is RecyclerView) snapTarget else null)
            }
            else -> {
                // The default branch caps a bottom sheet at 60% of screen height. With a 2000 px
                // screen, maxHeight is 1200. A 1500 px view is cut to 1200 for both peek and
                // height, and a 1000 px view is left as is.
                val rootView = this.target as View
                val height = rootView.height
                val maxHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
                if (height > maxHeight) {
                    // BottomSheetBehavior.from needs the parent to be a CoordinatorLayout child
                    // that carries a BottomSheetBehavior. Otherwise it throws.
                    val behavior = BottomSheetBehavior.from(rootView.parent as View)
                    behavior.setPeekHeight(maxHeight)
                    ViewUtils.setViewHeight(maxHeight, rootView)
                }
            }
        }
    }
}
