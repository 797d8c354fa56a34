package com.zomato.ui.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

public final class ExpandAnimation extends Animation {
    public final int targetHeight;
    public final View view;

    public ExpandAnimation(EditText editText, int targetHeight) {
        this.view = editText;
        this.targetHeight = targetHeight;
    }

    /**
     * Grows height linearly from zero toward targetHeight. For example, 300 at interpolatedTime
     * 0.5 gives 150.
     */
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On completion the view wraps its content instead of keeping a fixed height
        this.view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (((float) this.targetHeight) * interpolatedTime);
        this.view.requestLayout();
    }

    /**
     * Tells the framework the view's bounds change on every frame of the animation.
     */
    public final boolean willChangeBounds() {
        return true;
    }
}
