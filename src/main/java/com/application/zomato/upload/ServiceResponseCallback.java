/*
 * Retrofit callback that turns a StatusMessage reply into a two-element array of status and
 * message. It passes that array to UploadManager.saveProfileResult, together with the six strings
 * given at construction. A network failure and an empty body both produce the pair "failed" and
 * the could_not_connect string.
 */
package com.application.zomato.upload;

import com.application.zomato.R;
import com.zomato.commons.network.models.StatusMessage;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceResponseCallback extends BaseRetrofitCallback<StatusMessage> {

    public final String tag;
    public final String label;
    public final String endpoint;
    public final String payload;
    public final String title;
    public final String extra;

    public ServiceResponseCallback(String tag, String label, String endpoint, String payload, String title, String extra) {
        this.tag = tag;
        this.label = label;
        this.endpoint = endpoint;
        this.payload = payload;
        this.title = title;
        this.extra = extra;
    }

    @Override
    public final void onFailureImpl(@Nullable retrofit2.Call<StatusMessage> call, @Nullable Throwable e) {
        // Reads resources through UploadManager.appContext, so that context must be set before any
        // failure arrives.
        Object[] stringResults = new Object[]{"failed", UploadManager.appContext.getResources().getString(R.string.could_not_connect)};
        UploadManager.saveProfileResult(stringResults, this.tag, this.label, this.endpoint, this.payload, this.title, this.extra);
    }

    @Override
    public final void onResponseImpl(@NotNull retrofit2.Call<StatusMessage> call, retrofit2.Response<StatusMessage> response) {
        StatusMessage body = response.body();
        // Retrofit leaves body null for non-2xx replies, so those are saved as a failure too. The
        // return prevents a second save with a null body.
        if (body == null) {
            onFailureImpl(call, null);
            return;
        }
        // Status and message are passed as given; a null status or message is not replaced.
        Object[] stringResults = new Object[]{body.getStatus(), body.getMessage()};
        UploadManager.saveProfileResult(stringResults, this.tag, this.label, this.endpoint, this.payload, this.title, this.extra);
    }
}
