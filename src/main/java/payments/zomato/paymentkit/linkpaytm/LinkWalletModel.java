/*
 * Serializable holder for one wallet-linking attempt, passed through intent extras and fragment
 * arguments. Email, phone, wallet name and wallet type start as empty strings, countryIsdCode and
 * paymentCategory as null, and countryId as 0. Setters assign without checks, so null can replace
 * the empty defaults.
 */
package payments.zomato.paymentkit.linkpaytm;

import java.io.Serializable;

public class LinkWalletModel
  implements Serializable
{
  public int countryId;
  public String countryIsdCode;
  public String email = "";
  public String paymentCategory;
  public String phone = "";
  public String walletName = "";
  public String walletType = "";
  
  public void setCountryId(int paramInt)
  {
    this.countryId = paramInt;
  }
  
  public void setCountryIsdCode(String paramString)
  {
    this.countryIsdCode = paramString;
  }
  
  public void setEmail(String paramString)
  {
    this.email = paramString;
  }
  
  public void setPaymentCategory(String paramString)
  {
    this.paymentCategory = paramString;
  }
  
  public void setPhone(String paramString)
  {
    this.phone = paramString;
  }
  
  public void setWalletName(String paramString)
  {
    this.walletName = paramString;
  }
  
  public void setWalletType(String paramString)
  {
    this.walletType = paramString;
  }
}
