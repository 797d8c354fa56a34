/*
 * Builds the LinkWalletModel for LinkWalletActivity from intent extras and keeps the view it was
 * constructed with.
 */
package payments.zomato.paymentkit.linkpaytm;

import android.os.Bundle;

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype;

public final class LinkWalletPresenter
{
  public LinkWalletContract view;
  
  public LinkWalletPresenter(LinkWalletContract paramLinkWalletContract)
  {
    this.view = paramLinkWalletContract;
  }
  
  public final LinkWalletModel createWalletModel(Bundle paramBundle)
  {
    // With PAYMENT_CATEGORY present, the name, type and category come from three string extras;
    // email, phone and the country fields keep the model defaults.
    if (paramBundle.containsKey("PAYMENT_CATEGORY"))
    {
      LinkWalletModel localLinkWalletModel = new LinkWalletModel();
      localLinkWalletModel.setWalletName(paramBundle.getString("WALLET_NAME"));
      localLinkWalletModel.setWalletType(paramBundle.getString("wallet_type"));
      localLinkWalletModel.setPaymentCategory(paramBundle.getString("PAYMENT_CATEGORY"));
      return localLinkWalletModel;
    }
    // Otherwise the bundle must hold a Subtype under walletsubtype; without it, subtype is null
    // and the next line throws NullPointerException.
    Subtype subtype = (Subtype)paramBundle.getSerializable("walletsubtype");
    LinkWalletModel localLinkWalletModel = new LinkWalletModel();
    localLinkWalletModel.setWalletName(subtype.getDisplayText());
    localLinkWalletModel.setWalletType(subtype.getType());
    localLinkWalletModel.setPaymentCategory(subtype.getPaymentCategory());
    return localLinkWalletModel;
  }
}
