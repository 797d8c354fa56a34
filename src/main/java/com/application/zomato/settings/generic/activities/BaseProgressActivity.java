/*
 * Adds a loading dialog to list activities and, one second after the dialog is shown, reports to
 * the subclass through onProgressComplete. The dialog is created in onCreate, so
 * showProgressAndWait must not be called before that.
 */
package com.application.zomato.settings.generic.activities;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.settings.generic.dialog.LoadingDialog;
import com.zomato.commons.logging.CrashReporter;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseProgressActivity extends BaseListActivity {

    public abstract void onProgressTimeout();
    public abstract void onProgressComplete();

    public final boolean isActive() {
        return !isDestroyed() && !isFinishing();
    }

    public LoadingDialog loadingDialog;

    /**
     * Does nothing once the activity is finishing or destroyed. Shutting the scheduler down right
     * after scheduling still lets the delayed task run by default, then its thread ends; the
     * callback runs on that background thread, not the main thread. If scheduling is rejected, the
     * error is logged and the dialog closed.
     */
    public final void showProgressAndWait() {
        if (!isActive()) {
            return;
        }
        loadingDialog.contentView.setVisibility(View.GONE);
        loadingDialog.buttonContainer.setVisibility(View.GONE);
        loadingDialog.progressView.setVisibility(View.VISIBLE);
        loadingDialog.show();
        final ProgressDismissRunnable progressDismissRunnable = new ProgressDismissRunnable(this);
        try {
            // Notifies the activity after a one second delay
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
            executor.schedule(progressDismissRunnable, 1000, TimeUnit.MILLISECONDS);
            executor.shutdown();
        } catch (RejectedExecutionException e) {
            CrashReporter.logException(e);
            if (isActive()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
    }

}
