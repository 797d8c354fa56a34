/*
 * Animator listener that, when the animation ends, sets the stored color on the text view only if
 * shouldApplyColor is true; that flag is a final field initialised to false.
 */
package com.application.zomato.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextColorAnimatorListener extends AnimatorListenerAdapter {
    public final int color;
    public final boolean shouldApplyColor = false;
    public final TextView textView;

    public TextColorAnimatorListener(ZTextView zTextView, int color) {
        this.textView = zTextView;
        this.color = color;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.shouldApplyColor) {
            this.textView.setTextColor(this.color);
        }
    }
}
