/*
 * Sends booking analytics events through JumboLogger. Each method fills a
 * CustomEventMetric.TrackingEvent of type "tableRes" and logs it with a URL. The two item-based
 * methods pick the provider the same way. Every event takes its source from the static
 * CheckAvailabilityLauncher.initiator as it reads at call time.
 */
package com.zomato.android.book.utils;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.init.CheckAvailabilityLauncher;

public final class BookingAnalytics {
    /**
     * Logs a "tableRes" event for one booking item. url is the URL sent
     * with the event.
     */
    public static void trackTableAction(BookingItemModelData bookingItemModelData, String action, String url) {
        // The provider is "MEDIO" whenever the item supports it, otherwise the item's own mezzo
        // provider; isMedioSupport() must not return null, since unboxing it would throw.
        String mezzoProvider = bookingItemModelData.isMedioSupport().booleanValue() ? "MEDIO" : bookingItemModelData.getMezzoProvider();
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.type = "tableRes";
        trackingEvent.action = action;
        // The numeric id travels as its decimal string.
        trackingEvent.id = String.valueOf(bookingItemModelData.getId());
        trackingEvent.provider = mezzoProvider;
        trackingEvent.source = CheckAvailabilityLauncher.initiator;
        JumboLogger.logEventWithUrl(trackingEvent.build(), url);
    }

    /**
     * Logs the entry button on the main page; it carries no item id or provider, and "mainPage"
     * serves as both the detail and the URL.
     */
    public static void trackEntryButtonClick() {
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.type = "tableRes";
        trackingEvent.action = "entryButton";
        trackingEvent.detail = "mainPage";
        trackingEvent.source = CheckAvailabilityLauncher.initiator;
        JumboLogger.logEventWithUrl(trackingEvent.build(), "mainPage");
    }

    /**
     * Same as trackTableAction with an extra detail field (detail). url is the URL.
     */
    public static void trackTableActionDetail(BookingItemModelData bookingItemModelData, String action, String detail, String url) {
        // Provider choice matches trackTableAction, including the non-null rule for
        // isMedioSupport().
        String mezzoProvider = bookingItemModelData.isMedioSupport().booleanValue() ? "MEDIO" : bookingItemModelData.getMezzoProvider();
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.type = "tableRes";
        trackingEvent.action = action;
        trackingEvent.detail = detail;
        trackingEvent.id = String.valueOf(bookingItemModelData.getId());
        trackingEvent.provider = mezzoProvider;
        trackingEvent.source = CheckAvailabilityLauncher.initiator;
        JumboLogger.logEventWithUrl(trackingEvent.build(), url);
    }
}
