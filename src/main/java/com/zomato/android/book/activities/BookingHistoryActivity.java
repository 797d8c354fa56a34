/*
 * Shows the user's table bookings in tabs and loads them page by page through BookingViewModel.
 * onCreate wires up the views, registers a BookingHistoryObserver on viewModel.bookingHistory,
 * then calls loadBookings. The observer adds each page's size to bookingCount, builds the pager
 * adapter on the first success and switches between the progress view and the tabs. bookingCount
 * serves as both the next request offset and the test for showing the full-screen progress view.
 * When loading fails, the static setupNoContentView shows a view whose click reloads.
 */
package com.zomato.android.book.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.application.zomato.R;
import com.zomato.android.book.adapters.BookingsPagerAdapter;
import com.zomato.android.book.models.GetBookingHistoryRequest;
import com.zomato.android.book.utils.BookingParams;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.android.book.viewmodels.BookingViewModelFactory;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout;

import java.util.Iterator;

public class BookingHistoryActivity extends BookingBaseActivity {
    public static final int emptyCount = 0;
    /**
     * Number of bookings received so far, sent as the offset of the next request. For example,
     * after pages of 10 and 5 the next offset is 15; 0 means the first page.
     */
    public int bookingCount = 0;
    /**
     * Null until the first successful response. The observer creates it when it is null, so
     * setting it to null forces a new adapter and new tab wiring.
     */
    public BookingsPagerAdapter pagerAdapter;
    public ZProgressView progressView;
    /**
     * While this is 0, requests are sent without setResId.
     */
    public int resId = 0;
    public ZTabsLayout tabsLayout;
    public BookingViewModel viewModel;
    public NoSwipeViewPager viewPager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 100 returning RESULT_OK triggers a full reload. bookingCount is reset
        // first, so loadBookings starts again at offset 0 and shows the progress view.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            this.bookingCount = 0;
            // Drop the existing pages so the list is rebuilt from scratch
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            while (it.hasNext()) {
                Fragment next = it.next();
                if (next != null) {
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove(next);
                    transaction.commit();
                }
            }
            // With the adapter cleared, the next success builds a new adapter and binds the tabs
            // to the pager again.
            this.pagerAdapter = null;
            loadBookings();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_booking_history);
        showTitleToolbarWithIcon("", true, 0, null);
        this.viewModel = new ViewModelProvider(this, new BookingViewModelFactory()).get(BookingViewModel.class);
        // A missing or zero extra leaves resId at 0.
        if (getIntent().getIntExtra("res_id", 0) != 0) {
            this.resId = getIntent().getIntExtra("res_id", 0);
        }
        this.progressView = (ZProgressView) findViewById(R.id.progress_view);
        new PageHeaderViewHolder2(findViewById(R.id.history_page_header)).bind(new PageHeaderItem(ResourceHelper.getString(R.string.book_table_bookings)));
        this.tabsLayout = (ZTabsLayout) findViewById(R.id.tabs);
        this.viewPager = (NoSwipeViewPager) findViewById(R.id.viewpager);
        this.viewPager.setSwipeable(true);
        // The observer is registered before the first load, so the first response is not missed,
        // and it is tied to this activity's lifecycle.
        this.viewModel.bookingHistory.observe(this, new BookingHistoryObserver(this));
        loadBookings();
    }

    public final void loadBookings() {
        // The progress view is shown only for the first page, so loading later pages does not hide
        // the list already shown.
        if (this.bookingCount == 0) {
            setProgressVisibility(View.VISIBLE);
        }
        String baseParam = BookingParams.sourceVersionQuery;
        GetBookingHistoryRequest getBookingHistoryRequest = new GetBookingHistoryRequest();
        getBookingHistoryRequest.setOffset(this.bookingCount);
        if (this.resId != 0) {
            getBookingHistoryRequest.setResId(this.resId);
        }
        this.viewModel.getBookingHistory(getBookingHistoryRequest);
    }

    // View.VISIBLE shows the progress view, any other value shows the tabs and pages
    public final void setProgressVisibility(int progressVisibility) {
        // Progress and content are never visible at the same time: one is shown and the other
        // hidden.
        if (progressVisibility == View.VISIBLE) {
            this.progressView.setVisibility(View.VISIBLE);
            this.tabsLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);
            return;
        }
        this.progressView.setVisibility(View.GONE);
        this.tabsLayout.setVisibility(View.VISIBLE);
        this.viewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Type 1 is used when connected and type 0 when offline. Either way the view gets a reload
     * listener that resumes from the current bookingCount.
     */
    public static void setupNoContentView(BookingHistoryActivity bookingHistoryActivity) {
        NoContentView noContentView = (NoContentView) bookingHistoryActivity.findViewById(R.id.no_content);
        noContentView.setOnRefreshClickListener(new NoContentReloadListener(bookingHistoryActivity, noContentView));
        if (NetworkUtils.isNetworkConnected(bookingHistoryActivity)) {
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }
        noContentView.setVisibility(View.VISIBLE);
    }
}
