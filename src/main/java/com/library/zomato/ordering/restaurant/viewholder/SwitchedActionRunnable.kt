/*
 * Runs one deferred UI step on a view, fragment, view model or animator, chosen by an integer id,
 * so that callers can post a single Runnable type to a view or handler instead of writing a
 * separate lambda for each step. The constructor only stores the target, the id and one argument.
 * All the work happens in run, which casts both values to the types expected for that id. A caller
 * that pairs an id with the wrong target or argument type gets a ClassCastException when the
 * runnable executes. Ids 0 through 20 each have a branch, and any other id falls through to the
 * wallet bottom sheet peek-height branch.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.application.zomato.ordertracking.OrderTrackingActionImpl
import com.application.zomato.tabbed.bottomnavigationbar.DeferredUiTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeBarListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.LoginStateTracker
import com.library.zomato.ordering.utils.OrderEvents
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.editiontsp.misc.views.EditionGenericBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BaseItemAnimator
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.min
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.upiui.customAlertPopup.LottieHideListener
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertPopupData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.upibind.upiui.popularbankview.ZPopularBankView
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.rechargeCart.bottomSheet.ZWalletCartBottomSheetFragment

/**
 * Runnable that performs one of several deferred UI actions, selected by [actionId],
 * on [target] using [argument].
 */
