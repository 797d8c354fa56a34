package com.zomato.ui.android.animations;

import android.view.View;
import android.view.animation.Animation;

import com.zomato.commons.logging.CrashReporter;

/**
 * When the animation ends, calls onCancel on the owner's presenter if one is set. Exceptions from
 * the callback are logged and swallowed.
 */
public final class AnimationEndCallbackListener implements Animation.AnimationListener {

    public final GlowAnimations owner;

    public AnimationEndCallbackListener(GlowAnimations glowAnimations, View view) {
        this.owner = glowAnimations;
    }

    @Override
    public void onAnimationEnd(Animation a) {
        try {
            // The presenter is read when the animation ends, not when the listener is built, so a
            // presenter set or cleared in between is the one used.
            if (owner.presenter != null) {
                owner.presenter.onCancel();
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    @Override
    public void onAnimationStart(Animation a) {
    }
}
