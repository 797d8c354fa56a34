package com.zomato.ui.android.animations;

import android.view.View;
import android.view.animation.Animation;

import com.zomato.commons.logging.CrashReporter;

/**
 * Listener for the 100 ms shrink in playBounce. Start calls onViewClicked and end calls onRefresh,
 * then a rebound spring drives the scale back up.
 */
public final class SpringScaleAnimationListener implements Animation.AnimationListener {

    public final GlowAnimations owner;
    public final View view;

    public SpringScaleAnimationListener(GlowAnimations glowAnimations, View view) {
        this.owner = glowAnimations;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation a) {
        try {
            if (owner.presenter != null) {
                owner.presenter.onRefresh();
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        // Clears the finished tween so only scaleX/scaleY from the spring apply from here on.
        view.clearAnimation();
        final com.facebook.rebound.Spring springSystem = com.facebook.rebound.SpringSystem.create().createSpring();

        springSystem.setEndValue(1);
        springSystem.removeAllListeners();
        springSystem.setSpringConfig(com.facebook.rebound.SpringConfig.fromBouncinessAndSpeed(6, 3));
        springSystem.addListener(new com.facebook.rebound.SimpleSpringListener() {
            @Override
            public void onSpringUpdate(com.facebook.rebound.Spring spring) {
                float value = (float) spring.getCurrentValue();
                // With value v, the scale is 0.1v² + 0.2v + 0.7. v = 0 gives 0.7, matching the
                // shrink's end size, and v = 1 gives 1.0, full size.
                float scale = 0.1F * value * value + (0.2F * value + 0.7F);

                view.setScaleX(scale);
                view.setScaleY(scale);

                try {
                    if (owner.presenter != null) {
                        // onCancel fires only on updates where value equals exactly 1.
                        if (value == 1) {
                            owner.presenter.onCancel();
                        }
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
        try {
            if (owner.presenter != null) {
                owner.presenter.onViewClicked(view);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

    }
}
