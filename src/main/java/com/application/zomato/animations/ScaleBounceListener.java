/*
 * Animation listener used by ScaleAnimationHelper.animatePress. It calls the owner's onViewClicked
 * when the shrink starts and onRefresh when it ends. It then clears the tween and drives the
 * view's scale with a rebound spring toward 1, calling onCancel on an update that reaches exactly
 * 1.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashReporter;

public final class ScaleBounceListener implements Animation.AnimationListener {
    public final ScaleAnimationHelper owner;
    /**
     * Always false, so the spring is free to pass its end value of 1 and briefly scale the view
     * above full size.
     */
    public final boolean overshootClamping;
    public final View view;

    public ScaleBounceListener(ScaleAnimationHelper owner, View view) {
        this.owner = owner;
        this.view = view;
        this.overshootClamping = false;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        try {
            this.owner.getClass();
            // Callback failures are logged and do not stop the spring that follows.
            this.owner.callbacks.onRefresh();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
        this.view.clearAnimation();
        Spring spring = SpringSystem.create().createSpring();
        spring.setVelocity(1.0d);
        spring.setEndValue(1.0d);
        spring.setOvershootClampingEnabled(this.overshootClamping);
        // Tension 6 with friction 5 settles with less bounce than animateWithSpring's friction 3.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0d, 5.0d));
        spring.addListener(new SimpleSpringListener() {
            @Override // com.facebook.rebound.SimpleSpringListener
            public final void onSpringUpdate(Spring updatedSpring) {
                float position = (float) updatedSpring.getCurrentValue();
                // Maps the spring position 0..1 onto the scale 0.7..1.0
                float scale = 0.1f * position * position + (0.2f * position + 0.7f);
                // At position 0 the scale is 0.7, the size the shrink ended at, and at 1 it is 0.1
                // + 0.2 + 0.7 = 1.0.
                ScaleBounceListener.this.view.setScaleX(scale);
                ScaleBounceListener.this.view.setScaleY(scale);
                if (position == 1.0f) {
                    try {
                        // Exceptions from onCancel are dropped without logging, unlike the other
                        // callbacks in this listener.
                        ScaleBounceListener.this.owner.callbacks.onCancel();
                    } catch (Exception unused) {
                    }
                }
            }

            @Override // com.facebook.rebound.SimpleSpringListener
            public final void onSpringAtRest(Spring atRest) {
            }
        });
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        try {
            this.owner.callbacks.onViewClicked(this.view);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
