/*
 * Starts a 100 ms scale of a view from full size down to st and hands off to
 * BounceAnimationListener, which springs the scale onward. Any exception is logged to
 * ChatEventTracker instead of being thrown.
 */
package com.zomato.chatsdk.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.library.zomato.ordering.utils.ChatEventTracker;

public final class AnimationHelper {
    public static AnimationHelper instance;

    public AnimationHelper(ChatActionListener actionListener) {
    }

    public final void scaleView(View view, float st, float en, float bounceScale) {
        if (view == null) {
            return;
        }
        try {
            // Pivot type 1 is relative to the view itself, so 0.5 on both axes puts the pivot at
            // the view's center.
            ScaleAnimation anim = new ScaleAnimation(1.0f, st, 1.0f, st, 1, 0.5f, 1, 0.5f);
            anim.setDuration(100L);
            anim.setAnimationListener(new BounceAnimationListener(this, view, st, en, bounceScale));
            view.startAnimation(anim);
        } catch (Exception e) {
            ChatEventTracker chatEventTracker = ChatEventTracker.TRACKER;
            chatEventTracker.logException(e, true);
        }
    }
}
