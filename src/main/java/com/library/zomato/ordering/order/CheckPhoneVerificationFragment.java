/*
 * Phone verification screen built on BasePhoneVerificationFragment. It observes the view model's
 * verification and code-check results, picks numbers of length 4 from incoming SMS text as OTP
 * candidates, and logs how long the SMS took to arrive. OTP auto-fetch is skipped when the SDK
 * flag is set, and is scheduled only on devices below API 23. Back presses go through canReload,
 * which hides the keyboard and returns false.
 */
package com.library.zomato.ordering.order;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.SwitchActionRunnable;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher;
import com.library.zomato.ordering.newpromos.view.SwitchingObserver;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CheckPhoneVerificationFragment extends BasePhoneVerificationFragment {

    public static final int defaultValue = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observers are bound to the view lifecycle owner, so they stop receiving when the
        // view is destroyed and are added again on each onViewCreated.
        getViewModel().getPhoneVerificationResult().observe(getViewLifecycleOwner(), new EventDispatcher(this, 17));
        getViewModel().getVerifyCodeResult().observe(getViewLifecycleOwner(), new SwitchingObserver(this, 1));
    }

    @Override
    public boolean canReload() {
        // Returns false after hiding the keyboard, so ZFragmentContainerActivity pops its back
        // stack, or falls back to the default back handling when the stack is empty.
        if (activity != null) {
            OrderUtils.hideKeyboard(activity);
        }

        return false;
    }

    @Override
    public void setupUi() {

    }

    @Override
    public void prepareLayout() {
        toString();
        DecimalFormat decimalFormat = OrderUtils.decimalFormat;
    }

    @Override
    public void onOtpTimeout() {
        if (getActivity() != null) {
            // When the OTP wait times out, the fragment removes itself by popping the back stack;
            // if it is detached, nothing happens.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onSmsReceived() {
        // Seconds elapsed since startTimeSeconds, a field of the base class: a start of 1000 and a
        // current time of 1042 log the value 42.
        long timeNowSeconds = System.currentTimeMillis() / 1000;
        CustomEventMetric.Builder builder = CustomEventMetric.builder();
        builder.type = "phoneVerification";
        builder.value = String.valueOf(timeNowSeconds - startTimeSeconds);
        JumboLogger.logEvent(builder.build());
    }

    @Override
    public void fetchOtpDetails() {
        if (!OrderSDK.getInstance().skipOtpAutoFetch) {
            Long timeoutSeconds = AppIntentUtils.DEFAULT_TIMEOUT_SECONDS;
            if (Build.VERSION.SDK_INT < 23) {
                try {
                    // The runnable runs 400 ms later on the looper of the thread that creates the
                    // Handler; a failure to create the Handler or post the runnable is logged, not
                    // thrown.
                    new Handler().postDelayed(
                            new SwitchActionRunnable(CheckPhoneVerificationFragment.this, 10),
                            400);
                } catch (Exception ex) {
                    CrashReporter.logException(ex);
                }
            }
        }
    }

    @Override
    public ArrayList<String> extractOtpCandidates(String body) {
        return OrderUtils.extractNumbersOfLength(4, body);
    }

    @Override
    public void onResendClicked() {
        // Passes the entered OTP and the verification request id, converted to a string, to the
        // view model's verifyCode.
        getViewModel().verifyCode(enteredOtp, String.valueOf(getVerificationRequestId()));
    }

    @Override
    public void onCallClicked() {
        // Each button sets its request source, call or sms, immediately before submitting the
        // verification again.
        setRequestSource("call");
        submitPhoneVerification();
    }

    @Override
    public void onEditNumberClicked() {
        setRequestSource("sms");
        submitPhoneVerification();
    }
}
