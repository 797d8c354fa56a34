/*
 * Rounds an image view's corners by giving it an outline provider that reads the cornerRadius
 * field on each call. Every constructor reaches the three-argument one, which installs the
 * provider and turns on clipping. setCornerRadius stores the new value and asks for the outline
 * again.
 */
package com.zomato.sushilib.atoms.imageviews;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view clipped to a rounded rectangle of cornerRadius pixels (0: square corners).
 */
public class BaseRoundedImageView extends AppCompatImageView {

    private float cornerRadius;

    public BaseRoundedImageView(Context context) {
        this(context, null);
    }

    public BaseRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The view's current size is read on each call, so a 100x60 view with radius 8
                // gets a 100x60 rectangle with 8-pixel corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        // Without this, the outline would only shape the shadow and the image would not be
        // clipped.
        setClipToOutline(true);
    }

    public BaseRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes is dropped, since AppCompatImageView takes only three arguments.
        this(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Without this, the old radius stays until the outline is next rebuilt.
        invalidateOutline();
    }
}
