/*
 * Loads the red configuration off the main thread as an AsyncTask and reports the result to one
 * callback. Construction both stores the callback and starts the task, so callers never call
 * execute themselves. The flow is onPreExecute asking the callback to show loading, then
 * doInBackground fetching through ApiCacheManager and storing the result in redConfig, then
 * onPostExecute reporting success or failure depending on whether that result is non-null.
 */
package com.application.zomato.red;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.red.data.RedConfig;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.network.utils.NetworkUtils;

public final class RedConfigLoader extends AsyncTask<Bundle, Void, Boolean> {
  public RedConfig redConfig;
  public RedConfigCallback listener;

  public interface RedConfigCallback {
    void onRedConfigLoaded(RedConfig redConfig);

    void onRedConfigFailed();

    void showLoading();
  }

  /**
   * The context is cast to RedConfigCallback, so passing one that does not implement it throws
   * ClassCastException before the task starts.
   */
  public RedConfigLoader(Context context) {
    listener = (RedConfigCallback) context;
    // AsyncTask calls onPreExecute on this thread inside executeOnExecutor, so listener must
    // already be assigned here; the task runs with no Bundle params.
    executeOnExecutor(THREAD_POOL_EXECUTOR);
  }

  public RedConfigLoader(RedConfigCallback callback) {
    listener = callback;
    executeOnExecutor(THREAD_POOL_EXECUTOR);
  }

  @Override
  public final Boolean doInBackground(Bundle... params) {
    // The URL is the base URL plus the path, city id and locale query; for city id 5 it reads base
    // + "red/red_config.json?city_id=5" followed by the locale string, and "red_configuration" is
    // passed as a fixed second argument.
    redConfig =
        (RedConfig)
            ApiCacheManager.fetchCached(
                ZomatoNetworkHelper.getBaseUrl()
                    + "red/red_config.json?city_id="
                    + Integer.toString(ZomatoApp.instance.cityId)
                    + NetworkUtils.getLocaleQueryString(),
                "red_configuration");

    // A null fetch result, for whatever reason, becomes false and routes to onRedConfigFailed.
    return !(redConfig == null);
  }

  @Override
  public final void onPostExecute(Boolean success) {
    super.onPostExecute(success);
    if (listener != null) {
      if (success) {
        listener.onRedConfigLoaded(redConfig);
      } else {
        listener.onRedConfigFailed();
      }
    }
  }

  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    // Unlike onPostExecute, this dereferences listener without a null check, so a null callback
    // throws here.
    listener.showLoading();
  }
}
