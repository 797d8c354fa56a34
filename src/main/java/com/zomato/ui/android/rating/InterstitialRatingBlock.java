package com.zomato.ui.android.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

/**
 * One block of a rating streak: a RatedView whose block colour comes from a colour type and tint
 * (as in ColorData) and whose minimum size the binding sets.
 */
public class InterstitialRatingBlock extends RatedView {

    private String colorType;
    private String colorTint;

    public InterstitialRatingBlock(Context context) {
        super(context);
    }

    public InterstitialRatingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterstitialRatingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whole ratings, such as a 1 to 5 choice, show without decimals. */
    public void setRating(int rating) {
        setText(String.valueOf(rating));
    }

    public void setInterstitialRating(float rating) {
        if (rating == (int) rating) {
            setRating((int) rating);
        } else {
            setRating(rating);
        }
    }

    public void setInterstitialBlockMinWidth(int minWidth) {
        setMinWidth(minWidth);
    }

    public void setInterstitialBlockMinHeight(int minHeight) {
        setMinHeight(minHeight);
    }

    public void setInterstitialRatingColorType(String type) {
        colorType = type;
        applyBlockColor();
    }

    public void setInterstitialRatingColorTint(String tint) {
        colorTint = tint;
        applyBlockColor();
    }

    // Keeps the current block colour while the type and tint do not resolve to one.
    private void applyBlockColor() {
        Integer color = ViewUtilsKt.getColorResolved(getContext(), new ColorData(colorType, colorTint, null, null, 0.0, 1.0));
        Drawable background = getBackground();
        if (color != null && background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
    }
}
