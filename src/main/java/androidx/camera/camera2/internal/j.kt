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

/**
 * Runs one of several deferred tasks, chosen by [id], on [target] with [param].
 */
class j : Runnable {
    @JvmField
    val id: Int
    @JvmField
    val target: Any?
    @JvmField
    val param: Any?

    constructor(target: Any?, id: Int, param: Any?) {
        this.id = id
        this.target = target
        this.param = param
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and param without checking, so a wrong pair for an id throws
        // ClassCastException only when run() executes, not at construction. The library ids are in
        // jCases.kt; any id without a branch here throws.
        when (id) {
            1 -> {
                val surface = target as Surface
                val surfaceTexture = param as SurfaceTexture
                // The surface is released before its texture. Both are released every time this
                // branch runs.
                surface.release()
                surfaceTexture.release()
            }

            10 -> {
                val rootView = target as View
                val action = param as BottomSheetBookmarkCollectionAction
                val height = rootView.height
                val peekHeight = action.getSheetHeight()
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(peekHeight)
                // The view is never shorter than the peek height. With height 300 and peek 450 it
                // becomes 450; with height 600 it stays 600.
                rootView.layoutParams.height = if (height <= action.getSheetHeight()) action.getSheetHeight() else height
            }

            11 -> {
                val fragment = target as BrandReferralFragment
                val items = param as List<Nothing>
                fragment.adapter?.setItems(items)
                // The previous animator is cancelled before it is replaced, so two animators never
                // drive the fragment at once. The new one runs from 0 to animationEndValue over
                // 1000 ms.
                fragment.animator?.cancel()
                val screenWidth = ViewUtils.getScreenWidth()
                val animator = ValueAnimator.ofInt(0, fragment.halfScreenWidth)
                fragment.animator = animator
                animator?.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                fragment.animator?.addUpdateListener(ViewAnimationUpdateListener(screenWidth, 0, fragment))
                fragment.animator?.addListener(FragmentAnimatorListener(fragment))
                fragment.animator?.duration = 1000L
                fragment.animator?.start()
            }

            // 12 (ResMenuCartActivity's cart items) stands in jUnheldCases.kt (nothing builds j for it).
            13 -> {
                val activity = target as HomeActivity
                val expectedPosition = param as Ref.IntRef
                val viewModel = activity.homeViewModel
                // postValue can be called from any thread. Observers get the value later on the
                // main thread.
                viewModel.selectedTabIndex.postValue(expectedPosition.element)
            }

            14 -> {
                val activity = target as EditProfileActivity
                val tour = param as UserProfileTour
                // This runs deferred, so the activity may already be destroyed; if so, the tour is
                // skipped.
                if (!activity.isDestroyed) {
                    ProfileTourHelper.showTour(activity, activity.binding.editCity, activity.window, tour)
                }
            }

            22 -> {
                target as AdsMediaSource
                throw NullPointerException()
            }

            else -> {
                // The library branches (camera-core/camera2, facebook, exoplayer, firebase, Firestore,
                // perf) are in jCases.kt; nothing in the source posts j with those ids.
                throw UnsupportedOperationException("j id " + id)
            }
        }
    }

}
