/*
 * Slides each ViewPager2 page against its scroll position and shrinks it vertically as it moves
 * away from the centre.
 */
package com.application.zomato.tabbed.showcase;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ShowcasePageTransformer implements ViewPager2.PageTransformer {
    public final float translationDistance;

    public ShowcasePageTransformer(float translationDistance) {
        this.translationDistance = translationDistance;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        float translationDistance = this.translationDistance;
        int i = ShowcaseActivity.defaultIndex;
        // With a distance of 100, a page at position 1 moves by -100 and one at -0.5 moves by 50;
        // the centred page at 0 stays put.
        page.setTranslationX(-translationDistance * position);
        // Position 0 keeps full height; position 1 or -1 scales to 0.75; position 0.5 scales to
        // 0.875.
        page.setScaleY(1 - (Math.abs(position) * 0.25f));
    }
}
