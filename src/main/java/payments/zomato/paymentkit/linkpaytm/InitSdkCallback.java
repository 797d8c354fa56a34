/*
 * Handles the initializeSdk reply by loading the returned country flag image and ISD code into
 * LinkWalletActivity's views; a failed call changes nothing.
 */
package payments.zomato.paymentkit.linkpaytm;

import com.zomato.zimageloader.ZImageLoader;

import payments.zomato.paymentkit.models.initializesdk.CountryData;
import payments.zomato.paymentkit.network.NetworkCallback;

import retrofit2.Response;

public final class InitSdkCallback
  extends NetworkCallback<CountryData.CountryDataEnvelope>
{
  public final LinkWalletPresenter presenter;
  
  public InitSdkCallback(LinkWalletPresenter paramLinkWalletPresenter)
  {
    this.presenter = paramLinkWalletPresenter;
  }
  
  @Override
  public final void onFailure(retrofit2.Call<CountryData.CountryDataEnvelope> paramRetrofitCall, Throwable paramThrowable) {}
  
  @Override
  public final void onResponse(retrofit2.Call<CountryData.CountryDataEnvelope> paramRetrofitCall, Response<CountryData.CountryDataEnvelope> paramRetrofitResponse)
  {
    // All three checks must pass: a null body, an unsuccessful status or a null inner response
    // leaves the flag and code untouched.
    if ((paramRetrofitResponse.body() != null) && (paramRetrofitResponse.isSuccessful()) && (paramRetrofitResponse.body().getResponse() != null))
    {
      // presenter.view is cast to LinkWalletActivity, so the presenter must have been built with
      // that activity, and its views must already exist.
      ZImageLoader.loadUrlInto(paramRetrofitResponse.body().getResponse().getCountryFlag(), ((LinkWalletActivity)this.presenter.view).views.countryFlag);
      String isdCode = paramRetrofitResponse.body().getResponse().getCountryIsdCode();
      ((LinkWalletActivity)this.presenter.view).views.countryCode.setText(isdCode);
    }
  }
}
