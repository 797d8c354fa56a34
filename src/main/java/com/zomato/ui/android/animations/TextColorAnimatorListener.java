package com.zomato.ui.android.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Applies color when an animation ends. enabled is always true. Animator.cancel() also ends the
 * animation, so the color is set after a cancel too.
 */
public final class TextColorAnimatorListener extends AnimatorListenerAdapter {
    public final int color;
    public final boolean enabled = true;
    public final TextView textView;

    public TextColorAnimatorListener(ZTextView view, int color) {
        super();
        this.textView = view;
        this.color = color;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(this.enabled) {
            this.textView.setTextColor(this.color);
        }
    }
}
