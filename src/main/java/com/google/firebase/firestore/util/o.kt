/*
 * Runs one of many small UI steps that are posted to run later. The integer code in a picks the
 * step, and b and c are cast to whatever that step needs. Whoever builds an instance must pair
 * each code with objects of the matching types, or the casts in run throw ClassCastException. Most
 * steps act on a fragment, activity or view: scrolling lists, swapping fragments, starting
 * animations, sizing sheets or loading images. Several steps first check that the fragment is
 * still added or the activity is still alive, because the step may run after the screen has gone
 * away.
 */
package com.google.firebase.firestore.util

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.databinding.ActivityLocationSearchBinding
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ImageTextAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.ProgressAnimation
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageAccountFragment
import payments.zomato.upibind.flows.search.UpiSearchActivity

/**
 * Runs one of several deferred UI tasks, chosen by [a], on the objects [b] and [c].
 */
class o(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        // Each branch casts b and c only when it runs, so a wrong pairing of code and objects is
        // not caught when the instance is built. It fails only when the task runs.
        when (a) {
            // Cases 11, 16 and 18 stand in oUnheldCases.kt (nothing builds o for them).
            1 -> {
                val fragment = b as FeedbackFragment
                val position = c as Int
                // The step may run after the fragment is detached or its activity has finished or
                // been destroyed; in any of those cases the scroll is skipped.
                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                    fragment.recyclerView.smoothScrollToPosition(position)
                }
            }

            2 -> {
                val homeListFragment = b as HomeListFragment
                val pageId = c as String?
                val childOverlay = homeListFragment.childOverlay
                // If there is no child overlay, the overlay data is left as it is and only the
                // layout refresh below runs.
                if (childOverlay != null) {
                    // The three fields are set through safe calls, so a null data object is not
                    // filled and is passed to setItem as null.
                    val nitroOverlayData = homeListFragment.homeNitroOverlay.data
                    nitroOverlayData?.overlayType = 1
                    nitroOverlayData?.sizeType = 5
                    // The empty-state view is built from the page id in c, which may be null.
                    nitroOverlayData?.noContentViewData =
                        homeListFragment.buildNoContentView(pageId)
                    childOverlay.setItem(nitroOverlayData)
                }
                // This refresh runs whether or not the overlay was filled above.
                homeListFragment.updateChildOverlayLayout()
            }

            3 -> {
                val locationSearchActivity = b as LocationSearchActivity
                val locationSearchActivityStarterConfig =
                    c as LocationSearchActivityStarterConfig
                val binding: ActivityLocationSearchBinding = locationSearchActivity.binding
                binding.maplessSaveAddressContainer.translationZ =
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                val arguments: Bundle =
                    OrderingHelper.toBundle(locationSearchActivityStarterConfig)
                val locationSearchFragment = LocationSearchFragment()
                locationSearchFragment.setArguments(arguments)
                // This replaces whatever fragment the container holds, and the new one is added
                // under the tag ChangeLocationFragment.
                FragmentUtils.replaceFragment(
                    locationSearchFragment,
                    binding.changeLocationContainer.getId(),
                    locationSearchActivity.supportFragmentManager,
                    "ChangeLocationFragment"
                )
                val frameLayout = binding.changeLocationContainer
                // The sheet is laid out against whichever address container is in use: the save
                // container when it is visible, and the add container otherwise.
                if (binding.saveAddressContainer.getVisibility() == View.VISIBLE) {
                    locationSearchActivity.applySheetLayout(
                        frameLayout,
                        binding.saveAddressContainer,
                        locationSearchActivityStarterConfig
                    )
                } else {
                    locationSearchActivity.applySheetLayout(
                        frameLayout,
                        binding.addAddressContainer,
                        locationSearchActivityStarterConfig
                    )
                }
                locationSearchActivity.setDimBackgroundVisible(true)
                // The status bar goes dark only when the config asks for a full-screen location
                // view.
                locationSearchActivity.setStatusBarDark(locationSearchActivityStarterConfig.isLocationFullScreen)
            }

            4 -> {
                val progressBar = b as ProgressBar
                val progressAnimation = c as ProgressAnimation
                progressBar.startAnimation(progressAnimation)
            }

            5 -> {
                val fragment = b as EDVFragment
                val text = c as String?
                if (fragment.isAdded) {
                    fragment.reviewButton.text = text
                    // The text is always assigned first. Null, empty or whitespace-only text then
                    // hides the button; for example, "  " gives GONE and "Rate" gives VISIBLE.
                    fragment.reviewButton.visibility =
                        if (text != null && !text.isBlank()) View.VISIBLE else View.GONE
                }
            }

            6 -> {
                val menuTabFragment = b as MenuTabFragment
                val position = c as Int
                // The idle listener is added before the scroll starts, so it receives the scroll's
                // state changes. If menuCartUiHelper is null, the listener is still added but no
                // scroll starts.
                menuTabFragment.recyclerView.addOnScrollListener(menuTabFragment.scrollIdleListener)
                // menuCartUiHelper serves as the smooth scroller. Its target becomes the position
                // from c, and it is handed to the layout manager. With no layout manager, nothing
                // scrolls.
                menuTabFragment.menuCartUiHelper?.let { smoothScroller ->
                    smoothScroller.targetPosition = position
                    menuTabFragment.recyclerView.getLayoutManager()
                        ?.startSmoothScroll(smoothScroller)
                }
            }

            7 -> {
                val locationMapFragment = b as LocationMapFragment
                val view = c as View?
                val poiItem = locationMapFragment.poiList
                    .firstOrNull { it.view.tag == view?.tag }
                if (poiItem != null) {
                    // The camera moves to the marker over 300 ms with no callback. With no match,
                    // the camera stays where it is.
                    locationMapFragment.map.animateCamera(
                        CameraUpdateFactory.newLatLng(poiItem.marker.position),
                        300,
                        null
                    )
                }
            }

            8 -> {
                val autoSuggestionV14Fragment = b as AutoSuggestionV14Fragment
                // The response may be null and is passed on unchanged.
                val searchBlankStateAPIResponse =
                    c as SearchBlankStateAPIResponse?
                autoSuggestionV14Fragment.loadBlankState(searchBlankStateAPIResponse)
            }

            9 -> {
                val view = b as View
                val clearCartBottomSheet = c as ClearCartBottomSheet
                // If no root layout is found, the elevation step is skipped.
                val constraintLayout = view.findViewById<ConstraintLayout>(R.id.root)
                constraintLayout?.elevation =
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)
                val measuredHeight = clearCartBottomSheet.headerLayout.measuredHeight
                // The peek height is the header height plus the button height; for example, 120 +
                // 80 = 200 px. These are measured heights, so both layouts must already have been
                // measured, or they count as zero.
                val height =
                    clearCartBottomSheet.buttonLayout.measuredHeight + measuredHeight
                // The behavior is read from the parent of b. BottomSheetBehavior.from throws if
                // that parent has no bottom-sheet behavior.
                BottomSheetBehavior.from((view.parent as View)).setPeekHeight(height)
                // The view gets the same height as the peek, so the collapsed sheet shows the
                // whole view.
                ViewUtils.setViewHeight(height, view)
            }

            10 -> {
                val fragment = b as CrystalFragmentV2
                val transition = c as TransitionSet
                // The pending view is hidden before the transition is captured.
                if (fragment.pendingView != null) {
                    fragment.pendingView!!.visibility = View.GONE
                }
                // beginDelayedTransition records the toolbar's current state and animates the next
                // layout change inside it with the set from c.
                TransitionManager.beginDelayedTransition(fragment.toolbar, transition)
            }


            12 -> {
                val delayedClickListener = b as DelayedClickListener
                // With no callback set, running this step does nothing.
                if (delayedClickListener.callback != null) {
                    delayedClickListener.callback!!.execute()
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val moves = b as ArrayList<BaseItemAnimator.MoveInfo>
                val atomicItemAnimator = c as BaseItemAnimator
                val iterator = moves.iterator()
                while (iterator.hasNext()) {
                    val moveInfo = iterator.next()
                    val viewHolder = moveInfo.holder
                    val fromX = moveInfo.fromX
                    val fromY = moveInfo.fromY
                    val toX = moveInfo.toX
                    val toY = moveInfo.toY
                    val itemView = viewHolder.itemView
                    // Each delta is the target position minus the start; for example, fromY 100
                    // and toY 40 give deltaY -60.
                    val deltaX = toX - fromX
                    val deltaY = toY - fromY
                    // Only an axis that actually moves is animated back to zero translation. An
                    // axis with zero delta is left as it is.
                    if (deltaX != 0) {
                        itemView.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        itemView.animate().translationY(0f)
                    }
                    val animate = itemView.animate()
                    // The holder is recorded in moveAnimations before its animation starts.
                    atomicItemAnimator.moveAnimations.add(viewHolder)
                    // Transient state tells the framework not to recycle this view while it
                    // animates.
                    itemView.setHasTransientState(true)
                    // Every move in the batch uses the animator's moveDuration. The listener
                    // receives the deltas, the view and the same ViewPropertyAnimator.
                    animate.setDuration(atomicItemAnimator.moveDuration)
                        .setListener(
                            MoveAnimatorListener(
                                atomicItemAnimator,
                                viewHolder,
                                deltaX,
                                itemView,
                                deltaY,
                                animate
                            )
                        ).start()
                }
                // The batch is emptied only after every move has started. The list itself is then
                // removed from pendingMovesList so the batch is not run again.
                moves.clear()
                atomicItemAnimator.pendingMovesList.remove(moves)
            }

            14 -> {
                val zV2ImageTextSnippetType44 = b as ZV2ImageTextSnippetType44
                val containerAnimationType = c as ContainerAnimationData
                val colorSwitchData =
                    containerAnimationType.containerAnimationData as? ColorSwitchData
                if (colorSwitchData == null) {
                    zV2ImageTextSnippetType44.resetViewState()
                } else {
                    val valueAnimator = zV2ImageTextSnippetType44.animator
                    // A running animator is cancelled before a new one replaces it, so the old one
                    // stops changing the fill width.
                    if (valueAnimator != null && valueAnimator.isRunning) {
                        zV2ImageTextSnippetType44.animator?.cancel()
                    }
                    zV2ImageTextSnippetType44.applyColorSwitchData(colorSwitchData)
                    zV2ImageTextSnippetType44.animator =
                        ValueAnimator.ofInt(zV2ImageTextSnippetType44.deviceWidth, 0)
                    if (zV2ImageTextSnippetType44.animator != null) {
                        zV2ImageTextSnippetType44.animator!!.interpolator =
                            androidx.interpolator.view.animation.FastOutSlowInInterpolator()
                    }
                    // Each frame writes the current int value as the fill container's width.
                    zV2ImageTextSnippetType44.animator?.addUpdateListener { animation ->
                        setViewWidth(
                            zV2ImageTextSnippetType44.fillAnimContainer,
                            (animation.getAnimatedValue() as Int).toFloat()
                        )
                    }
                    if (zV2ImageTextSnippetType44.animator != null) {
                        // ImageTextAnimatorListener is handed the snippet, so the snippet can
                        // react to the animator's lifecycle events.
                        zV2ImageTextSnippetType44.animator!!.addListener(
                            ImageTextAnimatorListener(
                                zV2ImageTextSnippetType44
                            )
                        )
                    }
                    if (zV2ImageTextSnippetType44.animator != null) {
                        // The animation waits 500 ms and then runs for 1500 ms, so the fill ends
                        // about 2 s after start is called.
                        zV2ImageTextSnippetType44.animator!!.startDelay = 500
                        zV2ImageTextSnippetType44.animator!!.duration = 1500
                        zV2ImageTextSnippetType44.animator!!.start()
                    }
                }
            }

            15 -> {
                val drawable = b as Drawable
                val zV2ResCardType12 = c as ZV2ResCardType12
                // The aspect ratio comes from the drawable's intrinsic size; for example, 1200x600
                // gives 2.0. At a screen width of 1080, the bitmap height is then 1080 / 2.0 =
                // 540.
                val aspectRatio = drawable.getIntrinsicWidth().toFloat() / drawable.getIntrinsicHeight()
                val screenWidth = getScreenWidth()
                val cardHeight = zV2ResCardType12.measuredHeight
                val bitmapWidth = getScreenWidth()
                val bitmapHeight = (screenWidth / aspectRatio).toInt()
                // Render the drawable at screen width, keeping its aspect ratio
                val createBitmap: Bitmap
                // A bitmap drawable that is already at the target size is used as is. Otherwise it
                // is scaled to that size with filtering.
                if (drawable is BitmapDrawable) {
                    requireNotNull(drawable.bitmap) { "bitmap is null" }
                    if (bitmapWidth == drawable.bitmap.width && bitmapHeight == drawable.bitmap.height) {
                        createBitmap = drawable.bitmap
                    } else {
                        createBitmap = Bitmap.createScaledBitmap(
                            drawable.bitmap,
                            bitmapWidth,
                            bitmapHeight,
                            true
                        )
                    }
                } else {
                    // Other drawables are drawn into a new ARGB_8888 bitmap. Their bounds are
                    // saved here and restored after drawing, so the drawable keeps its own bounds.
                    val bounds: Rect = drawable.getBounds()
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    createBitmap =
                        Bitmap.createBitmap(
                            bitmapWidth,
                            bitmapHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
                    drawable.draw(Canvas(createBitmap))
                    drawable.setBounds(left, top, right, bottom)
                }
                // The image is cropped from the top-left to screen width and to the smaller of the
                // card height and the bitmap height. For example, a 400 px card with a 540 px
                // bitmap keeps 400 rows.
                zV2ResCardType12.bgImage.setImageBitmap(
                    Bitmap.createBitmap(
                        createBitmap, 0, 0,
                        screenWidth,
                        kotlin.math.min(cardHeight, bitmapHeight)
                    )
                )
                // The image view is shown only after its bitmap has been set.
                zV2ResCardType12.bgImage.visibility = View.VISIBLE
            }


            17 -> {
                val partialProgressResponseData =
                    b as V3ImageTextSnippetDataType27
                val manageAccountFragment = c as ManageAccountFragment
                // The flag is cleared on the data object first, and then that same object is
                // passed to the adapter's updateItem.
                partialProgressResponseData.progressLottieCheck = false
                manageAccountFragment.adapter.updateItem(partialProgressResponseData)
            }


            else -> {
                // Every code not matched above lands here, including any unknown value. The
                // activity is held weakly, so waiting for this step does not keep it alive.
                val weakReference = b as WeakReference<*>?
                val dialog = c as android.app.Dialog
                // This is null when b is null or when the activity has already been collected; in
                // either case nothing is dismissed.
                val activity = weakReference?.get() as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                    // The dialog is dismissed only while its activity is neither finishing nor
                    // destroyed and the dialog is still showing.
                    dialog.dismiss()
                }
            }
        }
    }
}
