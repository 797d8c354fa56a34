/*
 * Tracks which list items are visible and runs their animations for a RecyclerView backed by a
 * UniversalAdapter. A one-shot flag is shared by startBaseAnimScrollCallback and
 * notifyCompletelyVisibleItemEvent, so only the first of them to get a non-null adapter starts
 * visibility tracking. Visibility changes add or remove a pauser key on an item's base animation
 * data and then post a notifier to the container. Lifecycle events and visible-fraction queries go
 * to one shared dispatcher. applyUpdateAnimation builds replacement items, picks an item animator
 * whose target bounds come from the screen width, and then swaps the matching item in place.
 */
package com.library.zomato.ordering.home

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.application.zomato.R
import com.application.zomato.app.orderkit.OrderActionRunnable
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenAware
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ScaleWithSlideItemAnimator
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.RVItemAnimatorType
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.interfaces.AnimController
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.data.interfaces.ThresholdRange
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetNActions
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.RvItemDataSetter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ToolTipDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlin.math.ceil

class HomeBaseAnimController :
    AnimController,
    LifecycleEventNotifier {

    /**
     * Set by the first call with an adapter to startBaseAnimScrollCallback or
     * notifyCompletelyVisibleItemEvent; while it is true, both return without doing anything.
     */
    var animationStarted: Boolean = false
    /**
     * Every notifyLifecycleEvent and getVisibleFraction call on this controller is forwarded to
     * this one dispatcher.
     */
    val visibilityDelegate = LifecycleEventDispatcher()
    var animatingPosition = RecyclerView.NO_POSITION

    var isItemAnimating = androidx.lifecycle.MutableLiveData<Boolean>()
    val minVisibilityRatio = 0.6f
    val excludeAreaRatio = 0.1f

    /**
     * A ThresholdRange that starts at excludeAreaRatio (0.1) and ends at minVisibilityRatio (0.6).
     */
    val baseAnimCallback = object : ThresholdRange {
        override val thresholdStart: Float = excludeAreaRatio
        override val thresholdEnd: Float = minVisibilityRatio
    }

    /**
     * Only items that are BaseAnimDataHolder get their pauser set changed, but the notifier is
     * posted for every position. post queues it on the view's message queue, so it runs after this
     * call returns.
     */
    fun notifyAnimationState(
        position: Int,
        isVisible: Boolean,
        adapter: UniversalAdapter,
        container: RecyclerView
    ) {
        val animDataHolder = adapter.getItem(position) as? BaseAnimDataHolder
        if (isVisible) {
            animDataHolder?.baseAnimData?.animationPauserSet?.remove(
                "animation_pauser_completely_visible"
            )
        } else {
            animDataHolder?.baseAnimData?.animationPauserSet?.add("animation_pauser_completely_visible")
        }

        container.post(
            CompletelyVisibleNotifier(
                adapter,
                position,
                isVisible
            )
        )
    }

    /**
     * indexOfFirst gives -1 when no Identifiable item has this id, and the takeIf drops that, so
     * nothing is notified. A null itemId matches only items whose id is also null.
     */
    fun notifyItemNotCompletelyVisible(
        adapter: UniversalAdapter,
        itemId: String?
    ) {
        val position = adapter.items.indexOfFirst {
            it is Identifiable &&
                    it.id == itemId
        }
        val safePosition = position.takeIf { it in adapter.items.indices }
        safePosition?.let {
            adapter.notifyItemChanged(
                it,
                CompletelyVisiblePayload(
                    false
                )
            )
        }
    }

    /**
     * Writes false under the key "SHOULD_SHOW_TOOLTIP." plus the tooltip id; for tooltip id t1 the
     * key is SHOULD_SHOW_TOOLTIP.t1. Nothing is written if no item matches or the tooltip data or
     * its id is null.
     */
    fun dismissTooltipForItem(adapter: UniversalAdapter, itemId: String?) {
        val toolTipDatum = adapter.items.firstOrNull {
            it is ToolTipDataProvider &&
                    (it as? Identifiable)?.id == itemId
        }

        val toolTipId = (toolTipDatum as? ToolTipDataProvider)?.toolTipData?.id
        if (toolTipId != null) {
            SharedPrefs.putBoolean("SHOULD_SHOW_TOOLTIP.$toolTipId", false)
        }
    }

    // The search page's icon tap makes the same two calls under these names (Home calls the two
    // above at the same point).
    fun resetIconStates(adapter: UniversalAdapter, itemId: String?) = notifyItemNotCompletelyVisible(adapter, itemId)

    fun updateIconState(adapter: UniversalAdapter, itemId: String?) = dismissTooltipForItem(adapter, itemId)

    /**
     * The flag is set before the callback is built, so every later call returns early. The
     * baseAnimCallback parameter, not the field of the same name, becomes
     * animationStartHeightRatio. topView is always null here, and the callback is invoked once
     * through runAfterLayout instead of directly.
     */
    fun startBaseAnimScrollCallback(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter?,
        baseAnimCallback: ThresholdRange?
    ) {
        if (animationStarted || adapter == null) return

        animationStarted = true
        val scrollCallback = ScrollBaseAnimCallback(
            recyclerView,
            adapter ?: return,
            controller = this,
            topView = null,
            animationStartHeightRatio = baseAnimCallback
        )
        recyclerView.runAfterLayout { scrollCallback(recyclerView) }
    }

    /**
     * Replacement items come from curating data when it is present, otherwise from rvItemData
     * alone. If both are absent, the animator is still installed but no item is swapped.
     */
    fun applyUpdateAnimation(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        updateSnippetActionData: UpdateSnippetActionData
    ) {
        var newList: ArrayList<UniversalRvData>? = null
        val data = updateSnippetActionData.data
        if (data != null) {
            newList = SearchSnippetCurator.curateSnippets(
                snippets = listOf(data)
            )
        } else {
            val rvItemData = updateSnippetActionData.rvItemData
            if (rvItemData != null) {
                newList = arrayListOf(rvItemData)
            }
        }
        val id = updateSnippetActionData.id ?: updateSnippetActionData.data?.layoutData?.id
        // The id comes from the action, falling back to the layout id of its data. When nothing
        // matches, position is -1 and the swap at the end is skipped.
        val position = adapter.items.indexOfFirst {
            it is Identifiable &&
                    it.id == id
        }

        val animation = updateSnippetActionData.updateAnimation
        val animator: RecyclerView.ItemAnimator
        if (animation != null) {
            val targetBounds = Rect()
            // This default is used whenever the chosen branch finds no items-per-screen value.
            var visibleChildCount = 2.1f
            when (animation.type) {
                RVItemAnimatorType.RIGHT_TO_LEFT -> {
                    // The top edge sits below the new list's first header: its height (or size18
                    // when that height is not positive) plus size_32. The header's
                    // noOfItemsPerScreen, when set, replaces the visible count.
                    newList?.filterIsInstance<SnippetHeaderType4DataV2>()?.firstOrNull()?.let { header ->

                        val headerHeight = header.height.takeIf { it > 0 } ?: getDimenPixels(R.dimen.size18, recyclerView.context)

                        val topPadding = getDimenPixels(R.dimen.size_32, recyclerView.context)
                        targetBounds.top = headerHeight + topPadding
                        visibleChildCount = header.noOfItemsPerScreen?.toFloat() ?: visibleChildCount
                    }

                    // If there is no HorizontalRvData or its itemsHeight is not positive, the
                    // bounds have zero height.
                    targetBounds.bottom = targetBounds.top +
                            (newList?.filterIsInstance<HorizontalRvData>()?.firstOrNull()?.itemsHeight?.takeIf { it > 0 } ?: 0)
                }

                // Here the bounds come from the item currently at position, not from the new list.
                // If that item is not ItemsPerScreenAware, bottom stays 0.
                RVItemAnimatorType.LEFT_TO_RIGHT -> {
                    targetBounds.top = 0
                    val item = getItemAt(position, adapter.items) as? ItemsPerScreenAware
                    item?.let {
                        targetBounds.bottom = it.height
                        item.noOfItemsPerScreen?.let {
                            visibleChildCount = it.toFloat()
                        }
                    }
                }

                else -> {
                    // Other animation types mark top and bottom as -1.
                    targetBounds.top = -1
                    targetBounds.bottom = -1
                }
            }
            val screenWidth = recyclerView.context.getScreenWidthPx()
            val separatorPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
            // ceil makes a partly visible child reserve a full padding. For example, with a 1080
            // px screen, 24 px padding and 2.1 children: ceil gives 3, so 72 px is reserved, and
            // (1080 - 72) / 2.1 = 480 px wide.
            val separatorPaddingTotal = ceil(visibleChildCount).toInt() * separatorPadding
            val targetWidth = ((screenWidth - separatorPaddingTotal) / visibleChildCount).toInt()
            targetBounds.left = 0
            targetBounds.right = targetWidth
            // The RecyclerView must also be a Container; otherwise this cast throws
            // ClassCastException.
            val container = recyclerView as Container
            // setOnTouchListener replaces any touch listener set on this RecyclerView earlier.
            recyclerView.setOnTouchListener(ItemAnimatorResetTouchListener(container))
            // The animator runs for 300 ms. ScaleSlideCallback receives targetWidth as its index.
            animator = ScaleWithSlideItemAnimator(
                duration = 300L,
                targetView = ScaleWithSlideItemAnimator.TargetView(
                    targetBounds,
                    visibleChildCount
                ),
                callback = ScaleSlideCallback(adapter, container, targetWidth)
            )

        } else {
            animator = DefaultItemAnimator()
        }


        // The animator is set before the items change, so the insert and remove below run under
        // it.
        recyclerView.itemAnimator = animator
        // Each RvItemDataSetter in the new list receives the item it is about to replace.
        newList?.forEach {
            if (it is RvItemDataSetter) {
                it.rvItemData = getItemAt(position, adapter.items)
            }
        }

        // The new items are inserted first, which shifts the old item down by their count, and
        // then it is removed. For example, with position 4 and two new items, they land at 4 and 5
        // and the old item, now at 6, is removed.
        newList?.takeIf { position >= 0 }?.let {
            val itemSize = it.size
            adapter.insertItems(position, it)
            adapter.removeAt(position + itemSize)
        }
    }

    /**
     * This shares animationStarted with startBaseAnimScrollCallback. With a null container, the
     * flag is still set, but nothing is scheduled.
     */
    override suspend fun notifyCompletelyVisibleItemEvent(
        container: Container?,
        adapter: UniversalAdapter?,
        itemView: View?,
        dimensionProvider: (View) -> Int,
        fractionProvider: (View) -> Float,
        onCompletelyVisibleItem: (Int) -> Unit
    ) {
        if (animationStarted || adapter == null) return

        animationStarted = true

        container?.invokeOnVisibleRange(
            NotifyCompletelyVisibleItemsLambda(
                adapter ?: return, container, this, itemView, dimensionProvider,
                fractionProvider, onCompletelyVisibleItem
            )
        )
    }

    /**
     * Passes every argument through unchanged to visibilityDelegate.
     */
    override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter,
        container: Container,
        itemView: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float
    ) {
        visibilityDelegate.notifyLifecycleEvent(
            type,
            adapter,
            container,
            itemView,
            excludeArea,
            minVisibilityRange
        )
    }

    override fun getVisibleFraction(child: View): Float {
        return visibilityDelegate.getVisibleFraction(child)
    }

    /**
     * Animator hooks: ResCardV2Type3View views are animated towards the target bounds, while
     * header and tag layouts only fade.
     */
    class ScaleSlideCallback(
        private val adapter: UniversalAdapter,
        private val container: Container,
        private val index: Int
    ) : ScaleWithSlideItemAnimator.AnimationCallback {

        override fun shouldAnimateTarget(view: View?): Boolean = view is ResCardV2Type3View

        override fun shouldFadeOnly(view: View?): Boolean = view is HeaderSnippetNActions || view is ZTagLayout5

        /**
         * Only rows whose item is HorizontalRvData post an OrderActionRunnable, with the received
         * index and 1.
         */
        override fun onAddStarting(holder: RecyclerView.ViewHolder) {
            if (getItemAt(holder.bindingAdapterPosition, adapter.items) is HorizontalRvData) {
                container.post(
                    OrderActionRunnable(holder, container, adapter, index, 1)
                )
            }
        }

        override fun onAddFinished(holder: RecyclerView.ViewHolder) = Unit

        /**
         * Acts only on ResCardV2Type3View. It turns off auto-scroll when the view is also a
         * ZV2ResCardCarouselType3, then applies ApiRequestPayload(false).
         */
        override fun onRemoveStarting(holder: RecyclerView.ViewHolder) {
            if (holder.itemView is ResCardV2Type3View) {
                (holder.itemView as? ZV2ResCardCarouselType3)?.setAutoScroll(false)
                (holder.itemView as? ResCardV2Type3View)?.applyPayload(ApiRequestPayload(false))
            }
        }

        /**
         * On cancel, only the payload is applied; auto-scroll is left as it was.
         */
        override fun onAnimationCancelled(holder: RecyclerView.ViewHolder) {
            if (holder.itemView is ResCardV2Type3View) {
                (holder.itemView as? ResCardV2Type3View)?.applyPayload(ApiRequestPayload(false))
            }
        }
    }
}
