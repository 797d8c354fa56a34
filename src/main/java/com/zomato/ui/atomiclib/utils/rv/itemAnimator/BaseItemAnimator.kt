/*
 * Drives RecyclerView's item animations in three phases through eleven lists of shared state.
 * Callbacks made during layout record each holder in a pending list and set its start offset or
 * state on the view. runPendingAnimations then turns those lists into batches that are started now
 * or posted with a delay. Running holders sit in the four running lists until their listener ends
 * them. isRunning is true while any of the eleven lists holds something. endAnimation and
 * endAnimations pull a holder out of every list, put its view back to rest and report it finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator whose subclasses only say how one add, remove or change is animated.
 *
 * RecyclerView's callbacks are collected as pending removals, moves, changes and additions;
 * runPendingAnimations starts the removals at once, then moves and changes after the removals,
 * then additions after those (each batch is kept in its pending list until it starts). Moves slide
 * the item back from its old place. Subclasses keep a holder in addAnimations / removeAnimations /
 * changeAnimations while it animates, report its end with dispatchAnimationFinished and then call
 * dispatchFinishedWhenDone.
 */
abstract class BaseItemAnimator : RecyclerView.ItemAnimator() {

    /** One item that moved from (fromX, fromY) to (toX, toY), in px. */
    class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /** One item replaced by another (or rebound) while moving from (fromX, fromY) to (toX, toY). */
    class ChangeInfo(
        val oldHolder: RecyclerView.ViewHolder,
        val newHolder: RecyclerView.ViewHolder,
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float
    )

    /** Listener with empty callbacks, for overriding only the ones needed. */
    open class AnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The layout callbacks fill these four lists, and runPendingAnimations empties them on its
     * next pass.
     */
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()

    /** Batches posted by runPendingAnimations that have not started yet. */
    val pendingAdditions = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    /**
     * Each batch is a copy of a pending list. Its runner removes it from here before starting, so
     * a batch that endAnimation has already emptied and dropped never starts.
     */
    val pendingMovesList = ArrayList<ArrayList<MoveInfo>>()
    val pendingChangeSets = ArrayList<ArrayList<ChangeInfo>>()

    /** Holders animating now. */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Subclasses add and remove holders in this list and in changeAnimations. moveAnimations is
     * kept by animateMove.
     */
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * This must add the holder to addAnimations, then on end remove it, dispatch its finish and
     * call dispatchFinishedWhenDone.
     */
    abstract fun animateAdd(holder: RecyclerView.ViewHolder)

    abstract fun animateRemove(holder: RecyclerView.ViewHolder)

    abstract fun animateChange(changeInfo: ChangeInfo)

    /** Called when an add is recorded, before it is started. */
    open fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {}

    /** Called when a removal is recorded, before it is started. */
    open fun prepareRemoveAnimation(holder: RecyclerView.ViewHolder) {}

    /** Puts an added view into its starting state (after prepareAddAnimation). */
    open fun preAnimateAdd(holder: RecyclerView.ViewHolder) {}

    /** Makes a view whose animation was ended early fully visible again. */
    open fun resetAlpha(holder: RecyclerView.ViewHolder) {
        // Subclasses that also animate scale or other properties override this method, because
        // endAnimation restores only translation itself.
        holder.itemView.alpha = 1f
    }

    open fun getMoveDuration(holder: RecyclerView.ViewHolder): Long = moveDuration

    /**
     * The add batch runner goes through this method rather than calling animateAdd directly.
     */
    fun startAddAnimation(holder: RecyclerView.ViewHolder) = animateAdd(holder)

    fun dispatchChangeStarting(holder: RecyclerView.ViewHolder?, oldItem: Boolean) {
        // A null holder returns without dispatching anything.
        dispatchAnimationStarted(holder ?: return)
    }

    /** Clears what the animations change on [view]: alpha, translation and scale. */
    fun resetViewState(view: View) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    fun notifyAnimationFinished() = dispatchFinishedWhenDone()

    /** Tells RecyclerView that all animations are over once nothing is pending or running. */
    fun dispatchFinishedWhenDone() {
        // dispatchAnimationsFinished is sent only when all eleven pending, batch and running lists
        // are empty.
        if (!isRunning()) dispatchAnimationsFinished()
    }

