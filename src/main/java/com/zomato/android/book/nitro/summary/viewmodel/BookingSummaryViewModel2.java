/*
 * A row view model for the booking summary that keeps a title, subtitle and enabled flag and turns
 * several ZomatoViewContract callbacks into screen actions through its listener, which each action
 * casts to MapActionListener. onAttach and hideLoader open the map, showLoader logs a call event
 * and then dials the restaurant, and onBind copies the address to the clipboard; the last two
 * reach the restaurant, address and activity through the listener's viewModel. isSelectable
 * follows enabled, isVisibleToUser needs a non-empty subtitle, and onLayoutBounds stores the bound
 * span and notifies observers when it changes.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.text.TextUtils;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity.SummaryActivityCallbacks;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper;
import com.zomato.ui.android.viewInterface.ZomatoViewContract;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class BookingSummaryViewModel2 extends ViewModel implements ZomatoViewContract {

    /**
     * The constructor stores a MapActionListener here, and every action casts back to that type. A
     * null listener turns each action into a no-op.
     */
    public Listener listener;
    /**
     * Reported by isSelectable, so a disabled row cannot be selected.
     */
    public boolean enabled;
    public String title;
    public String subtitle;

    public BookingSummaryViewModel2(String title, String subtitle, MapActionListener listener, boolean enabled) {
        this.listener = listener;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    public interface Listener {
        void openMap();
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onExpand() {
    }

    @Override
    public final void onCollapse() {
    }

    @Override
    public final void showError() {
    }

    @Override
    public final void hideError() {
    }

    /**
     * The last span (end - start) seen by onLayoutBounds. It starts at 0, so a first call with
     * equal start and end sends no notification.
     */
    public int scrollOffset = 0;

    @Override
    public final boolean isSelectable() {
        return enabled;
    }

    @Override
    public final void onClickAction() {
    }

    @Override
    public final String getPlaceholderText() {
        return title;
    }

    @Override
    public final void onAttach() {
        Listener listener2 = listener;
        if (listener2 != null) {
            ((MapActionListener) listener2).openMap();
        }
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean isVisibleToUser() {
        // A null or empty subtitle hides the row; for example "" gives false.
        return !TextUtils.isEmpty(subtitle);
    }

    @Override
    public final void showLoader() {
        Listener listener2 = listener;
        if (listener2 != null) {
            MapActionListener mapActionListener = (MapActionListener) listener2;
            BookingSummaryViewModel viewModel = mapActionListener.viewModel;
            // Nothing is logged or dialled unless the summary view model has a listener, because
            // both the event's booking details and the activity come from that listener.
            if (viewModel.listener != null) {
                String phone = viewModel.repository.restaurant.getPhone();
                int id = mapActionListener.viewModel.repository.restaurant.getId();
                SummaryActivityCallbacks callbacks = (SummaryActivityCallbacks) viewModel.listener;
                // Booking details come from the activity's own summaryViewModel repository. That
                // repository may be null, which leaves the details null and skips the event.
                BookingSummaryRepository repository = callbacks.getActivity().summaryViewModel.repository;
                BookingDetails bookingDetails = repository != null ? repository.bookingDetails : null;
                // Track the call tap only when the booking is known
                if (bookingDetails != null) {
                    CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
                    builder.eventName = "Call_TableReservation";
                    builder.action = "Call_Restaurant";
                    builder.orderId = bookingDetails.getOrderId();
                    // The restaurant id is sent as a decimal string; for example 42 becomes "42".
                    builder.resId = String.valueOf(id);
                    builder.providerName = bookingDetails.getBookingProviderName();
                    builder.source = "booking_detail_page";
                    builder.flow = "callScreenTrFlow";
                    JumboLogger.logEvent(builder.build());
                }
                // Dialling runs whether or not the event was logged, using the restaurant's phone
                // and id read above.
                NitroBookingSummaryActivity activity = callbacks.getActivity();
                new PhoneCallHelper(activity, phone, id).dialPhone();
            }
        }
    }

    @Override
    public final void hideLoader() {
        Listener listener2 = listener;
        if (listener2 != null) {
            ((MapActionListener) listener2).openMap();
        }
    }

    @Override
    public final void onBind() {
        Listener listener2 = listener;
        if (listener2 != null) {
            BookingSummaryViewModel viewModel = ((MapActionListener) listener2).viewModel;
            if (viewModel.listener != null) {
                // The address is read from the summary view model, and the copy shows the
                // copied_to_clipboard message in the activity.
                String address = viewModel.address;
                AppIntentUtils.copyToClipboard(((SummaryActivityCallbacks) viewModel.listener).getActivity(), address,
                        ResourceHelper.getString(R.string.copied_to_clipboard));
            }
        }
    }

    @Override
    public final String getImageUrl() {
        // The subtitle is the map image URL the summary hands in.
        return subtitle;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final int getTopPadding() {
        return 0;
    }

    @Override
    public final void onLayoutBounds(int start, int end) {
        // For example, start 10 and end 250 give 240. If scrollOffset is already 240, notifyChange
        // is skipped, so observers rebind only on a real change.
        int size = end - start;
        if (size != scrollOffset) {
            scrollOffset = size;
            notifyChange();
        }
    }
}
