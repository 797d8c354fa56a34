/*
 * Animation listener whose start, end and repeat callbacks all do nothing, for callers that must
 * supply one but need no reaction.
 */
package com.application.zomato.gallery;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
