package com.zomato.ui.android.aerobar;

import android.animation.Animator;
import android.view.animation.AnticipateInterpolator;

/**
 * Entrance animation: slides the aero-bar view to translationY 0
 * with an anticipate interpolator and optional start delay.
 */
public final class AeroBarSlideInRunnable implements Runnable {

    public final AeroBarViewHolder2 target;
    public final boolean delayed;
    public final Animator.AnimatorListener listener;

    /**
     * The listener may be null. Every forwarded callback checks for it.
     */
    public AeroBarSlideInRunnable(AeroBarViewHolder2 view, boolean
                               enterPromptDelayed, Animator.AnimatorListener listener) {
        target = view;
        this.delayed = enterPromptDelayed;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Animates translationY back to 0, so it only shows movement if the view was offset first.
        // With delayed, the 900 ms start delay plus 500 ms duration ends 1400 ms after run(). The
        // anticipate interpolator pulls slightly backwards before heading to 0. The listener stays
        // on the view's ViewPropertyAnimator for later animate() calls on this view until it is
        // replaced.
        target.view.animate().translationY(0.0F)
                .setStartDelay(delayed ? 900L : 0L)
                .setDuration(500L)
                .setInterpolator(new AnticipateInterpolator())
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationCancel(animator);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationEnd(animator);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationRepeat(animator);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (listener != null) {
                            listener.onAnimationStart(animator);
                        }
                    }

                }).start();
    }
}
