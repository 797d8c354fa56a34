/*
 * Shows a dialog of booking actions when the status timeline's edit action is tapped. It offers
 * modify and cancel entries according to the booking's flags, and gives the dialog to a
 * SummaryActionHandler set on the adapter.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.app.AlertDialog;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.nitro.summary.adapter.BookingSummaryAdapter;
import com.zomato.android.book.nitro.summary.adapter.SummaryItem;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity.SummaryActivityCallbacks;
import com.zomato.android.book.nitro.summary.view.SummaryActionHandler;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.ArrayList;

public final class ModifyCancelClickListener implements View.OnClickListener {

    public final BookingSummaryViewModel viewModel;

    public ModifyCancelClickListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        if (viewModel.listener != null) {
            // Each flag counts only when it equals 1; if neither does, the dialog opens with an
            // empty list.
            boolean isModifiable = viewModel.repository.bookingDetails.getModifiable() == 1, isCancellable =
                    viewModel.repository.bookingDetails.getCancellable() == 1;
            NitroBookingSummaryActivity activity = ((SummaryActivityCallbacks) viewModel.listener).getActivity();
            // Dialog offering modify / cancel options
            ArrayList<SummaryItem> items = new ArrayList<>(2);
            if (isModifiable) {
                // Entries are tagged 0 for modify and 1 for cancel, and when both flags are set,
                // modify is listed first.
                items.add(new SummaryItem(ResourceHelper.getString(R.string.modify_booking), 0));
            }
            if (isCancellable) {
                items.add(new SummaryItem(ResourceHelper.getString(R.string.cancel_booking), 1));
            }
            BookingSummaryAdapter adapter = new BookingSummaryAdapter(activity, 0, items);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog gets no item listener of its own. The action handler is set on the
            // adapter after show() and is given the dialog instance.
            builder.setAdapter(adapter, null);
            AlertDialog dialog = builder.create();
            dialog.show();
            adapter.actionListener = new SummaryActionHandler(activity, dialog);
        }
    }
}
