/*
 * Declares what the network layer needs from its host: base URL, API key, tokens and credentials,
 * client and device identity, headers, Retrofit interceptors and factories, and lifecycle hooks
 * such as initialize, prepare, refreshConfig, clearSession and reset. Nothing here fixes an order
 * of calls; implementations decide it.
 */
package com.zomato.commons.network;

import android.util.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;

public interface NetworkConfigProvider {

    void initialize();

    String getBaseUrl();

    String getApiKey();

    String getLanguage();

    String getSessionId();

    String getAccessToken();

    String getRefreshToken();

    void setRefreshToken(String token);

    boolean isTestMode();

    void prepare();

    boolean isLoggedIn();

    String getUserAgent();

    String getClientId();

    String getVersionName();

    int getBuildNumber();

    String getDeviceId();

    boolean isSecure();

    void setSecure(boolean b);

    /**
     * okhttp3.Interceptor and retrofit2.CallAdapter.Factory are the element types these lists must hold.
     */
    List<Interceptor> getInterceptors();

    Pair<String, String> getCredentials();

    /**
     * An AtomicBoolean, not a boolean, so callers share one flag and can read or flip the renewal
     * state atomically across threads.
     */
    AtomicBoolean getRenewalState();

    String getUserId();

    List<retrofit2.CallAdapter.Factory> getCallAdapterFactories();

    List<retrofit2.Converter.Factory> getConverterFactories();

    boolean isNetworkAvailable();

    /**
     * Shared flag like the renewal state, so every holder sees the same offline value.
     */
    AtomicBoolean getOfflineFlag();

    void clearCache();

    void startSync();

    void flush();

    void refreshConfig();

    int getRetryCount();

    int getAppVersion();

    void clearSession();

    HashMap<String, String> getHeaders();

    boolean isDebugMode();

    void reset();
}
