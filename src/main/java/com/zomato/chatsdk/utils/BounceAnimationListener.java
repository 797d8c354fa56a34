/*
 * Listens to the scale animation started by AnimationHelper and, when it ends, replaces it with a
 * Rebound spring that drives the view's scale. As the spring value moves toward 1, each update
 * maps it to startScale + endScale·value + bounceScale·value² and applies the result to both axes,
 * so the spring's overshoot shows as a bounce.
 */
package com.zomato.chatsdk.utils;

import android.view.View;
import android.view.animation.Animation;

import com.library.zomato.ordering.utils.ChatEventTracker;

public final class BounceAnimationListener implements Animation.AnimationListener {
    public final AnimationHelper helper;
    public final View view;
    public final float startScale;
    /**
     * A coefficient added in proportion to the spring's progress, not a target scale.
     */
    public final float endScale;
    public final float bounceScale;

    public BounceAnimationListener(AnimationHelper animationHelper, View view, float startScale, float endScale, float bounceScale) {
        this.helper = animationHelper;
        this.view = view;
        this.startScale = startScale;
        this.endScale = endScale;
        this.bounceScale = bounceScale;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            this.helper.getClass();
        } catch (Exception e) {
            ChatEventTracker chatEventTracker = ChatEventTracker.TRACKER;
            chatEventTracker.logException(e, true);
        }
        // Drops the finished view animation so that from here on only the setScaleX and setScaleY
        // calls below shape the view.
        this.view.clearAnimation();
        com.facebook.rebound.Spring spring = com.facebook.rebound.SpringSystem.create().createSpring();
        spring.setEndValue(1.0d);
        spring.removeAllListeners();
        spring.setSpringConfig(com.facebook.rebound.SpringConfig.fromBouncinessAndSpeed(6.0d, 5.0d));
        spring.addListener(new com.facebook.rebound.SimpleSpringListener() {
            @Override
            public final void onSpringUpdate(com.facebook.rebound.Spring updatedSpring) {
                float value = (float) updatedSpring.getCurrentValue();
                // Example: with startScale 0.9, endScale 0.1 and bounceScale 0, the scale is 0.9
                // at value 0 and 1.0 at value 1. With bounceScale 0.05 it ends at 1.05. At value 0
                // it matches where the ScaleAnimation stopped, because AnimationHelper passes the
                // same st.
                float linear = BounceAnimationListener.this.startScale + (BounceAnimationListener.this.endScale * value);
                float scale = (value * BounceAnimationListener.this.bounceScale * value) + linear;
                BounceAnimationListener.this.view.setScaleX(scale);
                BounceAnimationListener.this.view.setScaleY(scale);
                try {
                    BounceAnimationListener.this.helper.getClass();
                } catch (Exception e) {
                    ChatEventTracker chatEventTracker = ChatEventTracker.TRACKER;
                    chatEventTracker.logException(e, true);
                }
            }
        });
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        try {
            this.helper.getClass();
        } catch (Exception e) {
            ChatEventTracker chatEventTracker = ChatEventTracker.TRACKER;
            chatEventTracker.logException(e, true);
        }
    }
}
