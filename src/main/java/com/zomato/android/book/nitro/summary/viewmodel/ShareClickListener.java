/*
 * Shares the booking's details as plain text through the Android send intent when the share button
 * is tapped, and does nothing once the listener is cleared. The text comes from the booking's
 * share details data and falls back to an empty string when that data or its text is missing.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity.SummaryActivityCallbacks;

public final class ShareClickListener implements View.OnClickListener {

    public final BookingSummaryViewModel viewModel;

    public ShareClickListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.listener != null) {
            String shareDetailsInfo = viewModel.repository.bookingDetails.getShareDetailsData() != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getShareDetailsData().getShareDetailsInfo()) ? viewModel.repository.bookingDetails.getShareDetailsData().getShareDetailsInfo() : "";
            String shareDetailsInfoForSocial = viewModel.repository.bookingDetails.getShareDetailsData() != null && !TextUtils.isEmpty(viewModel.repository.bookingDetails.getShareDetailsData().getShareDetailsInfoForSocial()) ? viewModel.repository.bookingDetails.getShareDetailsData().getShareDetailsInfoForSocial() : "";

            // The listener is cast to SummaryActivityCallbacks to get the activity that starts the
            // intent. ACTION_SEND with type text/plain lets the system resolve apps that accept
            // plain text.
            Context context = ((SummaryActivityCallbacks) viewModel.listener).getActivity();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareDetailsInfo);
            context.startActivity(intent);
        }
    }
}
