package com.zomato.android.book.utils;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.init.CheckAvailabilityLauncher;

public final class BookingAnalytics {
    /**
     * Logs a "tableRes" event for one booking item. str is the action and str2 is the URL sent
     * with the event.
     */
    public static void trackTableAction(BookingItemModelData bookingItemModelData, String str, String str2) {
        String str3 = "MEDIO";
        // The provider is "MEDIO" when medio support is on, otherwise the item's mezzo provider.
        // isMedioSupport() is unboxed, so a null value throws here.
        String mezzoProvider = bookingItemModelData.isMedioSupport().booleanValue() ? str3 : bookingItemModelData.getMezzoProvider();
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.type = "tableRes";
        trackingEvent.action = str;
        trackingEvent.id = String.valueOf(bookingItemModelData.getId());
        trackingEvent.provider = mezzoProvider;
        // Reads CheckAvailabilityLauncher.initiator at call time.
        trackingEvent.source = CheckAvailabilityLauncher.initiator;
        JumboLogger.logEventWithUrl(trackingEvent.build(), str2);
    }

    /**
     * Fixed entry-button event for the main page. It carries no item id or provider.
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
     * Same as trackTableAction with an extra detail field (str2). str3 is the URL.
     */
    public static void trackTableActionDetail(BookingItemModelData bookingItemModelData, String str, String str2, String str3) {
        String str4 = "MEDIO";
        String mezzoProvider = bookingItemModelData.isMedioSupport().booleanValue() ? str4 : bookingItemModelData.getMezzoProvider();
        CustomEventMetric.TrackingEvent trackingEvent = new CustomEventMetric.TrackingEvent();
        trackingEvent.type = "tableRes";
        trackingEvent.action = str;
        trackingEvent.detail = str2;
        trackingEvent.id = String.valueOf(bookingItemModelData.getId());
        trackingEvent.provider = mezzoProvider;
        trackingEvent.source = CheckAvailabilityLauncher.initiator;
        JumboLogger.logEventWithUrl(trackingEvent.build(), str3);
    }
}
