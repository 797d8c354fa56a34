package com.zomato.ui.atomiclib.atom;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * Touch feedback of an IconFont: while pressed the glyph is drawn at 70% of its default colour's
 * opacity; release or cancel restores the default colour. The touch is not consumed.
 */
public class IconFontTouchListener implements View.OnTouchListener {

    private final IconFont iconFont;

    public IconFontTouchListener(IconFont iconFont) {
        this.iconFont = iconFont;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int color = iconFont.defaultTextColor;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                iconFont.setTextColor(ColorUtils.setAlphaComponent(color, (int) (android.graphics.Color.alpha(color) * 0.7f)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                iconFont.setTextColor(color);
                break;
            default:
                break;
        }
        return false;
    }
}
