/*
 * Sets the text's font weight from an integer type held in fontWeightType: 0 gives 400, 1 gives
 * 500, 2 gives 600, and any other value leaves the weight as it is. The XML constructors read the
 * type from the first entry of zFontFaceAttrs, defaulting to 0, while the context-only constructor
 * keeps 0; each then calls applyFontFace. setFontfaceType stores a new type and applies it at
 * once, so callers need no separate apply call.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zomato.crystal.data.AppStyleableHolder;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Text view that applies a font weight chosen by the font face type.
 */
@Deprecated
public class ZBaseTextView extends ZTextView {

    public Context context;
    public int fontWeightType = 0;

    public ZBaseTextView(Context context) {
        super(context);
        this.context = context;
        applyFontFace();
    }


    private void setFontFace(Context context) {
        // No default case, so an unknown type leaves whatever weight the view already had.
        switch (fontWeightType) {
            case 0:
                setTextFontWeight(400);

                break;
            case 1:

                setTextFontWeight(500);
                break;
            case 2:
                setTextFontWeight(600);
                break;
        }

    }

    public final void applyFontFace() {
        setFontFace(context);
    }

    public void setFontfaceType(int fontType) {
        fontWeightType = fontType;
        applyFontFace();
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.zFontFaceAttrs);
        // Read before applyFontFace so the XML type, not the field default, decides the weight;
        // the TypedArray is recycled right after.
        fontWeightType = a.getInt(0, 0);
        a.recycle();
        this.context = context;
        applyFontFace();
    }

    public ZBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.zFontFaceAttrs);
        fontWeightType = a.getInt(0, 0);
        a.recycle();
        applyFontFace();
    }

}
