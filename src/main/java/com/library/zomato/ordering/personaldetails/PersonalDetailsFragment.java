/*
 * Phone-number and name form for the personal-details host, adding submit handling, country
 * selection, phone-number hints from the credentials API and a re-check after login to the shared
 * base fragment. SubmitClickListener validates the number, saves the name, and then either
 * requests a verification code or tells PersonalDetailsActivity the phone is already verified.
 * onActivityResult handles code 0, the country result (1037) and the credential hint result (22).
 * When a logged-out user logs in while the screen is open, the registered callback sets
 * shouldRefetchOnResume. onResume then runs PrerequisitesFetchTask, which either completes the
 * flow through onDetailsSaved or clears the number field for re-entry.
 */
package com.library.zomato.ordering.personaldetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.instructions.view.LiveDataObserver;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.loginless.UserLoggedInCallBack;
import com.library.zomato.ordering.loginless.UserLoggedInCallBackListener;
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment;
import com.zomato.ui.android.activities.personaldetails.PersonalDetailsModel;
import com.zomato.ui.android.nitro.editText.ZTextInputEditText;
import com.zomato.ui.android.utils.ViewUtils;

public class PersonalDetailsFragment extends BasePersonalDetailsFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once a country is picked. It forces a new verification code even when the number is
     * unchanged.
     */
    public boolean countrySelected;
    public GoogleApiClient googleApiClient;
    /**
     * Set by the login callback and cleared by onResume right after it starts one fetch.
     */
    public boolean shouldRefetchOnResume = false;
    /**
     * Set when the credential hint result arrives.
     */
    public boolean credentialRequested = false;
    /**
     * Registered only for logged-out users in setupPhoneCodes, and unregistered in onDestroy.
     */
    public UserLoggedInCallBack loginCallBack;

    public final class SubmitClickListener extends BasePersonalDetailsFragment.ContinueClickListener {
        public SubmitClickListener() {
            super();
        }

        @Override
        public final void onClick(View view) {
            BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews = PersonalDetailsFragment.this.views;
            // A missing, empty or whitespace-only number makes the click do nothing.
            if (personalDetailsViews != null && personalDetailsViews.mobileEditText.getText() != null && PersonalDetailsFragment.this.views.mobileEditText.getText().trim().length() > 0) {
                boolean nameUnchanged = false;
                // When details.minLength is 1, any raw, untrimmed length other than 10 is rejected
                // with a toast; for example, 9 digits stops here. This check runs only while the
                // activity exists and is not finishing.
                if (PersonalDetailsFragment.this.details.minLength == 1 && PersonalDetailsFragment.this.views.mobileEditText.getText().length() != 10 && PersonalDetailsFragment.this.getActivity() != null && !PersonalDetailsFragment.this.getActivity().isFinishing()) {
                    Toast.makeText(PersonalDetailsFragment.this.getActivity(), ResourceHelper.getString(R.string.invalid_phone_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                BasePersonalDetailsFragment basePersonalDetailsFragment = PersonalDetailsFragment.this;
                basePersonalDetailsFragment.presenter.onUpdate(basePersonalDetailsFragment.details, basePersonalDetailsFragment.views.nameEditText.getText(), PersonalDetailsFragment.this.views.mobileEditText.getText());
                SharedPrefs.putString("delivery_alias", PersonalDetailsFragment.this.views.nameEditText.getText().trim());
                ViewUtils.hideKeyboard(PersonalDetailsFragment.this.activity);
                // For logged-in users the trimmed name goes to the view model unless it equals
                // details.label after trimming both.
                if (OrderUtils.isLoggedIn()) {
                    BasePersonalDetailsFragment basePersonalDetailsFragment2 = PersonalDetailsFragment.this;
                    PersonalDetailsModel personalDetailsModel = basePersonalDetailsFragment2.details;
                    if (!(personalDetailsModel == null || personalDetailsModel.label == null || !personalDetailsModel.label.trim().equals(basePersonalDetailsFragment2.views.nameEditText.getText().trim()))) {
                        nameUnchanged = true;
                    }
                    if (!nameUnchanged) {
                        BasePersonalDetailsFragment basePersonalDetailsFragment3 = PersonalDetailsFragment.this;
                        basePersonalDetailsFragment3.viewModel.updateName(basePersonalDetailsFragment3.views.nameEditText.getText().trim());
                    }
                }
                BasePersonalDetailsFragment basePersonalDetailsFragment4 = PersonalDetailsFragment.this;
                String savedNumber = basePersonalDetailsFragment4.mobileNumber;
                // The number counts as unchanged only if it matches mobileNumber after trimming
                // and details.enabled is true.
                boolean numberUnchanged = savedNumber != null && savedNumber.trim().equals(basePersonalDetailsFragment4.views.mobileEditText.getText().trim()) && basePersonalDetailsFragment4.details.enabled;
                // A changed number or a newly picked country requests a code for details.maxLength
                // and saves through the presenter.
                if (!numberUnchanged || PersonalDetailsFragment.this.countrySelected) {
                    BasePersonalDetailsFragment basePersonalDetailsFragment5 = PersonalDetailsFragment.this;
                    basePersonalDetailsFragment5.requestVerificationCode(String.valueOf(basePersonalDetailsFragment5.details.maxLength));
                    BasePersonalDetailsFragment basePersonalDetailsFragment6 = PersonalDetailsFragment.this;
                    basePersonalDetailsFragment6.presenter.onSave(basePersonalDetailsFragment6.details, basePersonalDetailsFragment6.views.nameEditText.getText(), PersonalDetailsFragment.this.views.mobileEditText.getText());
                    return;
                }
                // Otherwise the host is told the number is already verified. A host that is not
                // PersonalDetailsActivity causes a ClassCastException, which is logged.
                try {
                    if (PersonalDetailsFragment.this.getActivity() != null) {
                        PersonalDetailsActivity personalDetailsActivity = (PersonalDetailsActivity) PersonalDetailsFragment.this.getActivity();
                        BasePersonalDetailsFragment basePersonalDetailsFragment7 = PersonalDetailsFragment.this;
                        personalDetailsActivity.onPhoneVerified(basePersonalDetailsFragment7.details.value, Integer.toString(basePersonalDetailsFragment7.details.minLength));
                    }
                } catch (ClassCastException e) {
                    CrashReporter.logException(e);
                }
            }
        }
    }

    @Override
    public final boolean canReload() {
        hideKeyboard();
        return false;
    }

    /**
     * Needs an attached activity for stopAutoManage. A failure in either call is logged, and
     * googleApiClient keeps its reference.
     */
    public final void disconnectCredentialsClient() {
        if (this.googleApiClient != null && getActivity() != null) {
            try {
                this.googleApiClient.stopAutoManage(getActivity());
                this.googleApiClient.disconnect();
            } catch (Exception e) {
                CrashReporter.logMessage("Client could not disconnect");
                CrashReporter.logException(e);
            }
        }
    }

    /**
     * Any exception while hiding the keyboard is logged instead of thrown.
     */
    public final void hideKeyboard() {
        try {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.rootView.getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String credentialId;
        // Code 0 stores country_id into details.minLength only for a select_country action, and
        // then defers to the base class.
        if (requestCode == 0 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("action") && extras.getString("action").equals("select_country") && extras.containsKey("country_id")) {
                this.details.minLength = extras.getInt("country_id");
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1037 && data != null) {
            this.countrySelected = true;
            this.details.minLength = data.getExtras().getInt("country_id");
            this.details.inputType = data.getExtras().getInt("country_isd_code");
            this.views.isdEditText.setCountry(this.details.minLength, "+" + this.details.inputType, true);
        } else if (requestCode == 22) {
            this.credentialRequested = true;
            this.views.mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
            if (resultCode == Activity.RESULT_OK && data != null) {
                Credential credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                // Only hints containing +91 are used, and the text after the first +91 goes into
                // the field; for example, "+911234567890" gives "1234567890". Other hints leave
                // the field as it is and keep the client connected.
                if (!(credential == null || (credentialId = credential.getId()) == null || credentialId.isEmpty() || !credentialId.contains("+91"))) {
                    this.views.mobileEditText.setText(credentialId.substring(credentialId.indexOf("+91") + 3));
                    disconnectCredentialsClient();
                }
            }
            // The keyboard is toggled only while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                KeyboardPaddingHelper.toggleKeyboard(getActivity());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops a later login from flagging this destroyed fragment.
        UserLoggedInCallBack userLoggedInCallBack = this.loginCallBack;
        if (userLoggedInCallBack != null) {
            UserLoggedInCallBackListener.unregister(userLoggedInCallBack);
        }
        disconnectCredentialsClient();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared right after the task starts, so one login leads to one fetch.
        if (this.shouldRefetchOnResume) {
            new PrerequisitesFetchTask(this.details.maxLength).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            this.shouldRefetchOnResume = false;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves details.minLength under country_id, the same key the code-0 result reads.
        bundle.putInt("country_id", this.details.minLength);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        this.viewModel.stateLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 19));
    }

    @Override
    public final void setupPhoneCodes() {
        // Only logged-out users get the login callback. It reports REFRESH as its action and
        // leaves the refetch to onResume.
        if (!OrderUtils.isLoggedIn()) {
            this.loginCallBack = new UserLoggedInCallBack() {
                @Override
                public UserLoggedInAction getUserLoggedInAction() {
                    return UserLoggedInAction.REFRESH;
                }

                @Override
                public void userHasLoggedIn() {
                    PersonalDetailsFragment.this.shouldRefetchOnResume = true;
                }
            };
            UserLoggedInCallBackListener.register(this.loginCallBack);
        }
        // Logs a page-view event keyed by details.maxLength on every setup.
        CustomEventMetric.TrackingEventBuilder createTrackingEvent = CustomEventMetric.createTrackingEvent();
        createTrackingEvent.eventName = "PhoneNumberVerificationPageView";
        createTrackingEvent.id = String.valueOf(this.details.maxLength);
        JumboLogger.logEvent(createTrackingEvent.build());
    }

    @Override
    public final void bindDetails(PersonalDetailsModel personalDetailsModel) {
        // Nothing is bound before the views exist.
        if (this.views != null) {
            String subtitle = "";
            if (getActivity() != null) {
                // Request code 102 shows the step header with its subtitle; other codes show the
                // plain header with an empty subtitle. The cast requires PersonalDetailsActivity
                // as the host.
                if (((PersonalDetailsActivity) getActivity()).requestCode == 102) {
                    this.views.headerViewHolder.setTitles(ResourceHelper.getString(R.string.order_personal_details_step_header), ResourceHelper.getString(R.string.order_personal_details_step_subtitle));
                } else {
                    this.views.headerViewHolder.setTitles(ResourceHelper.getString(R.string.order_personal_details_header), subtitle);
                }
            }
            this.views.isdEditText.setOnClickListener(new ClickDispatchListener(this, 8));
            // Focus moves to the phone field only when a name label is already present.
            if (!TextUtils.isEmpty(personalDetailsModel.label)) {
                this.views.mobileEditText.wrapper.editText.requestFocus();
            }
            View view = this.views.mobileEditText;
            // The margins are applied only when the field's layout params support margins.
            int leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_padding_16);
            int topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_tiny);
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(leftMargin, topMargin, 0, 0);
                view.requestLayout();
            }
            ZTextInputEditText editText = this.views.mobileEditText.getzEditTextFinalViewHolder().editText;
            // Builds the credentials client. On success, soft input is turned off for the phone
            // field and focus goes to PersonalDetailsFocusListener. On failure, soft input is
            // restored, the keyboard is toggled, and the exception is logged.
            if (getContext() != null && getActivity() != null && editText != null) {
                try {
                    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
                    builder.addApi(com.google.android.gms.auth.api.Auth.CREDENTIALS_API);
                    FragmentActivity activity = getActivity();
                    GoogleConnectionFailedListener googleConnectionFailedListener = new GoogleConnectionFailedListener();
                    // Auto-manage with client id 0 ties connect and disconnect to the activity
                    // lifecycle; disconnectCredentialsClient ends that early.
                    builder.enableAutoManage(activity, 0, googleConnectionFailedListener);
                    this.googleApiClient = builder.build();
                    editText.setShowSoftInputOnFocus(false);
                    editText.setOnFocusChangeListener(new PersonalDetailsFocusListener(this, 0, editText));
                } catch (Exception e) {
                    editText.setShowSoftInputOnFocus(true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        KeyboardPaddingHelper.toggleKeyboard(getActivity());
                    }
                    CrashReporter.logException(e);
                }
            }
        }
    }

    @Override
    public final void bindViews(BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews) {
        if (personalDetailsViews != null) {
            personalDetailsViews.continueButton.setOnClickListener(new SubmitClickListener());
            personalDetailsViews.mobileEditText.setTextWatcher(new BasePersonalDetailsFragment.MobileTextWatcher());
            personalDetailsViews.nameEditText.setTextWatcher(new BasePersonalDetailsFragment.NameTextWatcher());
        }
    }

    @Override
    public final void initViews() {
        // The presenter must exist before SubmitClickListener calls onUpdate or onSave.
        this.presenter = new PersonalDetailsPresenter(this);
    }

    /**
     * Reloads order prerequisites for the given resId, which onResume passes as details.maxLength,
     * and acts on the user's phone state.
     */
    public final class PrerequisitesFetchTask extends OrderPrerequisitesTask {
        public PrerequisitesFetchTask(int resId) {
            super(resId);
        }

        /**
         * No progress UI is shown while the fetch runs.
         */
        @Override
        public final void onFetchStarted() {
        }

        @Override
        public final void onPrerequisitesLoaded(OrderPrerequisites orderPrerequisites) {
            try {
                // Results that arrive after the fragment is detached, or without a user, are
                // dropped.
                if (!PersonalDetailsFragment.this.isAdded() || orderPrerequisites == null || orderPrerequisites.getUser() == null) {
                    return;
                }
                // A verified phone ends the flow through the host's onDetailsSaved, with
                // details.minLength as the country id.
                if (orderPrerequisites.getUser().isPhoneVerified()) {
                    BasePersonalDetailsFragment basePersonalDetailsFragment = PersonalDetailsFragment.this;
                    ((PersonalDetailsActivity) basePersonalDetailsFragment.activity).onDetailsSaved(orderPrerequisites.getUser().getPhone(), basePersonalDetailsFragment.details.minLength + "");
                    return;
                }
                // Otherwise the number field is cleared and focused and the keyboard is shown. Any
                // failure here, such as a failed cast, is logged.
                BasePersonalDetailsFragment.PersonalDetailsViews personalDetailsViews = PersonalDetailsFragment.this.views;
                if (personalDetailsViews != null) {
                    personalDetailsViews.mobileEditText.setText("");
                    PersonalDetailsFragment.this.views.mobileEditText.requestFocus();
                }
                ((InputMethodManager) PersonalDetailsFragment.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(PersonalDetailsFragment.this.views.mobileEditText, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }

        @Override
        public final void showLoading() {
        }
    }
}
