package com.zomato.ui.android.imageViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A photo view whose picture can be shown zoomed (scaled about its centre).
 */
public class ZPhotoImageView extends AppCompatImageView {

    public ZPhotoImageView(Context context) {
        this(context, null);
    }

    public ZPhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZPhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** 1 shows the whole photo; larger values zoom in. */
    public void setZoom(float zoom) {
        setScaleX(zoom);
        setScaleY(zoom);
    }
}
