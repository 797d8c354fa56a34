/*
 * Shows blocker items one at a time: the head of the LinkedList is the item in progress,
 * processNext peeks it, and onComplete removes it, saves its state and advances. A scratch-card
 * item is handed to the shared helper, and the queue waits for that helper to report completion.
 * isRunning keeps a single chain going. When the list drains, the host gets onQueueEmpty.
 */
package com.zomato.crystal.util

import android.os.Handler
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BlockerItemQueue(
    val interaction: QueueInteraction,
    val blockerItemHandler: Handler,
) : CompletionListener {
    /**
     * The queue registers itself as this helper's listener, so the helper's finish() lands in
     * onComplete.
     */
    val purchaseHelper = ScratchCardBlockerItemHelperImpl(interaction)
    val queue: LinkedList<BlockerItemData> = LinkedList<BlockerItemData>()
    val isRunning = AtomicBoolean(false)

    init {
        purchaseHelper.listener = this
    }

    interface QueueInteraction : ScratchCardBlockerItemHelperImpl.Interaction {
        fun onQueueEmpty()

        fun handleClickAction(actionItemData: ActionItemData?)
    }

    override fun onComplete() {
        val completedItem = queue.pollFirst()
        completedItem?.blockerConfig?.apply {
            GeneralUtils.getBlockerState(id).takeIf { it.isNotEmpty() }?.let {
                SharedPrefs.putInt(2, it)
            }
        }
        processNext()
    }

    /** Appends the items and starts the queue when it is idle. */
    fun queueBlockers(items: List<BlockerItemData>?) {
        if (items.isNullOrEmpty()) return
        queue.addAll(items)
        // Only the caller that flips false to true starts processing; others just append to the
        // running chain.
        if (isRunning.compareAndSet(false, true)) processNext()
    }

    fun processNext() {
        val currentItem = queue.peekFirst()
        if (currentItem == null) {
            isRunning.set(false)
            interaction.onQueueEmpty()
            return
        }
        val blockerConfig = currentItem.blockerConfig
        // Items without a config or already in state 2 are skipped
        if (blockerConfig == null || GeneralUtils.getBlockerStateAsInt(blockerConfig.id) == 2) {
            // Skipped items complete synchronously, so a run of them recurses through onComplete
            // and processNext within one call.
            onComplete()
        } else {
            // Delay is in seconds, e.g. 3 becomes 3000 ms; null means no delay.
            val delay = TimeUnit.SECONDS.toMillis(
                blockerConfig.delay?.toLong() ?: 0,
            )
            blockerItemHandler.postDelayed({
                val blocker = currentItem.blockerData
                val introAnimView = interaction.introAnimView
                if (blocker is ScratchCardBlockerDataType1 && introAnimView != null) {
                    // The helper needs these set before addSnippet, since showing and finishing
                    // read them.
                    purchaseHelper.scratchCardBlocker = blocker
                    purchaseHelper.blockerConfig = blockerConfig
                    purchaseHelper.introAnimView = introAnimView
                    interaction.addSnippet(blocker.snippetResponseData, blocker.snippetId, true)
                } else {
                    onComplete()
                }
            }, delay)
        }
    }
}
