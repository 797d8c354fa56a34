package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

/**
 * Item animator that fades added items in with a decelerating interpolator and fades removed items out,
 * delaying each removal by the item's old position.
 */
class ZFadeSlideRightDecelerateItemAnimator(private val model: InitModel? = null) : BaseItemAnimator() {
    override fun prepareAddAnimation(holder: RecyclerView.ViewHolder) {
        // Starts added items fully transparent so the fade-in is visible.
        holder.itemView.alpha = 0f
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .alpha(1f)
            .setDuration(model?.addDuration ?: 1000L)
            .setInterpolator(DecelerateInterpolator())
            .setListener(AddAnimationListener(holder))
            .start()
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder) {
        val animator = holder.itemView.animate()
        animator
            .alpha(0f)
            .setDuration(model?.removeDuration ?: removeDuration)
            .setInterpolator(animator.interpolator)
            .setListener(RemoveAnimationListener(holder))
            .setStartDelay(Math.abs(holder.oldPosition * removeDuration / 4).toLong())
            .start()
    }

    override fun getMoveDuration(holder: RecyclerView.ViewHolder): Long {
        return model?.moveDuration ?: 1000L
    }

    override fun prepareRemoveAnimation(holder: RecyclerView.ViewHolder) {

    }

    override fun animateChange(changeInfo: ChangeInfo) {

    }

    data class InitModel(
        val addDuration: Long? = null,
        val removeDuration: Long? = null,
        val moveDuration: Long? = null
    ) : Serializable

}
