/*
 * Animator listener that stores an AnimationCallback. When the animation ends, it runs the base
 * handler and then only calls getClass on the callback, which throws NullPointerException if the
 * callback is null.
 */
package com.application.zomato.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;



public final class CallbackAnimatorListener extends AnimatorListenerAdapter {

    public final ScaleAnimationHelper.AnimationCallback callback;

    public CallbackAnimatorListener(ScaleAnimationHelper.AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.callback.getClass();
    }
}
