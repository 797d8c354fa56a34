/*
 * Bundles twenty-two numbered UI actions and one fallback into a single Runnable. The
 * constructor's switchId picks a branch in run, and firstArg and secondArg are cast to the types
 * that branch expects. The instance holds no state of its own. Each branch reads and changes the
 * activities, fragments, adapters, animators and views it was given. Several branches read
 * measured sizes such as height, left or measuredWidth, so they only give useful numbers once
 * those views have been laid out. A wrong pairing of switchId and argument types is not caught
 * when the object is built; it fails as a cast error when run executes.
 */
package com.library.zomato.ordering.location.search.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartDeferredAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.viewholders.AnchoredMessage
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionListener
import com.library.zomato.ordering.menucart.rv.viewholders.LayoutPositionListener
import com.library.zomato.ordering.menucart.rv.viewholders.OverlayDismissTouchListener
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuFilterQuickLinksSheet
import com.library.zomato.ordering.order.address.ui.AddressAdapter
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.ui.items.UserAddressInfoItem
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeBarSecondaryListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipArrowDrawable
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.DeliveryBgData2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.LoaderUtils
import com.zomato.crystal.view.OfferSnippetAnimatorListener
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.android.rangebar.ZVerticalRangeBar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimatorListener
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetView
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldView
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.ProgressAnimation
import com.zomato.ui.lib.utils.getActivityFromContext
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.utils.UpiUtils

/**
 * firstArg and secondArg are untyped and mean nothing without switchId: id 0 needs a
 * LocationSearchActivity and a Runnable, id 12 a ViewGroup and the View to remove. Every id
 * outside 0..21 falls to the else branch, which expects an ActionItemData and a
 * ManageParentFragment. Casting null to a non-null type throws, so only branches that cast to a
 * nullable type (Int?, View?, ImageData?, WeakReference?) accept a null argument.
 */
