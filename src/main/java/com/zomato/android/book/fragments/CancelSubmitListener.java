/*
 * Handles the submit tap on the cancel-booking form. With no network it shows a short toast and
 * stops. Otherwise it hands the cancellation back to the calling activity as a result intent and
 * leaves the screen. The intent carries the order id, the medio-support flag, the chosen reason
 * ids joined with commas and the trimmed free-text reason.
 */
package com.zomato.android.book.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;

import java.util.ArrayList;

public final class CancelSubmitListener implements View.OnClickListener {
    public final CancelBookFragment cancelFragment;

    public CancelSubmitListener(CancelBookFragment cancelBookFragment) {
        this.cancelFragment = cancelBookFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkConnected(this.cancelFragment.activity)) {
            // Duration 0 is Toast.LENGTH_SHORT. The early return means no result is set while
            // offline.
            Toast.makeText(this.cancelFragment.activity, ResourceHelper.getString(R.string.emptycases_no_internet), 0).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("order_id", this.cancelFragment.orderId);
        intent.putExtra("is_medio_support", this.cancelFragment.isMedioSupport);
        // Selected reason ids as a comma separated list
        ArrayList<Integer> list = this.cancelFragment.selectedReasonIds;
        StringBuilder sb = new StringBuilder();
        String separator = "";
        // Example: ids [4, null, 9] give "4,,9". A null id keeps its slot as an empty entry, and
        // an empty list gives "".
        for (Integer reasonId : list) {
            sb.append(separator);
            sb.append(reasonId != null ? reasonId.toString() : "");
            separator = ",";
        }
        intent.putExtra("reason_id", sb.toString());
        intent.putExtra("reason_text", this.cancelFragment.otherReasonInput.getText().trim());
        // -1 is Activity.RESULT_OK.
        this.cancelFragment.activity.setResult(-1, intent);
        ComponentActivity activity = this.cancelFragment.activity;
        if (activity != null) {
            activity.onBackPressed();
        }
        ComponentActivity activity2 = this.cancelFragment.activity;
        if (activity2 != null) {
            activity2.onBackPressed();
        }
    }
}
