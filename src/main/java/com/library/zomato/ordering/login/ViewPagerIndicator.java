/*
 * Draws a horizontal row of dots, one for each page of a ViewPager, and highlights the dot of the
 * current page. setupWithViewPager reads the adapter's page count and builds a dot for each page
 * through createPageView, then registers a listener. Each page change calls setSelectedIndex,
 * which shrinks the previous dot back to grey and enlarges the new one, filling it with a colored
 * oval. The pageViews list and the child frames are kept in matching index order.
 */
package com.library.zomato.ordering.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.ArrayList;


public class ViewPagerIndicator extends LinearLayoutCompat {
    public static final int ZERO = 0;
    /**
     * Size in pixels; the value 10 set in the constructor is used only when the layout gives no
     * dotSize attribute.
     */
    public int dotSize;
    public int dotSpacing;
    /**
     * A single drawable is shared by whichever dot is currently selected.
     */
    public GradientDrawable selectedDrawable;
    public int pageCount;
    public int selectedIndex;
    /**
     * Entry i holds the inner dot ImageView for page i; createPageView appends to it, so dots must
     * be created in page order.
     */
    public final ArrayList<ImageView> pageViews;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, ZERO);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageViews = new ArrayList<>();
        dotSize = 10;
        dotSpacing = 10;
        setOrientation(HORIZONTAL);
        // The TypedArray is recycled in the finally block so it is returned even if reading an
        // attribute throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, 0, 0);

        int color;
        try {
            dotSize = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_dotSize, dotSize);
            dotSpacing = a.getDimensionPixelSize(R.styleable.ViewPagerIndicator_dotSpacing, dotSpacing);
            color = a.getColor(R.styleable.ViewPagerIndicator_dotColor, ResourceHelper.getColor(R.color.color_red));
        } finally {
            a.recycle();
        }

        // Preview in the layout editor with the second dot enlarged
        if (isInEditMode()) {
            // In edit mode five preview dots are added, but pageCount stays 0, so no dot gets
            // selected.
            for (int i = 0; i < 5; i++) {
                FrameLayout v = createPageView(i);
                addView(v);
                if (i == 1) {
                    View ivDot = v.getChildAt(0);
                    ViewGroup.LayoutParams dotParams = ivDot.getLayoutParams();
                    // With dotSize 10 the dot grows from 10 to 16, the same as its frame size of
                    // 1.6 × 10.
                    dotParams.height *= 1.6f;
                    dotParams.width *= 1.6f;
                    ivDot.setLayoutParams(dotParams);
                }
            }
        }
        // The drawable is built at the end of the constructor, so it exists before
        // setupWithViewPager can select a dot.
        selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.OVAL);
        selectedDrawable.setColor(color);
    }

    /**
     * Rebuilds every dot and selects page 0; with a count of 0 the bounds check in
     * setSelectedIndex returns early, because 0 > -1.
     */
    private void setPageCount(int count) {
        pageCount = count;
        // Reset before the call below so that the previous-dot lookup uses index 0, which exists
        // in the rebuilt list whenever count > 0.
        selectedIndex = 0;
        removeAllViews();
        // Cleared together with removeAllViews so the list and the child frames stay in step.
        pageViews.clear();
        for (int i = 0; i < count; i++) {
            FrameLayout page = createPageView(i);
            addView(page);
        }
        setSelectedIndex(selectedIndex);
    }

    public final FrameLayout createPageView(int index) {
        FrameLayout page = new FrameLayout(getContext());

        ImageView dot = new ImageView(getContext());
        // The dot is dotSize square and centred inside a frame 1.6 times larger, leaving room for
        // the 1.2× scale: dotSize 10 gives a 16-pixel frame and a 12-pixel selected dot.
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize);
        dotParams.gravity = Gravity.CENTER;
        dot.setLayoutParams(dotParams);
        dot.setImageResource(R.drawable.grey_circle);
        dot.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(dot);

        pageViews.add(dot);

        // The int cast truncates, so dotSize 7 gives 11.2, which becomes an 11-pixel frame.
        MarginLayoutParams params = new LinearLayoutCompat.LayoutParams((int)(1.6f*dotSize),(int)(1.6f*dotSize));
        // Only dots after the first get a left margin, so n dots have n-1 gaps; three dots with a
        // spacing of 10 have 20 pixels of gaps.
        if (index > 0) {
            params.setMargins(dotSpacing, 0, 0, 0);
        }
        page.setLayoutParams(params);

        return page;
    }

    private void setSelectedIndex(int index) {
        // An index outside 0..pageCount-1 is ignored and the current selection is kept.
        if ((index < 0) || (index > pageCount - 1)) {
            return;
        }

        // The old selection is reset first; if it is the same dot as the new one, the image set
        // afterwards wins.
        final ImageView v0 = pageViews.get(selectedIndex);
        v0.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        v0.setImageResource(R.drawable.grey_circle);

        final ImageView v1 = pageViews.get(index);
        v1.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).start();
        v1.setImageDrawable(selectedDrawable);

        // Updated last, so the next call resets this dot.
        selectedIndex = index;
    }

    public void setupWithViewPager(ViewPager pager) {
        // The pager must already have an adapter; the count is read only once, so later changes to
        // the adapter count are not reflected. Each call also registers one more listener.
        setPageCount(pager.getAdapter().getCount());
        pager.addOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Of the three callbacks, only onPageSelected does anything.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
           setSelectedIndex(position);
        }

        @Override
        public final void onPageScrollStateChanged(int state) {

        }
    }

}
