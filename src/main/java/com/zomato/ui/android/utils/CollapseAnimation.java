package com.zomato.ui.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

public final class CollapseAnimation extends Animation {
    public final int initialHeight;
    public final View view;

    public CollapseAnimation(EditText editText, int i) {
        this.view = editText;
        this.initialHeight = i;
    }

    /**
     * Shrinks height linearly to zero, then hides the view (8 is GONE) at the end. For example,
     * 200 at f 0.25 gives 150.
     */
    public final void applyTransformation(float f, Transformation transformation) {
        if (f == 1.0f) {
            this.view.setVisibility(8);
            return;
        }
        this.view.getLayoutParams().height = this.initialHeight - ((int) (((float) this.initialHeight) * f));
        this.view.requestLayout();
    }

    public final boolean willChangeBounds() {
        return true;
    }
}
