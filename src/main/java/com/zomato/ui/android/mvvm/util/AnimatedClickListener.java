/*
 * Wraps a click listener so each click first plays GlowAnimations' bounce on the clicked view,
 * with 300L passed to playBounce, then forwards the same view to the delegate.
 */
package com.zomato.ui.android.mvvm.util;

import android.view.View;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.zomato.ui.android.animations.GlowAnimations;

public final class AnimatedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public AnimatedClickListener(CallbackClickListener delegate) {
        // Kept as a plain View.OnClickListener, so only onClick is ever called on it.
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        GlowAnimations.getInstance().playBounce(view, 300L);
        delegate.onClick(view);
    }
}
