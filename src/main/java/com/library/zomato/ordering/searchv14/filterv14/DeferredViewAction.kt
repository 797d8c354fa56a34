/*
 * Runs one fixed UI adjustment on a target object, picked by an integer code. Each code from 0 to
 * 18 casts the target to the type that code expects, and any other code falls through to the QR
 * capture case. Passing a target of the wrong type for its code throws ClassCastException when
 * run() executes, not at construction.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.crystal.view.LoaderUtils
import com.zomato.crystal.viewmodel.AudioPlayerViewModel
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBoxLoader
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1View
import com.zomato.ui.lib.utils.ViewStyleUtils
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActivity

/**
 * Runs one of several deferred UI actions on [target], chosen by [action].
 */
class DeferredViewAction(val target: Any, val action: Int) : Runnable {
	override fun run() {
		when (this.action) {
			0 -> {
				val it = this.target as FilterV14Fragment
				// The height is clamped to dialogMaxHeight, for example a root of 1200 with a max
				// of 900 gives 900 and a root of 600 gives 600. A null root view yields null here,
				// which skips the resizing.
				var maxHeight = if ((it.rootView?.height ?: 0) > it.dialogMaxHeight) it.dialogMaxHeight else it.rootView?.height
				if (maxHeight != null) {
					val localMaxHeight = maxHeight
					val rootView = it.rootView
					if (rootView != null) {
						val parentView = rootView.parent as View
						// The parent must carry a BottomSheetBehavior, or from() throws. Setting
						// the peek height to the clamped height makes the collapsed sheet show the
						// whole dialog.
						val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
						bottomSheetBehavior.peekHeight = localMaxHeight
					}
					// The root view is resized to the same clamped height, so the view and the
					// sheet's peek height agree.
					ViewUtils.setViewHeight(localMaxHeight, it.rootView)
				}
				it.paramDataRV?.apply { LoaderUtils.applyToView(0, this) }
				it.rangeBarLayout?.apply { LoaderUtils.applyToView(0, this) }
			}
			1 -> {
				val it = this.target as ChatWindow
				it.scrollToLast(ScrollType.SMOOTH)
			}
			2 -> {
				val it = this.target as MessageInputSnippet
				it.typingContainer?.visibility = View.GONE
			}
			3 -> {
				val it = this.target as AudioPlayerViewModel
				it.playbackState.value = -1
			}
			4 -> {
				// This is an unchecked cast to a no-argument callback, so code 4 can run any
				// deferred lambda the caller supplies.
				val it = this.target as Function0<Unit>
				it()
			}
			5 -> {
				val it = this.target as TriviaQuizProgressView
				it.createRevealAnimator(true).start()
			}
			6 -> {
				val it = this.target as EditionDashboardCardInfoBoxLoader
				// The float sizes are truncated by toInt(), for example 120.9 becomes 120. The
				// margins apply only when the params support margins.
				it.layoutParams.width = it.topSectionWidth.toInt()
				it.layoutParams.height = it.cardHeight.toInt()
				(it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = it.spacingMicro
				(it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = it.spacingBase
			}
			7 -> {
				val it = this.target as OverflowPagerIndicatorV2
				val dimension = it.resources.getDimension(R.dimen.sushi_corner_radius_large)
				// Half the height gives a pill shape; fall back to the default radius before layout
				setSolidBackgroundWithRadius(it.height.div(2).toFloat().takeIf { it > 0 } ?: dimension, it.customSpacingColor, it)
			}
			8 -> {
				val it = this.target as RippleDrawable
				// An empty state array clears the pressed and focused states, so the ripple
				// returns to its resting look.
				it.state = intArrayOf()
			}
			9 -> {
				val it = this.target as CarouselGalleryView
				val carouselData = it.carouselData
				// The auto-scroll flag is set only when carouselData exists, but startAutoScroll()
				// is called either way.
				carouselData?.shouldAutoScroll = true
				it.startAutoScroll()
			}
			10 -> {
				val it = this.target as ZInfoRailType13
				// Every laid out child of the rail gets the height of the tallest one.
				val rv = it.recyclerView
				var maxHeight = 0
				// Suppose the children have heights of 120, 80 and 100. This loop finds 120, and
				// the next loop sets all three to 120.
				for (i in 0 until rv.childCount) maxHeight = Math.max(maxHeight, rv.getChildAt(i).height)
				for (i in 0 until rv.childCount) {
					val params = rv.getChildAt(i).layoutParams
					params.height = maxHeight
					// Reassigning the params, rather than only mutating them, makes each child
					// request a new layout.
					rv.getChildAt(i).layoutParams = params
				}
			}
			11 -> {
				val it = this.target as ZInputType3VH
				ViewStyleUtils.hideSoftKeyboard(it.context, it)
			}
			12 -> {
				val it = this.target as ZInputTextType4
				it.bottomButton?.isClickable = true
				it.setInputTextStyle(ContextCompat.getColor(it.context, R.color.sushi_grey_500), true)
			}
			13 -> {
				val it = this.target as ZV2RestaurantCardType4
				// The first trailing block takes the second one's width, as the card does after
				// binding both blocks.
				val params = it.trailingBlock1.layoutParams
				params.width = it.trailingBlock2.layoutParams.width
				it.trailingBlock1.layoutParams = params
			}
			14 -> {
				val it = this.target as ScratchCardIntroAnimView
				it.interaction?.onIntroEnd()
			}
			15 -> {
				val it = this.target as ViewPagerSnippetType1View
				val viewPager = it.viewPager
				if (viewPager != null) {
					// The next page wraps around. With a count of 3, page 2 goes to 0 and page 0
					// goes to 1.
					val nextPos = if (viewPager.currentItem == it.adapter.count - 1) 0 else viewPager.currentItem + 1
					if (nextPos == 0) {
						// Wrapping back to the first page: jump without animation
						val indicator = it.indicator
						// The indicator is re-attached at position 0 before the jump, and
						// pendingIndicatorUpdate is flagged for whatever reads it later.
						indicator?.attachToViewPager(0, viewPager)
						it.pendingIndicatorUpdate = true
						viewPager.setCurrentItem(nextPos, false)
					} else {
						// Forward moves use the ViewPager's default animated scroll.
						viewPager.setCurrentItem(nextPos)
					}
				}
			}
			16 -> {
				val it = this.target as View
				it.visibility = View.VISIBLE
			}
			17 -> {
				val it = this.target as UpiActivity
				val layoutParams = it.timelineStepper.layoutParams
				// The stepper's current measured height is pinned as a fixed layout height. If the
				// stepper has not been laid out yet, this pins it to 0.
				layoutParams.height = it.timelineStepper.height
				it.timelineStepper.layoutParams = layoutParams
			}
			18 -> {
				val it = this.target as UpiGenericBottomSheet
				// The bottom sheet's own fixSheetHeight() does the sizing, and this case only
				// defers the call.
				it.fixSheetHeight()
			}
			else -> {
				// Every code outside 0 to 18 lands here, so the target must be a
				// QrCaptureActivity.
				val it = this.target as QrCaptureActivity
				it.expandedViewGroup?.visibility = View.GONE
			}
		}
	}
}
