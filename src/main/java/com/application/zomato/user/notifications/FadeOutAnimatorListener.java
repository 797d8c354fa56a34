/*
 * An animator listener that acts only when its animation ends. It then fades the row's unread dot
 * to transparent over 200 ms and records on the row's cell data that the row has been seen.
 */
package com.application.zomato.user.notifications;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

public final class FadeOutAnimatorListener implements Animator.AnimatorListener {
    public final NotificationViewHolder holder;
    public final NotificationCellViewData data;


    public FadeOutAnimatorListener(NotificationViewHolder holder, NotificationCellViewData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.holder.dot.animate().alpha(0.0f).setInterpolator(new DecelerateInterpolator()).setDuration(200L).start();
        // NotificationDataCallback also reads markedSeen when it computes highlighted, but it
        // resets the flag to false on each new cell before doing so.
        this.data.markedSeen = true;
    }
}
