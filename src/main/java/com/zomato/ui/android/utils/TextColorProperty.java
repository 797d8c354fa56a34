/*
 * Property named "textColor" that lets animators read and write a TextView's current text color as
 * an Integer.
 */
package com.zomato.ui.android.utils;

import android.util.Property;
import android.widget.TextView;

public final class TextColorProperty extends Property<TextView, Integer> {
    public TextColorProperty(Class<Integer> cls) {
        super(cls, "textColor");
    }

    public final Integer get(TextView textView) {
        return Integer.valueOf(textView.getCurrentTextColor());
    }

    public final void set(TextView textView, Integer color) {
        // A null color throws NullPointerException when it is unboxed.
        textView.setTextColor(color.intValue());
    }
}
