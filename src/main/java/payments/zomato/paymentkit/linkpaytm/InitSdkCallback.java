package payments.zomato.paymentkit.linkpaytm;

import com.zomato.zimageloader.ZImageLoader;

import payments.zomato.paymentkit.models.initializesdk.CountryData;
import payments.zomato.paymentkit.network.NetworkCallback;

import retrofit2.t;

/**
 * Fills in the country flag and ISD code on the link wallet screen from the init response.
 */
public final class InitSdkCallback
  extends NetworkCallback<CountryData.CountryDataEnvelope>
{
  public final LinkWalletPresenter presenter;
  
  public InitSdkCallback(LinkWalletPresenter paramLinkWalletPresenter)
  {
    this.presenter = paramLinkWalletPresenter;
  }
  
  @Override
  public final void onFailure(retrofit2.b<CountryData.CountryDataEnvelope> paramRetrofitCall, Throwable paramThrowable) {}
  
  @Override
  public final void onResponse(retrofit2.b<CountryData.CountryDataEnvelope> paramRetrofitCall, t<CountryData.CountryDataEnvelope> paramRetrofitResponse)
  {
    // The screen is updated only when the body and its inner response are both non-null and the
    // other check passes.
    if ((paramRetrofitResponse.b != null) && (paramRetrofitResponse.a.p) && (paramRetrofitResponse.b.getResponse() != null))
    {
      // presenter.view is cast to LinkWalletActivity, so the presenter must have been built with
      // that activity.
      ZImageLoader.loadUrlInto(paramRetrofitResponse.b.getResponse().getCountryFlag(), ((LinkWalletActivity)this.presenter.view).views.countryFlag);
      String isdCode = paramRetrofitResponse.b.getResponse().getCountryIsdCode();
      ((LinkWalletActivity)this.presenter.view).views.countryCode.setText(isdCode);
    }
  }
}
