/*
 * Declares the data-binding class for the card CVV screen. It holds final references to the
 * fifteen views passed to its constructor and eight nullable variables: view model, CVV metadata,
 * payment result, header, consent token, help text, consent text and button data. The abstract
 * setters are implemented by a subclass. Each getter here only returns its m-prefixed field, so a
 * variable reads null until something assigns it.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import kotlin.Pair;
import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.network.Resource;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken;
import payments.zomato.paymentkit.models.Response.MakePaymentResponse;
import payments.zomato.paymentkit.tokenisation.ButtonData;

/**
 * Binding for the card CVV screen (payments_card_cvv_fragment). Each view field is final and set
 * once from the inflated layout; the variables are set through the abstract setters.
 */
public abstract class CardCvvBinding extends ViewDataBinding {
  /** Top banner: its icon and text. */
  public final LinearLayout container;

  public final ZIconFontTextView backIcon;

  public final ZTextView bannerTv;

  public final ZTextView headerText;

  public final PaymentsOtpEditText otpEditText;

  public final ZTextView cvvHelpText;

  public final ZCheckBox consentCheckBox;

  public final ZButton bottomButton;

  /** Views the screen's other observers (CardCVVObserver, CardCvvStyleObserver, ...) update. */
  public final ZTextView titleText;

  public final ZTextView subtitleText;

  public final ZTextView helperText;

  public final ZTextView timerText;

  public final ZIconFontTextView resendIcon;

  public final PaymentsButtonWithLoader submitButton;

  public final ZTextView footerText;

  /**
   * Null until assigned; the getter below returns this same reference, so the field and getter
   * always agree.
   */
  @Nullable
  public CardCVVViewModel mViewModel;

  @Nullable
  public Pair<String, String> mCvvMetaData;

  /**
   * The make-payment response arrives wrapped in a Resource; the field is null until a result has
   * been assigned.
   */
  @Nullable
  public Resource<MakePaymentResponse> mCardDetails;

  @Nullable
  public String mHeaderData;

  /**
   * Despite the name, this holds a CardConsentToken object rather than a boolean; null means there
   * is no token.
   */
  @Nullable
  public CardConsentToken mConsentChecked;

  @Nullable
  public String mCvvHelpMetaData;

  @Nullable
  public String mConsentMeta;

  @Nullable
  public ButtonData mButtonData;

  /**
   * Several parameters share the ZTextView type, so swapping two arguments still compiles but
   * leaves a field pointing at the wrong view.
   */
  public CardCvvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ZIconFontTextView backIcon, ZTextView bannerTv, ZTextView headerText,
      PaymentsOtpEditText otpEditText, ZTextView cvvHelpText, ZCheckBox consentCheckBox,
      ZButton bottomButton, ZTextView titleText, ZTextView subtitleText, ZTextView helperText,
      ZTextView timerText, ZIconFontTextView resendIcon, PaymentsButtonWithLoader submitButton,
      ZTextView footerText) {
    // The ViewDataBinding constructor must run before any field is assigned; _localFieldCount is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.backIcon = backIcon;
    this.bannerTv = bannerTv;
    this.headerText = headerText;
    this.otpEditText = otpEditText;
    this.cvvHelpText = cvvHelpText;
    this.consentCheckBox = consentCheckBox;
    this.bottomButton = bottomButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.timerText = timerText;
    this.resendIcon = resendIcon;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  /**
   * Each setter is abstract, so whether it stores into the matching m-field and refreshes bound
   * views is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable CardCVVViewModel viewModel);

  /** CTA type and title once the card is recached. */
  public abstract void setCvvMetaData(@Nullable Pair<String, String> cvvMetaData);

  /** The make-payment result once it succeeds. */
  public abstract void setCardDetails(@Nullable Resource<MakePaymentResponse> cardDetails);

  public abstract void setHeaderData(@Nullable String headerData);

  /** The consent token; the consent checkbox shows only when there is one. */
  public abstract void setConsentChecked(@Nullable CardConsentToken consentChecked);

  public abstract void setCvvHelpMetaData(@Nullable String cvvHelpMetaData);

  public abstract void setConsentMeta(@Nullable String consentMeta);

  public abstract void setButtonData(@Nullable ButtonData buttonData);

  /**
   * Getters read the public fields directly and never start a binding pass, so they reflect only
   * what has already been stored.
   */
  @Nullable
  public CardCVVViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Pair<String, String> getCvvMetaData() {
    return mCvvMetaData;
  }

  @Nullable
  public Resource<MakePaymentResponse> getCardDetails() {
    return mCardDetails;
  }

  @Nullable
  public String getHeaderData() {
    return mHeaderData;
  }

  @Nullable
  public CardConsentToken getConsentChecked() {
    return mConsentChecked;
  }

  @Nullable
  public String getCvvHelpMetaData() {
    return mCvvHelpMetaData;
  }

  @Nullable
  public String getConsentMeta() {
    return mConsentMeta;
  }

  @Nullable
  public ButtonData getButtonData() {
    return mButtonData;
  }
}
