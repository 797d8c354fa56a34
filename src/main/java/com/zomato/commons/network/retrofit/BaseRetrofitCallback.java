/*
 * Retrofit callback base that sorts responses before subclasses see them. A 401 outside token
 * renewal resets the loggers and stops, unless the communicator ignores unauthorized responses. A
 * 2xx with a body goes to onResponseImpl. Any other response becomes a failure, delayed by 2.5 s
 * on the main thread for 5xx. Every failure passes through onFailure, which prefixes the call URL
 * before reaching onFailureImpl.
 */
package com.zomato.commons.network.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.zomato.commons.common.CommonApp;
import com.zomato.commons.common.ExceptionLogger;
import com.zomato.commons.common.TokenRenewalCallback;
import com.zomato.commons.network.NetworkRegistry;
import com.zomato.commons.network.NetworkUtils;

import java.io.IOException;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRetrofitCallback<T> implements Callback<T> {

    private static String bodyToString(final Request request) {

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    /**
     * URLs longer than 100 characters are cut to their first 99, so a 150-character URL yields 99
     * characters.
     */
    private String getCallName(Call<T> call) {
        String tag = call.request().url().toString();
        return tag.length() > 100 ? tag.substring(0, 99) : tag;
    }

    /**
     * Routes through onFailure rather than onFailureImpl, so a 404 reaches subclasses as
     * "Call:<url>, Error:API Failure with code 404".
     */
    private void handleFailure(final Call<T> call, final Response<T> response) {
        onFailure(call, new Throwable("API Failure with code " + response.code()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Keeps the original as the cause and copies its stack trace, so reports point at where
        // the original was thrown, not at this line.
        final Throwable newThrowable = new Throwable("Call:" + getCallName(call) + ", Error:" + t.getMessage(), t);
        newThrowable.setStackTrace(t.getStackTrace());
        onFailureImpl(call, newThrowable);
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {

        boolean unAuthorized = response.code() == 401;
        if (unAuthorized) {
            TokenRenewalCallback renewalCallback = CommonApp.getInstance().tokenRenewalCallback;
            // A 401 that arrives while a renewal is running skips this block and falls through to
            // the failure branch below.
            if (renewalCallback == null || !renewalCallback.isRenewing()) {
                ExceptionLogger communicator = NetworkRegistry.communicator;
                if (communicator == null || !communicator.ignoresUnauthorized()) {
                    // Returns without calling onResponseImpl or onFailureImpl, so the subclass
                    // hears nothing about this call.
                    NetworkUtils.resetLoggers();
                    return;
                }
            }
        }

        // A null body fails this check even when response.isSuccessful() holds, so such responses take a
        // failure branch.
        final boolean is2xx = (response.isSuccessful()) && response.body() != null;
        // A 401 or 404 is neither 2xx nor 5xx and goes straight to handleFailure; 500 and above
        // are delayed.
        final boolean is5xx = response.code() >= 500;

        if (is2xx) {
            onResponseImpl(call, response);
        } else if (is5xx) {
            // Posts to the main looper, so the delayed failure runs on the main thread 2500 ms
            // later whichever thread delivered the response.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleFailure(call, response);
                }
            }, 2500);
        } else {
            handleFailure(call, response);
        }
    }

    public abstract void onFailureImpl(Call<T> call, Throwable t);

    public abstract void onResponseImpl(Call<T> call, Response<T> response);

}
