// Case 12 of j (j.kt): nothing in the source builds j with id 12 (the project builds it for 11 and 14), and
// the case calls RestaurantFragment.updateCartItems, which the source does not hold; so it stays outside the
// build. j does not call this function; the case's lines stand here as they stood in its when.
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.FragmentAnimatorListener
import com.application.zomato.brandreferral.view.ViewAnimationUpdateListener
import com.application.zomato.data.UserProfileTour
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.tours.ProfileTourHelper
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils
import kotlin.jvm.internal.Ref

internal fun j.unheldRun() {
        when (id) {
            12 -> {
                val activity = target as ResMenuCartActivity
                val items = param as ArrayList<*>
                activity.restaurantFragment?.updateCartItems(items)
            }
        }
}
