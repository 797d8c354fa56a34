/*
 * A TextView that draws its text in the icon typeface supplied by FontWrapper. The
 * attribute-taking constructors read two boolean flags and then run init, which applies the
 * typeface, records the starting text color, attaches a touch listener when feedback is on and
 * applies the shadow. The one-argument constructor skips the attribute read, so both flags stay
 * false. None of this runs in layout-editor preview mode.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.AttributeUtils;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.utils.FontWrapper;

public class IconFont extends TextView {
    public int defaultTextColor;
    public FontWrapper.Fonts fontType;
    public boolean shadowOnIconFont;
    public boolean touchFeedback;

    public IconFont(Context context) {
        super(context);
        this.fontType = FontWrapper.Fonts.IconFont;
        if (!isInEditMode()) {
            init();
        }
    }

    private FontWrapper.Fonts getTypeFace() {
        return this.fontType;
    }

    public final void readAttributes(AttributeSet attributeSet) {
        // Index 0 is touch feedback and index 1 the shadow flag, in the order of
        // AttributeUtils.iconFontAttrs; both default to false.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, AttributeUtils.iconFontAttrs);
        this.touchFeedback = attributes.getBoolean(0, false);
        this.shadowOnIconFont = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    public void init() {
        try {
            getContext();
            // A failed typeface lookup is logged and init carries on with the default typeface.
            setTypeface(FontWrapper.getTypeface(this.fontType));
        } catch (Throwable th) {
            ResourceHelper.logThrowable(th);
        }
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths glyph edges.
        setPaintFlags(getPaintFlags() | 1 | 1);
        // Captured once here; later setTextColor calls do not update it.
        this.defaultTextColor = getCurrentTextColor();
        try {
            // touchFeedback is read only here, so changing it after construction has no effect.
            if (this.touchFeedback) {
                setOnTouchListener(new IconFontTouchListener(this));
            }
        } catch (Exception e) {
            ResourceHelper.logThrowable(e);
        }
        updateShadow();
    }

    public final void updateShadow() {
        try {
            if (this.shadowOnIconFont) {
                // A layer is always set, with a transparent color when the flag is off, so turning
                // the flag off replaces any earlier visible shadow.
                setShadowLayer(2.0f, 1.0f, 1.0f, getResources().getColor(R.color.text_shadow));
            } else {
                setShadowLayer(2.0f, 1.0f, 1.0f, getResources().getColor(R.color.color_transparent));
            }
        } catch (Exception e) {
            ResourceHelper.logThrowable(e);
        }
    }

    public boolean getShadowOnIconFont() {
        return this.shadowOnIconFont;
    }

    public void setShadowOnIconfont(boolean show) {
        // Reapplies the shadow at once, so the change shows without another init.
        this.shadowOnIconFont = show;
        updateShadow();
    }

    public IconFont(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fontType = FontWrapper.Fonts.IconFont;
        if (!isInEditMode()) {
            readAttributes(attributeSet);
            init();
        }
    }

    public IconFont(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.fontType = FontWrapper.Fonts.IconFont;
        if (!isInEditMode()) {
            readAttributes(attributeSet);
            init();
        }
    }

    public IconFont(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.fontType = FontWrapper.Fonts.IconFont;
        if (!isInEditMode()) {
            readAttributes(attributeSet);
            init();
        }
    }
}
