/*
 * Factory that fetches the next response-body converter registered after itself for the type and
 * wraps it in NullSafeConverter; it must precede the real converter when added to Retrofit.
 */
package com.zomato.commons.network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class NullSafeConverterFactory extends Converter.Factory {

    @SuppressWarnings("unchecked")
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new NullSafeConverter(delegate);
    }
}