    override fun animateDisappearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    ): Boolean {
        // A view that leaves the layout but still has a valid position and a new place is animated
        // as a move. Example: a view at top 0 whose post-layout top is 400 slides from 0 to 400.
        if (postLayoutInfo != null && viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION &&
            (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        // Ending first clears any earlier animation of the holder. Returning true makes
        // RecyclerView call runPendingAnimations.
        endAnimation(viewHolder)
        prepareRemoveAnimation(viewHolder)
        pendingRemovals.add(viewHolder)
        return true
    }

    override fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        // A view that was laid out before at another place, for example one scrolled in from off
        // screen, is animated as a move instead of an add.
        if (preLayoutInfo != null &&
            (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        endAnimation(viewHolder)
        prepareAddAnimation(viewHolder)
        // The view is put into its start state now, because its add may be delayed behind other
        // phases.
        preAnimateAdd(viewHolder)
        pendingAdds.add(viewHolder)
        return true
    }

    override fun animatePersistence(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top) {
            return recordMove(viewHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top)
        }
        // Nothing moves, so the holder is finished at once. Returning false tells RecyclerView
        // that no pending animation was queued for it.
        dispatchAnimationFinished(viewHolder)
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        // A rebind in the same holder has nothing to cross-fade, so only its movement, if any, is
        // animated.
        if (oldHolder === newHolder) {
            return animatePersistence(oldHolder, preLayoutInfo, postLayoutInfo)
        }
        val fromX = preLayoutInfo.left.toFloat()
        val fromY = preLayoutInfo.top.toFloat()
        val toX = postLayoutInfo.left.toFloat()
        val toY = postLayoutInfo.top.toFloat()
        endAnimation(oldHolder)
        // Both holders are ended before the offset is set, because endAnimation sets translation
        // back to 0.
        endAnimation(newHolder)
        // The new view starts where the old one was, invisible, and the change animation brings
        // it to its own place.
        newHolder.itemView.translationX = fromX - toX
        newHolder.itemView.translationY = fromY - toY
        newHolder.itemView.alpha = 0f
        pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    /**
     * Ending first matters for the same reason: endAnimation zeroes translation, so doing it after
     * would wipe the offset. Example: fromX 0 and toX 200 give translationX -200, so the view is
     * drawn at its old place.
     */
    private fun recordMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        endAnimation(holder)
        val view = holder.itemView
        // The view is put back where it was; the move animation slides it to its new place.
        view.translationX = (fromX - toX).toFloat()
        view.translationY = (fromY - toY).toFloat()
        pendingMoves.add(MoveInfo(holder, fromX, fromY, toX, toY))
        return true
    }

    override fun runPendingAnimations() {
        // The flags are read before the lists are cleared, because the delays below depend on
        // them.
        val hasRemovals = pendingRemovals.isNotEmpty()
        val hasMoves = pendingMoves.isNotEmpty()
        val hasChanges = pendingChanges.isNotEmpty()
        val hasAdditions = pendingAdds.isNotEmpty()
        if (!hasRemovals && !hasMoves && !hasChanges && !hasAdditions) return

        for (holder in pendingRemovals) animateRemove(holder)
        pendingRemovals.clear()

        if (hasMoves) {
            // The copy lets the pending list be cleared and refilled by the next layout while this
            // batch waits.
            val moves = ArrayList(pendingMoves)
            pendingMovesList.add(moves)
            pendingMoves.clear()
            val runner = Runnable {
                // The remove returns false when endAnimation or endAnimations has already dropped
                // this batch, so the runner then does nothing.
                if (pendingMovesList.remove(moves)) {
                    for (move in moves) animateMove(move)
                    moves.clear()
                }
            }
            // The runner is posted on the first moved view, which exists because hasMoves is true.
            // It waits until the removals are done, or runs at once when there were none.
            if (hasRemovals) moves[0].holder.itemView.postOnAnimationDelayed(runner, removeDuration) else runner.run()
        }

        if (hasChanges) {
            val changes = ArrayList(pendingChanges)
            pendingChangeSets.add(changes)
            pendingChanges.clear()
            val runner = Runnable {
                if (pendingChangeSets.remove(changes)) {
                    for (change in changes) animateChange(change)
                    changes.clear()
                }
            }
            // Changes wait for removals in the same way as moves, and run alongside the moves.
            if (hasRemovals) changes[0].oldHolder.itemView.postOnAnimationDelayed(runner, removeDuration) else runner.run()
        }

        if (hasAdditions) {
            val additions = ArrayList(pendingAdds)
            pendingAdditions.add(additions)
            pendingAdds.clear()
            val runner = Runnable {
                if (pendingAdditions.remove(additions)) {
                    for (holder in additions) startAddAnimation(holder)
                    additions.clear()
                }
            }
            if (hasRemovals || hasMoves || hasChanges) {
                val removeTime = if (hasRemovals) removeDuration else 0L
                val moveTime = if (hasMoves) moveDuration else 0L
                val changeTime = if (hasChanges) changeDuration else 0L
                // Moves and changes run at the same time, so only the longer of the two counts.
                // Example: removeDuration 120, moveDuration 250 and no changes give a delay of 120
                // + 250 = 370 ms.
                val delay = removeTime + maxOf(moveTime, changeTime)
                additions[0].itemView.postOnAnimationDelayed(runner, delay)
            } else {
                runner.run()
            }
        }
    }

    private fun animateMove(move: MoveInfo) {
        val holder = move.holder
        val view = holder.itemView
        val animation = view.animate()
        moveAnimations.add(holder)
        // recordMove left the view offset toward its old place, and animating translation to 0
        // brings it to its laid-out position.
        animation.translationX(0f).translationY(0f).setDuration(getMoveDuration(holder))
            .setListener(object : AnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchAnimationStarted(holder)
                }

                // A cancelled move leaves the view at its laid-out place instead of partway along
                // the slide.
                override fun onAnimationCancel(animation: Animator) {
                    view.translationX = 0f
                    view.translationY = 0f
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    dispatchAnimationFinished(holder)
                    // The holder is removed before the finished check, so the last move can still
                    // let dispatchAnimationsFinished fire.
                    moveAnimations.remove(holder)
                    dispatchFinishedWhenDone()
                }
            }).start()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // If the cancel reaches the listener's end callback, that callback has already taken the
        // holder out of its running list. The checks below then find nothing there, and the holder
        // is not finished a second time.
        view.animate().cancel()
        var ended = false
        if (pendingRemovals.remove(item)) ended = true
        if (pendingAdds.remove(item)) ended = true
        // The holder is matched by identity, because MoveInfo keeps no other key.
        if (pendingMoves.removeAll { it.holder === item }) ended = true
        if (endPendingChanges(pendingChanges, item)) ended = true
        for (batch in pendingMovesList) if (batch.removeAll { it.holder === item }) ended = true
        for (batch in pendingChangeSets) {
            if (endPendingChanges(batch, item)) ended = true
        }
        for (batch in pendingAdditions) if (batch.remove(item)) ended = true
        // Emptied batches are dropped so that isRunning can become false.
        pendingMovesList.removeAll { it.isEmpty() }
        pendingChangeSets.removeAll { it.isEmpty() }
        pendingAdditions.removeAll { it.isEmpty() }
        if (addAnimations.remove(item)) ended = true
        if (removeAnimations.remove(item)) ended = true
        if (moveAnimations.remove(item)) ended = true
        if (changeAnimations.remove(item)) ended = true
        // The view is reset even when the holder was in no list, so it is never left offset or
        // faded.
        view.translationX = 0f
        view.translationY = 0f
        resetAlpha(item)
        // The finish is reported once, and only if the holder was recorded somewhere.
        if (ended) dispatchAnimationFinished(item)
        dispatchFinishedWhenDone()
    }

    /** Drops the changes of [item] from [changes], resetting and finishing the other holder of each. */
    private fun endPendingChanges(changes: MutableList<ChangeInfo>, item: RecyclerView.ViewHolder): Boolean {
        // The matches are collected first and removed afterward, so the list is not changed while
        // it is being searched.
        val ended = changes.filter { it.oldHolder === item || it.newHolder === item }
        changes.removeAll(ended)
        for (change in ended) {
            // The partner holder's change will never run, so it is reset and finished here. The
            // caller finishes item itself.
            val other = if (change.oldHolder === item) change.newHolder else change.oldHolder
            other.itemView.translationX = 0f
            other.itemView.translationY = 0f
            resetAlpha(other)
            dispatchAnimationFinished(other)
        }
        return ended.isNotEmpty()
    }

    override fun endAnimations() {
        // A set keeps each holder once, even when it appears in several lists, such as both sides
        // of a change.
        val holders = LinkedHashSet<RecyclerView.ViewHolder>()
        holders.addAll(pendingRemovals)
        holders.addAll(pendingAdds)
        pendingMoves.forEach { holders.add(it.holder) }
        pendingChanges.forEach { holders.add(it.oldHolder); holders.add(it.newHolder) }
        pendingMovesList.forEach { batch -> batch.forEach { holders.add(it.holder) } }
        pendingChangeSets.forEach { batch ->
            batch.forEach { holders.add(it.oldHolder); holders.add(it.newHolder) }
        }
        pendingAdditions.forEach { holders.addAll(it) }
        holders.addAll(addAnimations)
        holders.addAll(removeAnimations)
        holders.addAll(moveAnimations)
        holders.addAll(changeAnimations)
        for (holder in holders) endAnimation(holder)
        // This is sent after every holder has been ended, whatever the state of the lists.
        dispatchAnimationsFinished()
    }

    /**
     * This counts pending work, queued batches and running animations alike, so RecyclerView sees
     * activity from the first recorded callback until the last listener ends.
     */
    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || pendingAdds.isNotEmpty() || pendingMoves.isNotEmpty() ||
            pendingChanges.isNotEmpty() || pendingMovesList.isNotEmpty() || pendingChangeSets.isNotEmpty() ||
            pendingAdditions.isNotEmpty() || addAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            moveAnimations.isNotEmpty() || changeAnimations.isNotEmpty()
}
