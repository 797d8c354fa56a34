/*
 * Drives the wallet-linking screen. On creation it reads the wallet type, name, email and phone
 * from the "linkwalletmodel" argument and wires the OTP field and both buttons to their listeners.
 * It then starts the resend countdown and either shows the OTP page at once or asks the server to
 * send an OTP. submitLinkWallet posts the entered code together with any Amazon Pay authorization
 * built in onActivityResult. A linked wallet with a positive id becomes the host activity's
 * result, while failures, cancellations and denials finish the activity. The destroyed flag and
 * resendTimer are shared between the UI thread and the timer thread.
 */
package payments.zomato.paymentkit.wallets;

import amazonpay.silentpay.APayError;
import amazonpay.silentpay.AuthorizationResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.linkpaytm.LinkWalletModel;
import payments.zomato.paymentkit.network.NetworkCallback;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.ui.android.fragments.BaseFragment2;
import payments.zomato.ui.android.utils.KeyboardUtils;

import retrofit2.Response;

public final class LinkWalletFragment extends BaseFragment2 {
    public BaseActivity hostActivity;
    public View rootView;
    /**
     * The empty-string defaults are what the request forms get when the arguments carry no model.
     * trackId and otpMessage are filled only when the OTP page is shown directly.
     */
    public String walletType = "", walletName = "", authReferenceId = "", trackId, otpMessage;
    public ZTextInputField otpInputField;
    public ZButton primaryButton, secondaryButton;
    public Timer resendTimer;
    /**
     * Seconds left before resend is enabled; startResendTimer counts it down and resets it to 60
     * when it reaches 0.
     */
    public int resendCountdown = 60;
    /**
     * destroyed is set in onDestroy and checked on every timer tick, so a tick that runs
     * afterwards touches no views.
     */
    public boolean otpShownDirectly, destroyed = false;
    public Bundle arguments;
    /**
     * linkWalletData stays null unless an Amazon Pay grant builds it, and submitLinkWallet adds it
     * to the form only when it is non-null.
     */
    public String email = "", phone = "", linkWalletData = null;
    public CodeVerifierHolder authData;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Set before the timer is cancelled, so a tick already posted to the UI thread sees it and
        // skips its view updates.
        destroyed = true;
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.renamedzpayments_wallet_create, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hostActivity = (BaseActivity) getActivity();
        rootView = getView();
        hostActivity.getWindowManager().getDefaultDisplay().getWidth();
        arguments = getArguments();

        // Without the model, the type, name, email and phone keep their empty defaults.
        if(arguments != null && arguments.containsKey("linkwalletmodel")){
            LinkWalletModel linkWalletModel = (LinkWalletModel) arguments.getSerializable("linkwalletmodel");
            walletType = linkWalletModel.walletType;
            walletName = linkWalletModel.walletName;
            email =linkWalletModel.email;
            phone = linkWalletModel.phone;
        }

        PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingOTPPageLoaded");
        otpInputField = (ZTextInputField) rootView.findViewById(R.id.renamedzetf_enter_otp_general);
        otpInputField.setVisibility(View.VISIBLE);
        otpInputField.getEditText().setGravity(Gravity.CENTER);
        otpInputField.getEditText().addTextChangedListener(new OtpTextWatcher(this));
        primaryButton = (ZButton) rootView.findViewById(R.id.renamedzukb_first_action);
        primaryButton.setOnClickListener(new ResendOtpClickListener(this));
        secondaryButton = (ZButton) rootView.findViewById(R.id.renamedzukb_second_action);
        secondaryButton.setText(getResources().getString(R.string.payments_proceed));
        secondaryButton.setOnClickListener(new ConfirmOtpClickListener(this));
        // The countdown starts on both paths below, so the buttons begin disabled whether the OTP
        // was already sent or is about to be requested.
        startResendTimer();
        // The progress bar covers the form until showDataContainer is called.
        rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(hostActivity);
        // The show_otp_directly flag skips the addWallet request and shows the OTP page with the
        // track id and message passed in.
        if (arguments.containsKey("show_otp_directly") && arguments.getBoolean("show_otp_directly")) {
            trackId = arguments.getString("track_id");
            otpMessage = arguments.getString("otp_message");
            otpShownDirectly = true;
            showOtpPage();
        } else {
            requestOtp();
        }
    }

    /**
     * Only logs the event and hides the keyboard. onOptionsItemSelected then returns true, which
     * consumes the home tap.
     */
    @Override
    public final void onBackTapped() {
        PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingOTPPageBackTapped");
        KeyboardUtils.hideKeyboard(hostActivity);
    }

    /**
     * Acts only when the wallet is non-null and has an id above 0. It then puts the wallet in the
     * result under "linked_wallet", copies a non-empty "section_title" from the launching intent
     * and finishes with RESULT_OK. A wallet id of 0 leaves the screen open with the form visible.
     */
    public static void returnLinkedWallet(LinkWalletFragment fragment, ZWallet zwallet) {
        if (zwallet != null && zwallet.getWallet_id() > 0) {
            Bundle data = new Bundle();
            data.putSerializable("linked_wallet", zwallet);
            Intent result = new Intent();
            result.putExtras(data);

            if (!TextUtils.isEmpty(fragment.getActivity().getIntent().getStringExtra("section_title"))) {
                result.putExtra("section_title", fragment.getActivity().getIntent().getStringExtra("section_title"));
            }

            fragment.hostActivity.setResult(Activity.RESULT_OK, result);
            fragment.hostActivity.finish();
        }
    }

    /**
     * Posts phone, email and wallet type to the addWallet endpoint; AddWalletCallback handles the
     * reply.
     */
    public void requestOtp() {
        FormBody.Builder builder = new FormBody.Builder();
        PaymentFactories.addNonBlankHeader(builder, "phone", phone);
        PaymentFactories.addNonBlankHeader(builder, "email", email);
        PaymentFactories.addNonBlankHeader(builder, "type", walletType);
        PaymentSdkState.getPaymentService().addWallet(builder.build()).enqueue(new AddWalletCallback(this));
    }

    public void submitLinkWallet() {
        // The field text is sent untrimmed as auth_code, alongside the fragment's
        // auth_reference_id.
        String otp = otpInputField.getEditText().getText().toString();

        FormBody.Builder builder = new FormBody.Builder();
        PaymentFactories.addNonBlankHeader(builder, "auth_reference_id", authReferenceId);
        PaymentFactories.addNonBlankHeader(builder, "auth_code", otp);

        if(linkWalletData != null){
            PaymentFactories.addNonBlankHeader(builder,"link_wallet_data",linkWalletData);
        }

        // The progress bar hides the form while the request is in flight. Success restores the
        // form before returning the wallet.
        rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.GONE);

        PaymentSdkState.getPaymentService().linkWallet(builder.build()).enqueue(new NetworkCallback<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>() {
            @Override
            public void onFailure(retrofit2.Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Throwable throwable) {
                // isAdded guards every UI call, because the reply can arrive after the fragment is
                // detached; a detached fragment drops it silently.
                if (isAdded()) {
                    PaymentTrackingHelper2.trackBasicEvent("SDKLinkWalletFailure");
                    showDataContainer();
                    Toast.makeText(hostActivity,"Wallet Linking Failed",Toast.LENGTH_SHORT).show();
                    hostActivity.finish();
                }
            }

            @Override
            public void onResponse(retrofit2.Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> call, Response<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer> response) {
                if (isAdded()) {
                    // If response.isSuccessful() is false or response.body() is null, the failure path runs with a
                    // null throwable, so the activity finishes.
                    if (response.isSuccessful() && response.body() != null) {
                        String message;
                        ZWallet zwallet;
                        GsonGenericLinkWalletResponse linkWalletResponse = response.body().getLinkWalletResponse();
                        String status = linkWalletResponse.getStatus();
                        message = linkWalletResponse.getMessage();
                        zwallet = linkWalletResponse.getWallet();
                        // A "failed" status shows the server's message and finishes the activity
                        // without returning a wallet.
                        if ("failed".equals(status)) {
                            PaymentTrackingHelper2.trackEventWithData("SDKLinkWalletFailure", message);
                            Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
                            hostActivity.finish();
                            return;
                        }
                        if (isAdded()) {
                            rootView.findViewById(R.id.renamedprogress_bar_container).setAlpha(1f);
                            // Blank or missing messages are not toasted.
                            if(message != null && message.trim().length() > 0){
                                Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
                            }
                            showDataContainer();
                            PaymentTrackingHelper2.trackBasicEvent("SDKLinkWalletSuccess");
                            // If the reply has no wallet or its id is not above 0, nothing further
                            // happens and the form stays visible.
                            returnLinkedWallet(LinkWalletFragment.this, zwallet);
                        } else {
                            hostActivity.finish();
                        }
                    } else {
                        onFailure(call, null);
                    }
                }
            }
        });
    }

    public void showDataContainer() {
        rootView.findViewById(R.id.renamedprogress_bar_container).setVisibility(View.GONE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the form and sets the toolbar title. The description uses otpMessage when it is
     * non-empty, otherwise a text built from walletName and phone. It then focuses the OTP field
     * and forces the soft keyboard open.
     */
    public void showOtpPage() {
        showDataContainer();
        hostActivity.setToolbarTitle(getResources().getString(R.string.renamedpayments_verification_prompt));
        rootView.findViewById(R.id.renamedno_content_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.renameddata_container).setVisibility(View.VISIBLE);
        ZTextView ntv_page_desc = (ZTextView) rootView.findViewById(R.id.renamedntv_page_desc);
        if (TextUtils.isEmpty(otpMessage)) {
            ntv_page_desc.setText(getResources().getString(R.string.renamedpayment_verification_code_wallet, walletName, phone));
        } else {
            ntv_page_desc.setText(otpMessage);
        }
        ntv_page_desc.setVisibility(View.VISIBLE);
        otpInputField.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    // Disables both buttons and counts down once a second until the OTP can be resent
    public void startResendTimer() {
        // Returns while the views are missing, so a call made before the layout exists starts no
        // timer.
        if (hostActivity == null || rootView == null || rootView.findViewById(R.id.renamedzukb_first_action) == null) {
            return;
        }
        primaryButton.setClickable(false);
        primaryButton.setEnabled(false);
        primaryButton.setText(getResources().getString(R.string.renamedpayment_retry_in, resendCountdown));
        secondaryButton.setClickable(false);
        secondaryButton.setEnabled(false);
        // A new Timer is made on each call. The period is 1000 ms with no initial delay, so the
        // first tick runs at once and the label goes from 60 to 59 straight away.
        resendTimer = new Timer();
        resendTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts work; all view changes run on the UI thread.
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!destroyed) {
                                --resendCountdown;
                                // At 0 the count resets to 60 for the next round, the primary
                                // button gets its resend label and is enabled, and the timer
                                // stops. secondaryButton is not re-enabled here.
                                if (resendCountdown <= 0) {
                                    resendCountdown = 60;
                                    primaryButton.setText(hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_resend_code));
                                    primaryButton.setEnabled(true);
                                    primaryButton.setClickable(true);
                                    resendTimer.cancel();
                                } else {
                                    primaryButton.setText(hostActivity.getApplicationContext().getResources().getString(R.string.renamedpayment_retry_in, resendCountdown));
                                }
                            }
                        }
                    });
                } else {
                    // With no host activity the timer cancels itself from its own thread.
                    resendTimer.cancel();
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 with result 999 submits the link. Any other result for that request
        // finishes the activity with a cancellation toast.
        if (requestCode == 100) {
            if (resultCode == 999) {
                submitLinkWallet();
            } else {
                showDataContainer();
                hostActivity.finish();
                Toast.makeText(hostActivity,"Wallet Linking Cancelled",Toast.LENGTH_SHORT).show();
            }
        }

        // Amazon Pay authorization result
        if(requestCode == 101){
            // Request 101 is checked in order: cancellation, then an APayError in the data, then
            // the authorization status. The first two each finish the activity with a toast and
            // return.
            if(resultCode == Activity.RESULT_CANCELED){
                showDataContainer();
                hostActivity.finish();
                Toast.makeText(hostActivity,"Wallet Linking Cancelled",Toast.LENGTH_SHORT).show();
                return;
            }

            APayError error = APayError.fromIntent(data);

            if(error != null){
                if (error.getErrorType() == APayError.ErrorType.AUTH_ERROR) {
                    error.getAuthError();
                }
                showDataContainer();
                hostActivity.finish();
                Toast.makeText(hostActivity,"Error Occurred While Linking",Toast.LENGTH_SHORT).show();
                return;
            }

            AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
            // Only GRANTED and DENIED are handled; any other status leaves the screen as it is.
            if (response.getStatus() == AuthorizationResponse.Status.GRANTED) {
                String authCode = response.getAuthCode();
                String redirectURI = response.getRedirectUri();
                String client_id = response.getClientId();
                String code_verifier = "";
                // With no authData the code verifier is sent as an empty string.
                if(authData != null) code_verifier = authData.getCodeVerifier();

                try {
                    // If building the JSON throws, linkWalletData keeps its earlier value and
                    // submitLinkWallet still runs.
                    linkWalletData = buildAmazonPayJson(walletType,authCode,client_id,redirectURI,code_verifier);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                submitLinkWallet();
            }
            else if(response.getStatus() == AuthorizationResponse.Status.DENIED){
                showDataContainer();
                hostActivity.finish();
            }
        }
    }

    /**
     * Builds link_wallet_data only for the "amazon_pay" source, as a JSON object with source,
     * auth_code, client_id, redirect_uri and code_verifier. Any other source yields "", which is
     * non-null, so submitLinkWallet still passes it on.
     */
    public static String buildAmazonPayJson(String source, String authcode, String clientId, String redirectUri, String codeVerifier) throws JSONException {
        if("amazon_pay".equals(source)){
            JSONObject AmazonPayJson = new JSONObject();
            AmazonPayJson.put("source","amazon_pay");
            AmazonPayJson.put("auth_code",authcode);
            AmazonPayJson.put("client_id",clientId);
            AmazonPayJson.put("redirect_uri",redirectUri);
            AmazonPayJson.put("code_verifier",codeVerifier);

            return AmazonPayJson.toString();
        }
        else{
            return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home tap is consumed after onBackTapped; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackTapped();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Options must be enabled for onOptionsItemSelected to receive the home tap.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }
}
