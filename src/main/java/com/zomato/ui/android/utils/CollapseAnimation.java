/*
 * Animates an EditText's layout height from initialHeight down to zero, then sets it GONE. It
 * requests a layout on each frame so that the parent re-measures the view.
 */
package com.zomato.ui.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

public final class CollapseAnimation extends Animation {
    public final int initialHeight;
    public final View view;

    public CollapseAnimation(EditText editText, int initialHeight) {
        this.view = editText;
        this.initialHeight = initialHeight;
    }

    /**
     * Shrinks height linearly to zero, then hides the view at the end. For example,
     * 200 at interpolatedTime 0.25 gives 150.
     */
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The final frame skips the height update, so the view stays hidden at its last shrunken
        // height.
        if (interpolatedTime == 1.0f) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.getLayoutParams().height = this.initialHeight - ((int) (((float) this.initialHeight) * interpolatedTime));
        this.view.requestLayout();
    }

    /**
     * Tells the animation framework that the view's bounds change on every frame.
     */
    public final boolean willChangeBounds() {
        return true;
    }
}
