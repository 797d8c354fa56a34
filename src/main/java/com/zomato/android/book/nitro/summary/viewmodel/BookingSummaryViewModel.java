/*
 * Holds the bound state for the booking summary screen and wires it to a BookingSummaryRepository,
 * whose callback writes back into this object. The constructor sets up the options action and two
 * section headers, then chooses how to load. A booking just created arrives whole in the bundle
 * and is shown at once while polling starts; otherwise an order id triggers a request. The
 * click-listener classes read listener and repository from here. onDestroy detaches the listener,
 * stops the repository's timer and cancels any pending details call.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.application.zomato.R;
import com.zomato.android.book.asyncs.BookingDetailsFetcher;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;

public final class BookingSummaryViewModel extends ViewModel {
    /**
     * Set to null in onDestroy. The click listeners check it before acting and cast it to
     * SummaryActivityCallbacks, so the object passed in must implement that type as well.
     */
    public BookingSummaryListener listener;
    /**
     * Receives the type-13 snippet items that the callback posts with postValue.
     */
    public MutableLiveData<ImageTextSnippetDataType13> snippets = new MutableLiveData();
    public String dinerName;
    public String bookingPreferences;
    public boolean loading = false;
    public boolean error = false;
    public String date;
    public String providerImage;
    public String partySize;
    public TimeLineViewModel statusTimeline;
    public TimeLineViewModel requestStatusTimeline;
    public PageHeaderViewModel pageHeader;
    public HeaderViewModel headerViewModel;
    public HeaderViewModel secondaryHeaderViewModel;
    public String address;
    public String dinerPhone;
    public BookingSummaryViewModel2 addressViewModel;
    public View.OnClickListener shareClickListener;
    public String mapImageUrl;
    public String notes;
    public String messageFromRestaurant;
    public String shareButtonText;
    public BookingSummaryRepository repository;
    public String phoneList;
    public String occasions;
    public View.OnClickListener optionsClickListener;


    /**
     * The options lambda reads repository only when clicked, so by then the repository created a
     * few statements later is in place.
     */
    public BookingSummaryViewModel(Bundle bundle, BookingSummaryListener summaryListener) {
        listener = summaryListener;

        //Options menu
        optionsClickListener = v -> repository.requestModifyStatus();
        notifyPropertyChanged(361);
        //Repository
        repository = new BookingSummaryRepository(bundle, new BookingSummaryCallback(this));

        //section header
        HeaderItemData headerItemData = new HeaderItemData();
        headerItemData.setTitle(ResourceHelper.getString(R.string.book_res_details));
        headerItemData.setShowSeparator(false);
        HeaderViewModel headerViewModel = new HeaderViewModel();
        headerViewModel.item = headerItemData;
        headerViewModel.notifyChange();
        this.headerViewModel = headerViewModel;
        notifyPropertyChanged(13);

        //secondary section header
        HeaderItemData headerItemData2 = new HeaderItemData();
        headerItemData2.setTitle(ResourceHelper.getString(R.string.title_activity_booking_summary));
        headerItemData2.setShowSeparator(true);
        HeaderViewModel headerViewModel2 = new HeaderViewModel();
        headerViewModel2.item = headerItemData2;
        headerViewModel2.notifyChange();
        secondaryHeaderViewModel = headerViewModel2;
        notifyPropertyChanged(42);

        // The repository must exist before this block, because the bundle arguments it holds
        // decide the loading path.
        if (repository.arguments != null) {
            // First path: when source is "AddBooking" and the bundle holds an AddBookingResponse
            // with booking details, the repository is seeded directly. Polling then starts, and
            // onCancel renders the summary at once from that data.
            if (!TextUtils.isEmpty(repository.arguments.getString("source")) && "AddBooking".equals(repository.arguments.getString("source"))) {
                if (repository.arguments.getSerializable("response") != null) {
                    AddBookingResponse response = (AddBookingResponse) repository.arguments.getSerializable("response");
                    if (response != null && response.getBookingDetails() != null) {
                        repository.bookingDetails = response.getBookingDetails();
                        repository.orderId = repository.bookingDetails.getOrderId();
                        repository.restaurant = repository.bookingDetails.getRestaurant();
                        repository.startPolling();
                        if (repository.listener != null)
                            repository.listener.onCancel();
                    }
                }
            } else if (repository.arguments.getString("order_id") != null) {
                repository.orderId = repository.arguments.getString("order_id");
                repository.bookingSource = repository.arguments.getString("booking_source");
                repository.requestModifyStatus();
            }
        }
    }

    /**
     * Pairs the assignment with a change notification so the bound loading view updates. The
     * callback calls it at the start and end of each load.
     */
    public final void setLoading(boolean bool) {
        loading = bool;
        notifyPropertyChanged(199);
    }

    @Override
    public final void onDestroy() {
        listener = null;
        // Detach from the repository, stop its timer and cancel the pending details request
        repository.listener = null;
        // Timer.cancel stops future runs and purge drops cancelled tasks from its queue. Nulling
        // the fields keeps later code from reusing a timer that can no longer be scheduled.
        if (repository.pollingTimer != null) {
            repository.pollingTimer.cancel();
            repository.pollingTimer.purge();
            repository.pollingTimer = null;
        }
        if (repository.pollingTask != null) {
            repository.pollingTask = null;
        }
        BookingDetailsFetcher fetcher = repository.detailsFetcher;
        // Acts only when a details fetch was created, and cancels its API call only if one exists.
        if (fetcher != null) {
            fetcher.listener = null;
            if (fetcher.myAPICall != null) {
                fetcher.myAPICall.cancel();
            }
        }
    }

    /**
     * Interface class to listen to events happening in this view-model
     */
    public interface BookingSummaryListener {
        void modifyViewVisibility(boolean visible);

        void showShortToast(String message);

        void showError();

        void handleDeeplink(String url);
    }
}
