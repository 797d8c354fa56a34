package com.zomato.ui.android.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  To make the image animate in inverse direction.
 */
public final class ParallaxPageTransformer implements ViewPager.PageTransformer {

    public float offset;
    public int pageId;

    /**
     * The second float argument is not used. Only f sets the offset.
     */
    public ParallaxPageTransformer(float f, float f2, int pageId) {
        this.offset = f;
        this.pageId = pageId;
    }

    @Override public final void transformPage(View view, float f) {
        float width = ((float) view.getWidth()) * this.offset;
        if (view.findViewById(this.pageId) != null) {
            // Moves the child against the page position. For example, offset 0.5, width 1000 and
            // position 0.4 give -200 px.
            float f2 = (-f) * width;
            view.findViewById(this.pageId).setTranslationX(f2);
        }
    }
}
