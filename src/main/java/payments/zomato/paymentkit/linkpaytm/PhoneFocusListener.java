/*
 * Tracks the phone number once the phone field loses focus with non-empty text; gaining focus does
 * nothing.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.text.TextUtils;
import android.view.View;

import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

public final class PhoneFocusListener
  implements View.OnFocusChangeListener
{
  public final LinkWalletActivity.ViewHolder viewHolder;
  
  public PhoneFocusListener(LinkWalletActivity.ViewHolder paramViewHolder)
  {
    this.viewHolder = paramViewHolder;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // TextUtils.isEmpty already treats null as empty, so the check passes only when the text is
    // non-null and has at least one character.
    if ((!paramBoolean) && (this.viewHolder.phoneField.getInputEditText().getText() != null) && (!TextUtils.isEmpty(this.viewHolder.phoneField.getInputEditText().getText()))) {
      PaymentTrackingHelper2.trackEventWithData("SDKWalletLinkingPhoneNumberEntered", this.viewHolder.phoneField.getInputEditText().getText().toString());
    }
  }
}