class SwitchedActionRunnable(
    val target: Any?,
    val actionId: Int,
    val argument: Any?
) : Runnable {
    /**
     * Does nothing until posted or called. It keeps no state between calls, so running the same
     * instance twice repeats the same step on the same target.
     */
    override fun run() {
        // Each branch casts target and argument without checks. Nullable casts (as X?) are used
        // only where the branch itself handles a null value.
        when (actionId) {
            0 -> {
                // Rotates the restaurant header's trailing blocks. When the header data is missing
                // or is not a RestaurantHeaderExtraData, the list is null and the size falls back
                // to 0.
                val holder = target as RestaurantBasicInfoViewHolder
                val data = argument as RestaurantBasicInfoRendererData
                val trailingBlocks = (data.restaurantBasicInfoData?.headerData?.data as RestaurantHeaderExtraData?)
                    ?.trailingBlocks as ArrayList<ZTrailingBlockData>?
                val size = (data.restaurantBasicInfoData?.headerData?.data as RestaurantHeaderExtraData?)
                    ?.trailingBlocks?.size ?: 0
                // The same null-safe chain is read twice, so the size always matches the list
                // passed here, or is 0 when that list is null.
                holder.scheduleTrailingRotation(size, trailingBlocks, true)
            }
            1 -> {
                // Builds the range-bar UI of the filter sheet from a filter container.
                val fragment = target as FilterV14Fragment
                val data = argument as FilterObject.FilterContainer
                val filters = data.filterItemList

                // The range bar needs more than two filter items; with two or fewer, or a null
                // list, its layout is hidden.
                if ((filters?.size ?: 0) > 2) {
                    // Inside this branch stepCount is at least 3, and the bar shows one tick per
                    // filter item.
                    val stepCount = filters?.size ?: 0

                    // All range-bar setup is skipped when the fragment has no range bar, but the
                    // header label and layout visibility below are still updated.
                    fragment.rangeBar?.let { rangeBarView ->
                        rangeBarView.reset()
                        rangeBarView.isBubblesEnabled = true
                        // Each invalidate follows a flag change (bubbles, then pitstops) so the
                        // bar redraws before the next group of setters.
                        rangeBarView.invalidate()
                        rangeBarView.setLineThickness(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
                        rangeBarView.setThumbSize(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                        rangeBarView.isPitstopsEnabled = true
                        rangeBarView.invalidate()
                        rangeBarView.setPitstopTextSize(
                            ResourceHelper.getDimensionPixelSize(R.dimen.z_spacing_10).toFloat()
                        )
                        rangeBarView.setThumbColor(ResourceHelper.getColor(R.color.sushi_red_400))
                        rangeBarView.setDisabledLineColor(ResourceHelper.getColor(R.color.sushi_grey_100))
                        rangeBarView.setTypeFace(fragment.typeface)
                        rangeBarView.setTickCount(stepCount)
                        // labels holds a bubble text for every tick. pitstopLabels holds text only
                        // at the first and last ticks, with every other key set to an empty
                        // string.
                        val labels = HashMap<Int, String>()
                        val pitstopLabels = HashMap<Int, String>()

                        // Ticks are 1-based: i runs from 1 to stepCount and reads filters[i - 1].
                        var i = 1
                        // Int.MIN_VALUE marks "not found yet". start becomes the first applied
                        // index, and each later applied item overwrites end, so end ends up as the
                        // last applied index.
                        var start = Int.MIN_VALUE
                        var end = Int.MIN_VALUE

                        // Always true here because stepCount is above 2. The loop exits through
                        // the i == stepCount break, not through this condition.
                        if (1 <= stepCount) {
                            while (true) {
                                val item = filters?.get(i - 1)
                                labels[i] = item?.textData?.text ?: ""

                                // Example: five items with items 2 and 4 applied gives start = 2
                                // and end = 4. With only item 3 applied, start = 3 and end stays
                                // MIN_VALUE.
                                if (item != null && item.isApplied) {
                                    if (start == Int.MIN_VALUE) {
                                        start = i
                                    } else {
                                        end = i
                                    }
                                }

                                when (i) {
                                    // Index 1 gets the container's top label and the last index
                                    // gets its bottom label, each defaulting to an empty string
                                    // when null.
                                    1 -> pitstopLabels[i] = data.topLabel ?: ""
                                    stepCount -> pitstopLabels[i] = data.bottomLabel ?: ""
                                    else -> pitstopLabels[i] = ""
                                }

                                if (i == stepCount) {
                                    break
                                }

                                i += 1
                            }
                        }

                        rangeBarView.setBubbleLabels(labels)
                        rangeBarView.setPitstopLabels(pitstopLabels)
                        rangeBarView.setRangeColor(null)

                        // Use the applied range only when it spans at least two distinct items
                        val hasAppliedRange = start != Int.MIN_VALUE && end != Int.MIN_VALUE && start < end

                        // Without a usable applied range the bar spans every tick. In the
                        // single-applied example above, the range is 1 to 5.
                        val rangeStart = if (hasAppliedRange) {
                            start
                        } else {
                            1
                        }

                        val rangeEnd = if (hasAppliedRange) {
                            end
                        } else {
                            stepCount
                        }

                        // A pending index already set above 0 on the fragment wins over the
                        // computed one, so a selection made earlier survives a rebuild. Only
                        // values of 0 or below are replaced.
                        fragment.pendingStartIndex = fragment.pendingStartIndex.takeIf { it > 0 } ?: rangeStart
                        fragment.pendingEndIndex = fragment.pendingEndIndex.takeIf { it > 0 } ?: rangeEnd

                        rangeBarView.setRange(fragment.pendingStartIndex, fragment.pendingEndIndex)
                        // The listener receives the filter list (empty if null) so it can map bar
                        // positions back to filter items.
                        rangeBarView.setRangeListener(FilterRangeBarListener(fragment, filters.orEmpty()))
                    }

                    fragment.rangeBarHeaderLabel?.setText(data.textData?.text ?: "")

                    // The bar's positions are set as 1-based indices above, and one is subtracted
                    // from each real value before it is passed, together with the filter list, to
                    // build the header subtitle.
                    fragment.rangeBar?.let { rangeBarView ->
                        fragment.rangeBarHeaderTitle?.setText(
                            FilterV14Fragment.getCftSubtitle(
                                rangeBarView.realStartValue - 1,
                                rangeBarView.realEndValue - 1,
                                filters
                            )
                        )
                    }

                    fragment.rangeBarLayout?.visibility = View.VISIBLE
                } else {
                    fragment.rangeBarLayout?.visibility = View.GONE
                }
            }
            2 -> {
                // Sizes an actions bottom sheet. The root view's parent must be the view that
                // carries the BottomSheetBehavior, or BottomSheetBehavior.from throws.
                val rootView = target as View
                val source = argument as ActionsBottomSheet

                val height = rootView.height
                // The peek height is capped at the screen height times the sheet's dimAmount.
                // Example: a 2000 px screen, a dimAmount of 0.5 and an 1400 px view give a 1000 px
                // peek height, and a 700 px view keeps 700.
                val peekHeight = min(height, (ViewUtils.getScreenHeight() * source.dimAmount).toInt())
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(peekHeight)
                val layoutParams = rootView.layoutParams
                // The same capped value is written to the root view's layout height.
                layoutParams.height = min(height, (ViewUtils.getScreenHeight() * source.dimAmount).toInt())
            }
            3 -> {
                val recyclerView = target as RecyclerView
                val items = argument as List<UniversalRvData>

                // The list is shown even when its adapter is not a UniversalAdapter, in which case
                // the items are not applied.
                recyclerView.visibility = View.VISIBLE
                (recyclerView.adapter as? UniversalAdapter)?.replaceItems(items)
            }
            4 -> {
                // After a gift cart payment succeeds, hides the success view and hands the
                // response's success action to the fragment's click handler.
                val fragment = target as GiftCartFragment
                val successData = argument as GiftCartPaymentStatusResponse

                fragment.paymentSuccessView?.visibility = View.GONE
                val data = successData.successAction
                fragment.handleClickAction(data)
            }
            5 -> {
                // A null tooltip skips the whole branch.
                val tooltip = target as TooltipViewData?
                val fragment = argument as CrystalFragmentV2

                if (tooltip != null) {
                    // The tooltip is shown only when the fragment is attached and its activity is
                    // neither finishing nor destroyed. The check is repeated below through a weak
                    // reference before the show call.
                    val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    if (addedFragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        OrderTrackingSDK.orderTracking
                        val fragmentReference = WeakReference<Fragment>(addedFragment)
                        // The tooltip anchors to the fragment's right button, and the fragment's
                        // alphaStart value, or 0 when it is null, is used as the offset.
                        val anchorView = fragment.rightButton
                        val title = tooltip.titleData?.text ?: ""
                        val buttonText = tooltip.rightButton?.text ?: ""
                        val offset = fragment.alphaStart
                        val pageSideSpacing =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
                        val tooltipEvents = OrderEvents

                        val referencedFragment = fragmentReference.get()?.takeIf { it.isAdded }
                        val referencedActivity = referencedFragment?.activity
                        if (referencedFragment != null && referencedActivity != null &&
                            !referencedActivity.isFinishing && !referencedActivity.isDestroyed
                        ) {
                            // The tooltip title and button text come from the tooltip data and
                            // default to empty strings.
                            OrderTrackingActionImpl.tooltipHelper.showTooltipImmediately(
                                referencedActivity,
                                anchorView,
                                title,
                                buttonText,
                                true,
                                true,
                                true,
                                false,
                                offset ?: 0.0f,
                                R.dimen.sushi_spacing_extra_negative,
                                pageSideSpacing,
                                null
                            )
                        }
                    }
                }
            }
            6 -> {
                // Shows the order-switch tooltip anchored to the header title, with the same
                // attached-and-alive guards as the branch above.
                val fragment = target as CrystalFragmentV2
                val templeData = argument as TooltipData?

                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                if (addedFragment != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    OrderTrackingSDK.orderTracking
                    val fragmentReference = WeakReference<Fragment>(addedFragment)
                    val anchorView = fragment.headerTitle
                    val titleText = templeData?.title?.text
                    val rightButtonText = templeData?.rightButton?.text
                    val offset = fragment.alphaStart
                    val pageSideSpacing =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat()
                    val tooltipEvents = LoginStateTracker()

                    val referencedFragment = fragmentReference.get()?.takeIf { it.isAdded }
                    val referencedActivity = referencedFragment?.activity
                    if (referencedFragment != null && referencedActivity != null &&
                        !referencedActivity.isFinishing && !referencedActivity.isDestroyed
                    ) {
                        val helper = OrderTrackingActionImpl.tooltipHelper
                        val context = referencedActivity
                        // Missing tooltip text falls back to string resources: the switch-order
                        // tour message for the title and "ok" for the button.
                        val title = titleText ?: referencedFragment.getString(R.string.tour_message_switch_order)
                        // This call differs from the branch above in its anchor view, its fallback
                        // texts and its dimension resource (sushi_spacing_micro instead of
                        // sushi_spacing_extra_negative).
                        helper.showTooltipImmediately(
                            context,
                            anchorView,
                            title,
                            rightButtonText ?: ResourceHelper.getString(R.string.ok),
                            true,
                            true,
                            true,
                            false,
                            offset ?: 0.0f,
                            R.dimen.sushi_spacing_micro,
                            pageSideSpacing,
                            null
                        )
                    }
                }
            }
            7 -> {
                // Turns a blocker into a view-model update according to its type. Types without a
                // case, and null types, do nothing.
                val data = target as BlockerData
                val vmImpl = argument as CrystalFragmentV2VMImpl

                when (data.type) {
                    // An alert blocker with no alert data posts nothing.
                    BlockerType.ALERT -> data.alert?.let { vmImpl.alertActionEvent.value = Event(it) }
                    BlockerType.APP_RATING -> vmImpl.progressLiveData.value = true
                    BlockerType.CLICK_ACTION -> vmImpl.handleRvAction(data.clickAction, null, null, null)
                    BlockerType.TOOLTIP -> {
                        // The tour tooltip is posted at most once per install, through the
                        // key_share_order_tour preference, and not at all once a child-order
                        // tooltip has been shown. Writing the flag and enabling polling happen
                        // only when the tooltip path is taken.
                        if (!SharedPrefs.getBoolean("key_share_order_tour", false) && !vmImpl.isChildOrderTooltipShown) {
                            data.tooltip?.let { vmImpl.tooltipEventLiveData.value = Event(it) }
                            SharedPrefs.putBoolean("key_share_order_tour", true)
                            vmImpl.isPolling = true
                        }
                    }
                    BlockerType.NOTIFICATION_PERMISSION -> vmImpl.visibilityLiveData.value = true
                    else -> {
                    }
                }
            }
            8 -> {
                // Sets the edition bottom sheet's peek height to the current height of its content
                // frame.
                val bottomSheetFragment = target as EditionGenericBottomSheet
                val bottomSheetView = argument as FrameLayout

                val height = bottomSheetView.height
                // The peek height is applied only when the dialog exists and contains the standard
                // design_bottom_sheet container.
                val bottomSheet = bottomSheetFragment.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(height)
                }
            }
            9 -> {
                // A null context skips the dismiss, and the dialog stays as it is.
                val context = target as Context?
                val dialog = argument as ToastDialog

                if (context != null && ToastDialog.canShowToast(context)) {
                    dialog.dismiss()
                }
            }
            10 -> {
                // Runs a change set that the animator queued earlier.
                val animator = target as BaseItemAnimator
                val changes = argument as ArrayList<BaseItemAnimator.ChangeInfo>

                // Removing the set before animating makes this a one-shot step: if the set was
                // already taken out, remove returns false and nothing is animated. The list is
                // cleared afterwards, so a second run of this runnable finds nothing.
                if (animator.pendingChangeSets.remove(changes)) {
                    changes.forEach { change ->
                        animator.animateChange(change)
                    }
                    changes.clear()
                }
            }
            11 -> {
                // Auto-advances the carousel, where the list's size is the number of pages.
                val carouselView = target as MultiCarouselView
                val list = argument as List<*>

                // On the last page the carousel wraps to page 0, and the indicator is attached
                // again at position 0 before the smooth scroll.
                if (carouselView.viewPager.currentItem == list.size - 1) {
                    carouselView.currentPage = 0
                    carouselView.indicator.attachToViewPager(0, carouselView.viewPager)
                    carouselView.viewPager.setCurrentItem(0, true)
                } else {
                    val viewPager = carouselView.viewPager
                    val currentPage = carouselView.currentPage
                    // Away from the last page, the stored currentPage goes up by one, and
                    // setCurrentItem is called with the value read before that increment.
                    carouselView.currentPage = currentPage + 1
                    viewPager.setCurrentItem(currentPage, true)
                }
            }
            12 -> {
                val snippetView = target as ImageTextSnippetType14View
                // The left margin comes wrapped in an IntRef, so this step reads whatever value
                // the ref holds when it runs, not the value it held when the step was posted.
                val leftMargin = argument as Ref.IntRef

                (snippetView.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { margins ->
                    margins.setMargins(leftMargin.element, margins.topMargin, margins.marginEnd, margins.bottomMargin)
                    snippetView.imageContainer?.layoutParams = margins
                }
            }
            13 -> {
                // Sizes the Lottie view after measurement, since measuredHeight is 0 before
                // layout.
                val snippetView = target as ZV2ImageTextSnippetType53
                val imageData = argument as ImageData

                val height = snippetView.lottieView.measuredHeight.toFloat()
                // Width is the measured height times the animation's heightRatio, and is square
                // when there is no ratio. Example: a height of 120 px and a ratio of 1.5 give 180
                // px, truncated by toInt.
                val width = height * (imageData.animationData?.heightRatio ?: 1.0f)

                val lottieView = snippetView.lottieView
                val layoutParams = lottieView.layoutParams
                layoutParams.width = width.toInt()
                lottieView.layoutParams = layoutParams
            }
            14 -> {
                val snippetView = target as V2ImageTextSnippetView
                val imageData = argument as V2ImageTextSnippetDataType56?

                val bgColor = snippetView.context.resolveColorData(imageData?.bgColor)
                    ?: snippetView.resources.getColor(R.color.sushi_white)
                // The radius is half the view's height, which rounds the ends fully into a pill
                // shape. Example: a 41 px tall view gets a radius of 20 px because of integer
                // division.
                val radius = (snippetView.height / 2).toFloat()
                val borderColor = snippetView.context.resolveColorData(imageData?.borderColor)
                    ?: snippetView.resources.getColor(R.color.sushi_grey_400)
                val borderWeight = snippetView.context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                setRectBackgroundWithDefaults(snippetView, bgColor, radius, borderColor, borderWeight)
            }
            15 -> {
                // Must run after the image has been laid out: before layout its height is 0, which
                // gives a text size of 0.
                val icon = target as ZIconFontTextView
                val image = argument as ZRoundedImageView

                // The icon's text size is a fifth of the image height in pixels
                // (COMPLEX_UNIT_PX), using integer division. For example, an image 100 px tall
                // gives 20 px.
                val size = image.height / 5
                icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
            16 -> {
                val fragment = target as RetryFragment
                val bottomSheet = argument as View

                // The peek height is the screen height times the fragment's peekRatio, truncated.
                // Example: 2000 px × 0.6 gives 1200. It is applied through a second post to the
                // bottom sheet view.
                val value = getScreenHeight() * fragment.peekRatio
                bottomSheet.post(DeferredUiTask(fragment, value.toInt(), bottomSheet))
            }
            17 -> {
                val fragment = target as UpiGenericFormFragment
                val isVisible = argument as Boolean

                val overlayContainer = fragment.overlayContainer

                // A true argument shows the overlay and false hides it. A fragment without an
                // overlay container ignores the call.
                overlayContainer?.visibility = if (!isVisible) View.GONE else View.VISIBLE
            }
            18 -> {
                val fragment = target as PayInfoPageFragment
                val cleanAmount = argument as String

                // The debounced amount update, as AmountTextWatcher posts it.
                fragment.viewModel.updateEnteredAmount(cleanAmount)
            }
            19 -> {
                // A null animation view skips the branch.
                val lottieAnimationView = target as LottieAnimationView?
                val data = argument as UpiCustomAlertPopupData

                lottieAnimationView?.apply {
                    // The view is made visible first and hidden again when there is no confetti
                    // URL, so it ends up visible only while an animation is set.
                    visibility = View.VISIBLE
                    if (data.overlayConfettiAnimation?.url?.isNotEmpty() == true) {
                        setAnimationFromUrl(data.overlayConfettiAnimation?.url)
                        playAnimation()
                        // The listener is attached after playAnimation, holding this view so that
                        // it can hide it.
                        addAnimatorListener(LottieHideListener(this))
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            20 -> {
                val bankView = target as ZPopularBankView
                val bankData = argument as PopularBankViewData
                // Delegates to the view class's static binder, with the view and its data passed
                // as arguments.
                ZPopularBankView.bindBottomTag(bankView, bankData)
            }
            else -> {
                // Fallback for every id outside 0 to 20: the target is treated as the wallet cart
                // bottom sheet view, and a null target does nothing.
                val view = target as View?

                if (view != null) {
                    // The peek height is the screen height times the wallet sheet's fixed ratio,
                    // truncated. The same value is passed to both the bottom-sheet utility and the
                    // keyboard utility.
                    val peekHeight = (getScreenHeight() * ZWalletCartBottomSheetFragment.PEEK_HEIGHT_RATIO).toInt()
                    ZWalletUtil.setBottomSheetPeekHeight(peekHeight, view)
                    KeyboardUtils.applyPeekHeight(peekHeight, view)
                }
            }
        }
    }
}
