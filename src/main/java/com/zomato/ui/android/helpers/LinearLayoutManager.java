/*
 * LinearLayoutManager that measures its own children, so a RecyclerView can wrap its content when
 * its width or height is not EXACTLY. onMeasure walks the items in order and calls measureChild,
 * which writes each child's decorated size plus margins into the shared measuredSize array.
 * onMeasure sums those sizes along the scrolling axis, stops once the parent's limit is reached,
 * then adds padding and clamps. When built from a RecyclerView in OVER_SCROLL_IF_CONTENT_SCROLLS
 * mode, it also turns that view's over-scroll on or off after measuring.
 */
package com.zomato.ui.android.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Holds the width and height of the last measured child and is kept between passes, so an item
     * that cannot be measured reuses the previous size.
     */
    public final int[] measuredSize = new int[2];
    /**
     * Scratch rect that calculateItemDecorationsForChild fills for each child.
     */
    public final Rect tempRect = new Rect();
    /**
     * This field is static, so both the cached field and a disabling failure apply to every
     * instance.
     */
    public static Field recyclerFlagField;
    public static boolean reflectionEnabled = true;
    /**
     * Seed size in pixels for the scrolling axis, used before any child has been measured.
     */
    public int defaultSize = 100;
    public final RecyclerView recyclerView;
    /**
     * Only OVER_SCROLL_IF_CONTENT_SCROLLS triggers the adjustment in onMeasure. The context-only
     * constructors leave recyclerView null and never adjust anything.
     */
    public int overScrollMode = View.OVER_SCROLL_ALWAYS;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        recyclerView = null;
    }

    public LinearLayoutManager(Context context) {
        super(context);
        recyclerView = null;
    }

    public LinearLayoutManager(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.recyclerView = recyclerView;
        // The view's mode is copied once; onMeasure later overwrites the view's mode with ALWAYS
        // or NEVER, while this field keeps the copy so the adjustment goes on running.
        overScrollMode = recyclerView.getOverScrollMode();
    }

    public LinearLayoutManager(RecyclerView recyclerView, int orientation, boolean reverseLayout) {
        super(recyclerView.getContext(), orientation, reverseLayout);
        this.recyclerView = recyclerView;
        overScrollMode = recyclerView.getOverScrollMode();
    }

    /**
     * Sets a private flag of the layout params through reflection; stops trying after the first failure.
     */
    public static void forceLayoutFlag(RecyclerView.LayoutParams layoutParams) {
        if(!reflectionEnabled) return;

        try {
            if (recyclerFlagField == null) {
                // The field "mInsetsDirty" is looked up once and cached for all later calls.
                recyclerFlagField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                recyclerFlagField.setAccessible(true);
            }
            recyclerFlagField.set(layoutParams, true);
        } catch (NoSuchFieldException e) {
            reflectionEnabled = false;
        } catch (IllegalAccessException e) {
            reflectionEnabled = false;
        }
    }

    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view;
        // An out-of-range position leaves measuredDimension unchanged, so the caller adds the
        // previous child's size again.
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();

        int horizontalPadding = getPaddingStart() + getPaddingEnd();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int horizontalMargins = lp.leftMargin + lp.rightMargin;
        int verticalMargins = lp.topMargin + lp.bottomMargin;

        // Setting the flag before measuring makes RecyclerView recompute this child's decoration
        // insets instead of reusing cached ones, and setting it again afterwards makes the next
        // layout recompute them too.
        forceLayoutFlag(lp);

        calculateItemDecorationsForChild(view, tempRect);

        int horizontalDecorations = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        int verticalDecorations = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        // The space taken by padding, margins and decorations is removed from the parent's size
        // before the child's own width and height are applied.
        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, horizontalPadding + horizontalMargins + horizontalDecorations, lp.width, canScrollHorizontally());
        int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, verticalPadding + verticalMargins + verticalDecorations, lp.height, canScrollVertically());

        view.measure(childWidthSpec, childHeightSpec);

        measuredDimension[0] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + lp.bottomMargin + lp.topMargin;

        forceLayoutFlag(lp);
        // The measured view goes back to the recycler, so the real layout pass can reuse it.
        recycler.recycleView(view);
    }

    /**
     * Measures the children so that the list can wrap its content when the size is not exact.
     */
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        final boolean hasWidthMode = widthMode != View.MeasureSpec.UNSPECIFIED;
        final boolean hasHeightMode = heightMode != View.MeasureSpec.UNSPECIFIED;
        final boolean widthExact = widthMode == View.MeasureSpec.EXACTLY;
        final boolean heightExact = heightMode == View.MeasureSpec.EXACTLY;
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        if (widthExact && heightExact) {
            // Everything is fully determined.
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        // orientation 1 is vertical
        final boolean isVertical = getOrientation() == RecyclerView.VERTICAL;

        // Both values are zero only before the first pass or after setOrientation clears them. The cross axis
        // is seeded with the parent size and the scrolling axis with defaultSize.
        if (measuredSize[0] == 0 && measuredSize[1] == 0) {
            // Initialize to defaults:
            // Vertical: MATCH_PARENT width, Fixed or Wrap height
            // Horizontal: Fixed or Wrap width, MATCH_PARENT Height
            if (isVertical) {
                measuredSize[0] = widthSize;
                measuredSize[1] = defaultSize;
            } else {
                measuredSize[0] = defaultSize;
                measuredSize[1] = heightSize;
            }
        }

        // Just iterate over all the views and accumulate their width and height
        recycler.clear();
        // Positions at or past state.getItemCount() are not measured, and their size is taken from
        // measuredSize, that is, from the previous child or the seed.
        final int itemCount = state.getItemCount();
        int N = getItemCount();
        for (int i = 0; i < N; i++) {
            if (isVertical) {
                if (i < itemCount) {
                    measureChild(recycler, i, widthSize, unspecified, measuredSize);
                }
                // Take a vertical list limited AT_MOST to 800 px with ten 120 px items: after
                // seven items the height is 840 ≥ 800 and the loop stops, and clamping later gives
                // 800. Under UNSPECIFIED no limit applies, so every item is measured.
                height += measuredSize[1];
                if (i == 0) {
                    // The cross-axis size comes from the first item only.
                    width = measuredSize[0];
                }
                if (hasHeightMode && height >= heightSize) {
                    break;
                }
            } else {
                if (i < itemCount) {
                    measureChild(recycler, i, unspecified, heightSize, measuredSize);
                }
                width += measuredSize[0];
                if (i == 0) {
                    height = measuredSize[1];
                }
                if (hasWidthMode && width >= widthSize) {
                    break;
                }
            }
        }

        // Padding is added only to a size that was not exact, and the sum is then clamped to the
        // parent's size unless the mode is UNSPECIFIED. With no items, the result is just the
        // padding.
        if (widthExact) {
            width = widthSize;
        } else {
            width += getPaddingStart() + getPaddingEnd();
            width = hasWidthMode ? Math.min(width, widthSize) : width;
        }

        if (heightExact) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
            height = hasHeightMode ? Math.min(height, heightSize) : height;
        }

        setMeasuredDimension(width, height);

        if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // After clamping, the size equals the parent's size exactly when the items plus
            // padding fill it, and that is counted as content that scrolls.
            boolean contentScrolls = isVertical
              ? hasHeightMode && height >= heightSize
              : hasWidthMode && width >= widthSize;
            recyclerView.setOverScrollMode(
              contentScrolls ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public final void setOrientation(int orientation) {
        // measuredSize is null if this runs from the superclass constructor, before this class's
        // fields are initialized. A real change of orientation clears the sizes, so onMeasure
        // seeds them again for the new axis.
        if (measuredSize != null && getOrientation() != orientation) {
            measuredSize[0] = 0;
            measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }

}
