/*
 * Collects a wallet user's email and phone number, then swaps in LinkWalletFragment for the OTP
 * step. onCreate picks the path from the intent extras: straight to OTP, a form prefilled from a
 * passed LinkWalletModel, a known phone number, or a model that LinkWalletPresenter builds.
 * populateFields fills the inputs and sends the SDK request whose InitSdkCallback fills in the
 * flag and ISD code. The text watchers keep the continue button enabled only while the email
 * matches the pattern and the phone is non-empty. showOtpFragment copies the field values back
 * into walletModel before passing it to the fragment.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.regex.Pattern;

import okhttp3.FormBody;

import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.paymentkit.wallets.LinkWalletFragment;
import payments.zomato.ui.android.utils.KeyboardUtils;
import com.zomato.commons.common.RepositoryNeverInitializedException;

import unnamed.ViewBuilderUtils;

public class LinkWalletActivity
  extends BaseActivity
  implements LinkWalletContract
{
  /**
   * Set when the email field gains focus, so the blur handler tracks the entered email only after
   * a real focus, once per focus cycle.
   */
  public boolean emailFocused;
  public Bundle extras;
  /**
   * OTP text from the extras, handed to the fragment as otp_message; null when the extra is
   * absent.
   */
  public String otpMessage;
  /**
   * Its email and phone take precedence over walletModel values in populateFields. They also
   * decide the starting state of the continue button in the fallback path.
   */
  public PaymentMethodRequest paymentMethodRequest;
  
  public LinkWalletPresenter presenter;
  /**
   * True only on the auth_type_otp path; forwarded to the fragment as show_otp_directly and makes
   * a back press call finish().
   */
  public boolean showOtpDirectly = false;
  public String trackId;
  /**
   * Built in onCreate right after setContentView and null before that, which disableContinueButton
   * checks for.
   */
  public ViewHolder views;
  /**
   * Null on the auth_type_otp path, in which case showOtpFragment sends no model.
   */
  public LinkWalletModel walletModel;
  
  public LinkWalletActivity()
  {
    this.emailFocused = false;
  }
  
  /**
   * Runs after populateFields in onCreate, so setting the field text before the watchers exist
   * keeps that initial fill from triggering validation.
   */
  public final void bindListeners(final ViewHolder viewHolder)
  {
    viewHolder.continueButton.setOnClickListener(new ContinueClickListener());
    viewHolder.emailField.getInputEditText().addTextChangedListener(new EmailTextWatcher(viewHolder.emailField.getInputEditText()));
    viewHolder.phoneField.getInputEditText().addTextChangedListener(new PhoneTextWatcher(viewHolder.phoneField.getInputEditText()));
    viewHolder.emailField.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public final void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean)
      {
        // Gaining focus arms emailFocused; losing focus tracks the typed email only if armed, then
        // disarms, so a blur without an earlier focus sends nothing.
        if (paramAnonymousBoolean)
        {
          LinkWalletActivity.this.emailFocused = true;
          if (viewHolder.emailField.getInputEditText().getText() != null) {
            PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingEmailTapped");
          }
        }
        else if ((LinkWalletActivity.this.emailFocused) && (viewHolder.emailField.getInputEditText().getText() != null))
        {
          LinkWalletActivity.this.emailFocused = false;
          PaymentTrackingHelper2.trackEventWithData("SDKWalletLinkingEmailEntered", viewHolder.emailField.getInputEditText().getText().toString());
        }
      }
    });
    viewHolder.phoneField.setOnFocusChangeListener(new PhoneFocusListener(viewHolder));
  }
  
  /**
   * Does nothing when views is null, so it can be called before the view holder exists.
   */
  public final void disableContinueButton()
  {
    if (this.views != null)
    {
      this.views.continueButton.setEnabled(false);
      this.views.continueButton.setClickable(false);
    }
  }
  
  /**
   * A null model returns at once and sends no request. For email and phone, a non-null value on
   * paymentMethodRequest wins over the model's value.
   */
  public final void populateFields(LinkWalletModel paramLinkWalletModel)
  {
    if (paramLinkWalletModel == null) {
      return;
    }
    if ((this.paymentMethodRequest != null) && (this.paymentMethodRequest.getEmail() != null)) {
      this.views.emailField.getInputEditText().setText(this.paymentMethodRequest.getEmail());
    } else {
      this.views.emailField.getInputEditText().setText(paramLinkWalletModel.email);
    }
    if (!TextUtils.isEmpty(paramLinkWalletModel.walletName)) {
      // The hint changes only when walletName is non-empty, and the name is upper-cased into the
      // format string.
      this.views.emailField.setHint(String.format(getApplicationContext().getResources().getString(R.string.renamedpayment_wallet_email_hint), new Object[] { paramLinkWalletModel.walletName.toUpperCase() }));
    }
    if ((this.paymentMethodRequest != null) && (this.paymentMethodRequest.getPhone() != null)) {
      this.views.phoneField.getInputEditText().setText(this.paymentMethodRequest.getPhone());
    } else {
      this.views.phoneField.getInputEditText().setText(paramLinkWalletModel.phone);
    }
    // Only the exact category postpaid_wallets gets the account wording; any other category, or
    // null, gets the wallet wording.
    if ("postpaid_wallets".equals(paramLinkWalletModel.paymentCategory))
    {
      setToolbarTitle(String.format(getApplicationContext().getResources().getString(R.string.renamedpayments_account_header_title), new Object[] { paramLinkWalletModel.walletName }));
      this.views.pageDescription.setText(getApplicationContext().getResources().getString(R.string.renamedpayments_link_account_header_subtitle));
    }
    else
    {
      setToolbarTitle(String.format(getApplicationContext().getResources().getString(R.string.renamedpayments_wallet_header_title), new Object[] { paramLinkWalletModel.walletName }));
      this.views.pageDescription.setText(getApplicationContext().getResources().getString(R.string.renamedpayments_link_wallet_header_subtitle));
    }
    // Fetches the country flag and ISD code shown next to the phone field
    PaymentSdkState.getApiService().initializeSdk(new FormBody.Builder().build()).enqueue(new InitSdkCallback(this.presenter));
  }
  
  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Acts only on request code 1037 with resultCode -1 (RESULT_OK). In that case the result
    // extras must be present and walletModel must be non-null.
    if ((paramInt1 == 1037) && (paramInt2 == -1))
    {
      this.walletModel.countryId = paramIntent.getExtras().getInt("country_id");
      // The int ISD code from the result is appended as its decimal digits to build the text
      // stored on the model.
      this.walletModel.countryIsdCode = ViewBuilderUtils.newStringBuilder("").append(paramIntent.getExtras().getInt("country_isd_code")).toString();
      // Re-running populateFields rewrites both inputs from paymentMethodRequest or walletModel.
      // walletModel's email and phone are refreshed only in showOtpFragment, so text typed since
      // then is replaced. This also sends the SDK request again.
      populateFields(this.walletModel);
    }
  }
  
  @Override
  public final void onBackPressed()
  {
    // finish() does not return from this method: the back event is still tracked, the keyboard
    // hidden and super.onBackPressed() called.
    if (this.showOtpDirectly) {
      finish();
    }
    PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingBackTapped");
    KeyboardUtils.hideKeyboard(this);
    super.onBackPressed();
  }
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.renamedactivity_link_paytm);
    this.extras = getIntent().getExtras();
    this.presenter = new LinkWalletPresenter(this);
    // ViewHolder looks views up with findViewById, so it must be created after setContentView
    // above.
    this.views = new ViewHolder();
    if (getIntent().getExtras() != null) {
      this.paymentMethodRequest = ((PaymentMethodRequest)getIntent().getExtras().getSerializable("payment_method_request"));
    } else {
      this.paymentMethodRequest = null;
    }
    // Branches are tried in order and the first match wins: auth_type_otp true, then a non-null
    // link_wallet_model, then a non-null WALLET_PHONE_NO, then the fallback.
    if ((this.extras != null) && (this.extras.containsKey("auth_type_otp")) && (this.extras.getBoolean("auth_type_otp")))
    {
      ((LinkWalletActivity)this.presenter.view).views.parentLayout.setVisibility(View.GONE);
      this.trackId = this.extras.getString("track_id");
      this.otpMessage = this.extras.getString("otp_message");
      // On this path walletModel stays null and no listeners are bound, so the fragment receives
      // only the flag, track id and message.
      this.showOtpDirectly = true;
      ((LinkWalletActivity)this.presenter.view).showOtpFragment();
    }
    else if ((this.extras != null) && (this.extras.containsKey("link_wallet_model")) && (this.extras.getSerializable("link_wallet_model") != null))
    {
      this.walletModel = ((LinkWalletModel)this.extras.getSerializable("link_wallet_model"));
      populateFields(this.walletModel);
      bindListeners(this.views);
      // Continue starts disabled when the passed model lacks an email or a phone, since the
      // watchers enable it only after an edit.
      if ((TextUtils.isEmpty(this.walletModel.email)) || (TextUtils.isEmpty(this.walletModel.phone))) {
        disableContinueButton();
      }
    }
    else if ((this.extras != null) && (this.extras.containsKey("WALLET_PHONE_NO")) && (this.extras.getString("WALLET_PHONE_NO") != null))
    {
      try
      {
        if (false) {
          throw (RepositoryNeverInitializedException) null;
        }
        // createWalletModel reads either the PAYMENT_CATEGORY extras or a walletsubtype object
        // from this same extras bundle.
        this.walletModel = this.presenter.createWalletModel(this.extras);
        this.walletModel.setPhone(this.extras.getString("WALLET_PHONE_NO"));
        this.otpMessage = this.extras.getString("otp_message");
        // The field is filled before showOtpFragment because that method copies the phone from the
        // field back into walletModel.
        this.views.phoneField.getInputEditText().setText(this.extras.getString("WALLET_PHONE_NO"));
        showOtpFragment();
      }
      catch (RepositoryNeverInitializedException localException)
      {
        // A RepositoryNeverInitializedException closes the activity instead of showing the form.
        finish();
      }
    }
    else
    {
      try
      {
        if (false) {
          throw (RepositoryNeverInitializedException) null;
        }
        this.walletModel = this.presenter.createWalletModel(this.extras);
        // amazon_pay skips the form and goes straight to OTP; every other wallet type gets the
        // prefilled form with listeners.
        if ("amazon_pay".equals(this.walletModel.walletType))
        {
          ((LinkWalletActivity)this.presenter.view).showOtpFragment();
        }
        else
        {
          populateFields(this.walletModel);
          bindListeners(this.views);
        }
        String email = null;
        String phone;
        if (this.paymentMethodRequest != null)
        {
          email = this.paymentMethodRequest.getEmail();
          phone = this.paymentMethodRequest.getPhone();
        }
        else
        {
          phone = null;
        }
        // Here the starting state depends only on paymentMethodRequest, not on walletModel. With
        // no request, both values are null and continue starts disabled.
        if ((TextUtils.isEmpty(email)) || (TextUtils.isEmpty(phone))) {
          disableContinueButton();
        }
      }
      catch (RepositoryNeverInitializedException localException)
      {
        finish();
      }
    }
  }
  
  public final void showOtpFragment()
  {
    // Copies the current input into walletModel first, so the fragment receives what the user
    // typed rather than the values the model was loaded with.
    if (this.walletModel != null)
    {
      this.walletModel.phone = this.views.phoneField.getInputEditText().getText().toString();
      this.walletModel.email = this.views.emailField.getInputEditText().getText().toString();
    }
    try
    {
      Fragment localLinkWalletFragment = new LinkWalletFragment();
      Bundle localBundle = new Bundle();
      if (this.walletModel != null) {
        localBundle.putSerializable("linkwalletmodel", this.walletModel);
      }
      // show_otp_directly is always set, and track_id and otp_message are put even when null.
      localBundle.putBoolean("show_otp_directly", this.showOtpDirectly);
      localBundle.putString("track_id", this.trackId);
      localBundle.putString("otp_message", this.otpMessage);
      localLinkWalletFragment.setArguments(localBundle);
      // replace() swaps out whatever fragment is in the container; commit() schedules the change
      // rather than running it at once.
      getFragmentManager().beginTransaction().replace(R.id.renamedfragment_container, localLinkWalletFragment).commit();
    }
    catch (Exception localException)
    {
      // Any exception while building or committing the fragment is printed and swallowed, leaving
      // the current screen in place.
      localException.printStackTrace();
    }
  }
  
  public final class ContinueClickListener
    implements View.OnClickListener
  {
    @Override
    public final void onClick(View paramView)
    {
      // Tracks the tap, then reaches showOtpFragment through presenter.view, which is this
      // activity.
      PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingContinueTapped");
      ((LinkWalletActivity)LinkWalletActivity.this.presenter.view).showOtpFragment();
    }
  }
  
  public final class EmailTextWatcher
    implements TextWatcher
  {
    /**
     * The EditText argument is not kept; the watcher reads the fields through the view holder.
     */
    public EmailTextWatcher(EditText paramEditText) {}
    
    @Override
    public final void afterTextChanged(Editable paramEditable)
    {
      LinkWalletPresenter localPresenter = LinkWalletActivity.this.presenter;
      if (localPresenter == null) {
        return;
      }
      String email = paramEditable.toString();
      if (Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$").matcher(email).matches())
      {
        if (localPresenter.view != null)
        {
          LinkWalletActivity localLinkWalletActivity1 = (LinkWalletActivity)localPresenter.view;
          if (localLinkWalletActivity1.views != null) {
            localLinkWalletActivity1.views.emailField.setError("");
          }
          LinkWalletPresenter activityPresenter = localLinkWalletActivity1.presenter;
          if (activityPresenter != null)
          {
            String phone = localLinkWalletActivity1.views.phoneField.getInputEditText().getText().toString();
            // A valid email enables continue only if the phone field holds at least one character;
            // otherwise the button keeps its current state.
            if ((phone != null) && (phone.length() >= 1) && (activityPresenter.view != null))
            {
              LinkWalletActivity localLinkWalletActivity2 = (LinkWalletActivity)activityPresenter.view;
              if (localLinkWalletActivity2.views != null)
              {
                localLinkWalletActivity2.views.continueButton.setEnabled(true);
                localLinkWalletActivity2.views.continueButton.setClickable(true);
              }
            }
          }
        }
      }
      else if (localPresenter.view != null)
      {
        ((LinkWalletActivity)localPresenter.view).disableContinueButton();
        // An invalid email both disables continue and shows the email error text.
        LinkWalletActivity localLinkWalletActivity1 = (LinkWalletActivity)localPresenter.view;
        if (localLinkWalletActivity1.views != null) {
          localLinkWalletActivity1.views.emailField.setError(localLinkWalletActivity1.getApplicationContext().getResources().getString(R.string.renamedpayments_link_wallet_email_error));
        }
      }
    }
    
    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
    
    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  }
  
  public final class PhoneTextWatcher
    implements TextWatcher
  {
    public PhoneTextWatcher(EditText paramEditText) {}
    
    @Override
    public final void afterTextChanged(Editable paramEditable)
    {
      LinkWalletPresenter localPresenter = LinkWalletActivity.this.presenter;
      if (localPresenter == null) {
        return;
      }
      String phone = paramEditable.toString();
      // Any non-empty text counts and neither digits nor length is checked, so x together with a
      // valid email enables continue. An empty phone only disables the button and sets no error.
      if ((phone != null) && (phone.length() >= 1))
      {
        if (localPresenter.view != null)
        {
          LinkWalletActivity localLinkWalletActivity1 = (LinkWalletActivity)localPresenter.view;
          LinkWalletPresenter activityPresenter = localLinkWalletActivity1.presenter;
          if (activityPresenter != null)
          {
            String email = localLinkWalletActivity1.views.emailField.getInputEditText().getText().toString();
            // Uses the same email pattern as EmailTextWatcher, so both checks must pass for the
            // button to turn on.
            if ((Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$").matcher(email).matches()) && (activityPresenter.view != null))
            {
              LinkWalletActivity localLinkWalletActivity2 = (LinkWalletActivity)activityPresenter.view;
              if (localLinkWalletActivity2.views != null)
              {
                localLinkWalletActivity2.views.continueButton.setEnabled(true);
                localLinkWalletActivity2.views.continueButton.setClickable(true);
              }
            }
          }
        }
      }
      else if (localPresenter.view != null)
      {
        ((LinkWalletActivity)localPresenter.view).disableContinueButton();
      }
    }
    
    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
    
    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  }
  
  /**
   * Looks each view up once; an id missing from the layout leaves its field null.
   */
  public final class ViewHolder
  {
    public ZButton continueButton;
    public ZRoundedImageView countryFlag;
    public ZTextView countryCode;
    public ZTextInputField emailField;
    public ZTextView pageDescription;
    public View parentLayout;
    public ZTextInputField phoneField;
    
    public ViewHolder()
    {
      this.continueButton = ((ZButton)LinkWalletActivity.this.findViewById(R.id.renamedcontinue_button));
      this.emailField = ((ZTextInputField)LinkWalletActivity.this.findViewById(R.id.renamedemail_edit_text));
      this.phoneField = ((ZTextInputField)LinkWalletActivity.this.findViewById(R.id.renamedmobile_edit_text));
      this.parentLayout = LinkWalletActivity.this.findViewById(R.id.renamedparent_layout);
      // countryFlag and countryCode are written later by InitSdkCallback, when the SDK request
      // returns.
      this.countryFlag = ((ZRoundedImageView)LinkWalletActivity.this.findViewById(R.id.countryFlag));
      this.countryCode = ((ZTextView)LinkWalletActivity.this.findViewById(R.id.countryCode));
      this.pageDescription = ((ZTextView)LinkWalletActivity.this.findViewById(R.id.page_description));
    }
  }
}
