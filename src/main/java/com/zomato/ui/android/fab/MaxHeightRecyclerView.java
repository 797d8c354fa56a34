/*
 * RecyclerView whose height is capped by maxHeight, which is read from the view's styled
 * attributes or set through setMaxHeight; -1 means there is no cap.
 */
package com.zomato.ui.android.fab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.crystal.data.AppStyleableHolder;

/**
 * This class lets one use a maxHeight on the recycler view.
 *
 * <ul>
 * <li><code>maxHeight</code> sets the maxHeight for the view</li>
 * </ul>
 */
public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        maxHeight = -1;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = -1;

        TypedArray a = context.obtainStyledAttributes(attrs, AppStyleableHolder.maxRecyclerViewAttrs);
        maxHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // With a cap, the parent's height spec is replaced rather than combined: a parent spec of
        // EXACTLY 800 px with maxHeight 300 still measures at most 300 px.
        if (maxHeight != -1) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * The new value takes effect on the next measure pass, since no layout is requested here.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
