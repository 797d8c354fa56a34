/*
 * Runnable that opens the booking summary screen for one order from a deep link. run() marks the
 * availability flow's initiator as a deep link, packs the order id and booking source into an
 * intent for the summary activity, and hands that intent to the router to start with a back stack.
 */
package com.application.zomato.routers;

import android.content.Intent;

import com.zomato.android.book.init.CheckAvailabilityLauncher;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.ui.android.beacon.BeaconApplicationHolder;

public final class BookingSummaryLauncher implements Runnable {
    public final DeepLinkRouter router;
    public final String orderId;
    public final String bookingSource;

    public BookingSummaryLauncher(DeepLinkRouter deepLinkRouter, String orderId, String bookingSource) {
        this.router = deepLinkRouter;
        this.orderId = orderId;
        this.bookingSource = bookingSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String orderId = this.orderId;
        String bookingSource = this.bookingSource;
        // This is a static field, so the value stays in place for any later reader until something
        // else overwrites it.
        CheckAvailabilityLauncher.initiator = "deepLink";
        Intent intent = new Intent(BeaconApplicationHolder.application, NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", bookingSource);
        // On this path the summary is always opened as not coming from the booking web view.
        intent.putExtra("from_book_webview", false);
        DeepLinkRouter deepLinkRouter = this.router;
        int i = DeepLinkRouter.defaultRequestCode;
        deepLinkRouter.startIntentsWithBackStack(intent);
    }
}
