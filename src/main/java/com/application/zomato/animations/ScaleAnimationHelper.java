/*
 * Plays a press effect on a view: a 100 ms shrink to 70% around its center, followed by a spring
 * that grows it back to full size. The RefreshCallbacks run in order: onViewClicked when the
 * shrink starts, onRefresh when it ends, and onCancel on spring updates that land exactly on 1.
 * animateWithSpring handles the end inline with a looser spring, while animatePress hands it to
 * ScaleBounceListener.
 */
package com.application.zomato.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.lib.utils.RefreshCallbacks;

public final class ScaleAnimationHelper {

    public final RefreshCallbacks callbacks;

    public interface AnimationCallback {
    }

    public ScaleAnimationHelper(RefreshCallbacks refreshCallbacks) {
        this.callbacks = refreshCallbacks;
    }

    public final void animateWithSpring(final View view) {
        try {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5 on both axes scales about the
            // view's center, from 1.0 down to 0.7.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(100L);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override // android.view.animation.Animation.AnimationListener
                public final void onAnimationEnd(Animation animation) {
                    try {
                        ScaleAnimationHelper.this.getClass();
                        // Exceptions from onRefresh are logged, so the view is still cleared and
                        // sprung back.
                        ScaleAnimationHelper.this.callbacks.onRefresh();
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                    // Clearing the finished tween leaves the spring's scaleX and scaleY values as
                    // the only scaling applied.
                    view.clearAnimation();
                    Spring spring = SpringSystem.create().createSpring();
                    spring.setVelocity(1.0d);
                    spring.setEndValue(1.0d);
                    // Friction 3 is lower than the 5 in ScaleBounceListener, so this spring
                    // oscillates more around its end value.
                    spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6.0d, 3.0d));
                    spring.addListener(new com.facebook.rebound.SimpleSpringListener() {
                        @Override // com.facebook.rebound.SimpleSpringListener
                        public final void onSpringUpdate(Spring spring) {
                            float position = (float) spring.getCurrentValue();
                            // Maps the spring position 0..1 onto the scale 0.7..1.0
                            float scale = 0.1f * position * position + (0.2f * position + 0.7f);
                            // Worked values: position 0.5 gives 0.1*0.25 + 0.1 + 0.7 = 0.825, and
                            // an overshoot to 1.1 gives 0.121 + 0.22 + 0.7 = 1.041, slightly above
                            // full size.
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            // onCancel runs only on updates whose value converts to exactly 1.0f.
                            if (position == 1.0f) {
                                try {
                                    ScaleAnimationHelper.this.callbacks.onCancel();
                                } catch (Exception e2) {
                                    CrashReporter.logException(e2);
                                }
                            }
                        }

                        @Override // com.facebook.rebound.SimpleSpringListener
                        public final void onSpringAtRest(Spring atRest) {
                        }
                    });
                }

                @Override // android.view.animation.Animation.AnimationListener
                public final void onAnimationStart(Animation animation) {
                    try {
                        ScaleAnimationHelper.this.callbacks.onViewClicked(view);
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override // android.view.animation.Animation.AnimationListener
                public final void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(scaleAnimation);
        } catch (Exception unused) {
        }
    }

    /**
     * Uses the same 100 ms shrink to 0.7 about the center; the end handling and spring bounce come
     * from ScaleBounceListener.
     */
    public final void animatePress(View view) {
        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setDuration(100L);
            scaleAnimation.setAnimationListener(new ScaleBounceListener(this, view));
            view.startAnimation(scaleAnimation);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
