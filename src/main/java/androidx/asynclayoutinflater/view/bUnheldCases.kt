// Types of b (b.kt) that nothing in the source constructs: the project builds b only for 8, 22, 23, 26 and
// 27 (and 5, 18 in the Cases siblings). These types need classes and members the source does not hold
// (WriteReviewItemView, ZV3ImageTextSnippetType19.layoutTag, LocationSearchViewModel, LocationItemViewHolder
// and its interaction, MakeOrderCancelDialogV2.startProgressAnimation), so they stay outside the build. b does
// not call this function; the types' lines stand here as they stood in its when.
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
import com.library.zomato.ordering.location.search.model.LocationSearchViewModel
import com.library.zomato.ordering.location.search.recyclerview.LocationItemViewHolder
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewItemView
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
 * Switches on type and casts target and argument to the classes that branch expects, so a
 * mismatched pair throws ClassCastException at the cast. A type with no branch does nothing,
 * because the when has no else.
 */
internal fun b.unheldRun() {
        when (this.type) {
            7 -> {
                val npsReviewPageItemsFragment = this.target as NpsReviewPageItemsFragment
                val reviewItemView = this.argument as WriteReviewItemView
                val activity = npsReviewPageItemsFragment.activity
                // Fragment.activity is null once the fragment is detached, and a finishing
                // activity is being torn down, so the scroll runs only while the host is live;
                // otherwise the case ends silently.
                if (activity != null && !activity.isFinishing) {
                    // The method is called on the class, with both the binding's scroll view and
                    // the target view passed in.
                    NpsReviewPageItemsFragment.smoothScrollToView(npsReviewPageItemsFragment.binding.scrollView, reviewItemView)
                }
            }
            // The snippet and its data go straight to layoutTag with no null or state check, so
            // the casts are the only validation.
            10 -> ZV3ImageTextSnippetType19.layoutTag(this.target as ZV3ImageTextSnippetType19, this.argument as V3ImageTextSnippetDataType19)
            // The argument item becomes the new selectedLocation value; nothing compares it with
            // the current value, so posting the same item twice sets it twice.
            24 -> (this.target as LocationSearchViewModel).selectedLocation.setValue(this.argument as LocationItemData)
            25 -> {
                val locationItemViewHolder = this.target as LocationItemViewHolder
                val locationItemLocationBinding = this.argument as LocationItemLocationBinding
                // interaction is read once into a local so that the null check and the call see
                // the same value; with no interaction attached, the case does nothing.
                val interaction = locationItemViewHolder.interaction
                if (interaction != null) {
                    // btnShare.left is the button's left edge in pixels relative to its parent,
                    // which is only meaningful after layout; before the first layout pass it reads
                    // 0.
                    interaction.onShareButtonPositioned(locationItemLocationBinding.btnShare.left)
                }
            }
            // Both the dialog and the animation come from the posting side, and nothing is checked
            // before they are handed to startProgressAnimation.
            28 -> MakeOrderCancelDialogV2.startProgressAnimation(this.target as MakeOrderCancelDialogV2, this.argument as ProgressAnimation)
        }
}
