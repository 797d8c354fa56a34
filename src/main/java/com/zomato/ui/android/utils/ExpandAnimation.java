package com.zomato.ui.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

public final class ExpandAnimation extends Animation {
    public final int targetHeight;
    public final View view;

    public ExpandAnimation(EditText editText, int i) {
        this.view = editText;
        this.targetHeight = i;
    }

    /**
     * Grows height linearly from zero toward targetHeight. For example, 300 at f 0.5 gives 150.
     */
    public final void applyTransformation(float f, Transformation transformation) {
        // On completion the view wraps its content instead of keeping a fixed height
        this.view.getLayoutParams().height = f == 1.0f ? -2 : (int) (((float) this.targetHeight) * f);
        this.view.requestLayout();
    }

    /**
     * Tells the framework the view's bounds change on every frame of the animation.
     */
    public final boolean willChangeBounds() {
        return true;
    }
}
