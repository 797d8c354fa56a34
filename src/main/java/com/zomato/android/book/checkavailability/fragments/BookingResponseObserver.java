/*
 * Reacts to each state of the add-booking request and drives the fragment's screen through it. A
 * null resource and LOADING toggle the dummy overlay and the next button's loading state. SUCCESS
 * opens the booking summary screen with the response and closes this one. ERROR shows a dialog
 * with the server message, or a generic retry text when there is none. When the booking is a
 * modification, both outcomes are also tracked through BookingViewModel.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.application.zomato.R;
import com.zomato.android.book.activities.BookingBaseActivity;
import com.zomato.android.book.checkavailability.fragments.communicator.BaseCheckAvailabilityCommunicator;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.viewmodels.BookingViewModel;
import com.zomato.commons.common.CommonApp;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.Resource;
import com.zomato.ui.android.beacon.BeaconApplicationHolder;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class BookingResponseObserver implements Observer {
    public final CheckAvailabilityFragment fragment;

    public BookingResponseObserver(CheckAvailabilityFragment checkAvailabilityFragment) {
        this.fragment = checkAvailabilityFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // A null resource is handled as a network failure: the loading UI is undone before the
        // toast so the user can try again.
        if (resource == null) {
            CheckAvailabilityFragment checkAvailabilityFragment = this.fragment;
            int i = CheckAvailabilityFragment.DEFAULT_INDEX;
            checkAvailabilityFragment.setDummyVisibility(false);
            this.fragment.nextButton.setLoading(false);
            AppIntentUtils.showNetworkErrorToast(CommonApp.getInstance().context);
            return;
        }
        AddBookingResponse addBookingResponse = (AddBookingResponse) resource.data;
        switch (resource.status) {
            case LOADING: {
                CheckAvailabilityFragment checkAvailabilityFragment = this.fragment;
                int i = CheckAvailabilityFragment.DEFAULT_INDEX;
                // The dummy overlay and the loading button stay on until SUCCESS, ERROR or a null
                // resource turns them off.
                checkAvailabilityFragment.setDummyVisibility(true);
                this.fragment.nextButton.setLoading(true);
                break;
            }
            case SUCCESS: {
                BaseCheckAvailabilityCommunicator activityCommunicator = this.fragment.activityCommunicator;
                if (activityCommunicator != null) {
                    activityCommunicator.showProgress();
                }
                CheckAvailabilityFragment checkAvailabilityFragment3 = this.fragment;
                // Modify tracking runs only when bookingDetails and restaurantData are both
                // present; the restaurant id is sent as a decimal string.
                if (checkAvailabilityFragment3.isModify) {
                    BookingDetails bookingDetails = checkAvailabilityFragment3.bookingDetails;
                    if (bookingDetails != null && checkAvailabilityFragment3.restaurantData != null) {
                        BookingViewModel.trackModifyBookingSuccess(bookingDetails.getOrderId(), Integer.toString(this.fragment.bookingDetails.getResId()), this.fragment.restaurantData.isMedioSupport());
                    }
                }
                // The summary activity is built from the application context and started through
                // the fragment.
                Intent intent = new Intent(BeaconApplicationHolder.application, NitroBookingSummaryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("source", "AddBooking");
                // from_tr is added only when the source argument is exactly "from_tr"; for
                // example, source "home" leaves the extra out. The fragment's arguments bundle
                // must be non-null here.
                if (checkAvailabilityFragment3.arguments.containsKey("source")
                        && !TextUtils.isEmpty(checkAvailabilityFragment3.arguments.getString("source"))
                        && "from_tr".equals(checkAvailabilityFragment3.arguments.getString("source"))) {
                    intent.putExtra("from_tr", true);
                }
                intent.putExtra("res", checkAvailabilityFragment3.restaurantData);
                intent.putExtra("response", addBookingResponse);
                intent.putExtra("modify", checkAvailabilityFragment3.isModify);
                // The screen is finished right after the summary starts, so going back does not
                // return to this form.
                checkAvailabilityFragment3.startActivity(intent);
                BaseCheckAvailabilityCommunicator summaryCommunicator = checkAvailabilityFragment3.activityCommunicator;
                if (summaryCommunicator != null) {
                    summaryCommunicator.finishScreen();
                }
                // Clears the static form data shared through BookingBaseActivity once the booking
                // has been made.
                BookingBaseActivity.bookingFormData = null;
                break;
            }
            case ERROR: {
                String serverMessage = null;
                if (addBookingResponse != null) {
                    serverMessage = addBookingResponse.getMessage();
                }
                // An empty or missing server message falls back to the generic try-again text.
                String message = TextUtils.isEmpty(serverMessage) ? ResourceHelper.getString(R.string.error_try_again) : serverMessage;
                String okText = ResourceHelper.getString(R.string.ok);
                CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(this.fragment.getActivity());
                customDialogBuilder.setMessage(message);
                customDialogBuilder.setPositiveText(okText);
                customDialogBuilder.setActionListener(new RetryDismissListener(this));
                // The dialog cannot be cancelled, so the user must press OK, and
                // RetryDismissListener then clears the loading state; otherwise the button would
                // stay loading.
                customDialogBuilder.show().setCancelable(false);
                CheckAvailabilityFragment checkAvailabilityFragment2 = this.fragment;
                if (checkAvailabilityFragment2.isModify) {
                    BookingDetails bookingDetails = checkAvailabilityFragment2.bookingDetails;
                    if (bookingDetails != null && checkAvailabilityFragment2.restaurantData != null) {
                        BookingViewModel.trackModifyBookingFailed(bookingDetails.getOrderId(), Integer.toString(this.fragment.bookingDetails.getResId()), this.fragment.restaurantData.isMedioSupport());
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
