/*
 * Handles the result of an add-booking or modify-booking request started from AddBookingDetails.
 * While loading it shows a dummy view and a spinner on the book button. On error it logs a failure
 * event and shows a dialog that cannot be cancelled, whose OK button restores the form through
 * ErrorDialogListener. On success it logs, sets RESULT_OK, opens the booking summary screen and
 * finishes the form. A null resource shows a no-content view whose click runs the booking again.
 * The isModify flag on AddBookingDetails chooses between the modify and new-booking event names.
 */
package com.zomato.android.book.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.utils.BookingAnalytics;
import com.zomato.android.book.utils.BookingParams;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.beacon.BeaconApplicationHolder;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

import java.util.Objects;

public final class BookingResultObserver implements Observer<Object> {
    public final AddBookingDetails details;

    public BookingResultObserver(AddBookingDetails addBookingDetails) {
        this.details = addBookingDetails;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean isModify;
        String message;
        Resource resource = (Resource) obj;
        if (resource != null) {
            // The data is read before the switch and may be null, for example while loading or on
            // an error with no body.
            AddBookingResponse addBookingResponse = (AddBookingResponse) resource.data;
            switch (resource.status) {
                case LOADING:
                    AddBookingDetails.setDummyViewVisible(this.details, true);
                    this.details.bookButton.setLoading(true);
                    break;
                case ERROR: {
                    AddBookingDetails addBookingDetails = this.details;
                    // A failed modify sends two events: the table-action event, and the view
                    // model's modify-failed event with order id, restaurant id and isMedioSupport.
                    if (addBookingDetails.isModify) {
                        BookingAnalytics.trackTableAction(addBookingDetails.bookingItem, "modifyBookingFailed", addBookingDetails.screenName);
                        AddBookingDetails addBookingDetails2 = this.details;
                        BookingViewModel.trackModifyBookingFailed(addBookingDetails2.orderId, addBookingDetails2.resId, addBookingDetails2.bookingItem.isMedioSupport());
                    } else {
                        BookingAnalytics.trackTableAction(addBookingDetails.bookingItem, "bookingFailed", addBookingDetails.screenName);
                    }
                    ErrorDialogListener errorDialogListener = new ErrorDialogListener(this);
                    if (addBookingResponse != null) {
                        message = addBookingResponse.getMessage();
                    } else {
                        message = null;
                    }
                    // Falls back to the generic retry text when the response or its message is
                    // null or empty.
                    if (TextUtils.isEmpty(message)) {
                        message = ResourceHelper.getString(R.string.error_try_again);
                    }
                    String okText = ResourceHelper.getString(R.string.ok);
                    CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(this.details);
                    customDialogBuilder.setMessage(message);
                    customDialogBuilder.setPositiveText(okText);
                    customDialogBuilder.setActionListener(errorDialogListener);
                    // The dialog cannot be cancelled, so OK is the only way out. That button is
                    // also what hides the dummy view and resets the book button.
                    customDialogBuilder.show().setCancelable(false);
                    break;
                }
                case SUCCESS: {
                    AddBookingDetails addBookingDetails3 = this.details;
                    if (addBookingDetails3.isModify) {
                        BookingAnalytics.trackTableAction(addBookingDetails3.bookingItem, "modifyBookingSuccess", addBookingDetails3.screenName);
                        AddBookingDetails addBookingDetails4 = this.details;
                        BookingViewModel.trackModifyBookingSuccess(addBookingDetails4.orderId, addBookingDetails4.resId, addBookingDetails4.bookingItem.isMedioSupport());
                    } else {
                        BookingAnalytics.trackTableAction(addBookingDetails3.bookingItem, "bookingSuccess", addBookingDetails3.screenName);
                    }
                    AddBookingDetails addBookingDetails5 = this.details;
                    // RESULT_OK is set before finish so that the activity that opened the form
                    // receives it.
                    addBookingDetails5.setResult(Activity.RESULT_OK);
                    Objects.toString(addBookingDetails5.bookingItem);
                    String baseParam = BookingParams.sourceVersionQuery;
                    // The intent is built from the application context held by
                    // BeaconApplicationHolder. FLAG_ACTIVITY_SINGLE_TOP reuses a summary screen
                    // that is already on top.
                    Intent intent = new Intent(BeaconApplicationHolder.application, NitroBookingSummaryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("source", "AddBooking");
                    // The from_tr extra is added only in the table-finder flow; otherwise it is
                    // absent.
                    if (addBookingDetails5.isTableFinderFlow) {
                        intent.putExtra("from_tr", true);
                    }
                    // The summary screen receives the booking item, the raw response and the
                    // modify flag.
                    intent.putExtra("res", addBookingDetails5.bookingItem);
                    intent.putExtra("response", addBookingResponse);
                    if (!addBookingDetails5.isModify) {
                        isModify = false;
                    } else {
                        isModify = true;
                    }
                    intent.putExtra("modify", isModify);
                    addBookingDetails5.startActivity(intent);
                    addBookingDetails5.finish();
                    // The cached form data is cleared after the form finishes, so a later booking
                    // form does not start with these inputs.
                    BookingBaseActivity.cachedFormData = null;
                    break;
                }
                default:
                    break;
            }
        } else {
            // A null resource first undoes the loading state so the form can be used again.
            AddBookingDetails.setDummyViewVisible(this.details, false);
            this.details.resetBookButton();
            NoContentView noContentView = (NoContentView) this.details.findViewById(R.id.no_content);
            // Offline uses type 0 with NoContentRetryListener; connected uses type 1 with
            // NoContentRefreshListener. Both listeners run handleBookClick again and hide the
            // view.
            if (!NetworkUtils.isNetworkConnected(this.details)) {
                noContentView.setVisibility(View.VISIBLE);
                noContentView.setNoContentViewType(0);
                noContentView.setOnRefreshClickListener(new NoContentRetryListener(this, noContentView));
                return;
            }
            noContentView.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.VISIBLE);
            noContentView.setNoContentViewType(1);
            noContentView.setOnRefreshClickListener(new NoContentRefreshListener(this, noContentView));
        }
    }
}
