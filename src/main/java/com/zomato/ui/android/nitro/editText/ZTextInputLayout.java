/*
 * Material TextInputLayout subclass with no behaviour of its own. Its three constructors hand
 * their arguments unchanged to the parent, so it can be inflated from layouts or built in code.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Floating-hint container of ZEditTextFinal's text field.
 */
public class ZTextInputLayout extends TextInputLayout {

    public ZTextInputLayout(Context context) {
        super(context);
    }

    public ZTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
