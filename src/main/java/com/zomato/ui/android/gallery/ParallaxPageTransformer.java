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
     * The second float argument is not used. Only offset sets the offset.
     */
    public ParallaxPageTransformer(float offset, float f2, int pageId) {
        this.offset = offset;
        this.pageId = pageId;
    }

    @Override public final void transformPage(View view, float position) {
        float width = ((float) view.getWidth()) * this.offset;
        if (view.findViewById(this.pageId) != null) {
            // Moves the child against the page position. For example, offset 0.5, width 1000 and
            // position 0.4 give -200 px.
            float translationX = (-position) * width;
            view.findViewById(this.pageId).setTranslationX(translationX);
        }
    }
}
