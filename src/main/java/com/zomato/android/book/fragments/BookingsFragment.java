/*
 * Lists a user's upcoming or previous bookings in a RecyclerView, and shows a no-content message
 * when there are none. Pages of bookings arrive through setBookings, which merges them into the
 * bookings list, and refreshView then binds that list to a single adapter. For previous bookings,
 * scrolling near the end adds a null loading row and asks BookingHistoryActivity for the next
 * page; the next setBookings call removes that row. Whenever refreshView shows a non-empty list,
 * managePolling either schedules one delayed poll for bookings still marked for polling, or stops
 * the timer when nothing is pending.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.activities.BookingHistoryActivity;
import com.zomato.android.book.adapters.BookingHistoryAdapter;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistoryResponse;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.nocontentview.NoContentViewResources;
import com.zomato.commons.logging.CrashReporter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

public class BookingsFragment extends Fragment {

    /**
     * Read from the "type" argument; it picks the empty-state message and decides whether scroll
     * paging is enabled (PREVIOUS only).
     */
    public enum BookingFragmentType {
        UPCOMING, PREVIOUS
    }

    public RecyclerView bookingsList;
    public NoContentView noContentView;
    public BookingHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;

    public Activity activity = null;
    public Timer pollTimer;
    public TimerTask pollTask;
    /**
     * On each scroll, firstVisibleItem receives the adapter's total item count and lastVisibleItem
     * the last visible position; the scroll listener compares the two.
     */
    public int firstVisibleItem, pollIntervalSeconds, lastVisibleItem;

    /**
     * The adapter is built with this list, so changes made here show up in it; a trailing null
     * entry stands for the loading row.
     */
    public ArrayList<BookingDetails> bookings;
    public BookingFragmentType fragmentType = BookingFragmentType.UPCOMING;
    public boolean hasMore;
    /**
     * A positive value makes managePolling schedule a poll, and zero or less stops polling.
     */
    public int pendingPollCount;
    /**
     * Rows from the end at which the next page is requested: with 20 items and last visible
     * position 17, 20 <= 17 + 3, so loading starts.
     */
    public int loadThreshold = 3;
    /**
     * Blocks a second page request while one is in flight; it is cleared by refreshView or by an
     * empty page in setBookings.
     */
    public boolean isLoadingMore = false;

    public BookingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        bookingsList = (RecyclerView) view.findViewById(R.id.rv_bookings);
        // Kept in a field because the scroll listener queries it for the item count and the last
        // visible position.
        layoutManager = new LinearLayoutManager(activity);
        bookingsList.setLayoutManager(layoutManager);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Object fragmentType = arguments.get("type");
            // The argument is cast to the enum directly, so "type" must hold a
            // BookingFragmentType.
            if (fragmentType != null) this.fragmentType = (BookingFragmentType) fragmentType;
        }

        noContentView = (NoContentView) view.findViewById(R.id.no_content);

        noContentView.setImageDrawable(NoContentViewResources.reviewIcon);
        if (fragmentType == BookingFragmentType.UPCOMING) {
            noContentView.setMessage(activity.getResources().getString(R.string.no_upcoming_bookings));
        } else {
            noContentView.setMessage(activity.getResources().getString(R.string.no_bookings_yet));
        }

        // Shows bookings that setBookings may have delivered before the view existed; with none,
        // the no-content view is shown.
        refreshView();
        return view;
    }

    /**
     * Each call replaces any scheduled poll with a new one-shot poll, so at most one is pending,
     * and the next poll is scheduled only when refreshView runs again.
     */
    public void managePolling() {
        if (pendingPollCount > 0) {
            if (pollTask != null) {
                pollTask.cancel();
            }
            // The timer thread iterates this copy, so the UI thread can go on appending to or
            // removing from bookings while the task runs.
            final ArrayList<BookingDetails> snapshot = new ArrayList<>(bookings);
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    String orderIds = "";
                    for (BookingDetails booking : snapshot) {
                        if (booking != null && booking.getContinuePolling() == 1) {
                            // Builds a comma-joined id list: for ids 12 and 15 this gives
                            // "12,15,", and the trailing comma is cut below to give "12,15".
                            orderIds += booking.getOrderId() + ",";
                        }
                    }
                    // When no booking still asks for polling, no request is sent.
                    if (!orderIds.isEmpty()) {
                        orderIds = orderIds.substring(0, orderIds.length() - 1);
                        BookingPollingCallback task = new BookingPollingCallback(BookingsFragment.this);
                        try {
                            // Runs on the shared thread pool; a rejected submission is logged and
                            // that poll is simply skipped.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new String[]{orderIds});
                        } catch (RejectedExecutionException e) {
                            CrashReporter.logException(e);
                        }
                    }
                }
            };
            if (pollTimer == null) {
                pollTimer = new Timer();
            }
            // The interval is in seconds, so a value of 5 delays the poll by 5000 ms.
            pollTimer.schedule(pollTask, pollIntervalSeconds * 1000);
        } else {
            // A cancelled java.util.Timer cannot schedule again, so it is dropped and a new Timer
            // is created the next time polling is needed.
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer.purge();
                pollTimer = null;
            }
            if (pollTask != null) {
                pollTask = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the fragment is destroyed so no poll fires afterwards.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask = null;
        }
    }

    /**
     * Appends a page of bookings. bookings must not be null. An empty page only removes the
     * loading row, if present, and does not call refreshView.
     */
    public void setBookings(ArrayList<BookingDetails> bookings, boolean hasMore,
                            int pollInterval, int pending) {
        // These values are stored even for an empty page, so a later managePolling call uses the
        // latest interval and pending count.
        this.hasMore = hasMore;
        this.pollIntervalSeconds = pollInterval;
        this.pendingPollCount = pending;
        if (!bookings.isEmpty()) {
            if (this.bookings == null) {
                // The first page is copied into a new list rather than kept as the caller's list.
                this.bookings = new ArrayList<>(bookings);
            } else {

                //Remove previous empty list item if exists
                BookingDetails bookingDetails = this.bookings.get(this.bookings.size() - 1);
                if (bookingDetails == null) {
                    // After removal the list size equals the old index of the loading row, so that
                    // size is the position passed to notifyItemRemoved.
                    this.bookings.remove(this.bookings.size() - 1);
                    if (adapter != null) {
                        adapter.notifyItemRemoved(this.bookings.size());
                    }
                }

                this.bookings.addAll(bookings);
            }
            // Refreshing rebinds the list, clears isLoadingMore and re-evaluates polling.
            refreshView();
        } else if (this.bookings != null && !this.bookings.isEmpty()
                && this.bookings.get(this.bookings.size() - 1) == null) {
            this.bookings.remove(this.bookings.size() - 1);
            if (adapter != null) {
                adapter.notifyItemRemoved(this.bookings.size());
            }
            // refreshView is not called on this path, so the loading flag is reset here to allow
            // another page request.
            isLoadingMore = false;
        }
    }

    public void refreshView() {
        try {
            if (bookings != null && !bookings.isEmpty()) {
                if (noContentView != null) noContentView.setVisibility(View.GONE);
                if (bookingsList != null) {
                    bookingsList.setVisibility(View.VISIBLE);
                    if (adapter == null) {
                        // The adapter and scroll listener are created only once; later refreshes
                        // only notify the adapter of changes.
                        adapter = new BookingHistoryAdapter(activity, bookings);
                        bookingsList.setAdapter(adapter);
                        if (fragmentType == BookingFragmentType.PREVIOUS){
                            bookingsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    firstVisibleItem = layoutManager.getItemCount();
                                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                    if (!isLoadingMore && (firstVisibleItem <= lastVisibleItem + loadThreshold)) {

                                        // Once the server reports no more pages, the loading row
                                        // is never added and no request is made.
                                        if (!hasMore) {
                                            return;
                                        }
                                        // End has been reached
                                        bookings.add(null);
                                        adapter.notifyItemInserted(bookings.size() - 1);

                                        // The request is sent only when the host is a
                                        // BookingHistoryActivity, but the loading row and flag are
                                        // set in either case.
                                        if (activity instanceof BookingHistoryActivity) {
                                            ((BookingHistoryActivity) activity).loadBookings();
                                        }
                                        isLoadingMore = true;
                                    }
                                }
                            });
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Reached on every non-empty refresh, so any pending page load is treated as
                    // finished.
                    isLoadingMore = false;
                    managePolling();
                }
            } else {
                // On an empty list the no-content view replaces the list; any exception in
                // refreshing, including views not yet created, is logged and the refresh is
                // abandoned.
                bookingsList.setVisibility(View.GONE);
                bookingsList.removeAllViews();
                noContentView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
