package com.application.zomato.tabbed.showcase;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ShowcasePageTransformer implements ViewPager2.PageTransformer {
    public final float translationDistance;

    public ShowcasePageTransformer(float f) {
        this.translationDistance = f;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float f) {
        float f2 = this.translationDistance;
        int i = ShowcaseActivity.defaultIndex;
        page.setTranslationX(-f2 * f);
        page.setScaleY(1 - (Math.abs(f) * 0.25f));
    }
}
