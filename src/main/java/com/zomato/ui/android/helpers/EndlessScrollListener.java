/*
 * Scroll listener that asks a subclass to load the next page when the last visible item comes
 * within visibleThreshold of the end of the list. onScrolled remembers the item count in
 * previousTotal, clears loading once the count has grown, and calls onLoadMore with a rising page
 * number.
 */
package com.zomato.ui.android.helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    /**
     * Starts as true, so nothing is requested until the first batch of items has arrived.
     */
    public boolean loading = true;
    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(final androidx.recyclerview.widget.LinearLayoutManager mLinearLayoutManager) {
        this.layoutManager = mLinearLayoutManager;
    }

    public EndlessScrollListener(StaggeredGridLayoutManager staggeredLayoutManager) {
        this.layoutManager = (staggeredLayoutManager);
        // The threshold is scaled by the manager's span count. For example, 5 × 3 = 15.
        visibleThreshold = visibleThreshold * staggeredLayoutManager.getSpanCount();
    }

    public EndlessScrollListener(GridLayoutManager gridLayoutManager) {
        this.layoutManager = gridLayoutManager;
        visibleThreshold = visibleThreshold * gridLayoutManager.getSpanCount();
    }

    public EndlessScrollListener(androidx.recyclerview.widget.LinearLayoutManager mLinearLayoutManager, int displayThreshold) {
        this(mLinearLayoutManager);
        // A displayThreshold of 0 or less keeps the default of 5.
        if (displayThreshold > 0)
            this.visibleThreshold = displayThreshold;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int firstVisibleItem = 0;
        final int totalItemCount = layoutManager.getItemCount();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // firstVisibleItem holds the largest last-visible position; a staggered grid reports
            // one position per span, and the loop keeps the highest.
            int[] firstVisibleItems = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int i = 0; i < firstVisibleItems.length; i++) {
                if (i==0) firstVisibleItem = firstVisibleItems[i];
                else if (firstVisibleItems[i]>firstVisibleItem) firstVisibleItem = firstVisibleItems[i];
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            firstVisibleItem = ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count restarts paging at page 0, and an empty list also sets loading, so
        // nothing is requested until new items arrive.
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // A load counts as finished only when at least two items were added: with previousTotal at
        // 20, a total of 21 keeps loading, while 22 clears it.
        if (loading && (totalItemCount > previousTotal + 1)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // With 40 items and a threshold of 5, a last visible position of 36 gives 41 > 40, so the
        // page advances and onLoadMore runs, once, until the count grows again.
        if (!loading && (firstVisibleItem + visibleThreshold) > totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, view);
        }
    }

    public abstract void onLoadMore(int page, RecyclerView view);
}
