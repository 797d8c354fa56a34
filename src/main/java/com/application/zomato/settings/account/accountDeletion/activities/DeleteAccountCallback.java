/*
 * Turns the delete request's reply into dialog state on DeleteAccountActivity and logs the
 * outcome. Success requires a 2xx reply with a non-null body whose status is "success", ignoring
 * case; every other path calls onRequestFailed, and a non-success status first copies any server
 * message into the error text. On success, if the activity is active, the dialog shows its success
 * view and ActivityDelayRunnable is scheduled 500 ms later. Each onResponseImpl call logs
 * "Delete|Success" or "Delete|Failure".
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.view.View;

import com.application.zomato.settings.generic.activities.ActivityDelayRunnable;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountResponse;
import com.application.zomato.settings.generic.dialog.LoadingDialog;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeleteAccountCallback extends BaseRetrofitCallback<DeleteAccountResponse> {
    /**
     * Strong reference to the activity for the whole lifetime of the request.
     */
    public final DeleteAccountActivity activity;

    public DeleteAccountCallback(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailureImpl(retrofit2.Call<DeleteAccountResponse> call, Throwable t) {
        // Network or transport failures only show the error state; no outcome event is logged on
        // this path.
        activity.onRequestFailed();
    }

    @Override
    public final void onResponseImpl(retrofit2.Call<DeleteAccountResponse> call, retrofit2.Response<DeleteAccountResponse> response) {
        boolean success = false;
        // Checks the raw HTTP status (2xx) before reading the body.
        if (response.raw().isSuccessful()) {
            DeleteAccountResponse deleteAccountResponse = response.body();
            if (deleteAccountResponse != null) {
                if (!Strings.isBlank(deleteAccountResponse.status)) {
                    // "SUCCESS" or "Success" also count.
                    if ("success".equalsIgnoreCase(deleteAccountResponse.status)) {
                        // success
                        DeleteAccountActivity deleteActivity = activity;
                        // When the activity is inactive, nothing is shown or scheduled, but the
                        // outcome is still logged as success.
                        if (deleteActivity.isActive()) {
                            LoadingDialog dialog = deleteActivity.loadingDialog;
                            dialog.successView.setVisibility(View.VISIBLE);
                            dialog.progressView.setVisibility(View.GONE);
                            dialog.errorView.setVisibility(View.GONE);
                            dialog.show();
                            ActivityDelayRunnable runnable = new ActivityDelayRunnable(deleteActivity);
                            try {
                                // A single-use executor per reply. shutdown() right after schedule
                                // still lets the delayed task run, because the default policy runs
                                // existing delayed tasks.
                                ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                                executor.schedule(runnable, 500, TimeUnit.MILLISECONDS);
                                executor.shutdown();
                            } catch (RejectedExecutionException e) {
                                // If scheduling fails, the error is reported and the dialog is
                                // closed, leaving the user on the final page.
                                CrashReporter.logException(e);
                                if (deleteActivity.isActive()) {
                                    deleteActivity.loadingDialog.dismiss();
                                }
                            }
                        }
                        success = true;
                    } else {
                        if (!Strings.isBlank(deleteAccountResponse.message)) {
                            // The message is set before onRequestFailed, so the error view shows
                            // the server's text.
                            activity.loadingDialog.errorText.setText(deleteAccountResponse.message);
                        }
                        activity.onRequestFailed();
                    }
                } else {
                    activity.onRequestFailed();
                }
            } else {
                activity.onRequestFailed();
            }
        } else {
            activity.onRequestFailed();
        }
        String event = success ? "Delete|Success" : "Delete|Failure";
        DeleteAccountActivity.trackDeleteTap(0,"Delete_page_tap","Delete_final_page",event);
    }
}
