/*
 * Holds the booking and restaurant shown on the summary screen and polls the booking's status on a
 * Timer. startPolling schedules one delayed request. Its BookingHistoryCallback copies the fresh
 * status in and calls startPolling again, so polling repeats until a response sets continuePolling
 * to something other than 1, which cancels the timer. requestModifyStatus starts a separate
 * one-off details fetch whose result comes back through SummaryListener.
 */
package com.zomato.android.book.nitro.summary.repository;

import android.os.Bundle;

import com.zomato.android.book.asyncs.BookingDetailsFetcher;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.network.BookingApi;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.interfaces.Flagged;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.Timer;
import java.util.TimerTask;

public final class BookingSummaryRepository extends DataRepository<DataRepository.ActionListener> {
  /**
   * Created lazily on the first scheduled poll and cancelled and cleared when polling stops; its
   * thread runs each poll request.
   */
  public Timer pollingTimer;
  public TimerTask pollingTask;

  public BookingDetails bookingDetails;
  public RestaurantCompact restaurant;

  public BookingDetailsFetcher detailsFetcher;

  /**
   * Starts as an empty string so requestModifyStatus can compare it without a null check; only
   * MEDIO or MEZZO, in any letter case, lead to a fetch.
   */
  public String bookingSource;
  public String orderId;

  /**
   * Stores the bundle and listener in inherited fields; bookingDetails, restaurant and orderId
   * stay null until set from outside, and startPolling needs bookingDetails set.
   */
  public BookingSummaryRepository(Bundle bundle, ActionListener actionListener) {
    super();
    this.bookingSource = "";
    this.pollingTimer = null;
    this.pollingTask = null;
    this.arguments = bundle;
    this.listener = actionListener;
  }
      public final void startPolling() {
    BookingDetails bookingDetails = this.bookingDetails;
    if (bookingDetails.getContinuePolling() == 1) {
            // Any pending task is cancelled so only one poll is queued at a time. A new TimerTask
            // is built because a task that is cancelled or already scheduled cannot be scheduled
            // again.
            if (pollingTask != null) {
              pollingTask.cancel();
            }
            pollingTask = new TimerTask() {
              @Override
              public final void run() {
                        // Runs on the timer's thread and reads bookingDetails and orderId when it
                        // fires, not when it was scheduled; a null booking source throws here.
                        String source = BookingSummaryRepository.this.bookingDetails.getBookingSource();
                        String sourceParam;
                        source.getClass();
                        // Matching is case-sensitive: MEDIO maps to medio, MEZZO to zmezzo, and
                        // any other source sends an empty string.
                        switch (source) {
                            case "MEDIO":
                                sourceParam = "medio";
                                break;
                            case "MEZZO":
                                sourceParam = "zmezzo";
                                break;
                            default:
                                sourceParam = "";
                        }
                BookingApi bookingApi =
                        RetrofitHelper.createRetrofitService(BookingApi.class, "Zomato");
                bookingApi.getBookingStatus(
                            sourceParam, orderId, NetworkUtils.getLocaleParams())
                        .enqueue(
                            new BookingHistoryCallback(BookingSummaryRepository.this));
              }
            };
      Timer timer = this.pollingTimer;
      if (timer == null) {
        this.pollingTimer = new Timer();
      }
      // One-shot delay, with the frequency in seconds converted to milliseconds as a long; for
      // example, a frequency of 30 waits 30000 ms.
      this.pollingTimer.schedule(this.pollingTask, bookingDetails.getPollingFrequency() * 1000L);
    } else {
      Timer timer = this.pollingTimer;
      // A cancelled Timer cannot take new tasks, so it is dropped and the next poll creates a
      // fresh one.
      if (timer != null) {
        timer.cancel();
        this.pollingTimer.purge();
        this.pollingTimer = null;
      }
      TimerTask timerTask = this.pollingTask;
      if (timerTask != null) {
        this.pollingTask = null;
      }
    }
  }

  /**
   * Parses the modified flag as a decimal int: "2" gives 2, while null or "abc" is logged and
   * gives -1.
   */
  public final int getModifiedFlagValue() {
    String modifiedFlag = this.bookingDetails.getModifiedFlag();
    try {
      return Integer.parseInt(modifiedFlag);
    } catch (NumberFormatException e) {
      CrashReporter.logException(e);
      return -1;
    }
  }

  /**
   * Each call replaces any previous fetcher with a new one whose listener is a fresh
   * SummaryListener tied to this repository.
   */
  public final void requestModifyStatus() {
    this.detailsFetcher = new BookingDetailsFetcher();
    BookingDetailsFetcher bookingDetailsFetcher = this.detailsFetcher;
    String searchOrderId = this.orderId;
    String source = this.bookingSource;
    Flagged deliveryListener = new SummaryListener();
    bookingDetailsFetcher.searchId = searchOrderId;
    bookingDetailsFetcher.listener = deliveryListener;
    if (source.equalsIgnoreCase("MEDIO")) {
      bookingDetailsFetcher.fetchBookingDetails("medio");
    } else if (source.equalsIgnoreCase("MEZZO")) {
      bookingDetailsFetcher.fetchBookingDetails("zmezzo");
    }
  }

  /**
   * Handed to the booking details fetcher, which delivers the fetched booking into this
   * repository through it.
   */
  public final class SummaryListener implements Flagged {
    public final BookingSummaryRepository repository = BookingSummaryRepository.this;
  }
}
