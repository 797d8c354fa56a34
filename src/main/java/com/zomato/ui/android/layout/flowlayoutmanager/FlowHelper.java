/*
 * Computes row geometry for a flow layout: where a row's first item sits, how wide rows may be,
 * and whether a child still fits. RIGHT alignment starts at the layout's inner right edge and
 * grows leftward, while any other alignment starts at the recycler's start padding and grows
 * rightward.
 */
package com.zomato.ui.android.layout.flowlayoutmanager;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class for organizing interaction with the rows
 */
public final class FlowHelper {
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * A row is full when a positive rowIndex cap equals the row's index, or when the child would
     * cross the boundary on its growing side. Example: LEFT, position 300, width 80, right
     * boundary 360 gives 380 > 360, so the row is full.
     */
    public static boolean isRowFull(int childPosition, int childWidth, int leftBoundary, int rightBoundary, RowInfo rowInfo) {
        if (rowInfo.config.rowIndex > 0 && rowInfo.index == rowInfo.config.rowIndex) {
            return true;
        } else {
            switch (rowInfo.config.alignment) {
                case RIGHT:
                    return childPosition - childWidth < leftBoundary;
                default:
                    return childPosition + childWidth > rightBoundary;
            }
        }
    }

    public FlowHelper(RecyclerView.LayoutManager layoutManager, final RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    public final Point getItemOrigin(RowInfo rowInfo) {
        switch (rowInfo.config.alignment) {
            case RIGHT:
                return new Point(layoutManager.getWidth() - layoutManager.getPaddingEnd(),
                        layoutManager.getPaddingTop());
            default:
                return new Point(recyclerView.getPaddingStart(), layoutManager.getPaddingTop());
        }
    }

    public final int getAvailableWidth() {
        // Mixes the layout manager's width and end padding with the recycler's own start padding.
        return layoutManager.getWidth() - layoutManager.getPaddingEnd() - recyclerView.getPaddingStart();
    }
}
