/*
 * Renders summary entries as ZListItem rows and turns a tap on a row into a booking action. The
 * row's actionType picks the path. With 0, the handler's dialog is dismissed and the user is asked
 * to confirm before modifying. With 1, the dialog is dismissed and, when an order id and
 * cancellation reasons exist, an event is logged and PopupActivity may open. Both paths read the
 * booking, restaurant and order id from the repository held by the activity's summary view model,
 * so they do little until that repository is loaded. The cancellation popup reports back under
 * request code 44, which NitroBookingSummaryActivity.onActivityResult handles.
 */
package com.zomato.android.book.nitro.summary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.ComponentActivity;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.android.book.activities.PopupActivity;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.CancelReasons;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.view.ModifyDialogListener;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.SummaryActionHandler;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

public final class BookingSummaryAdapter extends ArrayAdapter<SummaryItem> {
  /**
   * Read by position in getView and again in the click handler at tap time; it is the same list
   * reference passed to the superclass constructor.
   */
  public List<SummaryItem> items;

  /**
   * Assigned from outside after construction; while it is null, taps on rows do nothing. The click
   * handler casts it to SummaryActionHandler, so any other implementation throws
   * ClassCastException on the first tap.
   */
  public SummaryActionListener actionListener;

  public BookingSummaryAdapter(Context context, int resource, List<SummaryItem> list) {
    super(context, resource, list);
    this.items = list;
  }

