/*
 * Renders the aero bar as a swiping pager over a copy of AeroBarManager's data and drives a
 * delayed auto-advance. bindItem refills the pager adapter from
 * AeroBarManager.INSTANCE.getDataCopy(), picks the current page from the manager's pendingCount
 * and removal state, and on updates slides the view in from below. When the manager is not
 * initialized it schedules AutoScrollRunnable 3500 ms later; the runnable advances a page through
 * scrollToPage, which moves only while auto-transition is enabled and not stopped and the manager
 * has no pending removal. Attaching the item stops auto-transition, and detaching resets
 * pendingCount and returns to page 0.
 */
package com.zomato.ui.android.aerobar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.zViewPager.AutoTransitionViewPager;
import com.zomato.ui.android.zViewPager.indicator.CircleIndicator;

import java.util.ArrayList;

public final class AeroBarViewHolder2 extends AeroBarItemRenderer {
  public View view;
  @NonNull public AutoTransitionViewPager viewPager;
  @NonNull public AutoScrollRunnable autoScrollRunnable;
  @NonNull public CircleIndicator indicator;

  public boolean autoScrollStopped = false;

  public AeroBarViewHolder2(@NonNull View itemView) {
    super();
    view = itemView;
    viewPager = (AutoTransitionViewPager) itemView.findViewById(R.id.viewpager_aerobar);
    indicator = itemView.findViewById(R.id.indicator_aerobar);
    autoScrollRunnable = new AutoScrollRunnable();
  }

  @Override
  public final void bindItem(
      @NonNull Context mContext,
      boolean isUpdate,
      @Nullable android.animation.Animator.AnimatorListener headerSnippetClicks,
      boolean autoScroll,
      boolean isFirstShow) {
    // A new page-change listener is set on every bind, replacing any earlier one.
    viewPager.setOnPageChangeListener(new AeroBarPageChangeListener2(this));

    AeroBarPagerAdapter adapter;

    // The adapter and indicator are created and linked only on the first bind; the indicator
    // registers as the adapter's data observer so its dots follow notifyDataSetChanged below.
    if (viewPager.getAdapter() == null) {
      adapter = new AeroBarPagerAdapter(mContext);
      viewPager.setAdapter(adapter);
      indicator.setViewPager(viewPager);
      adapter.registerDataSetObserver(indicator.getDataSetObserver());
    } else {
      adapter = (AeroBarPagerAdapter) viewPager.getAdapter();
    }

    AeroBarManager manager = AeroBarManager.INSTANCE;
    final ArrayList<AeroBarData> items = manager.getDataCopy();
    viewPager.setOffscreenPageLimit(3);
    // A null or empty list is replaced before clear and addAll, so the adapter always ends holding
    // exactly the manager's current copy.
    if (ListUtils.isNullOrEmpty(adapter.items)) {
      adapter.items = new ArrayList<>();
    }
    adapter.items.clear();
    adapter.items.addAll(items);
    adapter.notifyDataSetChanged();
    // Dots show only for two or more pages; a single item shows no indicator.
    indicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
    // pendingCount is the page to restore. With a pending removal the pager resets to page 0 and
    // the count is cleared; on a first auto-scroll bind it moves one page ahead, e.g. pendingCount
    // 1 with 3 children goes to page 2, while pendingCount 2 with 3 children stays at 2.
    int keepPageIndex = manager.pendingCount;
    if (!manager.isNoPendingRemoval()) {
      manager.pendingCount = 0;
      viewPager.setCurrentItem(0);
    } else if (autoScroll && !isUpdate) {
      // This uses the pager's child view count, not the adapter's getCount.
      int pageCount = viewPager.getChildCount();
      if (keepPageIndex + 1 < pageCount) {
        viewPager.setCurrentItem(keepPageIndex + 1);
      } else {
        viewPager.setCurrentItem(keepPageIndex);
      }
    } else {
      viewPager.setCurrentItem(keepPageIndex);
    }

    // On updates the view is first pushed down by one aero bar height, then AeroBarSlideInRunnable
    // is posted so the slide-in starts on a later pass of the UI thread queue.
    if (isUpdate) {
      view.setTranslationY(
          ResourceHelper.getDimensionPixelOffset(R.dimen.aerobar_height));
      view.post(new AeroBarSlideInRunnable(this, isFirstShow, headerSnippetClicks));
    }
    // Removing any queued runnable before posting keeps repeated binds from stacking several
    // auto-scroll callbacks.
    if (!manager.initialized) {
      // Restart the auto-scroll timer for the pager
      viewPager.hasStoppedAutoTransition = false;
      viewPager.removeCallbacks(autoScrollRunnable);
      viewPager.postDelayed(autoScrollRunnable, 3500L);
      viewPager.setOnTouchListener(new AeroBarTouchListener(this));
    }
  }

  /**
   * Setting the stop flag makes scrollToPage ignore later auto-scroll requests for this pager.
   */
  @Override
  public final void onItemAttached(@NonNull View view) {
    ((AutoTransitionViewPager) view.findViewById(R.id.viewpager_aerobar))
        .hasStoppedAutoTransition = true;
  }

  @Override
  public final void onItemDetached(@NonNull View view) {
    AutoTransitionViewPager viewPager =
        (AutoTransitionViewPager) view.findViewById(R.id.viewpager_aerobar);
    // Clearing pendingCount means the next bind restores page 0, matching the smooth scroll back
    // to the first page here.
    AeroBarManager.INSTANCE.pendingCount = 0;
    viewPager.setCurrentItem(0, true);
  }

  public final void scrollToPage(int page) {
    // All four conditions must hold; otherwise the request is dropped, not deferred.
    if (this.viewPager.isAutoTransitionEnabled
        && !this.viewPager.hasStoppedAutoTransition
        && !AeroBarManager.INSTANCE.initialized
        && AeroBarManager.INSTANCE.isNoPendingRemoval()) {
      this.viewPager.setCurrentItem(page, true);
    }
  }

  /**
   * Advances one page, wrapping from the last page to the first: with 3 pages, 0 goes to 1, 1 to
   * 2, and 2 back to 0. A single-page pager is left where it is.
   */
  public final class AutoScrollRunnable implements Runnable {
    @Override
    public final void run() {
      if (AeroBarViewHolder2.this.viewPager != null) {
        int currentPage = AeroBarViewHolder2.this.viewPager.getCurrentItem();
        if (currentPage != this.getPageCount() - 1) {
          AeroBarViewHolder2.this.scrollToPage(currentPage + 1);
        } else if (currentPage == this.getPageCount() - 1) {
          if (this.getPageCount() == 1) {
            return;
          }

          AeroBarViewHolder2.this.scrollToPage(0);
        }
      }
    }

    /**
     * Returns 0 when no adapter is set.
     */
    public final int getPageCount() {
      return AeroBarViewHolder2.this.viewPager.getAdapter() != null
          ? AeroBarViewHolder2.this.viewPager.getAdapter().getCount()
          : 0;
    }
  }
}
