/*
 * Text field whose typeface switches between three font weights. The constructors pass straight
 * through to the Material text field. setFontFace turns a small integer code into a FontWrapper
 * font and applies it.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.zomato.ui.atomiclib.utils.FontWrapper;

/**
 * Text field of ZEditTextFinal; setFontFace picks the weight of its font (0 regular, 1 semibold,
 * 2 bold).
 */
public class ZTextInputEditText extends TextInputEditText {

    public ZTextInputEditText(Context context) {
        super(context);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFontFace(int fontFace) {
        FontWrapper.Fonts font;
        switch (fontFace) {
            case 1:
                font = FontWrapper.Fonts.Semibold;
                break;
            case 2:
                font = FontWrapper.Fonts.Bold;
                break;
            // Any code other than 1 or 2, negatives included, falls back to Regular, so 0 and
            // unknown codes look the same.
            default:
                font = FontWrapper.Fonts.Regular;
                break;
        }
        setTypeface(FontWrapper.getTypeface(font));
    }
}
