package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;

/**
 * Binding for the card CVV screen. Each view field is final and set once from the inflated layout.
 * The view model field is set through the abstract setter.
 */
public abstract class CardCvvBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ZIconFontTextView backIcon;

  public final ZTextView titleText;

  public final ZTextView subtitleText;

  public final PaymentsOtpEditText otpEditText;

  public final ZTextView helperText;

  public final ZTextView timerText;

  public final ZIconFontTextView resendIcon;

  public final ZCheckBox consentCheckBox;

  public final PaymentsButtonWithLoader submitButton;

  public final ZTextView footerText;

  public CardCVVViewModel mViewModel;

  public CardCvvBinding(Object _bindingComponent, View _root,
      LinearLayout container, ZIconFontTextView backIcon, ZTextView titleText,
      ZTextView subtitleText, PaymentsOtpEditText otpEditText, ZTextView helperText,
      ZTextView timerText, ZIconFontTextView resendIcon, ZCheckBox consentCheckBox,
      PaymentsButtonWithLoader submitButton, ZTextView footerText) {
    // The 3 is the local observable field count passed to ViewDataBinding. It must match the
    // number of fields the implementing binding observes.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.otpEditText = otpEditText;
    this.helperText = helperText;
    this.timerText = timerText;
    this.resendIcon = resendIcon;
    this.consentCheckBox = consentCheckBox;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(CardCVVViewModel viewModel);
}
