/*
 * Lets a user report errors about one restaurant, named by a "res_id" extra. Five check labels set
 * boolean flags through ReportCheckListener, and submit is enabled only while at least one is set.
 * On submit, an analytics event is sent and the flags are turned into a comma-separated reason
 * string plus an optional description. A background task then closes the screen and posts the
 * form. A toast shows the server's message, a success text or a retry text.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderData;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderItemViewHolder;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZButton;

import okhttp3.FormBody;
import unnamed.ViewBuilderUtils;

public class ReportError extends ToolbarActivity {
    /**
     * Zero when the intent has no extras or no "res_id".
     */
    public int resId;

    public ZButton submitButton;

    public boolean hasPhoneNumberError = false;
    public boolean hasAddressError = false;
    public boolean isOutletClosed = false;
    public boolean hasMenuError = false;
    public boolean hasOtherError = false;
    /**
     * Comma-separated reason text, built by addErrorReason in the order the flags are tested on
     * submit.
     */
    public String errorReasons = "";
    public String description = "";

    @Override
    public final void onBackPressed() {
        // Hides the keyboard before the screen closes.
        ViewUtils.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_error);
        Bundle extras = null;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }
        if (extras != null) {
            resId = extras.getInt("res_id", 0);
        }
        showTitleToolbar("");
        new PageHeaderItemViewHolder(findViewById(R.id.page_header)).bindPageHeaderData(new PageHeaderData(ResourceHelper.getString(R.string.report_an_error), ""));
        // Assigned before the check listeners are attached, since updateSubmitButton dereferences
        // it on every check change.
        submitButton = (ZButton) findViewById(R.id.submit_button);

        (( ZCheckLabel) findViewById(R.id.phone_number_check)).setOnCheckChangeListener(new ReportCheckListener(this));
        (( ZCheckLabel) findViewById(R.id.address_check)).setOnCheckChangeListener(new ReportCheckListener(this));
        (( ZCheckLabel) findViewById(R.id.closed_down_check)).setOnCheckChangeListener(new ReportCheckListener(this));
        (( ZCheckLabel) findViewById(R.id.menu_incorrect_check)).setOnCheckChangeListener(new ReportCheckListener(this));
        (( ZCheckLabel) findViewById(R.id.others_check)).setOnCheckChangeListener(new ReportCheckListener(this));

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // The event carries only the restaurant id as its value and is sent before the
                // payload is built.
                CustomEventMetric.Builder te = CustomEventMetric.builder();
                te.eventName = "ResReportSubmitted";
                te.eventValue = String.valueOf(resId);
                te.send();

                // Reasons are added in a fixed order; with phone and menu checked the result is
                // "phone number incorrect, menu outdated or incorrect".
                if (hasPhoneNumberError) {
                    ReportError.this.addErrorReason("phone number incorrect");
                }
                if (hasAddressError) {
                    ReportError.this.addErrorReason("address incorrect");
                }
                if (isOutletClosed) {
                    ReportError.this.addErrorReason("outlet is closed");
                }
                if (hasMenuError) {
                    ReportError.this.addErrorReason("menu outdated or incorrect");
                }
                if (hasOtherError) {
                    ReportError.this.addErrorReason("others");
                }
                // Non-empty text gets a trailing period, so "Wrong hours" becomes "Wrong hours.".
                if (!TextUtils.isEmpty( ((ZEditTextFinal) findViewById(R.id.Error_Text)).getText())) {
                    description = description + ((ZEditTextFinal) findViewById(R.id.Error_Text)).getText() + ".";

                }
               // The current reason and description strings are handed to the task, which runs on
               // the shared thread pool.
               new SubmitReportTask(errorReasons, description).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        });

    }

    /**
     * The first reason is stored without a separator, and each later one follows ", ".
     */
    public final void addErrorReason(String reason) {
        if (TextUtils.isEmpty(this.errorReasons)) {
            this.errorReasons = ViewBuilderUtils.appendTwoAndBuild(new StringBuilder(), this.errorReasons, reason);
        } else {
            this.errorReasons = ViewBuilderUtils.appendThreeAndBuild(new StringBuilder(), this.errorReasons, ", ", reason);
        }
    }

    /**
     * Enabled exactly when at least one of the five flags is true.
     */
    public static void updateSubmitButton(ReportError reportError) {
        reportError.submitButton.setEnabled(reportError.hasPhoneNumberError || reportError.hasAddressError || reportError.isOutletClosed || reportError.hasMenuError || reportError.hasOtherError);
    }

    public final class SubmitReportTask extends AsyncTask<Void, Void, Object[]> {
        public String errorType;
        public String reportDescription;

        public SubmitReportTask(String errorType, String reportDescription) {
            this.errorType = errorType;
            this.reportDescription = reportDescription;
        }

        @Override
        public final void onPreExecute() {
            // Closes the screen before the request starts; the final toast uses the application
            // context, so it can still appear afterwards.
            ReportError.this.onBackPressed();
            super.onPreExecute();
        }

        @Override
        public final Object[] doInBackground(Void... params) {
            // The endpoint is the base URL plus "contact.json?" and the locale query string.
            String url = ZomatoNetworkHelper.getBaseUrl() + "contact.json?" + NetworkUtils.getLocaleQueryString();

            try {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                bodyBuilder.add("res_id", String.valueOf(ReportError.this.resId));
                bodyBuilder.add("error_type", this.errorType);
                bodyBuilder.add("description", this.reportDescription);
                // A null response, or any exception, which is logged, makes this return null.
                Object[] response = PostWrapper.executeAction(url, "contact", bodyBuilder.build());
                if (response != null) {
                    return response;
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object[] response) {
            super.onPostExecute(response);
            // Defaults to the try-again text. A non-empty string at index 1 wins as the server's
            // message; otherwise "1" at index 0 gives the success text. For example, {"1", ""}
            // gives success and {"0", "Bad id"} shows "Bad id".
            String message = ReportError.this.getString(R.string.dialog_try_again_later);
            if (response != null) {
                if (response.length > 1 && ((response[1] instanceof String) && !TextUtils.isEmpty(response[1].toString()))) {
                    message = response[1].toString();
                } else if (response.length > 0 && response[0].equals("1")) {
                    message = ReportError.this.getString(R.string.report_error_success_message);
                }
            }
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(ReportError.this.getApplicationContext(), message, 1).show();
        }
    }
}