class SwitchingRunnable(val firstArg: Any?, val switchId: Int, val secondArg: Any?) : Runnable {
    override fun run(): Unit {
        when (switchId) {
            0 -> {
                val it = firstArg as LocationSearchActivity
                val searchPlaceRunnable = secondArg as Runnable
                // The wrapped search is skipped once the activity is finishing, so a delayed
                // search never works on a closing screen.
                if (!it.isFinishing) {
                    searchPlaceRunnable.run()
                }
            }
            1 -> {
                val position = firstArg as Int?
                val it = secondArg as LocationSearchFragment
                // A null position does nothing. Otherwise only that one row is rebound, and
                // nothing happens while the fragment has no adapter.
                position?.let { itvar ->
                    val recyclerAdapter = it.recyclerAdapter
                    if (recyclerAdapter != null) {
                        recyclerAdapter.notifyItemChanged(itvar)
                    }
                }
            }
            2 -> {
                val it = firstArg as View
                val message = secondArg as String
                // The message is wrapped together with its anchor view; the layout, touch and
                // click listeners below all share this one instance.
                val anchored = AnchoredMessage(it, message)
                val context = anchored.anchorView.context
                val colour = context.resources.getColor(R.color.sushi_green_500)
                val up = TooltipArrowDrawable(colour, 1)
                val triangle = ZRoundedImageView(context)
                val size14 = context.resources.getDimensionPixelOffset(R.dimen.dimen_14)
                val size12 = context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
                triangle.layoutParams = LinearLayout.LayoutParams(size14, size12)
                // Shifts the arrow right so it sits under the anchor instead of at the tooltip's
                // left edge.
                triangle.translationX = context.resources.getDimension(R.dimen.size20)
                triangle.setImageDrawable(up)
                // The view is inflated with no parent, so the root's XML layout params are
                // dropped; that is why it is added below with explicit WRAP_CONTENT params.
                val tooltip = View.inflate(context, R.layout.menu_filter_tooltip, null)
                val colour2 = context.resources.getColor(R.color.sushi_green_500)
                setSolidBackgroundWithRadius(context.resources.getDimension(R.dimen.sushi_spacing_mini), colour2, tooltip)
                tooltip.findViewById<ZTextView>(com.appsflyer.R.id.message).run {
                    text = anchored.message
                    // Caps the bubble width at a fraction of the screen: with a 1080 px wide
                    // screen and an alpha of 0.5, the text wraps at 540 px.
                    maxWidth = (ViewUtils.getScreenWidth() * anchored.alpha).toInt()
                }
                val tooltipLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(triangle)
                    addView(tooltip, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                val activity = context.getActivityFromContext()
                val decorView = activity?.window?.decorView
                // If the context does not lead to an activity with a ViewGroup decor view,
                // rootView is null, addView below does nothing, and the overlay is never attached.
                val rootView = decorView as? ViewGroup
                val overlay = FrameLayout(context).apply {
                    addView(tooltipLayout)
                    // The full-screen overlay starts GONE; this branch only attaches it and hands
                    // it to the listeners.
                    visibility = View.GONE
                }
                rootView?.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                val layoutListener = LayoutPositionListener(anchored, tooltipLayout, overlay)

                // The same layoutListener instance goes to the touch listener, the click listener
                // and the anchor's view tree, so all three work on one registration.
                overlay.setOnTouchListener(OverlayDismissTouchListener(rootView, overlay, anchored, layoutListener))
                tooltip.setOnClickListener(ClickActionListener(rootView, overlay, anchored, layoutListener, 0))
                // The listener fires on the anchor's next global layout pass, when the anchor's
                // position on screen is known.
                anchored.anchorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
            3 -> {
                val it = firstArg as CartOosRecommendationFragment
                // An IntRef is read here when the action runs, so it sees the position as it
                // stands then, not as it stood when the action was created.
                val currentPosition = secondArg as Ref.IntRef
                it.tabLayout?.let { tabLayout ->
                    var tabsWidth = 0
                    // Sums the measured widths of every tab before the current one; a tab with no
                    // view counts as 0.
                    for (i in 0 until currentPosition.element) {
                        tabsWidth += tabLayout.getTabAt(i)?.view?.measuredWidth ?: 0
                    }
                    // Backs the scroll off by size50 so the current tab is not flush with the left
                    // edge: three 200 px tabs before it and a 150 px size50 give scrollTo(450).
                    val maxScrollDistance = tabsWidth - it.resources.getDimensionPixelSize(R.dimen.size50)
                    tabLayout.scrollTo(maxScrollDistance, 0)
                }
            }
            4 -> {
                val it = firstArg as MenuFilterQuickLinksSheet
                val bottomSheetView = secondArg as FrameLayout
                // Despite its name, this holds the sheet content's measured height, which becomes
                // the peek height so the sheet opens showing all of it.
                val itemCount = bottomSheetView.height
                val dialog = it.getDialog()
                // The sheet is found by id inside the dialog; if the dialog is null or the id is
                // missing, the peek height is left unchanged.
                val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior =
                        com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet)
                    behavior.setPeekHeight(itemCount)
                }
            }
            5 -> {
                val it = firstArg as AddressAdapter
                val holder = secondArg as UserAddressViewHolder
                // The share button's left edge is relative to rightContainer, so adding
                // rightContainer's own left gives its x within the item: 40 + 900 = 940 px.
                val shareButtonPosition = holder.shareButton.left + holder.rightContainer.left
                val listener = it.listener as UserAddressesActivity
                // A position of 0 or less means the row has not been laid out yet, and then
                // nothing is changed.
                if (shareButtonPosition > 0) {
                    // items and adapter are force-unwrapped and throw if the activity has not set
                    // them.
                    val items = listener.items!!
                    for (i in 0 until items.size) {
                        val data = items[i]
                        if (data is UserAddressInfoItem) {
                            // Nudges the tooltip by dimen_2 past the button edge; with 940 px and
                            // a 4 px dimen_2 the tooltip x becomes 944.
                            val posX = shareButtonPosition + ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_2)
                            data.imageTextData.tooltipPositionX = posX.toFloat()
                            listener.adapter!!.notifyItemChanged(i)
                        } else if (data is UserAddressItem) {
                            // Address rows are collapsed in place without a notify call here; only
                            // the info rows are rebound.
                            data.isExpanded = false
                        }
                    }
                }
            }
            6 -> {
                val it = firstArg as FilterV14Fragment
                val view = secondArg as View?
                val maxHeight = it.dialogMaxHeight
                if (view != null) {
                    // The parent of the fragment's view is treated as the bottom sheet itself.
                    // BottomSheetBehavior.from throws if that parent has no BottomSheetBehavior in
                    // CoordinatorLayout params.
                    val rootView = view.parent as View
                    val bottomSheetBehavior = BottomSheetBehavior.from(rootView)
                    bottomSheetBehavior.setPeekHeight(maxHeight)
                }
                // The same maximum height is used both as the peek height and as the view's
                // height, so the sheet opens at its full size.
                ViewUtils.setViewHeight(maxHeight, view)
                val paramDataRV = it.paramDataRV
                if (paramDataRV != null) {
                    // The list and the range bar are only made visible after the heights are set.
                    LoaderUtils.updateVisibility(View.VISIBLE, paramDataRV)
                }
                val rangeBarLayout = it.rangeBarLayout
                if (rangeBarLayout != null) {
                    LoaderUtils.updateVisibility(View.VISIBLE, rangeBarLayout)
                }
            }
            7 -> {
                val it = firstArg as FilterV14Fragment
                val categoryItem = secondArg as FilterObject.FilterContainer
                val items = categoryItem.filterItemList
                val filterSize = items?.size ?: 0
                // A range needs more than two options; with two or fewer, the range bar layout is
                // hidden instead.
                if (filterSize > 2) {
                    it.rangeBar?.let { rangeBar: ZVerticalRangeBar ->
                        rangeBar.resetRange()
                        rangeBar.showPitstops = true
                        rangeBar.invalidate()
                        rangeBar.showPitstopLabels = true
                        rangeBar.invalidate()
                        rangeBar.setLineThickness(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                        rangeBar.setThumbSize(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBar.showSelectionText = false
                        rangeBar.selectionText = null
                        rangeBar.requestLayout()
                        rangeBar.setThumbColor(ResourceHelper.getColor(R.color.sushi_red_400))
                        rangeBar.setDisabledLineColor(ResourceHelper.getColor(R.color.sushi_grey_100))
                        rangeBar.setTypeFace(it.typeface)
                        rangeBar.setPitstopCount(filterSize)
                        val pitstopLabelsMap = HashMap<Int, String>()
                        val rangeColor = HashMap<Int, Int>()
                        var minActiveValue = Integer.MIN_VALUE
                        var maxActiveValue = Integer.MIN_VALUE
                        // Pitstops are 1-based: item j-1 feeds key j in both maps, so five items
                        // give keys 1..5.
                        for (j in 1..filterSize) {
                            val filterItem = items?.get(j - 1)
                            // minActiveValue takes the first applied index and maxActiveValue the
                            // last applied index after it. With items 2 and 4 applied, the range
                            // is 2..4; with only item 3 applied, max stays at MIN_VALUE and the
                            // fallback below picks 1..5.
                            if (filterItem?.isApplied == true) {
                                if (minActiveValue == Integer.MIN_VALUE) {
                                    minActiveValue = j
                                } else {
                                    maxActiveValue = j
                                }
                            }
                            pitstopLabelsMap[j] = filterItem?.textData?.text ?: ""
                            // An item with no active colour data resolves with an empty colour
                            // name and shade 0.
                            rangeColor[j] = ColorResolver(it.requireContext()).also {
                                it.colorName = filterItem?.activeColorData?.type ?: ""
                                it.shade = filterItem?.activeColorData?.tint?.toInt() ?: 0
                            }.resolveColor()
                        }
                        //by default the first and last pitstop active.
                        if (minActiveValue == Integer.MIN_VALUE ||
                            maxActiveValue == Integer.MIN_VALUE ||
                            minActiveValue >= maxActiveValue
                        ) {
                            minActiveValue = 1
                            maxActiveValue = filterSize
                        }
                        // A positive start or end from an earlier run is kept, so rebuilding the
                        // bar keeps the user's last range; 0 or less falls back to the values
                        // found above.
                        it.lastStartValue = it.lastStartValue.takeIf { it > 0 } ?: minActiveValue
                        it.lastEndValue = it.lastEndValue.takeIf { it > 0 } ?: maxActiveValue
                        rangeBar.setMinRestrictedValue(2)
                        rangeBar.setPitstopLabels(pitstopLabelsMap)
                        rangeBar.setRangeColor(rangeColor)
                        rangeBar.setRangeIndices(it.lastStartValue, it.lastEndValue)
                        it.rangeBarHeaderTitle?.run {
                            text =
                                FilterV14Fragment.getDiscountSubtitle(it.lastEndValue, filterSize, items)
                        }
                        // The listener gets the same items list, or an empty one if the list is
                        // null, so it can map pitstop indices back to filter items.
                        rangeBar.setRangeListener(FilterRangeBarSecondaryListener(it, items.orEmpty()))
                    }
                    it.rangeBarHeaderLabel?.run {
                        text = categoryItem.textData?.text ?: ""
                    }
                    // This runs after the block above, so whenever the bar exists, this title
                    // (from realEndValue - 1) replaces the one set from lastEndValue.
                    it.rangeBar?.let { bar ->
                        it.rangeBarHeaderTitle?.text =
                            FilterV14Fragment.getDiscountSubtitle(bar.realEndValue - 1, filterSize, items)
                    }
                    it.rangeBarLayout?.visibility = View.VISIBLE
                } else {
                    it.rangeBarLayout?.visibility = View.GONE
                }
            }
            8 -> {
                val activityWeakReference = firstArg as WeakReference<Activity?>?
                val dialog = secondArg as AlertDialog
                // The showing flag is cleared first, even when the dialog is not dismissed below.
                OfferPopupHelper.popupShowing = false
                // The activity is held only weakly, so it can be collected while this action
                // waits. A null or cleared reference makes both checks false, and the dialog is
                // left as it is.
                val activity: Activity? = activityWeakReference?.get()
                if (activity?.isDestroyed == false && activity?.isFinishing == false && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
            9 -> {
                val it = firstArg as FullScreenVideoPlayer2Activity
                val currentPlayed = secondArg as Int
                val view = it.videoContainer.getChildAt(0)
                if (view != null && view.height > 0) {
                    // Bottom padding of half the first child's height lets the last item scroll up
                    // further; an 800 px child gives 400 px of padding. It is skipped while no
                    // child is laid out.
                    it.videoContainer.setPadding(0, 0, 0, (view.height) / 2)
                }
                // Jumping to the item before the target and then smooth-scrolling to it keeps the
                // visible scroll to one short step instead of a long run through the list.
                it.videoContainer.scrollToPosition(currentPlayed - 1)
                it.videoContainer.smoothScrollToPosition(currentPlayed)
                it.updatePlayback(currentPlayed)
            }
            10 -> {
                val it = firstArg as CrystalFragmentV2
                val data = secondArg as DeliveryBgData2
                val isAdded = it.isAdded
                // The background is only updated while the fragment is attached and its activity
                // is neither finishing nor destroyed.
                if (isAdded) {
                    val activity: Activity? = it.activity
                    if (activity != null && !activity.isFinishing) {
                        if (activity.isDestroyed) {
                            return
                        }
                        // Each missing view counts as 0, so with no timeline only the toolbar
                        // height is used, for example 150 px.
                        val toolbarHeight = it.toolbar?.measuredHeight ?: 0
                        val statusBarHeight = it.timelineContainer?.measuredHeight ?: 0
                        val totalHeight = toolbarHeight + statusBarHeight
                        val bgHeight = totalHeight - (it.pendingColor ?: 0)
                        // Nothing is updated if the fragment has no view model.
                        it.viewModel?.updateDeliveryBackground(bgHeight, data, it.pendingColor)
                    }
                }
            }
            11 -> {
                val hiddenOffer = firstArg as CrystalOfferSnippetView
                val endAction = secondArg as Runnable
                AnimationHelper(null)
                // The listener is given endAction together with the view, so the follow-up work is
                // tied to this animator.
                val listener = OfferSnippetAnimatorListener(hiddenOffer, endAction)
                val objectAnimator = ViewAnimations.scaleXY(hiddenOffer, 200L, 1.toFloat(), 0.toFloat())
                objectAnimator.addListener(listener)
                // AccelerateInterpolator makes the shrink start slowly and finish fast.
                objectAnimator.interpolator = AccelerateInterpolator()
                objectAnimator.start()
            }
            12 -> {
                val it = firstArg as ViewGroup
                val toastView = secondArg as View
                // The transition has to begin before the view is removed; otherwise the removal
                // happens at once with no slide.
                TransitionManager.beginDelayedTransition(it, androidx.transition.Slide(48))
                it.removeView(toastView)
            }
            13 -> {
                val it = firstArg as BaseItemAnimator
                val moves = secondArg as ArrayList<BaseItemAnimator.MoveInfo>
                // remove returns false if this batch was already taken off the pending list, and
                // then the whole branch does nothing.
                if (it.pendingMovesList.remove(moves)) {
                    for (moveInfo in moves) {
                        val holder = moveInfo.holder
                        val fromX = moveInfo.fromX
                        val fromY = moveInfo.fromY
                        val toX = moveInfo.toX
                        val toY = moveInfo.toY
                        val itemView = holder.itemView
                        val toXDiff = toX - fromX
                        val toYDiff = toY - fromY
                        // Only an axis whose position changed is animated back to translation 0; a
                        // diff of 0 leaves that axis alone.
                        if (toXDiff != 0) {
                            ViewCompat.animate(itemView).translationX(0.toFloat())
                        }
                        if (toYDiff != 0) {
                            ViewCompat.animate(itemView).translationY(0.toFloat())
                        }
                        // The holder is recorded as a running move before start, so the animator's
                        // running state and its listener can find it.
                        it.moveAnimations.add(holder)
                        // ViewCompat.animate returns the view's single animator, so the
                        // translations set above, the duration and the listener all go to the one
                        // animation started here.
                        val animation = ViewCompat.animate(itemView)
                        animation.setDuration(it.getMoveDuration(holder))
                        animation.setListener(MoveAnimatorListener(it, holder, toXDiff, toYDiff, animation))
                        animation.start()
                    }
                    // The list is emptied after every move has started, so the same batch cannot
                    // start again.
                    moves.clear()
                }
            }
            14 -> {
                val it = firstArg as MultiCarouselView
                val items = secondArg as List<*>
                // The work is posted again onto the pager's own queue instead of being run here.
                it.viewPager.post(SwitchedActionRunnable(it, 11, items))
            }
            15 -> {
                val container = firstArg as Type12SnippetView.ViewHolder
                val data = secondArg as ImageData?
                // animationRatio by which the animation will be scaled to the container width
                val deviceWidth = container.containerView.width
                val animationRatio = data?.animationData?.width?.toFloat() ?: 1f
                // The animation width is a fraction of the container width, and the height comes
                // from the aspect ratio: 1080 × 0.5 = 540 px wide, and 540 / 1.5 = 360 px high.
                // With null data, both factors are 1 and the animation becomes a full-width
                // square.
                val scaledAnimationWidth = (deviceWidth * animationRatio).toInt()
                val ratio = data?.animationData?.heightRatio ?: 1f
                val scaledAnimationHeight = (scaledAnimationWidth / ratio).toInt()
                val animationLp = container.animationView?.layoutParams as? ConstraintLayout.LayoutParams
                animationLp?.let {
                    it.width = scaledAnimationWidth
                    it.height = scaledAnimationHeight
                }
                // Assigning the params back is what makes the view lay itself out again at the new
                // size before playing.
                container.animationView?.layoutParams = animationLp
                container.animationView?.playAnimation()
            }
            16 -> {
                val it = firstArg as ProgressSnippetType1View
                val progressAnimation = secondArg as ProgressAnimation
                // Starting the animation here means it runs on the bar only once this action
                // executes.
                it.progressBar.startAnimation(progressAnimation)
            }
            17 -> {
                val it = firstArg as TextFieldView
                val data = secondArg as TextFieldData
                val characterCountView = it.rootLayout
                val editText = it.inputField?.getEditText()
                // A missing input field or edit text counts as length 0.
                val editTextLength = editText?.length() ?: 0

                it.applyStyle(characterCountView, editTextLength, data.maxTextLength)
            }
            18 -> {
                val it = firstArg as ConstraintLayout
                val rootContainer = secondArg as TimelineType1View
                // Reads the height after layout; a 240 px container stretches the right icon
                // column to 240 px.
                val rootContainerHeight = it.height
                rootContainer.rightIconContainer?.let { iconContainer ->
                    val iconContainerLp = iconContainer.layoutParams
                    // Nothing changes if the icon container or its layout params are null.
                    iconContainerLp?.let { lp ->
                        lp.height = rootContainerHeight
                        iconContainer.layoutParams = lp
                    }
                }
            }
            19 -> {
                val it = firstArg as ViewPagerSnippetView<*, *, *, *>
                val data = secondArg as BaseViewPagerSnippetData<*>
                val dataLists = data.items
                // With null items, atLastItem is always false, so the pager only ever advances.
                // With four items and the pager on item 3, it wraps to 0.
                val atLastItem = dataLists != null && it.viewPager.currentItem == dataLists.size - 1
                if (atLastItem) {
                    // The count restarts at 0 and the dots are reattached at 0 so that they match
                    // the page the pager jumps back to.
                    it.autoScrollCount = 0
                    it.dotsIndicator.attachToViewPager(0, it.viewPager)
                    it.viewPager.setCurrentItem(0, true)
                } else {
                    // Prefix increment: a count of 2 becomes 3 and passes 3.
                    it.viewPager.setCurrentItem(++it.autoScrollCount, true)
                }
            }
            20 -> {
                val it = firstArg as HorizontalListOverlayViewHolder
                val animationItem = secondArg as AnimationData
                // The view is made visible before the animation loads, so it shows as soon as
                // playback starts.
                it.lottieView.visibility = View.VISIBLE
                it.lottieView.setAnimationFromUrl(animationItem.url)
                it.lottieView.playAnimation()
            }
            21 -> {
                val it = firstArg as RetryV2BottomSheetFragment
                val heightRatio = secondArg as Double
                // Throws if the fragment has no view yet.
                val rootView = it.view!!
                // Peek height is a fraction of the screen: 2000 px × 0.6 = 1200 px.
                val peekHeight = (getScreenHeight() * heightRatio).toInt()
                // The peek update is posted to the root view, so it runs after this action instead
                // of inside it.
                rootView.post(
                    CartDeferredAction(
                        it,
                        peekHeight,
                        rootView
                    )
                )
            }
            else -> {
                val actionItem = firstArg as ActionItemData
                val fragment = secondArg as ManageParentFragment
                when {
                    // A deeplink action data wins over any action type; it is only handled while
                    // the fragment has a context.
                    actionItem.actionData is DeeplinkActionData -> {
                        fragment.context?.let { mContext ->
                            UpiUtils.handleActionItem(mContext, actionItem)
                        }
                    }
                    // ignoreCase is false, so the action type must match exactly, including case.
                    actionItem.actionType.equals("open_qr_generic_bottom_sheet", false) -> {
                        // The QR sheet is fetched and opened by the view model, as
                        // ManageParentFragment.onActionSelected does for this action type.
                        fragment.sharedViewModel.updateAmountQRCode(null)
                    }
                    else -> {
                        // Every other action is handed to the shared view model unchanged.
                        fragment.sharedViewModel.actionItem(actionItem)
                    }
                }
            }
        }
    }
}