      @Override
      public final View getView(final int position, View view, ViewGroup viewGroup) {
    // Recycled rows are reused as they are; the casts below rely on every view this adapter
    // returns being a ZListItem.
    if (view == null) {
      view = new ZListItem(viewGroup.getContext());
    }
    // Only horizontal padding is set, with the same side padding dimension on both edges, and it
    // is reapplied on every bind.
    view.setPadding(
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
        0,
        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
        0);
    ((ZListItem) view).setTitleText(items.get(position).title);
    ((ZListItem) view).setShowRightArrow(false);
    // A fresh listener is attached on each bind so it captures the current position; keeping the
    // old one on a recycled row would act on the item that row showed before.
    view.setOnClickListener(
        new View.OnClickListener() {

                      @Override
                      public final void onClick(View clickedView) {
                          // The listener is read when the row is tapped, not when it is bound, so
                          // one assigned after the rows were drawn still takes effect.
                          SummaryActionListener listener = actionListener;
                          if (listener != null) {
                              int actionType = items.get(position).actionType;
                              SummaryActionHandler handler = (SummaryActionHandler) listener;
                              BookingDetails bookingDetails = null;
                              RestaurantCompact trackedRestaurant = null;
                              // actionType 0 is the modify path and 1 the cancel path; any other
                              // value leaves the tap without effect.
                              if (actionType == 0) {
                                  // Ask for confirmation before opening the modify flow
                                  handler.dialog.dismiss();
                                  NitroBookingSummaryActivity nitroBookingSummaryActivity =
                                          handler.activity;
                                  BookingSummaryRepository bookingSummaryRepository =
                                          nitroBookingSummaryActivity.summaryViewModel.repository;
                                  RestaurantCompact restaurantCompact;
                                  if (bookingSummaryRepository != null) {
                                      restaurantCompact = bookingSummaryRepository.restaurant;
                                  } else {
                                      restaurantCompact = null;
                                  }
                                  if (bookingSummaryRepository != null) {
                                      bookingDetails = bookingSummaryRepository.bookingDetails;
                                  }
                                  // Both the restaurant and the booking must be loaded; otherwise
                                  // only the dismissal above happens and no confirmation or event
                                  // follows.
                                  if (restaurantCompact != null && bookingDetails != null) {
                                      CustomDialog.CustomDialogBuilder customDialogBuilder =
                                              new CustomDialog.CustomDialogBuilder(
                                                      nitroBookingSummaryActivity);
                                      customDialogBuilder.setTitle(R.string.modify_booking);
                                      customDialogBuilder.setMessage(R.string.modify_confirmation);
                                      customDialogBuilder.setPositiveText(R.string.yes);
                                      customDialogBuilder.setNegativeText(R.string.no);
                                      // ModifyDialogListener receives the same handler, restaurant
                                      // and booking, so a Yes opens the availability screen for
                                      // this booking.
                                      customDialogBuilder.setActionListener(
                                              new ModifyDialogListener(handler, restaurantCompact, bookingDetails));
                                      customDialogBuilder.show();
                                      // The tap is logged right after the dialog is shown, whether
                                      // or not the user later confirms.
                                      CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
                                      builder.category = "tableRes";
                                      builder.eventName = "bookATableModifyClicked";
                                      builder.orderId = bookingDetails.getOrderId();
                                      builder.resId = String.valueOf(restaurantCompact.getId());
                                      builder.provider = bookingDetails.getBookingProviderName();
                                      builder.pageName = "booking_detail_page";
                                      builder.flowName = "modifyBooking";
                                      JumboLogger.logEvent(builder.build());
                                  }
                              } else if (actionType == 1) {
                                  // Cancellation: show the reasons popup when the booking asks for it
                                  handler.dialog.dismiss();
                                  // Defaults to true. It becomes false when there is no repository,
                                  // no loaded restaurant, or the restaurant reports no medio support.
                                  boolean isMedio = true;
                                  BookingSummaryRepository bookingSummaryRepository =
                                          handler.activity.summaryViewModel.repository;
                                  if (bookingSummaryRepository == null
                                          || bookingSummaryRepository.restaurant == null
                                          || !bookingSummaryRepository.restaurant.isMedioSupport()) {
                                      isMedio = false;
                                  }
                                  // The order id falls back to an empty string, which the check
                                  // below treats as a stop; for example, a repository whose
                                  // orderId is null yields "" and the cancel flow ends here.
                                  BookingSummaryRepository sourceRepository =
                                          handler.activity.summaryViewModel.repository;
                                  String orderId;
                                  if (sourceRepository == null
                                          || (orderId = sourceRepository.orderId) == null) {
                                      orderId = "";
                                  }
                                  BookingDetails currentDetails;
                                  CancelReasons cancelReasons;
                                  if (sourceRepository != null
                                          && (currentDetails = sourceRepository.bookingDetails) != null) {
                                      cancelReasons = currentDetails.getCancellationReasons();
                                  } else {
                                      cancelReasons = null;
                                  }
                                  // Both an order id and cancellation reasons are required;
                                  // without either, the tap has only dismissed the dialog.
                                  if (!TextUtils.isEmpty(orderId) && cancelReasons != null) {
                                      BookingSummaryRepository trackingRepository =
                                              handler.activity.summaryViewModel.repository;
                                      if (trackingRepository != null) {
                                          trackedRestaurant = trackingRepository.restaurant;
                                      }
                                      CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
                                      builder.category = "tableRes";
                                      builder.eventName = "modifyBooking";
                                      builder.orderId = orderId;
                                      // With no restaurant in the repository the event carries an
                                      // empty resId instead of failing.
                                      builder.resId = (trackedRestaurant != null)
                                              ? String.valueOf(trackedRestaurant.getId())
                                              : "";
                                      // The provider label follows isMedio: true gives MEDIO,
                                      // false gives MEZZO.
                                      builder.provider = isMedio ? "MEDIO" : "MEZZO";
                                      JumboLogger.logEvent(builder.build());
                                      ComponentActivity componentActivity = handler.activity;
                                      // The event above is logged even when the reasons say no
                                      // popup is needed, in which case nothing else happens.
                                      if (cancelReasons.shouldShowPopup()) {
                                          try {
                                              Bundle bundle = new Bundle();
                                              // onActivityResult later reads order_id and
                                              // is_medio_support from the result intent, along
                                              // with reason_id and reason_text.
                                              bundle.putString("order_id", orderId);
                                              bundle.putInt("flow", 0);
                                              bundle.putBoolean("is_medio_support", isMedio);
                                              bundle.putSerializable("cancel_reasons", cancelReasons);
                                              Intent intent = new Intent(componentActivity, PopupActivity.class);
                                              intent.putExtras(bundle);
                                              // Request code 44 is the value onActivityResult
                                              // matches to send the cancellation request.
                                              componentActivity.startActivityForResult(intent, 44);
                                          } catch (IllegalStateException e) {
                                              CrashReporter.logException(e);
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  });
    return view;
  }

  /**
   * Marker with no methods; the adapter's click handler only works when the object behind it is a
   * SummaryActionHandler.
   */
  public interface SummaryActionListener { }
}
