/*
 * Wraps another Retrofit response-body converter so that a body with content length 0 becomes
 * null. Every other body goes to the delegate, including one of unknown length (-1).
 */
package com.zomato.commons.network.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class NullSafeConverter implements Converter {

    public final Converter delegate;

    public NullSafeConverter(Converter delegate) {
        this.delegate = delegate;
    }

    // An empty body yields null instead of reaching the delegate converter
    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        if (body.contentLength() == 0L) {
            return null;
        }
        return delegate.convert(body);
    }
}
