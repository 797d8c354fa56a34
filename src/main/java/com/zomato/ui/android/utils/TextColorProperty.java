package com.zomato.ui.android.utils;

import android.util.Property;
import android.widget.TextView;

/**
 * Animatable text color of a TextView, boxed as Integer; set casts, so only Integer values work.
 */
public final class TextColorProperty extends Property {
    public TextColorProperty(Class cls) {
        super(cls, "textColor");
    }

    public final Object get(Object obj) {
        return Integer.valueOf(((TextView) obj).getCurrentTextColor());
    }

    public final void set(Object obj, Object obj2) {
        ((TextView) obj).setTextColor(((Integer) obj2).intValue());
    }
}
