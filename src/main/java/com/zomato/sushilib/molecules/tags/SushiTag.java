/*
 * Shows a text label as a rounded tag whose background is a GradientDrawable built fresh by
 * applyBackground. The constructors chain into the four-argument one, which centres the text and
 * draws the first background. Each setter for type, fill colour or border colour stores its value
 * and then redraws, so they can be called in any order. setTagSize takes the text size and padding
 * from two parallel dimension tables through one clamped index.
 */
package com.zomato.sushilib.molecules.tags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.application.zomato.R;

/**
 * A pill-shaped tag: a rounded background filled with the tag colour (an outline tag keeps it
 * clear) and bordered with the border colour. Sizes 0..4 go from nano to large. Written in Java so
 * Kotlin callers can use both {@code tagColor = c} and {@code setTagColor(c)}.
 */
public class SushiTag extends TagView {

    /**
     * Any type other than TYPE_OUTLINE, not only TYPE_FILLED, draws the fill colour.
     */
    public static final int TYPE_FILLED = 0;
    public static final int TYPE_OUTLINE = 1;

    /**
     * Both tables are read with the same index, and that index is bounded by this array's length,
     * so PADDINGS needs at least as many entries.
     */
    private static final int[] TEXT_SIZES = {
            R.dimen.sushi_textsize_050, R.dimen.sushi_textsize_100, R.dimen.sushi_textsize_200,
            R.dimen.sushi_textsize_300, R.dimen.sushi_textsize_400
    };
    private static final int[] PADDINGS = {
            R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_pico, R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_mini
    };

    private int tagType = TYPE_FILLED;
    @ColorInt
    private int tagColor = Color.GRAY;
    @ColorInt
    private int borderColor = Color.TRANSPARENT;

    public SushiTag(Context context) {
        this(context, null, android.R.attr.textViewStyle, 0);
    }

    public SushiTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle, 0);
    }

    public SushiTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SushiTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Field initialisers have run by now, so the first background uses the defaults: filled,
        // grey, transparent border.
        setGravity(Gravity.CENTER);
        applyBackground();
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
        applyBackground();
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(@ColorInt int tagColor) {
        this.tagColor = tagColor;
        applyBackground();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        applyBackground();
    }

    /**
     * 0 nano, 1 tiny, 2 small, 3 medium, 4 large; other values are clamped into that range.
     */
    public void setTagSize(int size) {
        // For example, -1 gives index 0 and 7 gives index 4.
        int index = Math.max(0, Math.min(size, TEXT_SIZES.length - 1));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(TEXT_SIZES[index]));
        int vertical = getResources().getDimensionPixelOffset(PADDINGS[index]);
        // Horizontal padding is twice the vertical, e.g. a 4 px vertical offset gives 8 px at
        // start and end.
        int horizontal = 2 * vertical;
        setPaddingRelative(horizontal, vertical, horizontal, vertical);
    }

    private void applyBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(getResources().getDimension(R.dimen.sushi_corner_radius));
        // An outline tag paints no fill but keeps tagColor, so switching back to filled restores
        // the same colour.
        background.setColor(tagType == TYPE_OUTLINE ? Color.TRANSPARENT : tagColor);
        background.setStroke(getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico), borderColor);
        setBackground(background);
    }
}
