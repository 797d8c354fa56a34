/*
 * A RecyclerView that shows a chat conversation held in an externally assigned UniversalAdapter,
 * and lets callers find, update and query bubbles in that list by message id. Lookups scan
 * chatAdapter's items linearly, and updates mutate the found bubble in place before asking the
 * adapter to rebind that one position with a payload. setupSwipeToReply attaches an
 * ItemTouchHelper whose callback decides per bubble which swipe directions are allowed and draws
 * an animated reply icon. Scroll and unread changes are reported through the optional
 * ChatInteraction, and every method quietly does nothing or returns null while chatAdapter is
 * unset.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ChatCollectionData
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.SystemMessageType1Data
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.scrollRecyclerBy
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.min

class ChatWindow @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ChatInteraction? = null,
) : RecyclerView(ctx, attrs, defStyle) {
    private val context = ctx
    /**
     * Must be assigned before the lookup, update and query methods can find anything.
     */
    var chatAdapter: UniversalAdapter? = null
    /**
     * Cleared by scrollToLast, which then reports a count of 0 to the interaction.
     */
    var unreadCount: Int = 0
    /**
     * When true, isAtBottom reports true even if the list could still scroll down.
     */
    var stickToBottom = true
    var updateCounter = AtomicInteger(0)
    val prefetchThreshold = 5

    /**
     * The swipe-to-reply callback as SwipeTouchListener sees it: whether the touch was released,
     * and the full swipe distance in dp.
     */
    abstract class SwipeCallback : ItemTouchHelper.Callback() {
        /**
         * Public so the touch listener installed during a swipe can read and set it.
         */
        var swipeReleased = false
        /**
         * Given in dp; the swipe callback here returns its 60 dp swipe threshold.
         */
        abstract val maxSwipeDistance: Float
    }

    interface ChatInteraction {
        fun onBubbleLeftSwiped(item: BaseBubbleData)

        fun onBubbleRightSwiped(item: BaseBubbleData)

        fun chatWindowReachedTop()

        fun isSwipeToReplyEnabled(): Boolean

        fun isReplyEnabled(): Boolean

        fun chatWindowNewMessageArrived(messageCount: Int)

        fun chatWindowScrolledUp(reachedThreshold: Boolean)
    }

    companion object {
        /**
         * Lives in the companion, so a change here is seen by every ChatWindow instance.
         */
        var defaultPageSize = 20
    }

    /**
     * Linear scan from the top that returns the first bubble whose messageId matches, together
     * with its adapter position. It returns null when no adapter is set or nothing matches. Items
     * that are not BaseBubbleData are skipped.
     */
    fun findBubbleIndexByMessageId(messageID: String): Pair<Int, BaseBubbleData>? {
        val items = chatAdapter?.items ?: return null
        items.forEachIndexed { index, item ->
            val bubble = (item as? BaseBubbleData)
            if (bubble != null && bubble.messageId == messageID) {
                return Pair(index, bubble)
            }
        }
        return null
    }

    /**
     * Same scan as findBubbleIndexByMessageId but matches on internalMessageId. An empty id
     * returns null before any scan.
     */
    fun findBubbleIndexByInternalMessageId(messageID: String): Pair<Int, BaseBubbleData>? {
        if (messageID == "") {
            return null
        }
        val items = chatAdapter?.items ?: return null
        items.forEachIndexed { index, item ->
            val bubble = (item as? BaseBubbleData)
            if (bubble != null && bubble.internalMessageId == messageID) {
                return Pair(index, bubble)
            }
        }
        return null
    }

    /**
     * Inner class, so every instance holds a reference to its ChatWindow.
     */
    inner class MessageDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun isSameItem(
            oldItem: UniversalRvData,
            newItem: UniversalRvData,
        ): Boolean {
            // Two bubbles count as the same item only when timestamp, delivery status and both
            // last-message flags all match. Any other pair of items, including a bubble compared
            // with a non-bubble, falls through to true.
            if (oldItem is BaseBubbleData && newItem is BaseBubbleData) {
                return (oldItem.timestamp == newItem.timestamp &&
                    oldItem.deliveryStatus == newItem.deliveryStatus &&
                    oldItem.isLastMessageInCollection == newItem.isLastMessageInCollection &&
                    oldItem.isLastMessageInWindow == newItem.isLastMessageInWindow)
            }
            return true
        }

        override fun isSameContent(
            oldItem: UniversalRvData,
            newItem: UniversalRvData,
        ): Boolean {
            // Content counts as equal only for two ChatCollectionData items with the same
            // messageId; every other pair reports changed content.
            if (oldItem is ChatCollectionData && newItem is ChatCollectionData) {
                return oldItem.messageId == newItem.messageId
            }
            return false
        }
    }

    /**
     * canScrollVertically(1) is false once the last row is fully shown.
     */
    fun isAtBottom(): Boolean = !canScrollVertically(1) || stickToBottom

    /**
     * Sets up swipe-to-reply functionality for the chat window
     */
    fun setupSwipeToReply() {
        // All animation state below lives in this one callback object, so it is shared by
        // whichever bubble is being swiped at the moment.
        val swipeCallback =
            object : SwipeCallback() {
                private var swipeProgress = 0f

                private var lastFrameTime = 0L

                private var iconSize = 12

                private var swipeIcon: Drawable? = null

                // In dp; converted with getDensityPixels wherever it is compared against a pixel
                // translation.
                private val swipeThreshold = 60f

                override val maxSwipeDistance: Float
                    get() = swipeThreshold

                private var suppressNextDrag = false

                override fun onChildDraw(
                    canvas: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean,
                ) {
                    var dXCrossedThreshold = false

                    // A new SwipeTouchListener replaces the previous one on every swipe-state
                    // frame, so it always refers to the view holder currently being swiped.
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        recyclerView.setOnTouchListener(
                            SwipeTouchListener(
                                this,
                                viewHolder,
                                this@ChatWindow,
                            ),
                        )
                    }
                    // Refresh the icon and move the item only while within the swipe threshold
                    if (abs(viewHolder.itemView.translationX) < getDensityPixels(swipeThreshold)) {
                        // The icon is chosen by the side the item has moved toward: zero or
                        // positive translation picks the right-swipe icon, negative picks the left
                        // one.
                        val baseBubble = chatAdapter?.getItem(viewHolder.bindingAdapterPosition)

                        if (baseBubble is BaseBubbleData) {
                            swipeIcon =
                                if (viewHolder.itemView.translationX >= 0) {
                                    ResourceHelper.getDrawable(R.drawable.chat_ui_right_swipe_icon)
                                } else {
                                    ResourceHelper.getDrawable(R.drawable.chat_ui_left_swipe_icon)
                                }
                        }
                        // Calling super only below the threshold stops the item's translation from
                        // being updated once it reaches 60 dp, so the bubble stays at about that
                        // offset.
                        super.onChildDraw(
                            canvas,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive,
                        )
                    }

                    // Draw the swipe icon if it exists
                    swipeIcon?.let { icon ->
                        val isRight = (viewHolder.itemView.translationX > 0)
                        val diffX = viewHolder.itemView.translationX

                        // Calculate time-based animation using system time
                        val currentTime = System.currentTimeMillis()

                        // lastFrameTime starts at 0, so the first gap is huge. The cap keeps each
                        // step to at most 17 ms, and each step adds or removes at most 17/180,
                        // about 0.094 of progress.
                        val frameTime = min(17L, currentTime - lastFrameTime)
                        lastFrameTime = currentTime

                        // The progress advances over time once the swipe crosses 40% of the threshold
                        if (abs(diffX) >= getDensityPixels(swipeThreshold * 0.4f)) {
                            // The check is against 40% of the threshold, which is 24 dp.
                            dXCrossedThreshold = true
                        }
                        val totalAnimationTime = 180f
                        if (dXCrossedThreshold) {
                            if (swipeProgress < 1.0f) {
                                // Swipe is progressing - animate forward based on time
                                swipeProgress += frameTime / totalAnimationTime
                                if (swipeProgress > 1.0f) {
                                    swipeProgress = 1.0f
                                } else {
                                    viewHolder.itemView.invalidate()
                                }
                            }
                        } else {
                            // Swipe is reversing - check if we need to reset
                            val reversingSwipe =
                                (isRight && diffX <= 0) || (!isRight && diffX >= 0)

                            if (reversingSwipe) {
                                // Reset animation when swipe is reversing
                                swipeProgress = 0f
                            } else if (swipeProgress > 0) {
                                // Continue animating in reverse as swipe resets
                                swipeProgress -= frameTime / totalAnimationTime
                                // Values under 0.1 snap to 0, which ends the backward animation
                                // without drawing a tiny sliver of icon.
                                if (swipeProgress < 0.1f) {
                                    swipeProgress = 0f
                                } else {
                                    viewHolder.itemView.invalidate()
                                }
                            }
                        }

                        // Calculate icon size based on swipe progress for the growing/shrinking effect
                        val scaleFactor: Float =
                            if (dXCrossedThreshold) {
                                // Past the 24 dp mark the icon grows to 1.2 times its size by
                                // progress 0.8 and then settles back to 1.0 at progress 1. For
                                // example, progress 0.4 gives 0.6, and 0.9 gives 1.2 - 0.2 * 0.5 =
                                // 1.1.
                                if (swipeProgress <= 0.8f) {
                                    1.2f * (swipeProgress / 0.8f)
                                } else {
                                    val animProgress = (swipeProgress - 0.8f) / 0.2f
                                    1.2f - (0.2f * animProgress)
                                }
                            } else {
                                swipeProgress
                            }

                        // Calculate icon opacity based on swipe progress
                        // First 80% (0-0.8): fade in/maximal opacity
                        // Last 20% (0.8-1.0): animation phase - maintain maximal visible opacity
                        val alphaFactor: Float =
                            if (dXCrossedThreshold) {
                                // Alpha reaches full 255 at progress 0.8 when past the mark; for
                                // example, 0.4 gives 127.5, cast to 127. Below the mark it scales
                                // linearly, so 0.4 gives 102.
                                val alphaProgress = swipeProgress / 0.8f
                                min(255f, 255 * alphaProgress)
                            } else {
                                min(255f, 255 * swipeProgress)
                            }

                        // The drawable is shared with later draws, so its alpha is restored to 255
                        // once this frame's draw is done.
                        icon.alpha = alphaFactor.toInt()

                        // Calculate X position to animate the icon from left to right
                        // The position changes directly with the swipe distance rather than time
                        val iconX =
                            if (abs(diffX) > getDensityPixels(swipeThreshold)) {
                                // Once we exceed the threshold, keep icon at the threshold position
                                getDensityPixels(swipeThreshold) / 2
                            } else {
                                // Map the swipe distance to icon position - linear motion relative to swipe
                                (abs(diffX) / 2).toInt()
                            }

                        // Calculate Y position (center vertically in the item)
                        val iconY =
                            viewHolder.itemView.top +
                                viewHolder.itemView.measuredHeight / 2

                        // Set bounds with the animated scale factor
                        val left = iconX - toPixels(iconSize) * scaleFactor
                        // Bounds form a square of half-side toPixels(iconSize) times scaleFactor
                        // around (iconX, iconY). At scale 0 it collapses to a point.
                        val top = iconY - toPixels(iconSize) * scaleFactor
                        val right = iconX + toPixels(iconSize) * scaleFactor
                        val bottom = iconY + toPixels(iconSize) * scaleFactor

                        icon.setBounds(
                            left.toInt(),
                            top.toInt(),
                            right.toInt(),
                            bottom.toInt(),
                        )

                        // Draw the animated icon
                        icon.draw(canvas)

                        // Reset icon alpha for next draw
                        icon.alpha = 255
                    }
                }

                override fun convertToAbsoluteDirection(
                    state: Int,
                    direction: Int,
                ): Int {
                    // A set flag vetoes the direction once and is then cleared
                    if (suppressNextDrag) {
                        // The flag is cleared before returning, so only one call is vetoed.
                        suppressNextDrag = false
                        return 0
                    }
                    return super.convertToAbsoluteDirection(state, direction)
                }

                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                ): Int {
                    // Left swipe is allowed only on SENDER bubbles when swipe-to-reply is enabled.
                    // Right swipe is allowed on any bubble when reply is enabled. Bubbles still
                    // sending or that failed get neither direction.
                    val data = chatAdapter?.getItem(viewHolder.bindingAdapterPosition)
                    var dragFlags = 0
                    if (data is BaseBubbleData &&
                        interaction?.isSwipeToReplyEnabled() == true &&
                        data.owner?.ownerType == OwnerType.SENDER &&
                        data.deliveryStatus != DeliveryStatus.FAILED &&
                        data.deliveryStatus != DeliveryStatus.SENDING
                    ) {
                        dragFlags = ItemTouchHelper.LEFT
                    }
                    if (data is BaseBubbleData &&
                        interaction?.isReplyEnabled() == true &&
                        data.deliveryStatus != DeliveryStatus.FAILED &&
                        data.deliveryStatus != DeliveryStatus.SENDING
                    ) {
                        dragFlags = dragFlags or ItemTouchHelper.RIGHT
                    }
                    // The same direction bits fill both the idle range (shift 0) and the swipe
                    // range (shift 8), with no drag range. For example, LEFT|RIGHT = 12 gives 12 |
                    // 3072 = 3084.
                    return dragFlags shl 0 or (dragFlags shl 8) or 0
                }

                // Returning false means no item is ever moved by a drag.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }
            }
        // Each call attaches another ItemTouchHelper to this RecyclerView.
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(this@ChatWindow)
    }

    /**
     * Scrolls the chat window to the last item
     *
     * @param scrollType The type of scroll animation
     */
    fun scrollToLast(scrollType: ScrollType) {
        val itemCount = chatAdapter?.itemCount ?: 0
        val lastPosition = itemCount - 1
        // An empty list returns here, before the unread counter or interaction are touched.
        if (lastPosition < 0) return
        when (scrollType) {
            ScrollType.SMOOTH -> {
                smoothScrollToPosition(lastPosition)
            }

            ScrollType.BETTER_SMOOTH -> {
                // BETTER_SMOOTH goes through the library helper scrollRecyclerBy with the last
                // position instead of RecyclerView's own smooth scroll.
                scrollRecyclerBy(lastPosition, this)
            }

            else -> {
                scrollToPosition(lastPosition)
            }
        }

        // Reset unread counter
        if (unreadCount > 0) {
            unreadCount = 0
            // Only reports 0 when there were unread messages; the scrolled-up(false) report below
            // is sent every time.
            interaction?.chatWindowNewMessageArrived(0)
        }
        interaction?.chatWindowScrolledUp(false)
    }

    /**
     * Updates the delivery status of a message with the given ID
     * @param messageID The ID of the message to update
     * @param status The new delivery status
     */
    fun updateDeliveryStatus(
        messageID: String,
        status: DeliveryStatus?,
        data: ColorData?,
    ) {
        // The bubble object is mutated in place, and the payload lets the bound view holder
        // refresh just the delivery status instead of rebinding fully. Nothing happens if no
        // bubble has this id.
        findBubbleIndexByMessageId(messageID)?.let { (index, baseBubble) ->
            baseBubble.deliveryStatus = status
            baseBubble.deliveryStatusColor = data
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    /**
     * Argument is internal messageID
     */
    fun updateDeliveryStatusByInternalId(
        internalMessageId: String,
        status: DeliveryStatus?,
        data: ColorData?,
    ) {
        // Same update as updateDeliveryStatus, but the bubble is located by internalMessageId.
        findBubbleIndexByInternalMessageId(internalMessageId)?.let { (index, baseBubble) ->
            baseBubble.deliveryStatus = status
            baseBubble.deliveryStatusColor = data
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS)
        }
    }

    fun updateMessageBody(
        messageID: String,
        data: ChatCollectionData?,
    ) {
        // Only BaseBubbleData can supply a new body; any other data, including null, leaves the
        // list unchanged.
        if (data !is BaseBubbleData) return
        findBubbleIndexByMessageId(messageID)?.let { (index, baseBubble) ->
            baseBubble.updateMessageBody(data)
            // The found bubble copies the body from data via its own updateMessageBody, and the
            // payload asks for a body-only rebind.
            chatAdapter?.notifyItemChanged(index, BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY)
        }
    }

    fun getLastZiaMessage(): ZiaBaseChatBubbleData? {
        // Walks from the newest item backward. With no adapter or no items, the range runs from -1
        // down to 0 and is empty, so null is returned.
        for (i in (chatAdapter?.itemCount ?: 0) - 1 downTo 0) {
            val item = chatAdapter?.getItem(i)
            if (item is ZiaBaseChatBubbleData) {
                return item
            }
        }
        return null
    }

    fun getLastZiaMessageQuestionId(): String? {
        for (i in (chatAdapter?.itemCount ?: 0) - 1 downTo 0) {
            val item = chatAdapter?.getItem(i)
            if (item is ZiaBaseChatBubbleData) {
                // Returns the internal id, not messageId, of the newest ZiaBaseChatBubbleData.
                return item.internalMessageId
            }
        }
        return null
    }

    fun getLastZiaMessageReceivedQuestionId(): String? {
        val itemCount = chatAdapter?.itemCount ?: return null
        // Walks backward and stops at the first RECEIVER bubble; that bubble's internal id is
        // returned only if it is a ZiaBaseChatBubbleData, and null otherwise.
        for (i in itemCount downTo 0) {
            val item = chatAdapter?.getItem(i)
            val baseBubble = item as? BaseBubbleData
            if (baseBubble != null && baseBubble.owner?.ownerType == OwnerType.RECEIVER) {
                return (baseBubble as? ZiaBaseChatBubbleData)?.internalMessageId
            }
            // A SystemMessageType1Data found before any receiver bubble ends the search with null.
            if (item is SystemMessageType1Data) {
                return null
            }
        }
        return null
    }

    fun getPaginationLoaderVisibility(): Boolean {
        // True only when the very first item is the pagination loader.
        val loaderData = chatAdapter?.getItem(0)
        return loaderData is ChatWindowPaginationLoaderData
    }

    fun setBottomPadding(isHeader: Boolean) {
        // A header adds sushi_spacing_extra at the bottom; otherwise the bottom padding is
        // dimen_0. The horizontal macro padding is the same in both cases.
        val toolbarHeight = if (isHeader) R.dimen.sushi_spacing_extra else R.dimen.dimen_0

        val paddingData =
            LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro,
                paddingBottom = toolbarHeight,
            )

        setPaddingFromData(this@ChatWindow, paddingData)
    }

    fun findChildMessages(parentMessageId: String?): ArrayList<BaseBubbleData>? {
        // A null parent gives null, while an unset adapter or no matches gives an empty list.
        if(parentMessageId == null) return null
        val list = arrayListOf<BaseBubbleData>()
        chatAdapter?.items?.forEachIndexed { _, item ->
            val baseBubble = (item as? BaseBubbleData)
            if (baseBubble != null &&
                baseBubble.ziaBaseMetaData?.associatedParentInternalMessageId == parentMessageId
            ) {
                list.add(baseBubble)
            }
        }
        return list
    }
}
