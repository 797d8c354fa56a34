/*
 * The constructor reads the theme's background tint once to seed the enabled and disabled colours.
 * After that, applyStyle rebuilds the tint, stroke and text colour whenever setButtonType or
 * setButtonColor runs. Size, font weight and the trailing drawable are set by separate calls that
 * leave the colours alone. Each applyStyle call replaces any tint or text colour set elsewhere.
 */
package com.zomato.sushilib.atoms.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider;

/**
 * Material button in one of three types, drawn in buttonColor: solid (0: filled with the colour,
 * white text), outline (1: transparent with a border and text in the colour) or text (2: text in
 * the colour only). setButtonDimension sets its height and padding by size (0 large, 1 medium,
 * 2 small).
 */
public class SushiButton extends MaterialButton implements CompoundDrawableProvider {

    private static final int TYPE_SOLID = 0;
    private static final int TYPE_OUTLINE = 1;
    private static final int TYPE_TEXT = 2;

    private int buttonType = TYPE_SOLID;
    private int buttonColor;
    private int disabledColor;
    private int buttonDimension;
    private int textFontWeight = 400;

    public SushiButton(Context context) {
        this(context, null);
    }

    public SushiButton(Context context, AttributeSet attrs) {
        this(context, attrs, com.application.zomato.R.attr.materialButtonStyle);
    }

    public SushiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // applyStyle is not called here, so the button keeps its theme look until setButtonType or
        // setButtonColor runs.
        ColorStateList tint = getBackgroundTintList();
        // The tint's default colour becomes the disabled colour, and its enabled-state colour
        // becomes the button colour. With no tint, both start as black.
        disabledColor = tint != null ? tint.getDefaultColor() : Color.BLACK;
        buttonColor = tint != null ? tint.getColorForState(new int[]{android.R.attr.state_enabled}, disabledColor) : Color.BLACK;
    }

    /** Null: icons drawn from text are sized from the text size. */
    @Nullable
    @Override
    public Integer getStartIconSize() {
        return null;
    }

    @Nullable
    @Override
    public Integer getEndIconSize() {
        return null;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
        applyStyle();
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        applyStyle();
    }

    /**
     * Draws the button for its current type and colour.
     */
    public void applyStyle() {
        float density = getResources().getDisplayMetrics().density;
        switch (buttonType) {
            case TYPE_OUTLINE:
                setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                setStrokeColor(ColorStateList.valueOf(buttonColor));
                // The border is one dp wide, rounded, and never less than one pixel; a density of
                // 2.75 gives a 3 px border.
                setStrokeWidth(Math.max(1, Math.round(density)));
                setTextColor(buttonColor);
                break;
            case TYPE_TEXT:
                setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                // A width of 0 removes a border left behind by an earlier outline type.
                setStrokeWidth(0);
                setTextColor(buttonColor);
                break;
            default:
                // A disabled button takes disabledColor and every other state takes buttonColor.
                // The empty state set matches any state, so it has to come last.
                setBackgroundTintList(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabledColor, buttonColor}));
                setStrokeWidth(0);
                setTextColor(Color.WHITE);
                break;
        }
    }

    public int getButtonDimension() {
        return buttonDimension;
    }

    public void setButtonDimension(int size) {
        buttonDimension = size;
        float density = getResources().getDisplayMetrics().density;
        int heightDp;
        int horizontalPaddingDp;
        // Any size other than 0 or 1 falls back to small. On a density-3 screen, medium gives a
        // 120 px minimum height and 48 px side padding.
        switch (size) {
            case 0:
                heightDp = 48;
                horizontalPaddingDp = 24;
                break;
            case 1:
                heightDp = 40;
                horizontalPaddingDp = 16;
                break;
            default:
                heightDp = 32;
                horizontalPaddingDp = 12;
                break;
        }
        setMinHeight(Math.round(heightDp * density));
        // Both TextView's min height and View's minimum height are set, because either one alone
        // could keep the button taller.
        setMinimumHeight(Math.round(heightDp * density));
        int horizontalPadding = Math.round(horizontalPaddingDp * density);
        setPaddingRelative(horizontalPadding, getPaddingTop(), horizontalPadding, getPaddingBottom());
    }

    public int getTextFontWeight() {
        return textFontWeight;
    }

    /**
     * Font weight of the label (100..900, 400 regular); before API 28 only bold (>= 600) or not.
     */
    public void setTextFontWeight(int textFontWeight) {
        this.textFontWeight = textFontWeight;
        Typeface base = getTypeface();
        // From API 28 the exact weight is requested, so 500 asks for that weight directly. Earlier
        // versions treat 500 as normal and 600 or above as bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setTypeface(Typeface.create(base, textFontWeight, false));
        } else {
            int style = textFontWeight >= 600 ? Typeface.BOLD : Typeface.NORMAL;
            // Passing the style to setTypeface as well lets the view fake bold when the base font
            // has no bold face.
            setTypeface(Typeface.create(base, style), style);
        }
    }

    /**
     * Puts the drawable after the label, sized to the label's text size (null removes it).
     */
    public static void setSuffixDrawable(SushiButton button, Drawable drawable) {
        if (button == null) return;
        if (drawable != null) {
            // The bounds are a square the size of the label's text, so a 42.6 px label gives a 43
            // by 43 drawable. setCompoundDrawablesRelative draws using the drawable's own bounds.
            int size = Math.round(button.getTextSize());
            drawable.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = button.getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back in, so only the end slot changes.
        button.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3]);
    }
}
